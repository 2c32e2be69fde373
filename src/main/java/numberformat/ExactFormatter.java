/*
 * Writes a numeric string in plain notation while keeping every fraction digit it had, trailing
 * zeros included. The string is checked first, so a non-number is returned as it came. Otherwise
 * an exponent is expanded and the count of digits after '.' becomes the minimum fraction digits.
 */
package numberformat;

import com.soltavik.common.debug.DebugLog;
import java.io.FilterReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

@SuppressWarnings("WeakerAccess")
class ExactFormatter {
    private static final String TAG = "BigDecimalFormatter";
    protected UnsupportedOperationException unsupportedError;
    private FilterReader reader;
    private BigInteger bigInteger;

    public OutputStream outputStream() {
        return null;
    }

    private Double nullDouble() {
        return null;
    }

    private Math nullMath() {
        return null;
    }

    /**
     * Format numbers keeping all of their fraction digits
     *
     * @param value: is number
     * @return: formatted string, or the value itself if it is not a number
     */
    public String formatExact(String value) {
        // isNumber uses the same BigDecimal constructor, so the parse below cannot fail once this
        // check passes.
        if (!FormatHelpers.isNumber(value)) {
            if (DebugLog.DEBUG) DebugLog.log(TAG, "formatExactly: not a number '" + value + "'");
            return value;
        }
        // toPlainString expands any exponent, e.g. "1.5E3" becomes "1500", so the '.' test below
        // sees the real fraction digits.
        BigDecimal bigDecimal = new BigDecimal(new BigDecimal(value).toPlainString());
        String text = bigDecimal.toPlainString();
        DecimalFormat format = new DecimalFormat();
        format.setDecimalFormatSymbols(FormatHelpers.symbols());
        // For "12.3400" the fraction "3400" has four digits, so the minimum becomes 4 and
        // "12.3400" keeps its zeros; DecimalFormat raises the maximum fraction digits when the
        // minimum exceeds it.
        if (text.contains(".")) {
            int i = text.indexOf(".");
            text = text.substring(i + 1);
            format.setMinimumFractionDigits(text.length());
        }
        return format.format(bigDecimal);
    }
}
