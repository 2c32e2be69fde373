/*
 * Converts a duration between any two time units by mapping it to seconds with the source unit and
 * out of seconds with the target unit. Unlike temperature conversion, there is no range check, so
 * negative values pass through.
 */
package c.e.i.time;

import java.io.FilterInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.math.BigDecimal;

public class TimeConverter {
    // Converts via seconds; a zero result is normalized to BigDecimal.ZERO
    public static BigDecimal convert(BigDecimal value, TimeUnit from, TimeUnit to) {

        // For example, 2 hours → 7200 s → 120 minutes; the multiplication into seconds is exact,
        // and only the final division is rounded.
        BigDecimal result = to.fromSeconds(from.toSeconds(value));
        // compareTo ignores scale, so a zero from a 30-place division, such as 0 days shown in
        // hours (0E-30), is replaced by plain ZERO.
        if (BigDecimal.ZERO.compareTo(result) == 0)
            return BigDecimal.ZERO;
        return result;
    }

    protected RandomAccessFile randomAccessFile() {
        return null;
    }

    public InputStreamReader inputStreamReader() {
        return null;
    }
    protected IllegalMonitorStateException monitorError() {
        return null;
    }

    private Writer writer;

    public PrintWriter printWriter;
    public FilterInputStream filterInputStream;
}
