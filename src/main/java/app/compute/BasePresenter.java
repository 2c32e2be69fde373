package app.compute;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import java.util.Set;

import com.tool.calculator.casio.programmable.R;

import app.calculator.keyboard.KeyClickListener;
import app.display.ActionType;
import app.display.DisplayFlags;
import app.engine.rules.EditorTheme;
import app.formula.ElementListUtils;
import app.formula.MathEvaluator;
import app.matrix.ExpressionList;
import app.matrix.Pair;
import app.model.CalcResult;
import app.model.ExpressionResult;
import app.mvp.Contracts;
import app.settings2.AppPreferences;
import app.symbol.ConstantFactory;
import app.symbol.Expression;
import app.symbol.Variables;
import app.task.EvalTaskBase.ResultListener;
import app.task.EvalTaskBase.TaskFactory;
import app.ui.button.ButtonMode;
import app.ui.button.ButtonView;
import calc.mode.CalcType;
import calc.number.NumberMenu;
import calc.operator.OperatorFactory2;
import calc.token.Token;
import calc.token.TokenFactory;
import calculator.keyboard.BaseListener;
import calculator.keyboard.CalcActions;
import calculator.keyboard.KeyboardController;
import expr.config.AngleUnit;
import expr.config.ComplexMode;
import expr.config.EvaluateConfig;
import renlatia.expr.TokenType;
import renlatia.expr.brackets.Brackets;
import renlatia.expr.named.NamedFunction;
import renlatia.expr.named.VectorNames;

import static math.token.TokenFactory.*;

/**
 * The presenter of a calculator screen: the keys edit the input at the cursor, "=" evaluates it
 * in the background and the result is shown, kept as Ans and added to the history. SHIFT and
 * ALPHA select the keys' second and third functions, STO/RCL store and recall the variables A-F,
 * X, Y and M.
 *
 * @param <S> the screen: the input and result panel
 * @param <A> the activity side, which runs the evaluations
 */
