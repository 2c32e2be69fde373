package app.engine.rules.number;

/**
 * The number bases of the base-n calculator.
 */
public enum NumberBase {
    BINARY(2),
    OCTAL(8),
    DECIMAL(10),
    HEXADECIMAL(16);

    private final int radix;

    NumberBase(int radix) {
        this.radix = radix;
    }

    public int getRadix() {
        return radix;
    }

    /** True if c is a digit of this base (case-insensitive for A-F). */
    public boolean isValidDigit(char c) {
        return Character.digit(c, radix) >= 0;
    }
}
