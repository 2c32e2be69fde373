/*
 * Pages through the answers of one solve. showResult stores the result and draws page 0; each "="
 * click raises step by one and calls the subclass's onStep for that page, and the page after the
 * last calls cancelEvaluation to return the screen to editing. The value on display is kept as
 * pendingResult and also passed to the presenter as its current result, so S⇔D can switch it
 * between exact, fraction and decimal forms. setPresenter must run before the other methods, since
 * nearly every path goes through the presenter.
 */
package app.solver.handler;

import android.view.View;

import app.mvp.Contracts;
import app.display.ActionType;
import app.solver.SolvePresenter;
import expr.config.EvaluateConfig;
import app.model.CalcResult;
import app.model.FractionResult;
import app.model.PreCalculatedResult;
import app.model.RootSet;
import app.model.SymbolicResult;
import app.task.EvalTaskBase.ResultListener;

import com.soltavik.common.debug.DebugLog;
import com.tool.calculator.casio.programmable.R;

import java.io.InterruptedIOException;

/**
 * Shows the result of a solve on screen, one step at a time.
 */
public abstract class BaseSolveResultHandler<Result> {
    private static final String TAG = "BaseSolveResultHandler";
    /**
     * Only stored and read through setIndex and getIndex; nothing here uses it.
     */
    private int index;
    protected Result result;
    /**
     * Reset to 0 by showResult and raised by one per "=" press, so subclasses see pages 0, 1, 2, …
     * in order.
     */
    private Integer step = 0;
    protected SolvePresenter presenter;
    /**
     * The value now displayed, or null when a page shows no number (such as a no-solution
     * message); S⇔D works on it.
     */
    private CalcResult pendingResult;

    public abstract void onStep(int step);

    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.btn_equals:
                // Page 0 is already drawn by showResult, so the first "=" press shows page 1.
                step++;
                onStep(step);
                break;
            case R.id.btn_clear:
                cancelEvaluation();
                break;

            case R.id.btn_s_to_d:
                evaluateResult();
                break;
            case R.id.btn_graph:
                presenter.graph();

        }
    }

    public final Result getResult() {
        return result;
    }

    public final void setPresenter(SolvePresenter presenter) {
        this.presenter = presenter;
    }

    private void evaluateResult() {
        Contracts.ActivityView activityView = presenter.getScreen();
        // With nothing pending, S⇔D only flips the settings toggle and redraws.
        if (pendingResult == null) {
            activityView.getSettings().setToggle(!activityView.getSettings().isToggled());
            presenter.refresh();
            return;
        }
        // A non-empty root set opens the root-set display instead of toggling.
        if (pendingResult instanceof RootSet && !((RootSet) pendingResult).getValues().isEmpty()) {
            activityView.showRootSet(((RootSet) pendingResult));
            return;
        }
        if (pendingResult instanceof FractionResult) {
            // A fraction is first turned into improper form and becomes the pending value, so the
            // next press works on the converted value; a null conversion falls through to the
            // toggle below.
            final CalcResult improperFraction = pendingResult.
                    asFraction(activityView.getSettings());
            if (improperFraction != null) {
                presenter.getView().setResultValue(improperFraction);
                presenter.getView().notifyChanged();
                setPendingResult(improperFraction);
                return;
            }
        }
        // Other results flip the toggle first, and a PreCalculatedResult is then converted locally
        // to match it: numeric when the toggle is now on, fraction when off.
        activityView.getSettings().setToggle(!activityView.getSettings().isToggled());
        presenter.refresh();
        if (pendingResult instanceof PreCalculatedResult) {
            CalcResult calcResult;
            if (activityView.getSettings().isToggled()) {
                calcResult = pendingResult
                        .asNumeric(activityView.getSettings());
            } else {
                calcResult = pendingResult
                        .asFraction(activityView.getSettings());
            }
            presenter.getView().setResultValue(calcResult);
            presenter.getView().notifyChanged();
            return;
        }
        // Symbolic results keep only the toggle flip.
        if (pendingResult instanceof SymbolicResult) {
            // an expression that contains symbols can't be converted to decimal
            return;
        }
        // Anything else is evaluated again from its input, using the config returned by
        // setComplexMode(true). The listener replaces the shown value but leaves pendingResult
        // unchanged, and on error it only resumes the view.
        EvaluateConfig evaluateConfig = activityView.getSettings()
                .setComplexMode(true);
        ResultListener resultListener = new ResultListener() {

            @Override
            public void onResult(CalcResult result) {
                if (DebugLog.DEBUG) DebugLog.log(TAG, (Object) ("onSuccess() called with: result = [" + result + "]"));
                presenter.getView().setResultValue(result);
                presenter.getView().notifyChanged();
                presenter.getView().resume();
                presenter.getView().setCursorVisible(false);
            }

            @Override
            public void onError(Exception e) {
                presenter.getView().resume();
            }
        };
        presenter.getScreen().evaluate(pendingResult.getInput(), resultListener, evaluateConfig);
    }

    protected void setPendingResult(CalcResult result) {
        this.pendingResult = result;
        // The presenter's current result follows the pending value, null included.
        presenter.displayResult(result);
    }

    public void showResult(Result result) {
        // The old pending value is dropped before the new result is stored and step reset. Input
        // is then cleared and the result view set up before page 0 is drawn; subclass overrides
        // call this first.
        setPendingResult(null);
        this.result = result;
        step = 0;
        resetState();
        onStep(this.step);
    }

    void cancelEvaluation() {
        // Switching to EVAL_RESULT stops consumeClick from routing clicks here, while the cursor
        // keys still move between cells.
        presenter.getView().setVisibilityMode(true);
        presenter.clearInput();
        presenter.setActionType(ActionType.EVAL_RESULT);
    }

    private void resetState() {
        // Input is emptied without a redraw, and visibility mode false gives the result layout.
        presenter.resetInput();
        presenter.getView().setVisibilityMode(false);
    }

    /** Clears the stored result. */
    public void clearResult() {
        this.result = null;
    }


    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    protected InterruptedIOException createInterruptedError() {
        return null;
    }

}