public class BasePresenter<S extends Contracts.ScreenView, A extends Contracts.ActivityView>
        extends BaseListener<S, A> implements CalcActions, KeyboardController, KeyClickListener {
    protected ButtonMode buttonMode = ButtonMode.NORMAL;
    /**
     * Waiting for the variable key after STO (store) or RCL (recall).
     */
    private boolean storePending;
    private boolean recallPending;
    /**
     * The result that the last S⇔D turned into the one it shows.
     */
    private CalcResult convertedFrom;
    private CalcResult convertedResult;

    /**
     * Joins the presenter to the activity side and to the screen that side shows.
     */
    @SuppressWarnings("unchecked")
    public void attachView(A view) {
        this.screenView = view;
        this.display = (S) view.getScreenView();
        if (display != null) {
            display.setExpressions(expressions);
        }
    }

    public A getScreen() {
        return screenView;
    }

    public ExpressionList getInputExpression() {
        return expressions;
    }

    @Override
    protected Context getContext() {
        return screenView != null ? screenView.getActivity() : super.getContext();
    }

    @Override
    protected void showError(Exception e) {
        if (screenView != null) {
            screenView.showError(e);
        }
    }

    /**
     * The settings of this screen's evaluations, read again from the preferences.
     */
    public EvaluateConfig getDisplaySettings() {
        Context context = getContext();
        return context != null ? EvaluateConfig.fromContext(context) : screenView.getSettings();
    }

    /**
     * Makes the result of an input; the default evaluates it.
     */
    protected TaskFactory createTaskFactory() {
        return new TaskFactory() {
            @Override
            public CalcResult create(ExpressionList tokens, EvaluateConfig config) {
                return EditorTheme.evaluate(tokens, config);
            }
        };
    }

    public boolean canCalculate() {
        return !expressions.isEmpty();
    }

    /**
     * Evaluates the input; the result is shown, kept as Ans and added to the history.
     */
    public boolean onEqualsPressed(ResultListener... listeners) {
        if (!canCalculate()) {
            return false;
        }
        evaluateInput(true, listeners);
        return true;
    }

    /**
     * Evaluates the input again and shows its result only.
     */
    public void recalculate(ResultListener... listeners) {
        evaluateInput(false, listeners);
    }

    private void evaluateInput(boolean save, final ResultListener... listeners) {
        final OperationCallback callback = new OperationCallback(this, save);
        final EvaluateConfig config = getDisplaySettings();
        final TaskFactory factory = createTaskFactory();
        display.stop();
        screenView.processInput(withValues(expressions), new TaskFactory() {
            @Override
            public CalcResult create(ExpressionList tokens, EvaluateConfig evalConfig) {
                return factory.create(tokens, config);
            }
        }, new ResultListener() {
            @Override
            public void onResult(CalcResult result) {
                callback.onResult(result);
                for (ResultListener listener : listeners) {
                    listener.onResult(result);
                }
            }

            @Override
            public void onError(Exception exception) {
                callback.onError(exception);
                for (ResultListener listener : listeners) {
                    listener.onError(exception);
                }
            }
        });
    }

    /**
     * The input with each stored variable (A-F, M, X, Y, Ans ...) replaced by its value in brackets;
     * the variable that Σ or ∏ runs over stays a name.
     */
    protected static ExpressionList withValues(ExpressionList input) {
        Set<String> bound = EditorTheme.loopVariables(input);
        ExpressionList out = new ExpressionList();
        for (Token token : input) {
            ExpressionList value = token instanceof Expression && !bound.contains(((Expression) token).getName())
                    ? ((Expression) token).evaluate() : null;
            if (value != null && !value.isEmpty()) {
                out.add(Brackets.open());
                out.addAll(withValues(value));
                out.add(Brackets.close());
            } else {
                out.add(token);
            }
        }
        return out;
    }

    /**
     * Hides the result shown, and the input becomes editable again.
     */
    public void clearResult() {
        setCurrentResult(null);
        actionType = ActionType.NORMAL;
        display.setLegacyListener(new ExpressionList());
        display.setCursorVisible(true);
    }

    /**
     * A key typed after a result starts a new input; an operator key goes on from Ans.
     */
    private void startInput(boolean fromAnswer) {
        if (actionType != ActionType.EVAL_RESULT) {
            return;
        }
        clearResult();
        expressions.clear();
        if (fromAnswer) {
            onPreparePreview();
        } else {
            display.setIconRes(0);
        }
    }

    /**
     * An operator typed after a result goes on from Ans: the input becomes Ans.
     */
    protected void onPreparePreview() {
        expressions.add(Variables.getAnswer());
        display.setIconRes(expressions.size());
    }

    /**
     * Shows the placeholder of an empty input; the base screen has none.
     */
    protected void loadDefaultResult() {
    }

    /**
     * Wraps the input into the function.
     */
    public void setFunction(NamedFunction function) {
        ExpressionList input = new ExpressionList(expressions);
        expressions.clear();
        expressions.add(function);
        expressions.add(Brackets.open());
        expressions.addAll(input);
        expressions.add(Brackets.close());
        updateInput(expressions.size());
    }

    /**
     * True while the input is edited, not a result shown.
     */
    protected boolean isEditing() {
        return !isShowingResult();
    }

    @Override
    public void insertTokens(Token[] tokens) {
        startInput(false);
        int index = Math.min(display.getCount(), expressions.size());
        for (Token token : tokens) {
            expressions.add(index++, token);
        }
        updateInput(index);
    }

    private void insertOperator(Token token) {
        startInput(true);
        insertTokens(new Token[]{token});
    }

    private void insertFunction(String name) {
        insertTokens(new Token[]{VectorNames.fromName(name), Brackets.open()});
    }

    private void updateInput(int cursor) {
        display.setExpressions(expressions);
        display.setIconRes(cursor);
        display.notifyChanged();
    }

    /**
     * Redraws the input; an input put into the screen from outside becomes the one edited.
     */
    @Override
    public void refresh() {
        if (display == null) {
            return;
        }
        if (display.getPresenter() != null && display.getPresenter().getExpression() != expressions) {
            expressions.replaceWith(display.getPresenter().getExpression());
            display.setExpressions(expressions);
        }
        display.notifyChanged();
    }

    @Override
    public boolean isShowingResult() {
        return actionType == ActionType.EVAL_RESULT && getCurrentResult() != null;
    }

    @Override
    public void onDisplayStopped() {
        setButtonMode(ButtonMode.NORMAL);
    }

    public void onSqrtPressed() {
        insertFunction(buttonMode == ButtonMode.SHIFT ? "CubeRoot" : "Sqrt");
    }

    public void onFractionPressed() {
        insertOperator(OperatorFactory2.createFraction());
    }

    public void onAnsPressed() {
        insertTokens(new Token[]{Variables.getAnswer()});
    }

    public void onAddPressed() {
        insertOperator(OperatorFactory2.createPlus());
    }

    public void onSubtractPressed() {
        insertOperator(OperatorFactory2.createSubtract());
    }

    public void onMultiplyPressed() {
        insertOperator(OperatorFactory2.createMultiply());
    }

    public void onDividePressed() {
        insertOperator(OperatorFactory2.createDivide());
    }

    public void onOnePressed() {
        insertTokens(new Token[]{createOne()});
    }

    public void onTwoPressed() {
        insertTokens(new Token[]{createTwo()});
    }

    public void onThreePressed() {
        insertTokens(new Token[]{createThree()});
    }

    public void onFourPressed() {
        insertTokens(new Token[]{createFour()});
    }

    public void onFivePressed() {
        insertTokens(new Token[]{createFive()});
    }

    public void onSixPressed() {
        insertTokens(new Token[]{createSix()});
    }

    public void onSevenPressed() {
        insertTokens(new Token[]{createSeven()});
    }

    public void onEightPressed() {
        insertTokens(new Token[]{createEight()});
    }

    public void onNinePressed() {
        insertTokens(new Token[]{createNine()});
    }

    public void onZeroPressed() {
        insertTokens(new Token[]{createZero()});
    }

    public void onDecimalSeparatorPressed() {
        insertTokens(new Token[]{createDecimalPoint()});
    }

    public void onOpenParenthesesPressed() {
        insertTokens(new Token[]{Brackets.open()});
    }

    public void onClosedParenthesesPressed() {
        insertTokens(new Token[]{Brackets.close()});
    }

    public void onPlusMinusPressed() {
        insertTokens(new Token[]{OperatorFactory2.createNegation()});
    }

    /**
     * A click on a key: STO/RCL take a variable key, SHIFT/ALPHA select the layer, the editing
     * and function keys act here, every other key runs its command of the layer.
     */
    @Override
    public void onKeyClick(View view, int keyCode) {
        int id = view.getId();
        if (consumeClick(view)) {
            return;
        }
        if (storePending || recallPending) {
            Token variable = variableOf(id);
            boolean store = storePending;
            storePending = recallPending = false;
            if (variable != null) {
                if (store) {
                    storeVariable((Expression) variable);
                } else {
                    insertTokens(new Token[]{variable});
                }
            }
            setButtonMode(ButtonMode.NORMAL);
            return;
        }
        if (id == R.id.btn_shift || id == R.id.btn_shift2) {
            handleShift();
            return;
        }
        if (id == R.id.btn_alpha || id == R.id.btn_alpha2) {
            handleAlpha();
            return;
        }
        if (buttonMode == ButtonMode.ALPHA && variableOf(id) != null) {
            insertTokens(new Token[]{variableOf(id)});
        } else if (!onKeyPressed(id) && view instanceof ButtonView && handleKeyInput()) {
            ((ButtonView) view).canExecute();
        }
        if (!storePending && !recallPending) {
            setButtonMode(ButtonMode.NORMAL);
        }
    }

    /**
     * The keys that act here rather than through their own command.
     */
    private boolean onKeyPressed(int id) {
        boolean shift = buttonMode == ButtonMode.SHIFT;
        switch (id) {
            case R.id.btn_clear:
                handleSubmit();
                return true;
            case R.id.btn_delete:
                clearEntry();
                return true;
            case R.id.btn_left:
                moveCursor(-1);
                return true;
            case R.id.btn_right:
                moveCursor(1);
                return true;
            case R.id.btn_s_to_d:
                return shift ? onConversionShift() : onConversion();
            case R.id.btn_m_plus:
                return shift && mMinus();
            case R.id.btn_rcl:
                return shift ? handleRecall() : handleStore();
            case R.id.btn_sin:
                return shift ? arcsin() : sin();
            case R.id.btn_cos:
                return shift ? arccos() : cos();
            case R.id.btn_tan:
                return shift ? arctan() : tan();
            case R.id.btn_ln:
                return ln();
            case R.id.btn_log10:
                if (shift) {
                    insertTokens(new Token[]{createOne(), createZero(), OperatorFactory2.createPower()});
                    return true;
                }
                // logₙ: Log(base, x)
                insertFunction("Log");
                return true;
            case R.id.btn_square:
                insertOperator(OperatorFactory2.createPower());
                insertTokens(new Token[]{createTwo()});
                return true;
            case R.id.btn_power:
                insertOperator(OperatorFactory2.createPower());
                return true;
            case R.id.btn_hyp:
            case R.id.btn_reciprocal:
                if (shift) {
                    return factorial();
                }
                insertOperator(OperatorFactory2.createPower());
                insertTokens(new Token[]{Brackets.open(), OperatorFactory2.createNegation(), createOne(), Brackets.close()});
                return true;
            case R.id.btn_neg:
                if (shift) {
                    return log10();
                }
                onPlusMinusPressed();
                return true;
            case R.id.btn_exp:
                insertOperator(OperatorFactory2.createExp());
                return true;
            case R.id.txt_angle_mode:
                return onAngleShift();
            default:
                return false;
        }
    }

    /**
     * A click taken before the key's own action; true if it was taken.
     */
    protected boolean consumeClick(View view) {
        return false;
    }

    /**
     * A key of a hardware keyboard: Enter, delete, the cursor keys and the digits; false if not taken.
     */
    public boolean handleKeyCode(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_EQUALS:
                return handleEnter();
            case KeyEvent.KEYCODE_DPAD_CENTER:
                return handleSelect();
            case KeyEvent.KEYCODE_DEL:
                clearEntry();
                return true;
            case KeyEvent.KEYCODE_MOVE_HOME:
                return handleScrollStart();
            case KeyEvent.KEYCODE_MOVE_END:
                return handleFinish();
            case KeyEvent.KEYCODE_DPAD_UP:
                return handleUpKey();
            case KeyEvent.KEYCODE_DPAD_LEFT:
                moveCursor(-1);
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                moveCursor(1);
                return true;
        }
        if (keyCode < KeyEvent.KEYCODE_0 || keyCode > KeyEvent.KEYCODE_9 || !handleDigitPress()) {
            return false;
        }
        Token[] digits = {createZero(), createOne(), createTwo(), createThree(), createFour(),
                createFive(), createSix(), createSeven(), createEight(), createNine()};
        insertTokens(new Token[]{digits[keyCode - KeyEvent.KEYCODE_0]});
        return true;
    }

    /**
     * "=": evaluates the input.
     */
    public boolean handleEnter() {
        return onEqualsPressed();
    }

    public boolean handleSelect() {
        return handleEnter();
    }

    /**
     * The cursor to the start of the input.
     */
    public boolean handleScrollStart() {
        if (isShowingResult()) {
            clearResult();
        }
        display.setIconRes(0);
        return true;
    }

    /**
     * The cursor to the end of the input.
     */
    public boolean handleFinish() {
        if (isShowingResult()) {
            clearResult();
        }
        display.setIconRes(expressions.size());
        return true;
    }

    /**
     * The input has one line: nothing above it.
     */
    public boolean handleUpKey() {
        return false;
    }

    /**
     * Before a digit key of a hardware keyboard; false keeps the digit out.
     */
    public boolean handleDigitPress() {
        return true;
    }

    /**
     * Before a key runs its own command; false keeps the command from running.
     */
    public boolean handleKeyInput() {
        return true;
    }

    /**
     * AC: clears the input and the result.
     */
    public boolean handleSubmit() {
        clearAll();
        return true;
    }

    /**
     * DEL: deletes the token before the cursor.
     */
    public void clearEntry() {
        delete();
    }

    /**
     * The base screen has no history list to open.
     */
    public void handleHistory() {
        onUnsupported();
    }

    public boolean handleStore() {
        return onStore();
    }

    public boolean handleRecall() {
        return onStoreShift();
    }

    public boolean handleShift() {
        setButtonMode(buttonMode == ButtonMode.SHIFT ? ButtonMode.NORMAL : ButtonMode.SHIFT);
        return true;
    }

    public boolean handleAlpha() {
        setButtonMode(buttonMode == ButtonMode.ALPHA ? ButtonMode.NORMAL : ButtonMode.ALPHA);
        return true;
    }

    public void handleClearMemory() {
        mClear();
    }

    /**
     * A click on the display: a result shown gives way to the input again.
     */
    public boolean onViewClick(View view) {
        if (!isShowingResult()) {
            return false;
        }
        clearResult();
        return true;
    }

    /**
     * A long click on the display opens the mode's menu.
     */
    public boolean onViewLongClick(View view) {
        return showMenu(view);
    }

    /**
     * The variable that a key stands for after ALPHA, STO or RCL.
     */
    private static Token variableOf(int id) {
        switch (id) {
            case R.id.btn_neg:
                return Variables.defaultVariable();
            case R.id.btn_degree:
                return Variables.variableB();
            case R.id.btn_hyp:
                return Variables.variableC();
            case R.id.btn_sin:
                return Variables.variableD();
            case R.id.btn_cos:
                return Variables.variableE();
            case R.id.btn_tan:
                return Variables.variableF();
            case R.id.btn_closed_parentheses:
                return Variables.variableX();
            case R.id.btn_s_to_d:
                return Variables.variableY();
            case R.id.btn_m_plus:
                return Variables.variableM();
            default:
                return null;
        }
    }

    /**
     * Selects the layer of every key and shows the SHIFT, ALPHA, STO and RCL indicators.
     */
    protected void setButtonMode(ButtonMode mode) {
        buttonMode = mode;
        Contracts.DisplayView keys = screenView != null ? screenView.getDisplay() : null;
        if (keys != null) {
            keys.setScrollListener(mode);
        }
        updateIndicators();
    }

    private void updateIndicators() {
        if (display == null) {
            return;
        }
        ExpressionList memory = Variables.readValue(Variables.VAR_M);
        display.setAdapter(new DisplayFlags()
                .setCompact(buttonMode == ButtonMode.SHIFT)
                .setVisible(buttonMode == ButtonMode.ALPHA)
                .setLocked(storePending)
                .setAnimated(recallPending)
                .setHighlighted(memory != null && !memory.isEmpty())
                .setTarget(getCalcType()));
    }

    private void clearAll() {
        expressions.clear();
        clearResult();
        updateInput(0);
    }

    /**
     * Deletes the token before the cursor.
     */
    private void delete() {
        if (isShowingResult()) {
            clearResult();
        }
        int index = Math.min(display.getCount(), expressions.size());
        if (index > 0) {
            expressions.remove(index - 1);
            updateInput(index - 1);
        }
    }

    private void moveCursor(int step) {
        if (isShowingResult()) {
            int cursor = step < 0 ? expressions.size() : 0;
            clearResult();
            display.setIconRes(cursor);
            return;
        }
        int size = expressions.size();
        // the cursor wraps around at either end of the input
        display.setIconRes(((display.getCount() + step) % (size + 1) + size + 1) % (size + 1));
    }

    /**
     * The value of the input, or of the result shown; null (and the error shown) if it fails.
     */
    private CalcResult currentValue() {
        if (isShowingResult()) {
            return getCurrentResult();
        }
        try {
            return EditorTheme.evaluate(withValues(expressions), getDisplaySettings());
        } catch (Exception e) {
            getErrorHandler().handle(e);
            return null;
        }
    }

    private void storeVariable(Expression variable) {
        CalcResult value = currentValue();
        if (value != null) {
            variable.assign(value.getInput());
            display.removeConfig(value);
            showResult(value);
        }
    }

    /**
     * Adds (or subtracts) the value of the input or result to the memory M.
     */
    private boolean updateMemory(boolean add) {
        CalcResult value = currentValue();
        if (value == null) {
            return false;
        }
        ExpressionList sum = new ExpressionList();
        ExpressionList memory = Variables.readValue(Variables.VAR_M);
        sum.add(Brackets.open());
        sum.addAll(memory == null || memory.isEmpty() ? ExpressionList.ZERO : memory);
        sum.add(Brackets.close());
        sum.add(add ? OperatorFactory2.createPlus() : OperatorFactory2.createSubtract());
        sum.add(Brackets.open());
        sum.addAll(value.getInput());
        sum.add(Brackets.close());
        try {
            Variables.variableM().assign(EditorTheme.evaluate(sum, getDisplaySettings()).getInput());
        } catch (Exception e) {
            getErrorHandler().handle(e);
            return false;
        }
        if (!isShowingResult()) {
            display.removeConfig(value);
            showResult(value);
        }
        updateIndicators();
        return true;
    }

    /**
     * Shows the result shown in another form, if it has one.
     */
    private boolean showAs(CalcResult other) {
        if (other == null) {
            return false;
        }
        display.removeConfig(other);
        setCurrentResult(other);
        return true;
    }

    private void evaluateFunction(String name) {
        if (expressions.isEmpty()) {
            return;
        }
        ExpressionList input = new ExpressionList(expressions);
        expressions.clear();
        expressions.add(VectorNames.fromName(name));
        expressions.add(Brackets.open());
        expressions.addAll(input);
        if (name.equals("D") || name.equals("Integrate")) {
            expressions.add(TokenFactory.createTermSeparator());
            expressions.add(Variables.variableX());
        }
        expressions.add(Brackets.close());
        updateInput(expressions.size());
        onEqualsPressed();
    }

    protected boolean onUnsupported() {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, R.string.msg_key_not_supported, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * The keys after which the result shown goes on as the input (the operators).
     */
    public boolean usesCurrentResult(int id) {
        return id == R.id.btn_add || id == R.id.btn_subtract || id == R.id.btn_multiply || id == R.id.btn_divied;
    }

    /**
     * The input goes on from the result: it becomes Ans.
     */
    public void reuseResult() {
        expressions.clear();
        onPreparePreview();
    }

    /**
     * Before a key inserts: a result shown gives way to a new input.
     */
    protected void prepareInput() {
        startInput(false);
    }

    /**
     * Redraws the input after it was changed in place.
     */
    protected void onExpressionChanged() {
        display.setExpressions(expressions);
        display.notifyChanged();
    }

    /**
     * Shows the SHIFT, ALPHA, STO and RCL indicators.
     */
    public void updateStatus() {
        updateIndicators();
    }

    /**
     * Inserts the function with its opening bracket.
     */
    public void insertFunction(NamedFunction function) {
        insertTokens(new Token[]{function, Brackets.open()});
    }

    /**
     * What a screen keeps across restarts; the base screen keeps nothing of its own.
     */
    public void savePreferences(SharedPreferences.Editor editor) {
    }

    public void loadPreferences(SharedPreferences pref) {
    }

    public void saveInstanceState(Bundle outState) {
    }

    public void restoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public boolean expandExpr() {
        evaluateFunction("Expand");
        return true;
    }

    @Override
    public void expandExprShift() {
        evaluateFunction("ExpandAll");
    }

    @Override
    public boolean factorExpr() {
        evaluateFunction("Factor");
        return true;
    }

    @Override
    public void factorExprShift() {
        evaluateFunction("FactorInteger");
    }

    @Override
    public boolean simplifyExpr() {
        evaluateFunction("Simplify");
        return true;
    }

    @Override
    public void symbolicDerivative() {
        evaluateFunction("D");
    }

    @Override
    public void symbolicDerivativeShift() {
        insertFunction("D");
    }

    @Override
    public void undefinedIntegral() {
        evaluateFunction("Integrate");
    }

    @Override
    public boolean insertMatrix() {
        return onUnsupported();
    }

    @Override
    public boolean graph() {
        return onUnsupported();
    }

    @Override
    public void gammaAlphaAction() {
        insertFunction("Gamma");
    }

    @Override
    public void gammaShiftAction() {
        insertFunction("Beta");
    }

    @Override
    public void showFuncList() {
        View anchor = display instanceof android.support.v4.app.Fragment ? ((android.support.v4.app.Fragment) display).getView() : null;
        if (anchor != null) {
            new FunctionPopupMenu(screenView, this).show(anchor);
        }
    }

    @Override
    public boolean showBooleanMenu(View anchor) {
        return showMenu(anchor);
    }

    @Override
    public boolean showLinearAlgebraMenu(View anchor) {
        return showMenu(anchor);
    }

    @Override
    public boolean showNumberTheoryMenu(View anchor) {
        return showMenu(anchor);
    }

    @Override
    public boolean showOtherMenu(View anchor) {
        return showMenu(anchor);
    }

    /**
     * Shows the menu of this screen's mode at the anchor; false if it has none.
     */
    public boolean showMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor);
        onCreateOptionsMenu(popupMenu.getMenuInflater(), popupMenu.getMenu());
        if (popupMenu.getMenu().size() == 0) {
            return false;
        }
        popupMenu.setOnMenuItemClickListener(createPopupMenuListener(anchor));
        popupMenu.show();
        return true;
    }

    /**
     * The entries of this screen's mode menu; the base screen has none.
     */
    protected void onCreateOptionsMenu(MenuInflater inflater, Menu menu) {
    }

    protected PopupMenu.OnMenuItemClickListener createPopupMenuListener(View view) {
        return new MenuItemClickListener(this, view);
    }

    /**
     * Back: a result or an input is cleared first; true if it was.
     */
    public boolean handleBack() {
        return handleBackDefault();
    }

    public boolean handleBackDefault() {
        if (isShowingResult() || !expressions.isEmpty()) {
            clearAll();
            return true;
        }
        return false;
    }

    /**
     * The complex menu's items: i, ∠, Arg, Conjg, ▶r∠θ and ▶a+bi.
     */
    public void onComplexButtonOne() {
        insertTokens(new Token[]{ConstantFactory.createI()});
    }

    public void onComplexButtonTwo() {
        insertTokens(new Token[]{OperatorFactory2.createPolar()});
    }

    public void onComplexButtonThree() {
        insertFunction("Arg");
    }

    public void onComplexButtonFour() {
        insertFunction("Conjugate");
    }

    public void onComplexButtonFive() {
        CalcResult result = getCurrentResult();
        showAs(result != null ? EditorTheme.evaluate(result.getInput(),
                getDisplaySettings().setComplexOutputFormat(ComplexMode.POLAR_COORDINATES)) : null);
    }

    public void onComplexButtonSix() {
        CalcResult result = getCurrentResult();
        showAs(result != null ? EditorTheme.evaluate(result.getInput(),
                getDisplaySettings().setComplexOutputFormat(ComplexMode.COMPLEX)) : null);
    }

    /**
     * FACT: the value of the input, or the result shown, as the product of its prime factors
     * (360 gives 2^3×3^2×5); a value that does not factor is shown as it is.
     */
    @Override
    public boolean primeFactor() {
        CalcResult value = currentValue();
        if (value == null) {
            return false;
        }
        ExpressionList factors = NumberMenu.primeFactors(MathEvaluator.toText(value.getInput()));
        new OperationCallback(this, true).onResult(factors == null ? value : new ExpressionResult(value.getInput(), factors));
        return true;
    }

    @Override
    public boolean mPlus() {
        return updateMemory(true);
    }

    @Override
    public boolean mMinus() {
        return updateMemory(false);
    }

    @Override
    public boolean mClear() {
        Variables.variableM().assign(ExpressionList.ZERO.duplicate());
        updateIndicators();
        return true;
    }

    @Override
    public boolean mRecall() {
        insertTokens(new Token[]{Variables.variableM()});
        return true;
    }

    @Override
    public boolean scientificMPlus() {
        return mPlus();
    }

    @Override
    public boolean scientificMMinus() {
        return mMinus();
    }

    @Override
    public boolean scientificMRecall() {
        return mRecall();
    }

    @Override
    public boolean scientificMClear() {
        handleClearMemory();
        return true;
    }

    @Override
    public boolean sin() {
        insertFunction("Sin");
        return true;
    }

    @Override
    public boolean cos() {
        insertFunction("Cos");
        return true;
    }

    @Override
    public boolean tan() {
        insertFunction("Tan");
        return true;
    }

    @Override
    public boolean cot() {
        insertFunction("Cot");
        return true;
    }

    @Override
    public boolean arcsin() {
        insertFunction("ArcSin");
        return true;
    }

    @Override
    public boolean arccos() {
        insertFunction("ArcCos");
        return true;
    }

    @Override
    public boolean arctan() {
        insertFunction("ArcTan");
        return true;
    }

    @Override
    public boolean arccot() {
        insertFunction("ArcCot");
        return true;
    }

    @Override
    public boolean ln() {
        insertFunction("Log");
        return true;
    }

    @Override
    public boolean log10() {
        insertFunction("Log10");
        return true;
    }

    @Override
    public boolean percent() {
        insertOperator(OperatorFactory2.createPercent());
        return true;
    }

    @Override
    public boolean factorial() {
        insertOperator(OperatorFactory2.createFactorial());
        return true;
    }

    @Override
    public boolean onAns(View view) {
        onAnsPressed();
        return true;
    }

    @Override
    public boolean onNumericShift() {
        insertFunction("Sum");
        return true;
    }

    @Override
    public boolean onNumericAlpha() {
        insertFunction("Product");
        return true;
    }

    @Override
    public boolean onMemory() {
        return mPlus();
    }

    @Override
    public boolean onMemoryShift() {
        return mMinus();
    }

    /**
     * OPTN: the menu of this screen's mode, at the display.
     */
    @Override
    public boolean onStatistics() {
        View anchor = display instanceof android.support.v4.app.Fragment ? ((android.support.v4.app.Fragment) display).getView() : null;
        return anchor != null ? showMenu(anchor) : onUnsupported();
    }

    @Override
    public boolean onStatisticsShift() {
        return onUnsupported();
    }

    @Override
    public boolean onStatisticsAlpha() {
        return onUnsupported();
    }

    /**
     * S⇔D: the result shown between its exact and its decimal form; a decimal that has no exact
     * form of its own goes back to the result it was made from.
     */
    @Override
    public boolean onConversion() {
        CalcResult result = getCurrentResult();
        if (!isShowingResult()) {
            return false;
        }
        EvaluateConfig config = getDisplaySettings();
        CalcResult other = result.asNumeric(config);
        if (other == null || String.valueOf(other.getTokens()).equals(String.valueOf(result.getTokens()))) {
            other = result.asSymbolic(config);
        }
        if (other == null && result == convertedResult) {
            other = convertedFrom;
        }
        convertedFrom = result;
        convertedResult = other;
        return showAs(other);
    }

    /**
     * a b/c ⇔ d/c: the result shown as a mixed fraction, or back as a fraction.
     */
    @Override
    public boolean onConversionShift() {
        CalcResult result = getCurrentResult();
        if (!isShowingResult()) {
            return false;
        }
        CalcResult mixed = result.asMixed(getDisplaySettings());
        return showAs(mixed != null && !mixed.equals(result) ? mixed : result.asFraction(getDisplaySettings()));
    }

    @Override
    public boolean onConversionAlpha() {
        insertTokens(new Token[]{Variables.variableY()});
        return true;
    }

    @Override
    public boolean onMatrix() {
        return onUnsupported();
    }

    @Override
    public boolean onMatrixShift() {
        return onUnsupported();
    }

    @Override
    public boolean onMatrixAlpha() {
        return onUnsupported();
    }

    @Override
    public boolean onComplex() {
        insertTokens(new Token[]{ConstantFactory.createI()});
        return true;
    }

    @Override
    public boolean onComplexShift() {
        return onUnsupported();
    }

    @Override
    public boolean onComplexAlpha() {
        return onUnsupported();
    }

    /**
     * STO: the next variable key stores the value of the input or result in that variable.
     */
    @Override
    public boolean onStore() {
        storePending = true;
        recallPending = false;
        updateIndicators();
        return true;
    }

    /**
     * RCL: the next variable key puts that variable into the input.
     */
    @Override
    public boolean onStoreShift() {
        recallPending = true;
        storePending = false;
        updateIndicators();
        return true;
    }

    @Override
    public boolean onStoreAlpha() {
        insertTokens(new Token[]{Variables.variableM()});
        return true;
    }

    @Override
    public boolean onVariable() {
        insertTokens(new Token[]{Variables.defaultVariable()});
        return true;
    }

    @Override
    public boolean onVariableShift() {
        return onUnsupported();
    }

    @Override
    public boolean onVariableAlpha() {
        insertTokens(new Token[]{Variables.variableX()});
        return true;
    }

    @Override
    public boolean pressVarX() {
        return insertVariable(Variables.VAR_X);
    }

    @Override
    public boolean pressVarY() {
        return insertVariable(Variables.VAR_Y);
    }

    @Override
    public boolean pressVarR() {
        return insertVariable(Variables.VAR_R);
    }

    @Override
    public boolean pressVarS() {
        return insertVariable(Variables.VAR_S);
    }

    @Override
    public boolean pressVarT() {
        return insertVariable(Variables.VAR_T);
    }

    @Override
    public boolean pressVarU() {
        return insertVariable(Variables.VAR_U);
    }

    @Override
    public boolean pressVarV() {
        return insertVariable(Variables.VAR_V);
    }

    @Override
    public boolean pressVarZ() {
        return insertVariable(Variables.VAR_Z);
    }

    private boolean insertVariable(String name) {
        insertTokens(new Token[]{Variables.getVariable(name)});
        return true;
    }

    @Override
    public boolean pressShiftV() {
        return onUnsupported();
    }

    @Override
    public boolean pressShiftZ() {
        return onUnsupported();
    }

    @Override
    public boolean onMode() {
        screenView.showSheet(getCalcType());
        return true;
    }

    @Override
    public boolean onModeShift() {
        return onUnsupported();
    }

    @Override
    public boolean onModeAlpha() {
        return onUnsupported();
    }

    /**
     * ° ' ": the degree sign; after the digits that follow a degree sign the minute sign, after
     * those that follow a minute sign the second sign (1°30'15").
     */
    @Override
    public boolean onAngle() {
        int cursor = Math.min(display.getCount(), expressions.size());
        Pair<Integer, Token> mark = isEditing() && cursor > 0 ? ElementListUtils.findPrecedingElement(expressions, cursor - 1) : null;
        TokenType type = mark != null && mark.first < cursor - 1 ? mark.second.getType() : null;
        insertTokens(new Token[]{type == TokenType.DEGREE ? TokenFactory.createMinute()
                : type == TokenType.MINUTE ? TokenFactory.createSecond() : TokenFactory.createDegree()});
        return true;
    }

    /**
     * DRG: the next angle unit (degree, radian, gradian) for the evaluations.
     */
    @Override
    public boolean onAngleShift() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        AppPreferences preferences = AppPreferences.newInstance(context);
        AngleUnit[] units = AngleUnit.values();
        preferences.setAngleUnit(units[(preferences.getAngleUnit().ordinal() + 1) % units.length]);
        display.pause();
        return true;
    }

    @Override
    public boolean onAngleAlpha() {
        insertTokens(new Token[]{Variables.variableC()});
        return true;
    }
}
