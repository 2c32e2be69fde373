package calculator.keyboard;

import android.view.View;

import calc.token.Token;

/**
 * Receives the commands of the keypad keys. Each command reports whether it was handled.
 */
public interface KeyboardController extends KeyboardTarget {
    void insertTokens(Token[] tokens);

    boolean primeFactor();

    boolean mPlus();

    boolean mMinus();

    boolean mClear();

    boolean mRecall();

    boolean scientificMPlus();

    boolean scientificMMinus();

    boolean scientificMRecall();

    boolean scientificMClear();

    boolean sin();

    boolean cos();

    boolean tan();

    boolean cot();

    boolean arcsin();

    boolean arccos();

    boolean arctan();

    boolean arccot();

    boolean ln();

    boolean log10();

    boolean percent();

    boolean factorial();

    boolean onAns(View view);

    boolean onNumericShift();

    boolean onNumericAlpha();

    boolean onMemory();

    boolean onMemoryShift();

    boolean onStatistics();

    boolean onStatisticsShift();

    boolean onStatisticsAlpha();

    boolean onConversion();

    boolean onConversionShift();

    boolean onConversionAlpha();

    boolean onMatrix();

    boolean onMatrixShift();

    boolean onMatrixAlpha();

    boolean onComplex();

    boolean onComplexShift();

    boolean onComplexAlpha();

    boolean onStore();

    boolean onStoreShift();

    boolean onStoreAlpha();

    boolean onVariable();

    boolean onVariableShift();

    boolean onVariableAlpha();

    boolean onMode();

    boolean onModeShift();

    boolean onModeAlpha();

    boolean onAngle();

    boolean onAngleShift();

    boolean onAngleAlpha();
}
