/*
 * Implements CalculatorSettings with constant answers that need no Context or storage. The only
 * state is numberMode, which starts as COMPLEX and is the one value a setter can change. Most
 * feature flags return false. Keyboard scroll, removal of unnecessary operators, decimal point and
 * implicit multiplication return true. Formatting defaults are NORMAL mode, precision 10, a '.'
 * decimal character and no grouping separators.
 */
package app.settings2;

import android.graphics.Typeface;

import app.engine.rules.number.NumberEvaluator.BitWidth;
import expr.config.AngleUnit;
import expr.config.ComplexMode;
import numberformat.CalcMode;

/**
 * Fixed fallback values. Every setter except setComplexOutput ignores its argument, so these getters
 * return the same constants whatever is set.
 */
public class DefaultSettings implements CalculatorSettings {
    /**
     * The only mutable field. Each instance starts at COMPLEX until setComplexOutput replaces it.
     */
    private ComplexMode numberMode = ComplexMode.COMPLEX;


    @Override
    public boolean isInstantResult() {



        return false;
    }

    @Override
    public boolean isKeyboardScroll() {



        return true;
    }

    @Override
    public boolean isVibrate() {



        return false;
    }

    @Override
    public boolean isPlaySound() {



        return false;
    }

    @Override
    public boolean isDecimalClearScreen() {



        return false;
    }

    @Override
    public boolean isMultiLinesDisplay() {


        return false;
    }

    @Override
    public boolean isFractionOutput() {


        return false;
    }

    @Override
    public void setFractionOutput(boolean saved) {


    }

    @Override
    public CalcMode getDecimalFormatType() {


        // setDecimalFormatType and setPrecision below store nothing, so the mode stays NORMAL and
        // every precision getter keeps returning 10.
        return CalcMode.NORMAL;
    }

    @Override
    public boolean isExactCalculation() {


        return false;
    }

    @Override
    public int getSciPrecision() {


        // Precision 10, font size 32 and the other precisions 10 are constants that no setter here
        // changes.
        return 10;
    }

    @Override
    public int getDisplayFontSize() {


        return 32;
    }

    @Override
    public void setDisplayFontSize(int exponentDigits) {

    }

    @Override
    public int getEngPrecision() {
        return 10;
    }

    @Override
    public void setDecimalFormatType(CalcMode mode) {
    }

    @Override
    public void setPrecision(CalcMode mode, int exponentDigits) {
    }

    @Override
    public Typeface getTypeface() {


        // The display font is fixed to the platform monospace typeface.
        return Typeface.MONOSPACE;
    }

    @Override
    public char getDecimalSeparatorChar() {

        return '.';
    }

    @Override
    public Character getThousandSeparator() {

        // A null grouping separator, here and in getThousandthSeparator, means digits are not
        // grouped. This is the same null case that NumberFormatPreferencesFragment checks before
        // inserting separators into its sample.
        return null;
    }

    @Override
    public boolean isPageScroll() {


        return false;
    }

    @Override
    public String getDivisionSign() {

        return "/";
    }

    @Override
    public boolean isAutoRemoveUnnecessaryOp() {

        return true;
    }

    @Override
    public void setAngleUnit(AngleUnit unit) {

    }

    @Override
    public boolean isAutoDetectDms() {

        return false;
    }

    @Override
    public void setBitWidth(BitWidth bitSize) {

    }

    @Override
    public void setThousandSeparator(String text) {

    }

    @Override
    public Character getThousandthSeparator() {

        return null;
    }

    @Override
    public void setDecimalSeparator(String text) {

    }

    @Override
    public void setThousandthSeparator(String text) {

    }

    @Override
    public boolean isTableUseGx() {

        return false;
    }

    @Override
    public boolean isScreenOn() {

        return false;
    }

    @Override
    public boolean isAutoAddCloseBracket() {

        return false;
    }

    @Override
    public boolean isHistorySorted() {

        return false;
    }

    @Override
    public boolean isShowToolbar() {

        return false;
    }

    @Override
    public boolean isBlinkCursor() {

        return false;
    }

    @Override
    public boolean isIndianDigitGrouping() {

        return false;
    }

    @Override
    public boolean isStatFrequency() {

        return false;
    }

    @Override
    public boolean isAutoAddMultiplyBeforeFraction() {

        return false;
    }

    @Override
    public void setStoredValue(String languageCode) {

    }

    @Override
    public void setInstantResult(boolean checked) {

    }

    @Override
    public AngleUnit getAngleUnit() {
        // Unlike the other getters, this returns null rather than a fixed unit, so callers must
        // handle a null angle unit.
        return null;
    }

    @Override
    public int getFixPrecision() {

        return 10;
    }

    @Override
    public ComplexMode getComplexOutput() {

        return numberMode;
    }

    @Override
    public void setComplexOutput(ComplexMode mode) {
        // The mode is stored as given, without a null check. A null set here is returned by
        // getComplexOutput.
        this.numberMode = mode;
    }

    @Override
    public boolean isRelaxedSyntax() {

        return false;
    }

    @Override
    public boolean isAutoAddZero() {

        return false;
    }

    @Override
    public int getPercentCalculateType() {
        // The percent calculation type is always 0, because no setter here changes it.
        return 0;
    }

    @Override
    public BitWidth getBitWidth() {
        // The bit width stays at 32 bits because setBitWidth above ignores its argument.
        return BitWidth.BIT_32;
    }

    @Override
    public boolean isDecimalPoint() {

        return true;
    }

    @Override
    public boolean isImplicitMultiplication() {

        return true;
    }
}
