/*
 * Drives the base-N (programmer) calculator mode. It keeps the current number base and bit width,
 * accepts only the digits valid in that base, and inserts hex digits and bitwise operators into
 * the shared expression list. It re-evaluates the expression after every change to show a live
 * preview, and converts the typed expression when a base key is pressed. While a result is shown,
 * each key goes through handleButtonClick first, which decides whether the result is kept, reused
 * or cleared. The base and bit width persist through preferences and instance state, and
 * updateStatus shows them in the display title.
 */
package calc.ui.base;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.tool.calculator.casio.programmable.R;

import app.cache.HistoryEntry;
import app.matrix.ExpressionList;
import app.engine.rules.number.NumberEvaluator;
import app.engine.rules.number.NumberBase;
import app.model.CalcResult;
import app.task.EvalTaskBase;
import calc.token.Token;
import math.token.TokenFactory;
import renlatia.expr.operator.BitFunctionFactory;
import renlatia.expr.operator.OperatorRegistry;
import app.display.ActionType;
import app.calc.EvalResult;
import app.calc.ResultMenuController;
import app.calc.CalcCallbacks.Evaluator;
import app.mvp.Contracts.ScreenView;
import app.compute.BasePresenter;
import calc.mode.CalcMode;
import calc.mode.CalcType;
import app.ui.button.ButtonMode;
import app.ui.button.ButtonView;

public class BaseNCalcFragment extends BasePresenter<ScreenView,Evaluator> implements CalcCallbacks{
    /**
     * Current number base. Every digit key checks it, evaluation uses it as both source and target
     * base, and updateStatus shows it in the title. It stays DECIMAL until a stored value is
     * restored.
     */
    private NumberBase base=NumberBase.DECIMAL;
    /**
     * Copy of the view model's bit width, used here only for the title text. It is re-read from
     * the view model on load and after each base conversion, and setBitWidth sets it directly.
     */
    private NumberEvaluator.BitWidth bitSize=NumberEvaluator.BitWidth.BIT_32;

    protected CalcMode getMode() {
        // Used by getCalcType, so the mode and the calc type are both BASE_N.
        return CalcMode.BASE_N;
    }
    @Override
    public void savePreferences(SharedPreferences.Editor editor) {
        super.savePreferences(editor);
        // Only the base is written here; on load the bit width is read back from the view model,
        // not from preferences. apply() commits this key together with whatever super placed in
        // the same editor.
        editor.putString("base", base.name()).apply();
    }

    @Override
    public void loadPreferences(SharedPreferences pref) {
        super.loadPreferences(pref);
        // valueOf throws IllegalArgumentException for a stored name that is not a NumberBase
        // constant, and the empty catch then keeps the previous base. If the base parses but
        // reading the view model throws, base is already updated while bitSize keeps its old
        // value.
        try {
            base = NumberBase.valueOf(pref.getString("base", NumberBase.DECIMAL.name()));
            bitSize=screenView.getViewModel().getBitWidth();
        } catch (Exception e) {
        }

    }

    @Override
    public void saveInstanceState(Bundle outState) {
        super.saveInstanceState(outState);
        outState.putString("base", base.name());
        // Unlike preferences, instance state also stores the bit width, as the name of its enum
        // constant.
        outState.putString("bitsize", bitSize.name());
    }

    @Override
    public boolean usesCurrentResult(int selectedButton) {
        if(super.usesCurrentResult(selectedButton))
            return true;

        switch (selectedButton) {
            case R.id.btn_eng:
            case R.id.btn_ln:
            case R.id.btn_log10:
            case R.id.btn_power:
            case R.id.btn_square:
                return true;

            default:
                return false;
        }
    }

