/*
 * Supplies fixed number-display settings for results computed inside documents. Only the decimal
 * format type is held as state and can be changed through its setter; the other overridden getters
 * return constants, so the separator and precision setters do not alter what the getters report.
 */
package app.document;

import numberformat.CalcMode;
import app.settings2.Settings;

import java.nio.CharBuffer;

public class CalculatorSettings implements Settings {
    private CalcMode format;

    /**
     * Package-private so only this package builds it; the XML parser starts every display element
     * with CalcMode.NORMAL and then swaps in the mode named by a decimal_format attribute through
     * setDecimalFormatType.
     */
    CalculatorSettings(CalcMode mode) {
        this.format = mode;
    }

    @Override
    public void setThousandSeparator(String separator) {

    }

    @Override
    public void setDecimalSeparator(String separator) {

    }

    @Override
    public void setThousandthSeparator(String separator) {

    }

    @Override
    public boolean isDecimalPoint() {
        return true;
    }

    @Override
    public CalcMode getDecimalFormatType() {
        return format;
    }

    @Override
    public void setDecimalFormatType(CalcMode mode) {
        this.format = mode;
    }

    @Override
    public void setPrecision(CalcMode mode, int digits) {

    }

    @Override
    public boolean isIndianDigitGrouping() {
        return false;
    }

    @Override
    public int getSciPrecision() {
        // Nine digits in Sci, Eng and Fix, '.' as decimal separator and a space for thousands;
        // no Indian digit grouping.
        return 9;
    }

    @Override
    public char getDecimalSeparatorChar() {
        return '.';
    }

    @Override
    public int getEngPrecision() {
        return 9;
    }

    @Override
    public Character getThousandSeparator() {
        return ' ';
    }

    @Override
    public int getFixPrecision() {
        return 9;
    }

    @Override
    public Character getThousandthSeparator() {
        return ' ';
    }

    protected CharBuffer getCharBuffer() {
        return null;
    }
}
