/*
 * Declares the keys a base-n presenter answers, some callbacks void and some returning a boolean.
 * Only the default methods at the end have bodies: each maps one keypad command onto an abstract
 * callback, so an implementer writes the callbacks and the keypad calls the defaults. SHIFT on the
 * keys 1 to 3 goes to setBitWidth rather than to a digit callback.
 */
package calc.ui.base;

import android.view.View;

import app.engine.rules.number.NumberBase;
import app.engine.rules.number.NumberEvaluator;

/**
 * The keys of the base-n calculator as its presenter takes them: digits of the base, the base
 * keys (which convert the input), the bitwise keys and the keys that have no use there. The keypad
 * of the base-n mode (CalculatorKeyboard) gives its sqrt and 1-4 keys the commands below.
 */
public interface CalcCallbacks {
    void onAbsKey();

    void onPercentKey();

    boolean onFractionKey();

    void onMixedFractionKey();

    void onRandomIntKey();

    void onPermutationKey();

    boolean onPolarKey();

    boolean onRectangularKey();

    void onRoundKey();

    boolean onEngKey();

    void onEngLeftKey();

    boolean onSexagesimalKey();

    void onDegreeModeKey();

    void onRadianModeKey();

    void onGradianModeKey();

    void onPiKey();

    boolean onVariableBKey();

    void onEulerKey();

    void onVariableXKey();

    void onVariableYKey();

    void onVariableMKey();

    void onCubeKey();

    void onStoreKey();

    void onVariableAKey();

    void onRecallKey();

    void onMemoryPlusKey();

    boolean onIntegralKey();

    void onRandomKey();

    void onDerivativeKey();

    boolean onFactorialKey();

    void onSummationKey();

    boolean onLogBaseKey();

    void onExponentKey();

    void onSinKey();

    boolean onTenPowerKey();

    void onCosKey();

    void onTanKey();

    void onHypKey();

    boolean onCombinationKey();

    boolean onDecKey();

    boolean onHexKey();

    boolean onOctKey();

    boolean onBinKey();

    void onFixKey();

    boolean onRotateLeftKey();

    boolean onSqrtKey();

    boolean onCubeRootKey();

    boolean onSignKey();

    boolean onRotateRightKey();

    void onReciprocalKey();

    boolean onHexAKey();

    boolean onHexBKey();

    boolean onHexCKey();

    boolean onHexDKey();

    boolean onHexEKey();

    boolean onHexFKey();

    void onVariableDKey();

    void onVariableEKey();

    void onVariableFKey();

    void onSquareKey();

    void onLogKey();

    boolean onAlphaKey();

    boolean onShiftLongClick(View v);

    boolean onHypLongClick(View v);

    boolean onAlphaLongClick(View v);

    boolean onModeLongClick(View v);

    boolean onResultLongClick(View v);

    /**
     * Receives both the base being left and the base chosen, so the input can be converted from
     * one to the other.
     */
    boolean convertBase(NumberBase sourceBase, NumberBase targetBase);

    void onOnePressed();

    void onTwoPressed();

    void onThreePressed();

    void onFourPressed();

    /**
     * The SHIFT defaults for the keys 1 to 3 call this and drop its boolean, since they return
     * nothing.
     */
    boolean setBitWidth(NumberEvaluator.BitWidth bitWidth);

    /**
     * The three commands of the sqrt key (NORMAL, SHIFT, ALPHA).
     */
    default void insertSqrt() {
        // The NORMAL command returns nothing, so onSqrtKey's boolean is dropped here;
        // handleSqrtKey passes it on.
        onSqrtKey();
    }

    default void insertCbrt() {
        onCubeRootKey();
    }

    /**
     * The ALPHA command of the sqrt key goes to onSignKey, not to a root callback.
     */
    default void insertSurd() {
        onSignKey();
    }

    /**
     * Makes the same call as insertSqrt but hands onSqrtKey's result back to the caller.
     */
    default boolean handleSqrtKey() {
        return onSqrtKey();
    }

    /**
     * The digit commands 1 to 4 forward straight to the press callbacks, which return nothing.
     */
    default void insertOne() {
        onOnePressed();
    }

    default void insertTwo() {
        onTwoPressed();
    }

    default void insertThree() {
        onThreePressed();
    }

    default void insertFour() {
        onFourPressed();
    }

    /**
     * Returns false after every press, so the caller gets false even though onOnePressed ran.
     */
    default boolean handleOneKey() {
        onOnePressed();
        return false;
    }

    /**
     * As with the key 1: the press runs and false comes back every time.
     */
    default boolean handleTwoKey() {
        onTwoPressed();
        return false;
    }

    /**
     * As with the key 1: the press runs and false comes back every time.
     */
    default boolean handleThreeKey() {
        onThreePressed();
        return false;
    }

    /**
     * SHIFT on the keys 1 to 3: 8, 16 and 32 bits.
     */
    default void handleOneShiftKey() {
        setBitWidth(NumberEvaluator.BitWidth.BIT_8);
    }

    default void handleTwoShiftKey() {
        setBitWidth(NumberEvaluator.BitWidth.BIT_16);
    }

    default void handleThreeShiftKey() {
        setBitWidth(NumberEvaluator.BitWidth.BIT_32);
    }
}
