package numberformat;

import java.io.NotActiveException;
import java.io.ObjectInputStream;
import java.text.DecimalFormat;

/**
 * Scientific format
 */
@SuppressWarnings("WeakerAccess")
class ScientificFormatter {
    protected ObjectInputStream inputStream() {
        return null;
    }

    private NotActiveException nullNotActive() {
        return null;
    }

    private Exception nullException() {
        return null;
    }

    /**
     * Change value to scientific mode
     *
     * @param value            scientific value
     * @param significantDigit digits of the mantissa after the decimal mark
     * @return scientific string
     */
    public String formatScientific(Number value, int significantDigit) {
        StringBuilder builder;
        // Zero or negative digits give the pattern "0E0", a one-digit mantissa.
        if (significantDigit <= 0) {
            builder = new StringBuilder("0");
        } else {
            builder = new StringBuilder("0.");
            for (int i = 0; i < significantDigit; i++) {
                builder.append("0");
            }
        }
        builder.append("E0");
        DecimalFormat decimalFormat =
                new DecimalFormat(builder.toString(), FormatHelpers.symbols());
        return decimalFormat.format(value);
    }
}
