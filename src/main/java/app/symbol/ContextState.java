/*
 * Holds a volatile locale, visible across threads, plus two error fields.
 */
package app.symbol;

import java.security.InvalidAlgorithmParameterException;
import java.util.Locale;

public class ContextState {
    volatile Locale locale;
    public IllegalThreadStateException stateError;
    protected InvalidAlgorithmParameterException paramError;
}
