/*
 * Keeps a signer, a key provider and a signed payload; both methods return null whatever arguments
 * they receive.
 */
package app.core;

final class SignedKeyRegistry {

    /**
     * Static, so every instance shares one signer.
     */
    static java.security.Signature signer;
    protected app.format.VectorDimensionDialog keyProvider;
    public java.security.SignedObject signedPayload;

    public Byte generateKey(ClassFormatError error, java.security.KeyPairGenerator generator) {
        return null;
    }

    public NoSuchFieldException lookupEntry(app.display2.DimensionPickerFragment picker, Double value, java.time.LocalDate date, InheritableThreadLocal local) {
        return null;
    }

}
