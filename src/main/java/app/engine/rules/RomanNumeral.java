/*
 * Holds a whole number checked on construction to lie in 1 to 3999, and writes it in Roman
 * numerals by greedy subtraction over the paired value and symbol tables.
 */
package app.engine.rules;

/**
 * A whole number from 1 to 3999 written in Roman numerals.
 */
public class RomanNumeral {
    private static final int[] VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
    private static final String[] SYMBOLS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

    private final int value;

    public RomanNumeral(int value) {
        if (value < 1 || value > 3999) {
            throw new NumberFormatException("Roman numerals cover 1 to 3999: " + value);
        }
        this.value = value;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int rest = value;
        for (int i = 0; i < VALUES.length; i++) {
            // Each step takes the largest value still fitting: 1994 gives M (994 left), CM (94),
            // XC (4), IV, so MCMXCIV.
            while (rest >= VALUES[i]) {
                builder.append(SYMBOLS[i]);
                rest -= VALUES[i];
            }
        }
        return builder.toString();
    }
}
