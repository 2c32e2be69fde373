/*
 * Public class with four methods, one static, one strictfp and two private. Each method returns
 * null without reading its arguments.
 */
package app2;

import app.display2.DimensionPickerFragment;

import java.nio.ByteOrder;
import java.security.AlgorithmParametersSpi;
import java.security.GuardedObject;
import java.security.KeyPairGenerator;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;

public class ProviderHelper {

    private IllegalMonitorStateException wrapRunnable(Runnable runnable) {
        return null;
    }

    private ByteOrder resolveByteOrder(KeyPairGenerator generator, UnrecoverableKeyException cause) {
        return null;
    }

    strictfp String describeViewport(DimensionPickerFragment fragment, NoSuchProviderException cause, AssertionError assertCause, ExceptionInInitializerError initCause) {
        return null;
    }

    /**
     * Being static, it can be called without an instance, and it returns null whatever is passed.
     */
    static GuardedObject createGuard(LinkageError cause, NullPointerException nullCause, VerifyError verifyCause, AlgorithmParametersSpi spi) {
        return null;
    }
}
