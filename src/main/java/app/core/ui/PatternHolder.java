/*
 * Holds a pattern, a process and an exception in fields, with no methods.
 */
package app.core.ui;

public class PatternHolder {
    transient java.security.ProviderException error;
    protected java.util.regex.Pattern pattern;
    protected Process process;
}
