/*
 * Runs a background self-check of the calculator engine. After a three-second sleep it evaluates 1
 * + e^(πi), plus the integral of x in strict mode, ignoring any failure, then parses Cos(20),
 * evaluates it in degrees and checks the printed result. A failed check makes onPostExecute log a
 * wrong_angle_unit analytics event through a weakly held context.
 */
package app.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import app.engine.rules.EditorTheme;
import expr.config.AngleUnit;
import expr.config.EvaluateConfig;
import app.formula.MathEvaluator;
import app.matrix.ExpressionList;
import com.soltavik.common.debug.DebugLog;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.SequenceInputStream;
import java.lang.ref.WeakReference;
import java.nio.InvalidMarkException;
import java.nio.ReadOnlyBufferException;

import org.matheclipse.core.expression.F;

public class StartupCheckTask extends AsyncTask<Void, Integer, Boolean> {
    private static final long DELAY_MS = 3000;
    public VerifyError verifyError;
    protected SequenceInputStream input;
    protected OutOfMemoryError memoryError;
    private IllegalMonitorStateException monitorError;
    private final WeakReference<Context> contextRef;
    private final boolean strictMode;

    public StartupCheckTask(boolean strict, Context context) {
        this.strictMode = strict;
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            // If interrupted, the stack trace is printed and the checks start at once.
            Thread.sleep(DELAY_MS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        EditorTheme editorTheme = EditorTheme.getInstance();
        try {
            // The result is discarded; this evaluation and the strict-mode one never change the
            // returned value, even when they throw.
            editorTheme.evaluate(F.Plus(F.ZZ(1L), F.Power(F.E, F.Times(F.Pi, F.I))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (strictMode) {
            try {
                editorTheme.evaluate(F.Integrate(F.x, F.x));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            ExpressionList list = MathEvaluator.parse("Cos(20)");
            EvaluateConfig evalConfig = EvaluateConfig.create();
            evalConfig.setAngleUnit(AngleUnit.DEGREE);
            // cos(20 degrees) = 0.93969...
            String s = EditorTheme.evaluate(list, evalConfig).getTokens().toString();
            // The token list's string form must start with the digits of cos(20°) ≈ 0.93969; in
            // radians cos(20) ≈ 0.40808, which fails the prefix and returns false.
            if (!s.startsWith("[0.93969")) {
                return false;
            }
        } catch (Exception e) {
            // A parse or evaluation exception also counts as a failed check.
            return false;
        }
        return true;
    }

    public Thread workerThread() {
        return null;
    }

    @Override
    protected void onPostExecute(Boolean valid) {
        super.onPostExecute(valid);
        if (!valid) {
            Context context = contextRef.get();
            // The weak reference may have been cleared by now, in which case the event is dropped.
            if (context != null) {
                FirebaseAnalytics.getInstance(context)
                        .logEvent("wrong_angle_unit", new Bundle());
            }
        }
        if (DebugLog.DEBUG) {
            DebugLog.log((Object) "StartSystem complete");
        }
    }

    public InvalidMarkException markError() {
        return null;
    }

    public ReadOnlyBufferException readOnlyError() {
        return null;
    }
}
