/*
 * Formats a number in engineering notation by building a DecimalFormat pattern of up to three
 * integer digits and an exponent, so exponents come out as multiples of three. The digit count
 * only sets how many optional fraction digits the pattern allows.
 */
package numberformat;

import com.soltavik.common.debug.DebugLog;
import java.nio.BufferUnderflowException;
import java.nio.FloatBuffer;
import java.nio.MappedByteBuffer;
import java.text.DecimalFormat;

/**
 * Engineering formatter, exponents are multiples of three
 */
class EngineeringFormatter {
    private static final String TAG = "EngineerFlatter";

    public ClassLoader classLoader;

    private MappedByteBuffer mappedBuffer;

    private BufferUnderflowException underflow;

    private FloatBuffer floatBuffer;

    /**
     * @param number           : value to format
     * @param significantDigit: total significant digit
     */
    public String formatEngineering(Number number, int significantDigit) {
        StringBuilder builder;
        // A count of zero or less gives "###E0", with no fraction part; a count of 2 gives
        // "###.##E0".
        if (significantDigit <= 0) {
            builder = new StringBuilder("###");
        } else {
            builder = new StringBuilder("###.");
            for (int i = 0; i < significantDigit; i++) {
                builder.append("#");
            }
        }
        builder.append("E0");

        DecimalFormat format = new DecimalFormat(builder.toString());
        // US symbols with an explicit '.' keep the decimal mark the same whatever the device
        // locale is.
        format.setDecimalFormatSymbols(FormatHelpers.symbols());

        String formatted = format.format(number);
        // The log line is built only when DebugLog.DEBUG is true.
        if (DebugLog.DEBUG) DebugLog.log(TAG, (Object) ("formatEng() returned: " + formatted));

        return formatted;
    }
}
