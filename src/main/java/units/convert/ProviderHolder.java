/*
 * An abstract, package-private holder whose static field and static method belong to the class and
 * are shared by every instance. Its instance methods return null whatever they are passed, and its
 * two protected fields start as null.
 */
package units.convert;

import java.nio.IntBuffer;
import java.security.AccessControlException;
import java.security.DigestOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.UnrecoverableEntryException;
import java.time.YearMonth;
import java.util.AbstractQueue;

abstract class ProviderHolder {

    protected Compiler compiler;

    protected DigestOutputStream out;

    private ClassCastException classCastException() {
        return null;
    }

    private ProcessBuilder processBuilder(IntBuffer buffer, IllegalAccessError error, YearMonth month) {
        return null;
    }

    static AccessControlException accessControlException;

    static AbstractQueue abstractQueue(UnrecoverableEntryException exception) {
        return null;
    }

    protected DigestOutputStream digestOutputStream(InvalidAlgorithmParameterException exception) {
        return null;
    }

}
