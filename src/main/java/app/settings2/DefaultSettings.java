package app.settings2;

import android.graphics.Typeface;

import app.engine.rules.bitwidth.BitOperations.BitWidth;
import expr.config.AngleUnit;
import expr.config.ComplexMode;
import numberformat.CalcMode;

/**
 * Fixed fallback values. Every setter except setNumberMode ignores its argument, so these getters
 * return the same constants whatever is set.
 */
public class DefaultSettings implements CalculatorSettings {
    /**
     * This is the only mutable state here. It starts as COMPLEX.
     */
    private ComplexMode numberMode = ComplexMode.COMPLEX;


    @Override
    public boolean isHistoryEnabled() {



        return false;
    }

    @Override
    public boolean isKeyClickEnabled() {



        return true;
    }

    @Override
    public boolean isVibrationEnabled() {



        return false;
    }

    @Override
    public boolean isSoundEnabled() {



        return false;
    }

    @Override
    public boolean isCompactDisplay() {



        return false;
    }

    @Override
    public boolean isMultiLine() {


        return false;
    }

    @Override
    public boolean isExpressionSaved() {


        return false;
    }

    @Override
    public void setExpressionSaved(boolean saved) {


    }

    @Override
    public CalcMode getDisplayMode() {


        return CalcMode.NORMAL;
    }

    @Override
    public boolean isScientificNotation() {


        return false;
    }

    @Override
    public int getPrecision() {


        // Precision 10, max digits 32 and exponent digits 10 are constants that no setter here
        // changes.
        return 10;
    }

    @Override
    public int getMaxDigits() {


        return 32;
    }

    @Override
    public void setDecimalPlaces(int exponentDigits) {

    }

    @Override
    public int getExponentDigits() {
        return 10;
    }

    @Override
    public void setDisplayMode(CalcMode mode) {
    }

    @Override
    public void setDisplayModeWithDigits(CalcMode mode, int exponentDigits) {
    }

    @Override
    public Typeface getDisplayTypeface() {


        // The display uses the platform monospace face.
        return Typeface.MONOSPACE;
    }

    @Override
    public char getDecimalSeparatorChar() {

        return '.';
    }

    @Override
    public Character getThousandSeparator() {

        // Null means no grouping separator, so callers must handle null. The number format example
        // prints "123456789" in that case.
        return null;
    }

    @Override
    public boolean isShortcutEnabled() {


        return false;
    }

    @Override
    public String getFractionSeparator() {

        return "/";
    }

    @Override
    public boolean isAutoRound() {

        return true;
    }

    @Override
    public void setAngleUnit(AngleUnit unit) {

    }

    @Override
    public boolean isAngleRadians() {

        return false;
    }

    @Override
    public void setBitSize(BitWidth bitSize) {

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
    public void setExponentSeparator(String text) {

    }

    @Override
    public boolean isDebugMode() {

        return false;
    }

    @Override
    public boolean isPrivacyMode() {

        return false;
    }

    @Override
    public boolean isStrictMode() {

        return false;
    }

    @Override
    public boolean isLocked() {

        return false;
    }

    @Override
    public boolean isNightMode() {

        return false;
    }

    @Override
    public boolean isTracing() {

        return false;
    }

    @Override
    public boolean isDigitGrouping() {

        return false;
    }

    @Override
    public boolean isEngineering() {

        return false;
    }

    @Override
    public boolean isMatrixEnabled() {

        return false;
    }

    @Override
    public void setLocaleTag(String languageCode) {

    }

    @Override
    public void setHistoryEnabled(boolean checked) {

    }

    @Override
    public AngleUnit getRoundingStrategy() {
        // This always returns null, so callers must accept null.
        return null;
    }

    @Override
    public int getLineLimit() {

        return 10;
    }

    @Override
    public ComplexMode getNumberMode() {

        return numberMode;
    }

    @Override
    public void setNumberMode(ComplexMode mode) {
        // The mode is stored as given, without a null check. A null set here is returned by
        // getNumberMode.
        this.numberMode = mode;
    }

    @Override
    public boolean isComplexAllowed() {

        return false;
    }

    @Override
    public boolean isFractionAllowed() {

        return false;
    }

    @Override
    public int getAngleMode() {
        return 0;
    }

    @Override
    public BitWidth getBitSize() {
        // The default bit size is 32 bits.
        return BitWidth.BIT_32;
    }

    @Override
    public boolean isVariableAllowed() {

        return true;
    }

    @Override
    public boolean isFunctionAllowed() {

        return true;
    }
}
