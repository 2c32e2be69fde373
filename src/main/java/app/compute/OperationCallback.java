/*
 * Receives the outcome of an evaluation task and updates the owner's screen. On success it
 * refreshes the view and shows the result, and it adds the result to history and saves it as the
 * answer only when built with shouldSave. On error it resumes the screen and passes the exception
 * to the owner's error handler.
 */
package app.compute;

import app.mvp.Contracts;
import app.model.CalcResult;
import app.task.EvalTaskBase;
import calculator.keyboard.BaseListener;

import java.io.CharArrayWriter;
import java.math.MathContext;

public class OperationCallback implements EvalTaskBase.ResultListener {

    private final BaseListener owner;
    private final boolean shouldSave;
    public ArrayStoreException error;
    protected MathContext mathContext;

    OperationCallback(BaseListener owner, boolean shouldSave) {
        this.owner = owner;
        this.shouldSave = shouldSave;
    }

    private CharArrayWriter createWriter() {
        return null;
    }

    @Override
    public void onResult(final CalcResult result) {
        final Contracts.ScreenView viewer = owner.getScreenView();
        viewer.removeConfig(result);
        viewer.notifyChanged();
        viewer.resume();
        owner.showResult(result);

        if (shouldSave) {
            owner.addToHistory(result);
            owner.saveAnswer(result);
        }
    }

    @Override
    public void onError(final Exception exception) {
        // Both paths resume the screen view, so it is resumed whether the task succeeds or fails.
        owner.getScreenView().resume();
        owner.getErrorHandler().handle(exception);
    }
}
