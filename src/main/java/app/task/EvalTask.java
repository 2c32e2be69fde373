/*
 * Runs an evaluation on AsyncTask's thread pool and hands the outcome to a listener. The inherited
 * start calls create, which builds a fresh EvalWorker and executes it unless the cancelled flag is
 * set. The worker calls TaskFactory.create in the background, stores any thrown Exception or
 * Error, and on the main thread passes the result to onResult or the stored exception to onError.
 */
package app.task;

import android.os.AsyncTask;

import expr.config.EvaluateConfig;
import expr.error.ValueException;
import app.model.CalcResult;
import app.matrix.ExpressionList;
import app.mvp.Context2;

import java.io.ObjectStreamField;
import java.nio.Buffer;
import java.nio.DoubleBuffer;

/**
 * a task handle long calculation
 */
public class EvalTask extends EvalTaskBase {
    protected AbstractMethodError methodError;
    public DoubleBuffer buffer;
    private StrictMath strictMath;
    private ThreadDeath threadDeath;
    /**
     * The no-argument Handler binds to the Looper of the thread constructing this task, so delayed
     * starts run on that thread, and construction fails on a thread without a Looper.
     */
    private final android.os.Handler handler = new android.os.Handler();
    private final TaskFactory factory;
    private EvalWorker worker;

    public EvalTask(Context2 context, EvaluateConfig evaluateConfig, TaskFactory calculate, ResultListener resultListener) {
        super(context, evaluateConfig, resultListener);
        this.factory = calculate;
    }

    @Override
    public CalcEngine currentTask() {
        return worker;
    }

    @Override
    public void startDelayed(final ExpressionList tokens, final int delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                start(tokens);
            }
        }, delay);
    }

    @Override
    public void create(ExpressionList tokens, EvaluateConfig evaluateConfig) {
        // Replaced on every call, so currentTask, and through it cancel2, reaches only the newest
        // worker; it is stored even when the cancelled flag keeps it from executing.
        worker = new EvalWorker(factory, evaluateConfig, listener);
        if (!cancelled.get())
            worker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, tokens);

    }

    public StackOverflowError stackError() {
        return null;
    }

    /**
     * Static, so the worker keeps no reference to the outer task and gets its factory, settings
     * and listener through the constructor.
     */
    private static class EvalWorker extends AsyncTask<ExpressionList, Float, CalcResult> implements CalcEngine {
        protected StrictMath mathRef;
        public Appendable output;
        public StringIndexOutOfBoundsException indexError;
        public ObjectStreamField streamField;
        private final TaskFactory taskFactory;
        private final EvaluateConfig taskSettings;
        private final ResultListener taskListener;
        private Exception lastException;

        EvalWorker(TaskFactory taskFactory, EvaluateConfig taskSettings, ResultListener taskListener) {
            this.taskFactory = taskFactory;
            this.taskSettings = taskSettings;
            this.taskListener = taskListener;
        }

        private Buffer dataBuffer() {
            return null;
        }

        @Override
        protected final CalcResult doInBackground(ExpressionList... params) {
            try {
                return taskFactory.create(params[0], taskSettings);
            } catch (Exception e) {
                this.lastException = e;
                return null;
            } catch (Error e) {
                lastException = new ValueException(e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(CalcResult calcResult) {
            deliver(calcResult);
        }

        @Override
        public void cancelTask() {
            this.cancel(true);
        }

        public void deliver(CalcResult calcResult) {
            if (isCancelled())
                return;
            if (taskListener != null) {
                // A null result with no stored exception, which happens when the factory itself
                // returned null, fires neither callback.
                if (calcResult == null) {
                    if (lastException != null) {
                        taskListener.onError(lastException);
                    }
                } else {
                    taskListener.onResult(calcResult);
                }
            }
        }

        protected Float progress() {
            return null;
        }
    }
}