    @Override
    protected boolean consumeClick(View view) {
        // While a result is shown, handleButtonClick may consume the key (cursor moves, history
        // recall). When it returns false, the key continues below, possibly after the result has
        // been cleared.
        if(isShowingResult()&&handleButtonClick(view)) return true;

        // Up and down recall history here only when the expression is empty; otherwise
        // recallHistoryEntry returns false and the key falls through.
        if(recallHistoryEntry(view.getId(),false)) return true;

        // The keys labelled A-F and HEX, DEC, BIN, OCT in this mode (KeyDefinitionProvider) act
        // here; every other key goes on to BasePresenter.onKeyClick, which runs its command.
        switch (view.getId()) {
            // Digit and base keys return right away and skip the reset to NORMAL at the end, so
            // only the bitwise operator keys clear a pending SHIFT.
            case R.id.btn_neg: onHexAKey(); return true;
            case R.id.btn_degree: onHexBKey(); return true;
            case R.id.btn_hyp: onHexCKey(); return true;
            case R.id.btn_sin: onHexDKey(); return true;
            case R.id.btn_cos: onHexEKey(); return true;
            case R.id.btn_tan: onHexFKey(); return true;
            case R.id.btn_power: return onHexKey();
            case R.id.btn_square: return onDecKey();
            case R.id.btn_log10: return onBinKey();
            case R.id.btn_ln: return onOctKey();
            // AND, OR, XOR (SHIFT: NAND, NOR, XNOR) and NOT, as labelled in this mode
            case R.id.btn_calc: if (buttonMode == ButtonMode.SHIFT) insertNand(); else insertAnd(); break;
            case R.id.btn_defined_integrate: if (buttonMode == ButtonMode.SHIFT) insertNor(); else insertOr(); break;
            case R.id.btn_reciprocal: if (buttonMode == ButtonMode.SHIFT) insertXnor(); else insertXor(); break;
            case R.id.btn_log_n: insertNot(); break;
            default: return false;
        }
        // Reached only after a bitwise operator was inserted, so SHIFT lasts for one operator
        // press.
        setButtonMode(ButtonMode.NORMAL);
        return true;
    }

