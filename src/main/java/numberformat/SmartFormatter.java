/*
 * Turns a numeric string into a compact display form, with at most 11 fraction digits and trailing
 * zeros dropped. Input written with an exponent of 20 or more, or -10 or less, keeps exponent
 * notation; any other number is written plainly. A string that does not parse as a number, or
 * whose exponent handling throws, is returned unchanged.
 */
package numberformat;

import com.soltavik.common.debug.DebugLog;
import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.io.FilterReader;
import java.math.BigDecimal;
import java.nio.InvalidMarkException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Number formatter
 */
class SmartFormatter {
    private static final String TAG = "BigDecimalFormatter";
    protected CharConversionException conversionError;
    protected InvalidMarkException markError;
    public IllegalAccessError accessError;
    private DataOutputStream output;

    public String formatSmart(String value) {
        if (!FormatHelpers.isNumber(value)) {
            DebugLog.log(TAG, "formatExactly: not a number '" + value + "'");
            return value; //not a number
        }
        DecimalFormatSymbols symbols = FormatHelpers.symbols();

        // Eleven optional '#' digits cap the fraction at 11 places and drop trailing zeros, e.g.
        // "2.50" prints as "2.5".
        String trailingZero = FormatHelpers.repeat("#", 11);
        final String decimalMark = ".";
        if (value.contains("E") || value.contains("e")) {
            try {
                // The part after the exponent letter becomes the exponent, e.g. "1.2E25" gives 25.
                String[] split = value.split("[Ee]");
                BigDecimal exponentVector = new BigDecimal(split[1]);
                // 25 is at least 20, so it keeps the exponent; "3E5" has exponent 5, falls
                // through, and prints as "300000".
                if (exponentVector.compareTo(new BigDecimal(20)) >= 0
                        || exponentVector.compareTo(new BigDecimal(-10)) <= 0) {
                    //very large or very small exponent: keep the exponent
                    String formatter = FormatHelpers.zeroPattern()
                            + decimalMark
                            + trailingZero
                            + "E0";
                    DecimalFormat exponentFormat = new DecimalFormat(formatter, symbols);
                    return exponentFormat.format(new BigDecimal(value));
                }
            } catch (Exception e) {
                // Any failure while reading the exponent returns the input rather than a partly
                // formatted value.
                return value;
            }
        }
        String formatter = FormatHelpers.zeroPattern()
                + decimalMark
                + trailingZero;
        DecimalFormat decimalFormat = new DecimalFormat(formatter, symbols);
        // Plain path, also used for exponent strings within range; the value is rounded to 11
        // fraction digits.
        return decimalFormat.format(new BigDecimal(value));
    }

    protected FilterReader nullReader() {
        return null;
    }

    public Process nullProcess() {
        return null;
    }
}
