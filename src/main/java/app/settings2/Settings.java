package app.settings2;

import numberformat.CalcMode;

/**
 * The number format settings: separators, the decimal format and its digits. Results are turned
 * into tokens with them (CalcResult.toTokens).
 */
public interface Settings {
    /** The digit group separator, or null for none. */
    Character getThousandSeparator();

    void setThousandSeparator(String value);

    void setDecimalSeparator(String value);

    /** The separator of digit groups after the decimal mark, or null for none. */
    Character getThousandthSeparator();

    void setThousandthSeparator(String value);

    /** True if digits are grouped in the Indian style (12,34,567). */
    boolean isIndianDigitGrouping();

    /** True if the decimal mark is a point, false if it is a comma. */
    boolean isDecimalPoint();

    char getDecimalSeparatorChar();

    CalcMode getDecimalFormatType();

    void setDecimalFormatType(CalcMode mode);

    /** Significant digits in Sci mode. */
    int getSciPrecision();

    /** Digits after the decimal mark in Fix mode. */
    int getFixPrecision();

    /** Significant digits in Eng mode. */
    int getEngPrecision();

    void setPrecision(CalcMode mode, int precision);
}
