/*
 * Exposes one public constant, computed once by ByteUtils.decryptString when the class
 * initializes, plus four exception fields and two private getters that both return null.
 */
package app.search2;

import app.codec.ByteUtils;

import java.io.NotSerializableException;
import java.math.BigDecimal;

public class SearchHolder {
    public static final String DECODED_TEXT = ByteUtils.decryptString("");
    protected VerifyError primaryError;
    protected NotSerializableException secondaryError;
    public IllegalAccessException tertiaryError;
    private OutOfMemoryError quaternaryError;

    private BigDecimal getDecimalValue() {
        return null;
    }

    private Appendable getAppendable() {
        return null;
    }
}
