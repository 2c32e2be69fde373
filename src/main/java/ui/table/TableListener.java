/*
 * Drives table-mode input as a step machine. The user enters f(x), then g(x) if substitution is
 * allowed, then the start, end and step values, one entry per equals press. Each press evaluates
 * the current entry and writes the input and its result into the display row for that step.
 * advanceStep then shows the next prompt and loads that step's stored entry. Once step passes
 * STEP, the whole table is computed and shown, and step goes back to 0. The step field is shared
 * by these methods and by the result callbacks, which run when evaluation finishes.
 */
package ui.table;

import android.view.View;

import app.display.ActionType;
import app.formula.FormulaParser;
import app.matrix.ExpressionList;
import app.model.CalcResult;
import app.task.EvalTaskBase.ResultListener;
import app.ui.button.ButtonView;
import calc.mode.CalcMode;
import calc.mode.CalcType;
import calc.token.StringToken;
import app.compute.BasePresenter;
import com.soltavik.common.debug.DebugLog;
import com.tool.calculator.casio.programmable.R;
import expr.config.EvaluateConfig;
import math.token.NumberToken;
import model.table.TableResult;
import app.table.TableContract;

public class TableListener extends BasePresenter<TableContract.TableView, TableContract.TableController> {
    private static final String TAG = "TableListener";
    /**
     * Holds one of the TablePhase constants. A value above STEP means all inputs are in.
     * handleSubmit briefly sets -1 so that advanceStep lands on FX.
     */
    private int step = 0;

    /**
     * Returns null for any step outside FX to STEP, so callers must check for null before showing
     * the prompt.
     */
    private ExpressionList currentExpression() {
        ExpressionList expression = null;
        switch (step) {
            case TablePhase.FX:
                expression = new ExpressionList(new StringToken("f(x)="));
                break;
            case TablePhase.GX:
                expression = new ExpressionList(new StringToken("g(x)="));
                break;
            case TablePhase.START:
                expression = new ExpressionList(new StringToken("Start?"));
                break;
            case TablePhase.END:
                expression = new ExpressionList(new StringToken("End?"));
                break;
            case TablePhase.STEP:
                expression = new ExpressionList(new StringToken("Step?"));
        }
        return expression;
    }

    /**
     * Flips the substitution setting. advanceStep reads this setting to decide whether the g(x)
     * step is asked.
     */
    public boolean onToggleSetting() {
        screenView.getSettings().setAllowSubstitution(!screenView.getSettings().getAllowSubstitution());
        updateDisplay();
        return false;
    }

    @Override
    public boolean consumeClick(View v) {
        switch (actionType) {
            default:
                // While a finished table is shown, the clear button goes to handleSubmit. Every
                // click in this state returns true here and never reaches the base class.
                if (actionType == ActionType.EVAL_RESULT) {
                    if (v.getId() == R.id.btn_clear)
                        handleSubmit();
                    return true;
                }
        }
        return super.consumeClick(v);
    }

