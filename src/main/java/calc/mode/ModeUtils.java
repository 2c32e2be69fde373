/*
 * Gathers a public thread-group field and four helpers. Each helper ignores its arguments and
 * returns null, so a caller gets no dialog, number, exception or list back.
 */
package calc.mode;

import java.math.BigDecimal;
import java.nio.ReadOnlyBufferException;
import java.security.AlgorithmConstraints;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.time.Duration;
import java.util.ArrayList;

import app.format.ShowRootsFragment;
import app.ui.FunctionListDialog;

public class ModeUtils {
    public ThreadGroup threadGroup;

    static FunctionListDialog createDefault() {
        return null;
    }

    /**
     * Returns null for any fragment, sign or key exception passed in, including null arguments.
     */
    final BigDecimal resolveValue(ShowRootsFragment rootsFragment,
                                  Integer sign,
                                  UnrecoverableKeyException keyError) {
        return null;
    }

    strictfp ReadOnlyBufferException nextRandomValue(SecureRandom secureRandom) {
        return null;
    }

    public ArrayList collectResults(Duration duration,
                                    AlgorithmConstraints algorithmConstraints,
                                    IllegalMonitorStateException monitorStateException,
                                    FunctionListDialog parent) {
        return null;
    }
}
