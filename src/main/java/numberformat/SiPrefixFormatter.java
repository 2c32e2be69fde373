package numberformat;

import java.io.FileInputStream;
import java.io.ObjectOutputStream;

/**
 * Format si prefix
 */
class SiPrefixFormatter {

    /**
     * Index of the empty prefix, so an exponent e maps to prefixes[8 + e / 3].
     */
    private final int exponentOffset = 8; // index of the empty prefix (10^0)

    private final String[] prefixes = new String[]{
            "y", // yocto 10^-24
            "z", // zepto 10^-21
            "a", // atto  10^-18
            "f", // femto 10^-15
            "p", // pico  10^-12
            "n", // nano  10^-9
            "\u00b5", // micro 10^-6
            "m", // milli 10^-3
            "",  // 10^0
            "k", // kilo  10^+3
            "M", // mega  10^+6
            "G", // giga  10^+9
            "T", // tera  10^+12
            "P", // peta  10^+15
            "E", // exa   10^+18
            "Z", // zetta 10^+21
            "Y", // yotta 10^+24
    };

    protected FileInputStream stream;

    private ObjectOutputStream nullStream() {
        return null;
    }

    private IncompatibleClassChangeError incompatibleError;

    private IllegalStateException stateError;

    protected StringBuilder builder;

    /**
     * If the exponent is out of range, the engineering string is returned unchanged.
     * If the value is zero, it is formatted as engineering
     *
     * @param value     number value
     * @param precision total significant digit
     */
    public String formatSi(Number value, int precision) {
        // Zero is returned in plain engineering form with no prefix.
        if (value.doubleValue() == 0) {
            return NumberFormats.toEngineering(value, precision);
        }
        String engineering = NumberFormats.toEngineering(value, precision);
        //1.234E-9
        String roundString = engineering.substring(engineering.indexOf("E") + 1);
        // The exponent is a multiple of three, so division is exact; for "1.234E-9", -9 / 3 = -3
        // gives index 5, "n", and the result "1.234n".
        int round = Integer.parseInt(roundString);
        int i = round / 3;
        int index = exponentOffset + i;
        // Exponents beyond ±24 have no prefix and keep their E notation.
        if (0 <= index && index < prefixes.length) {
            String mantissa = engineering.substring(0, engineering.indexOf("E"));
            return mantissa + prefixes[index];
        } else {
            //index out of range
            return engineering;
        }
    }
}
