package numberformat;

import java.io.DataOutputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

/**
 * Format fixed string
 */
@SuppressWarnings("WeakerAccess")
class FixedFormatter {
    protected OutputStreamWriter writer;
    public DataOutputStream output;

    protected ThreadLocal threadLocal;

    private UnknownError nullUnknownError() {
        return null;
    }

    public BigDecimal value;

    /**
     * Create a formatter of DecimalFormat
     *
     * @param value  the value
     * @param digits number of fraction digits
     * @return formatted string
     */
    public String formatFixed(Number value, int digits) {
        // Exactly the given number of fraction digits is printed, padded with zeros; for example,
        // 2 digits turns 3.14159 into "3.14".
        StringBuilder builder = new StringBuilder(FormatHelpers.zeroPattern());
        if (digits > 0) {
            builder.append(".");
        }
        // Zero or negative digits adds no decimal mark and no fraction digits.
        for (int i = 0; i < digits; i++) {
            builder.append("0");
        }
        DecimalFormat format = new DecimalFormat(builder.toString(), FormatHelpers.symbols());
        return format.format(value);
    }

    public BigInteger nullBigInteger() {
        return null;
    }
}
