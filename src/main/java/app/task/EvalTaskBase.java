/*
 * Common base for evaluation tasks: it holds the context, settings, listener and a cancelled flag.
 * start forwards to the subclass's create with the stored settings, and cancel2 sets the flag
 * before cancelling whatever currentTask returns.
 */
package app.task;

import expr.config.EvaluateConfig;
import app.model.CalcResult;
import app.matrix.ExpressionList;
import app.mvp.Context2;

import java.io.PrintWriter;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class EvalTaskBase {
    protected final AtomicBoolean cancelled = new AtomicBoolean(false);
    protected final Context2 context;
    protected final EvaluateConfig settings;
    protected final ResultListener listener;
    protected PrintWriter writer;

    public EvalTaskBase(Context2 context, EvaluateConfig settings, ResultListener listener) {
        this.context = context;
        this.settings = settings;
        this.listener = listener;
    }

    public abstract CalcEngine currentTask();

    public void start(final ExpressionList tokens) {
        create(tokens, settings);
    }

    public abstract void startDelayed(final ExpressionList tokens, final int delay);

    public abstract void create(ExpressionList tokens, EvaluateConfig evalConfig);

    public void cancel2() {
        // Set before the current engine is cancelled, and nothing here clears it, so every later
        // create sees it and can skip running a new worker.
        cancelled.set(true);
        if (currentTask() != null) {
            currentTask().cancelTask();
        }
    }

    public interface TaskFactory {
        CalcResult create(ExpressionList tokens, EvaluateConfig evalConfig);
    }

    public interface ResultListener {
        void onResult(CalcResult result);
        void onError(Exception exception);
    }
}
