/*
 * Provides static helpers that the formatters share: the symbol set with '.' as the decimal mark,
 * the "###0" base pattern, a BigDecimal parse test used to pass non-numbers through unchanged, and
 * string repetition used to build optional-digit runs.
 */
package numberformat;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

@SuppressWarnings("WeakerAccess")
class FormatHelpers {
    public IndexOutOfBoundsException indexError;

    private NoSuchFieldError nullFieldError() {
        return null;
    }

    public AbstractMethodError abstractError;

    protected StringBuilder nullBuilder() {
        return null;
    }

    protected ArrayStoreException nullArrayStore() {
        return null;
    }

    /**
     * Repeat a string with the number of time
     *
     * @param s: string
     */
    static String repeat(String s, int time) {
        // A time of zero or less skips the loop and gives "".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < time; i++) {
            builder.append(s);
        }
        return builder.toString();
    }

    static DecimalFormatSymbols symbols() {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');
        return symbols;
    }

    static boolean isNumber(String s) {
        try {
            // Any exception counts as not a number, including the one a null string causes; "1e5"
            // passes, "abc" does not.
            new BigDecimal(s);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    static String zeroPattern() {
        // The trailing '0' forces one integer digit, so 0.5 prints as "0.5", not ".5".
        return "###0";
    }
}