    @Override
    public boolean onEqualsPressed(final ResultListener... listeners) {
        // All inputs are in. The display is stopped and the view computes the whole table.
        if (step > TablePhase.STEP) {
            ResultListener listener = new ResultListener() {
                @Override
                public void onResult(CalcResult result) {
                    display.resume();
                    display.attachView((TableResult) result);
                    if (DebugLog.DEBUG) DebugLog.log(TAG, (Object) ("onResult() called with: result = [" + result + "]"));

                    // Reset step variable
                    step = 0;
                    // EVAL_RESULT makes consumeClick send the clear button to handleSubmit, which
                    // starts the next table.
                    TableListener.this.setActionType(ActionType.EVAL_RESULT);
                }

                @Override
                public void onError(Exception e) {
                    getErrorHandler().handle(e);
                    // Resumes the display, which was stopped before recompute. step stays above
                    // STEP in this case.
                    display.resume();
                }
            };

            display.stop();
            screenView.recompute(listener);
            return true;
        }

        ResultListener listener = new ResultListener() {
            @Override
            public void onResult(CalcResult result) {
                // Writes the entry and its result into the row for the current step. This runs
                // before advanceStep, so the row index matches the step that was just entered.
                display.updateRow(step, expressions.duplicate(), result.getTokens().duplicate());
                expressions.clear();
                display.resume();
                updateDisplay();

                // Runs last, so the row above is written before step changes. For the last input
                // this call also starts the final computation.
                advanceStep();
            }

            @Override
            public void onError(Exception e) {
                getErrorHandler().handle(e);
                display.resume();
            }
        };

        // Formulas are parsed rather than evaluated, with x added as a variable to the config
        // given to the parser.
        if (step == TablePhase.FX || step == TablePhase.GX) {
            if (expressions.size() == 0) {
                // An empty formula is treated as the constant 0.
                expressions.replaceWith(new ExpressionList(new NumberToken(0)));
            }

            EvaluateConfig config = screenView.getSettings().copy().addVariables(new String[]{"x"});
            FormulaParser.parseFormula(expressions, config, listener);

        } else {
            // Start, end and step are evaluated as plain expressions. The display stays stopped
            // until a callback resumes it.
            display.stop();
            screenView.evaluate(expressions, listener, screenView.getSettings());
        }

        return true;
    }

    /**
     * Move to next step
     */
    private void advanceStep() {
        step++;

        // Without substitution, GX is skipped, so the steps run FX, START, END, STEP.
        if (screenView.getSettings().getAllowSubstitution()) {
            //no cutting g(x) feature
        } else {

            // For example, from FX (0) step becomes 1 and then 2, which is START.
            if (step == TablePhase.GX)
                step += 1;

        }

        ExpressionList hint = currentExpression();

        if (hint != null) {
            display.showHint(hint);
        }

        display.showInputPanel();
        // Loads the stored entry for the new step into the editor before it is shown.
        expressions.replaceWith(display.getModel().getAt(step));
        display.setExpressions(expressions);
        display.setIconRes(expressions.size());
        display.setIconRes(expressions.size());
        display.notifyChanged();

        // Entering the step value moves step to 5. That starts the final computation with no
        // further key press, and onEqualsPressed takes its recompute branch.
        if (step > TablePhase.STEP) {
            onEqualsPressed();
        }
    }

    @Override
    public boolean handleEnter() {
        // Enter, the cursor moves and delete are all rejected in this mode through onUnsupported.
        onUnsupported();
        return false;
    }

    public void onMoveRight() {
        onUnsupported();
    }

    public void onMoveLeft() {
        onUnsupported();
    }

    public boolean onDelete() {
        onUnsupported();
        return false;
    }

    @Override
    public boolean handleSubmit() {
        // With an empty editor, submit restarts input. Setting step to -1 and calling advanceStep
        // gives FX (0), the f(x) prompt and its stored formula.
        if (expressions.size() == 0) {
            step = -1;
            advanceStep();
            display.showInputPanel();
            setActionType(ActionType.NORMAL);
            return true;
        }
        return super.handleSubmit();
    }

    protected void updateDisplay() {
        refresh();
        // Shows the prompt for the current step again after the refresh, if there is one.
        ExpressionList hint = currentExpression();
        if (hint != null) {
            display.showHint(hint);
        }
    }

    @Override
    protected CalcType getCalcType() {
        // Reports TABLE. A subclass can change this by overriding getCalcMode.
        return getCalcMode();

    }

    protected CalcMode getCalcMode() {
        return CalcMode.TABLE;
    }

    public LinkageError lastLinkageError() {
        return null;
    }

    private Cloneable asCloneable() {
        return null;
    }

    /**
     * Step numbers in input order. advanceStep relies on them being consecutive, and step greater
     * than STEP marks completion.
     */
    public static class TablePhase {
        public static final int FX = 0,
                GX = 1,
                START = 2,
                END = 3,
                STEP = 4;
        public Integer selected;
        private ClassCastException error;

        private IllegalStateException createError() {
            return null;
        }

        protected Iterable items() {
            return null;
        }
    }

    public StringBuilder buildText() {
        return null;
    }
}
