/*
 * Final holder of an instance Signer and a static KeyPairGeneratorSpi.
 */
package conversion.factors;

import java.security.KeyPairGeneratorSpi;
import java.security.Signer;

final class SignerHolder {
    protected Signer signer;
    static KeyPairGeneratorSpi keyPairGenerator;
}
