package app.settings2;

import android.graphics.Typeface;

import app.engine.rules.number.NumberEvaluator.BitWidth;
import expr.config.AngleUnit;
import expr.config.CalculateType;
import expr.config.ComplexMode;

/**
 * The calculator's settings: input behaviour, display, number format and evaluation options.
 * AppPreferences keeps them in the shared preferences; DefaultSettings holds fixed values.
 */
public interface CalculatorSettings extends Settings {
    boolean isExactCalculation();

    boolean isRelaxedSyntax();

    boolean isKeyboardScroll();

    boolean isPageScroll();

    boolean isVibrate();

    boolean isPlaySound();

    /** True if typing a digit after a result clears the screen. */
    boolean isDecimalClearScreen();

    boolean isShowToolbar();

    /** True if the history is sorted by time. */
    boolean isHistorySorted();

    /** True if the screen is kept on. */
    boolean isScreenOn();

    boolean isAutoAddZero();

    boolean isAutoAddCloseBracket();

    /** True if a long expression wraps onto several lines. */
    boolean isMultiLinesDisplay();

    /** True if a repeated or needless operator is removed while typing. */
    boolean isAutoRemoveUnnecessaryOp();

    /** True if a multiplication is put before a fraction that follows a value. */
    boolean isAutoAddMultiplyBeforeFraction();

    /** The display font size in pixels. */
    int getDisplayFontSize();

    void setDisplayFontSize(int size);

    Typeface getTypeface();

    /** True if the cursor blinks. */
    boolean isBlinkCursor();

    /** The sign shown for division. */
    String getDivisionSign();

    void setInstantResult(boolean instantResult);

    boolean isInstantResult();

    void setStoredValue(String encoded);

    AngleUnit getAngleUnit();

    ComplexMode getComplexOutput();

    /** True if results are kept exact (fractions, roots), false for decimals. */
    boolean isFractionOutput();

    void setFractionOutput(boolean fraction);

    /** True if degrees, minutes and seconds are recognised in the input. */
    boolean isAutoDetectDms();

    boolean isImplicitMultiplication();

    void setAngleUnit(AngleUnit unit);

    void setComplexOutput(ComplexMode mode);

    int getPercentCalculateType();

    BitWidth getBitWidth();

    void setBitWidth(BitWidth bitSize);

    boolean isTableUseGx();

    boolean isStatFrequency();

    /*
     * These four evaluation options have no preference of their own; they keep the values that
     * EvaluateConfig starts with.
     */

    /** True if results are simplified after evaluation. */
    default boolean isAutoSimplify() {
        return true;
    }

    /** True if powers of sums are expanded. */
    default boolean isExpandPower() {
        return true;
    }

    /** True if only numeric (not symbolic) values are accepted for variables. */
    default boolean isNumericOnly() {
        return true;
    }

    /** True if results are written in a compact form. */
    default boolean isCompactForm() {
        return false;
    }

    /** Exact or decimal results, as chosen by the fraction output setting. */
    default CalculateType getCalculateType() {
        return isFractionOutput() ? CalculateType.SYMBOLIC : CalculateType.DECIMAL;
    }
}
