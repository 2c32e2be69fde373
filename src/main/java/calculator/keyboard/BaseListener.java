package calculator.keyboard;

import app.math.matrix.MatrixFactory;
import c.f.d.vector.VectorFactory;
import app.model.MatrixResult;
import android.content.Context;
import android.support.v4.app.Fragment;

import java.io.IOException;

import app.cache.HistoryEntry;
import app.cache.HistoryStore;
import app.cache.JsonHistoryStore;
import app.display.ActionType;
import app.matrix.ExpressionList;
import app.model.CalcResult;
import app.mvp.Contracts;
import app.symbol.Variables;
import calc.mode.CalcMode;
import calc.mode.CalcType;

/**
 * The part of a screen's presenter that takes the results of its evaluations: it shows a result,
 * keeps it as Ans and adds it to the history of the screen's mode.
 *
 * @param <S> the screen: the input and result panel
 * @param <A> the activity side the presenter works with
 */
public abstract class BaseListener<S extends Contracts.ScreenView, A> {
    /**
     * The input being typed.
     */
    protected final ExpressionList expressions = new ExpressionList();
    protected S display;
    protected A screenView;
    protected ActionType actionType = ActionType.NORMAL;
    private CalcResult currentResult;
    private HistoryStore history;
    private final ErrorHandler errorHandler = new ErrorHandler() {
        @Override
        public void handle(Exception e) {
            showError(e);
        }
    };

    public Contracts.ScreenView getScreenView() {
        return display;
    }

    /**
     * The mode whose history the results go to.
     */
    protected CalcType getCalcType() {
        return CalcMode.COMPUTE;
    }

    /**
     * Keeps the result as the one shown; the screen has drawn it already.
     */
    public void showResult(CalcResult result) {
        currentResult = result;
        actionType = ActionType.EVAL_RESULT;
        if (display != null) {
            display.setCursorVisible(false);
        }
        onResult(result);
    }

    /**
     * Told of each result shown.
     */
    public void onResult(CalcResult result) {
    }

    public void setActionType(ActionType type) {
        actionType = type;
    }

    public CalcResult getCurrentResult() {
        return currentResult;
    }

    /**
     * Forgets the result shown.
     */
    protected void setCurrentResult(CalcResult result) {
        currentResult = result;
    }

    public void saveAnswer(CalcResult result) {
        Variables.storeAnswer(result.getInput());
        // a matrix result is MatAns as well, a vector VctAns
        if (result instanceof MatrixResult && ((MatrixResult) result).getMatrix().isVector()) {
            VectorFactory.storeAnswer(((MatrixResult) result).getMatrix());
        } else if (result instanceof MatrixResult) {
            MatrixFactory.storeAnswer(((MatrixResult) result).getMatrix());
        }
    }

    /**
     * Adds the input with its result to the history; a failing write is reported.
     */
    public void addToHistory(CalcResult result) {
        HistoryStore list = getHistory();
        if (list == null) {
            return;
        }
        try {
            list.addEntry(new HistoryEntry(new ExpressionList(expressions), new ExpressionList(result.getTokens()), getCalcType()));
        } catch (IOException e) {
            getErrorHandler().handle(e);
        }
    }

    /**
     * The history of this screen's mode, or null while no screen is attached.
     */
    public HistoryStore getHistory() {
        if (history == null) {
            Context context = getContext();
            if (context == null) {
                return null;
            }
            history = new JsonHistoryStore(context, getCalcType());
        }
        return history;
    }

    protected Context getContext() {
        return display instanceof Fragment ? ((Fragment) display).getContext() : null;
    }

    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    /**
     * Tells the user of a failed evaluation.
     */
    protected abstract void showError(Exception e);

    /**
     * Takes the errors of the evaluations and actions.
     */
    public interface ErrorHandler {
        void handle(Exception e);
    }
}
