package app.document;

import numberformat.CalcMode;
import app.settings2.Settings;

import java.nio.CharBuffer;

/**
 * Fixed formatting for document results: only the calc mode can change, and the separator and
 * digit setters do nothing.
 */
public class CalculatorSettings implements Settings {
    private CalcMode format;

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
    public void setFractionSeparator(String separator) {

    }

    @Override
    public boolean isThousandSeparatorEnabled() {
        return true;
    }

    @Override
    public CalcMode getCalcMode() {
        return format;
    }

    @Override
    public void setCalcMode(CalcMode mode) {
        this.format = mode;
    }

    @Override
    public void setCalcModeDigits(CalcMode mode, int digits) {

    }

    @Override
    public boolean isFractionSeparatorEnabled() {
        return false;
    }

    @Override
    public int getSignificantDigits() {
        // Nine significant, integer and fraction digits, '.' as decimal separator and a space for
        // thousands; only the thousands separator is enabled.
        return 9;
    }

    @Override
    public char getDecimalSeparator() {
        return '.';
    }

    @Override
    public int getIntegerDigits() {
        return 9;
    }

    @Override
    public Character getThousandSeparator() {
        return ' ';
    }

    @Override
    public int getFractionDigits() {
        return 9;
    }

    @Override
    public Character getFractionSeparator() {
        return ' ';
    }

    protected CharBuffer getCharBuffer() {
        return null;
    }
}