    /**
     * Handles a key while a result is shown.
     * @return false to continue, true to interrupt
     */
    private boolean handleButtonClick(View btn) {
        // Returns true only for the left and right keys and for a successful history recall. Every
        // other path returns false, so consumeClick goes on to handle the key itself.
        if (usesCurrentResult(btn.getId())) {
            switch (btn.getId()) {
                case R.id.btn_left:
                    // Left and right reopen the expression for editing: the cursor is shown again,
                    // setIconRes receives expressions.size() for left or 0 for right, and the
                    // action type returns to NORMAL.
                    display.setIconRes(expressions.size());
                    display.setCursorVisible(true);
                    display.notifyChanged();
                    display.setLegacyListener(new ExpressionList());
                    setActionType(ActionType.NORMAL);
                    return true;
                case R.id.btn_right:
                    display.setIconRes(0);
                    display.setCursorVisible(true);
                    display.notifyChanged();
                    display.setLegacyListener(new ExpressionList());
                    setActionType(ActionType.NORMAL);
                    return true;
                case R.id.btn_up:
                    // Arrows force a recall here even though the expression list is not empty,
                    // since it still holds the expression of the shown result.
                    return recallHistoryEntry(btn.getId(),true);
                case R.id.btn_down:
                    return recallHistoryEntry(btn.getId(),true);
                // These keys return before the action type is reset, so EVAL_RESULT stays set and
                // consumeClick handles them with the result still on screen. The base-key group
                // then converts the shown expression to the chosen base.
                case R.id.btn_degree:
                case R.id.btn_equals:
                case R.id.btn_hyp:
                case R.id.btn_alpha:
                case R.id.btn_shift:
                case R.id.btn_s_to_d:
                case R.id.btn_calc:
                    return false;
                case R.id.btn_ln:
                case R.id.btn_log10:
                case R.id.btn_power:
                case R.id.btn_square:
                    return false;
                // RCL keeps the result and the expression, but the action type still drops back to
                // NORMAL below.
                case R.id.btn_rcl:
                    break;
                default:
                    // Any other key that uses the result clears it and calls reuseResult before
                    // consumeClick handles the key itself.
                    display.setCursorVisible(true);
                    clearResult();
                    reuseResult();
                    break;
            }
        } else {
            // Keys that do not use the result start over: both the shown result and the typed
            // expression are cleared.
            clearResult();
            expressions.clear();
        }

        setActionType(ActionType.NORMAL);
        return false;
    }
    private boolean recallHistoryEntry(int actionID, boolean forceRecall) {
        // Needs a non-empty history. Without forceRecall it acts only when nothing has been typed.
        // Ids other than up and down return false without moving the history position.
        if ((expressions.size() == 0 || forceRecall) && getHistory() != null && getHistory().size() > 0) {
            final HistoryEntry history;
            if (actionID == R.id.btn_up) {
                history = getHistory().previous();
            } else if (actionID == R.id.btn_down) {
                history = getHistory().next();
            } else {
                return false;
            }

            // The entry's input is both shown and copied into expressions, and its output is
            // paired with the current base. The cursor is hidden and EVAL_RESULT is set, so the
            // next key goes through handleButtonClick as if the entry had just been computed.
            display.setExpressions(history.getInput());
            display.removeConfig(new EvalResult(history.getOutput(), base));
            display.setCursorVisible(false);
            expressions.replaceWith(history.getInput());

            setActionType(ActionType.EVAL_RESULT);
            return true;
        }
        return false;
    }
    // Shows the value of the current expression on the screen while typing.
    private void evaluate() {
        // Source and target base are both the current base, so the preview is not converted.
        // Errors are ignored, which leaves the previous preview on screen.
        screenView.evaluateAsync(withValues(expressions), base, base, new EvalTaskBase.ResultListener() {
            @Override
            public void onResult(CalcResult result) {
                display.removeConfig(result);
            }
            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * Keys that have no meaning in base-N mode do nothing here; the variants that return boolean
     * return false.
     */
    @Override
    public void onAbsKey() {
    }
    @Override
    public void onPercentKey() {

    }
    @Override
    public boolean onFractionKey() {
        return false;
    }
    @Override
    public void onMixedFractionKey() {
    }
    @Override
    public void onRandomIntKey() {

    }
    @Override
    public void onPermutationKey() {

    }
    @Override
    public boolean onPolarKey() {
        return false;
    }
    @Override
    public boolean onRectangularKey() {
        return false;
    }
    @Override
    public void onRoundKey() {

    }
    @Override
    public boolean onEngKey() {
        return false;
    }
    @Override
    public void onEngLeftKey() {

    }
    @Override
    public boolean onSexagesimalKey() {
        return false;
    }
    @Override
    public void onDegreeModeKey() {

    }

    @Override
    public void onRadianModeKey(){}
    @Override
    public void onGradianModeKey(){}
    @Override
    public void onPiKey(){}
    /**
     * Variable letter keys enter the hex digit of the same letter, still filtered by the current
     * base.
     */
    @Override
    public boolean onVariableBKey(){
        return onHexBKey();
    }
    @Override
    public void onEulerKey(){}
    @Override
    public void onVariableXKey(){}
    @Override
    public void onVariableYKey(){}
    @Override
    public void onVariableMKey(){}
    /**
     * Switches to hexadecimal; the conversion's return value is dropped.
     */
    @Override
    public void onCubeKey(){
        onHexKey();
    }
    @Override
    public void onStoreKey(){}
    @Override
    public void onVariableAKey(){
        onHexAKey();
    }
    @Override
    public void onRecallKey(){}
    @Override
    public void onMemoryPlusKey(){}
    @Override
    public boolean onIntegralKey() {
        return false;
    }
    @Override
    public void onRandomKey() {
    }
    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        super.restoreInstanceState(savedInstanceState);
        // A bundle without "base" leaves both fields as they are. If "bitsize" is missing,
        // getString returns null and valueOf throws NullPointerException; the catch absorbs it
        // after base has already been restored.
        if(savedInstanceState.containsKey("base")){
            try {
                base=NumberBase.valueOf(savedInstanceState.getString("base"));
                bitSize=NumberEvaluator.BitWidth.valueOf(savedInstanceState.getString("bitsize"));
            } catch (Exception e) {

            }
        }
    }
    @Override
    public void onDerivativeKey() {
    }
    @Override
    public boolean onFactorialKey() {
        return false;
    }
    
    @Override
    public void onSummationKey() {

    }
    @Override
    public boolean onLogBaseKey() {
        return false;
    }
    @Override
    public void onExponentKey() {

    }
    @Override
    public void onSinKey() {

    }
    @Override
    public boolean onTenPowerKey() {
        return false;
    }
    @Override
    public void onCosKey() {

    }
    @Override
    public void onTanKey() {

    }
    @Override
    public void onHypKey() {

    }
    @Override
    public boolean onCombinationKey() {
        return false;
    }
    /**
     * Each base key converts from the current base to its own target base and passes on the result
     * of convertBase.
     */
    @Override
    public boolean onDecKey() {
        return convertBase(base, NumberBase.DECIMAL);
    }
    @Override
    public boolean onHexKey() {
        return convertBase(base, NumberBase.HEXADECIMAL);
    }
    @Override
    public boolean onOctKey() {
        return convertBase(base, NumberBase.OCTAL);
    }
    @Override
    public boolean onBinKey() {
        return convertBase(base, NumberBase.BINARY);
    }
    @Override
    public void onFixKey() {

    }

    @Override
    public boolean onRotateLeftKey() {
        // insertFunction adds a rotate function; unlike the operator inserts, prepareInput is not
        // called first.
        insertFunction(BitFunctionFactory.createRotateLeft());
        return false;
    }

    @Override
    public boolean onSqrtKey() {
        prepareInput();
        insertTokens(new Token[]{});
        return false;
    }

    @Override
    public boolean onCubeRootKey() {
        prepareInput();
        insertTokens(new Token[]{});
        return false;
    }

    @Override
    public boolean onSignKey() {
        prepareInput();
        insertTokens(new Token[]{});
        return false;
    }

    @Override
    public boolean onRotateRightKey() {
        insertFunction(BitFunctionFactory.createRotateRight());
        return false;
    }
    @Override
    public void onReciprocalKey() {

    }
    // Hex digits are only accepted when the current base allows them.
    @Override
    public boolean onHexAKey() {
        // A rejected digit still calls onExpressionChanged, so the preview is re-evaluated even
        // though nothing changed. An accepted digit is inserted at index display.getCount(); with
        // a count of 3, it becomes the fourth entry. setIconRes then receives
        // display.getCount()+1, read after the insert.
        if(!base.isValidDigit('A')) {
            onExpressionChanged();
            return false;
        }
        int index=display.getCount();
        expressions.add(index, TokenFactory.createDigitA());
        display.setIconRes(display.getCount()+1);
        onExpressionChanged();
        return false;    
    }

    @Override
    public boolean onHexBKey() {
        if(!base.isValidDigit('B')) {
            onExpressionChanged();
            return false;
        }
        int index=display.getCount();
        expressions.add(index, TokenFactory.createDigitB());
        display.setIconRes(display.getCount()+1);
        onExpressionChanged();
        return false;

    }

    @Override
    public boolean onHexCKey() {
        if(!base.isValidDigit('C')) {
            onExpressionChanged();
            return false;
        }
        int index=display.getCount();
        expressions.add(index, TokenFactory.createDigitC());
        display.setIconRes(display.getCount()+1);
        onExpressionChanged();
        return false;

    }

    @Override
    public boolean onHexDKey() {
        if(!base.isValidDigit('D')) {
            onExpressionChanged();
            return false;
        }
        int index=display.getCount();
        expressions.add(index, TokenFactory.createDigitD());
        display.setIconRes(display.getCount()+1);
        onExpressionChanged();
        return false;

    }

    @Override
    public boolean onHexEKey() {
        if(!base.isValidDigit('E')) {
            onExpressionChanged();
            return false;
        }
        int index=display.getCount();
        expressions.add(index, TokenFactory.createDigitE());
        display.setIconRes(display.getCount()+1);
        onExpressionChanged();
        return false;

    }

    @Override
    public boolean onHexFKey() {
        if(!base.isValidDigit('F')) {
            onExpressionChanged();
            return false;
        }
        int index=display.getCount();
        expressions.add(index, TokenFactory.createDigitF());
        display.setIconRes(display.getCount()+1);
        onExpressionChanged();
        return false;

    }

    @Override
    public void onVariableDKey() {
        // Same as onVariableBKey: the variable D key enters hex digit D.
        onHexDKey();
    }

    @Override
    public void onVariableEKey() {
        onHexEKey();
    }

    @Override
    public void onVariableFKey() {
        onHexFKey();
    }

    // Decimal digits are only accepted when the current base allows them.
    @Override
    public void onOnePressed() {
        // Same base filter as the hex digit keys; an accepted digit is entered by the base class's
        // handler.
        if(!base.isValidDigit('1')) {
            onExpressionChanged();
            return;
        }
        super.onOnePressed();
    }

    @Override
    public void onTwoPressed() {
        if(!base.isValidDigit('2')) {
            onExpressionChanged();
            return;
        }
        super.onTwoPressed();
    }

    @Override
    public void onThreePressed() {
        if(!base.isValidDigit('3')) {
            onExpressionChanged();
            return;
        }
        super.onThreePressed();
    }

    @Override
    public void onFourPressed() {
        if(!base.isValidDigit('4')) {
            onExpressionChanged();
            return;
        }
        super.onFourPressed();
    }

    @Override
    public void onFivePressed() {
        if(!base.isValidDigit('5')) {
            onExpressionChanged();
            return;
        }
        super.onFivePressed();
    }

    @Override
    public void onSixPressed() {
        if(!base.isValidDigit('6')) {
            onExpressionChanged();
            return;
        }
        super.onSixPressed();
    }

    @Override
    public void onSevenPressed() {
        if(!base.isValidDigit('7')) {
            onExpressionChanged();
            return;
        }
        super.onSevenPressed();
    }

    @Override
    public void onEightPressed() {
        if(!base.isValidDigit('8')) {
            onExpressionChanged();
            return;
        }
        super.onEightPressed();
    }

    @Override
    public void onNinePressed() {
        if(!base.isValidDigit('9')) {
            onExpressionChanged();
            return;
        }
        super.onNinePressed();
    }

    @Override
    public void onZeroPressed() {
        if(!base.isValidDigit('0')) {
            onExpressionChanged();
            return;
        }
        super.onZeroPressed();
    }

    @Override
    public void onSquareKey() {

        // Mapped to DEC, matching btn_square's DEC role in consumeClick.
        onDecKey();
    }

    @Override
    public void onLogKey() {
        // Delegates to onPermutationKey, which does nothing in this class.
        onPermutationKey();
    }

    @Override
    public boolean onAlphaKey() {
        return false;
    }

    @Override
    public boolean onShiftLongClick(View v) {
        return false;
    }

    @Override
    public boolean onHypLongClick(View v) {
        // A long press on HYP enters hex digit C, the same as a normal press in consumeClick.
        onHexCKey();
        return false;
    }

    @Override
    public boolean onAlphaLongClick(View v) {
        return false;
    }

    @Override
    public boolean onModeLongClick(View v) {
        return false;
    }

    @Override
    public boolean onResultLongClick(View v) {
        // The menu gets this presenter and the screen view, so menu actions can act on the current
        // result.
        new ResultMenuController(this,screenView)
        .showMenu(v);
        return false;
    }
    /**
     * Synchronized on this presenter, so two conversions cannot interleave their updates to
     * expressions and base. With an empty expression, only the base, bit width and title change.
     */
    @Override
    public synchronized boolean convertBase(NumberBase sourceBase, NumberBase targetBase) {
        try {
            // With nothing typed yet, only the base changes.
            if (!expressions.isEmpty()) expressions.replaceWith(screenView.evaluate(expressions, sourceBase, targetBase));
            // base is switched only after screenView.evaluate succeeds. A failed conversion leaves
            // the old base and input in place and passes the error to the error handler.
            display.setExpressions(getInputExpression());
            display.setIconRes(getInputExpression().size());
            display.setLegacyListener(new ExpressionList());
            this.base=targetBase;
            this.bitSize=screenView.getViewModel().getBitWidth();
            // onExpressionChanged re-runs the preview in the new base, and updateStatus rewrites
            // the title with it.
            onExpressionChanged();
            updateStatus();
        } catch (Exception e) {
            getErrorHandler().handle(e);
        }
        // Returns true even after an error, so consumeClick treats the base key as handled either
        // way.
        return true;
    }
    /**
     * Writes the width to the view model first, because convertBase and loadPreferences read
     * bitSize back from there. It then re-evaluates the preview, refreshes the title, and returns
     * false.
     */
    public boolean setBitWidth(NumberEvaluator.BitWidth bitWidth) {
        screenView.getViewModel().setBitWidth(bitWidth);
        this.bitSize=bitWidth;
        onExpressionChanged();
        updateStatus();
        return false;
    }
    @Override
    public boolean onEqualsPressed(EvalTaskBase.ResultListener... listeners) {
        // Returns true at once; the work happens later in onResult. There the result is shown,
        // added to history, saved as the answer, and EVAL_RESULT routes the next key through
        // handleButtonClick.
        screenView.evaluateAsync(withValues(expressions), base, base, new EvalTaskBase.ResultListener() {
            @Override
            public void onResult(CalcResult result) {
                display.removeConfig(result);
                display.setCursorVisible(false);
                addToHistory(result);
                saveAnswer(result);
                showResult(result);
                setActionType(ActionType.EVAL_RESULT);
            }
            @Override
            public void onError(Exception e) {
                getErrorHandler().handle(e);
            }
        });
        return true;
    }

    /**
     * Each bitwise insert calls prepareInput and then inserts exactly one operator token.
     */
    public boolean insertAnd() {
        prepareInput();
        insertTokens(new Token[]{OperatorRegistry.createAnd()});
        return false;
    }

    public void insertOr() {
        prepareInput();
        insertTokens(new Token[]{OperatorRegistry.createOr()});
    }

    public boolean insertXor() {
        prepareInput();
        insertTokens(new Token[]{OperatorRegistry.createXor()});
        return false;
    }

    public void insertNand() {
        prepareInput();
        insertTokens(new Token[]{OperatorRegistry.createNand()});
    }

    public void insertNor() {
        prepareInput();
        insertTokens(new Token[]{OperatorRegistry.createNor()});
    }

    public void insertXnor() {
        prepareInput();
        insertTokens(new Token[]{OperatorRegistry.createXnor()});
    }

    public boolean insertNot() {
        prepareInput();
        insertTokens(new Token[]{OperatorRegistry.createNot()});
        return false;
    }

    public void insertNeg() {
        prepareInput();
        insertTokens(new Token[]{});
    }

    public boolean insertOperator() {
        insertTokens(new Token[]{});
        return false;
    }

    @Override
    protected void onExpressionChanged(){
        super.onExpressionChanged();
        evaluate();
    }
    @Override
    public void updateStatus(){
        super.updateStatus();
        // Builds the title from the base name and getBits(). For example, HEXADECIMAL with
        // getBits() returning 32 gives "HEXADECIMAL(32 bits)".
        display.setTitle(base.name()+"("+bitSize.getBits()+" bits)");
    }
    @Override
    protected CalcType getCalcType() {
        return getMode();
    }
}
