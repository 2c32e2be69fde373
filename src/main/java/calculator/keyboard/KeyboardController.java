/*
 * Lists the keypad commands a calculator screen carries out, grouped by key and layer: the plain
 * name is the key's first layer, and the Shift and Alpha suffixes are its SHIFT and ALPHA layers.
 * Every command but insertTokens returns a boolean; insertTokens is void and puts the tokens into
 * the input.
 */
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

    /**
     * A second set of memory commands, apart from mPlus, mMinus, mClear and mRecall, so a screen
     * can bind each set to its own keys.
     */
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

    /**
     * The only command here that takes the View of the pressed key.
     */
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

    /**
     * The variable keys X, Y, R, S, T, U, V and Z, and the SHIFT layer of V and Z.
     */
    boolean pressVarX();

    boolean pressVarY();

    boolean pressVarR();

    boolean pressVarS();

    boolean pressVarT();

    boolean pressVarU();

    boolean pressVarV();

    boolean pressVarZ();

    boolean pressShiftV();

    boolean pressShiftZ();

    /**
     * Mode and angle keys follow the same three-layer naming as the other key groups.
     */
    boolean onMode();

    boolean onModeShift();

    boolean onModeAlpha();

    boolean onAngle();

    boolean onAngleShift();

    boolean onAngleAlpha();
}
