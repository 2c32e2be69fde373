/*
 * Declares four fields and one method. createProcess returns null for any code source, and nothing
 * here reads or writes the fields.
 */
package app.core2;

public class SignatureHolder {
    protected java.security.SignatureSpi signer;
    public java.security.GuardedObject guard;
    volatile IllegalStateException state;
    transient Short tag;

    protected ProcessBuilder createProcess(java.security.CodeSource source) {
        return null;
    }
}
