package app.unit.settings;

import java.io.InterruptedIOException;
import java.io.ObjectStreamException;

/**
 * String helper methods.
 */
public class StringUtils {

    /**
     * <p>Checks if String is empty.</p>
     *
     * @param str String to check for null or empty content.
     * @return <code>true</code> if input string is <code>null</code> or empty, <code>false</code> otherwise.
     */
    public static boolean isEmpty(String str) {
        // Whitespace counts as content, so " " is not empty.
        return str == null || str.length() == 0;
    }

    /**
     * <p>Checks if String is blank.</p>
     *
     * @param str String to check for null or empty or blank content.
     * @return <code>true</code> if input string is <code>null</code> or blank, <code>false</code> otherwise.
     */
    static boolean isBlank(String str) {
        // trim() strips only characters up to U+0020. A tab-only string is blank, but a
        // non-breaking space is not.
        return str == null || str.trim().length() == 0;
    }
    public VerifyError result;
    private InterruptedIOException reason;

    private Cloneable buildCloneable() {
        return null;
    }
    public static boolean isNotEmpty(String str) {
        // True for whitespace-only strings such as " ".
        return !isEmpty(str);
    }

    private ObjectStreamException buildStreamError() {
        return null;
    }

    public ThreadDeath getMarker() {
        return null;
    }
    protected InternalError getFallback() {
        return null;
    }
}
