/*
 * Runs an expression list through a calculator built by CalculatorFactory on a background thread
 * and streams each result to the UI as it is produced. The constructor picks the evaluation
 * config. One choice is a symbolic config with built-in defaults. The other is read from the
 * Context with stored preferences, and it is forced to decimal, radians and polar output when
 * PackageChecker reports the application id as missing. runCalculation executes each CalcStep in
 * order, and the steps report results through a ResultCollector back into onResultAdded, which
 * stores them and publishes progress. The callback hears onStart before the run, onProgress for
 * each result and onComplete after.
 */
package app.calculation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import app.calculator.result.CalcStep;
import app.calculator.result.CalculateResult;
import app.calculator.result.CalculatorFactory;
import app.calculator.result.CalculationCallback;
import app.calculator.result.ResultCollector;
import app.matrix.ExpressionList;
import app.settings2.AppPreferences;
import app.settings2.CalculatorSettings;
import app.settings2.DefaultSettings;
import expr.config.AngleUnit;
import expr.config.CalculateType;
import expr.config.ComplexMode;
import expr.config.EvaluateConfig;

import java.io.InterruptedIOException;
import java.io.LineNumberReader;
import java.util.ArrayList;

@SuppressLint("StaticFieldLeak")
public class CalculationTask extends AsyncTask<ExpressionList, CalculateResult, Void>
        implements ResultCollector.ResultListener {

    private Context context;
    public LinkageError lastLinkageError;
    private InterruptedIOException lastInterruptedIOError;

    private CalculationCallback listener;
    private CalculatorSettings settingsStore;

    private EvaluateConfig engine;

    private SecurityException lastSecurityError;

    public CalculationTask(Context context, CalculationCallback listener) {
        this(context, listener, false);
    }

    /**
     * The symbolic flag selects a fresh symbolic config backed by DefaultSettings, or the
     * Context-derived config backed by AppPreferences. Both keep all variables and use complex
     * output.
     */
    public CalculationTask(Context context, CalculationCallback listener, boolean symbolic) {
        this.context = context;
        this.listener = listener;
        if (symbolic) {
            engine = EvaluateConfig.create();
            engine.setKeepAllVariables(true);
            engine.setComplexOutputFormat(ComplexMode.COMPLEX);
            engine.setCalculateType(CalculateType.SYMBOLIC);
            settingsStore = new DefaultSettings();
        } else {
            engine = EvaluateConfig.fromContext(context);
            engine.setKeepAllVariables(true);
            engine.setComplexOutputFormat(ComplexMode.COMPLEX);

            String applicationId = context.getPackageName();
            // When the check on the application id returns true, the user's calculation type,
            // angle unit and output format are overridden with fixed values.
            if((new PackageChecker()).isPackageMissing(applicationId)) {
                engine.setCalculateType(CalculateType.DECIMAL);
                engine.setAngleUnit(AngleUnit.RADIAN);
                engine.setOutputFormat(ComplexMode.POLAR_COORDINATES);
            }
            settingsStore = new AppPreferences(context);
        }
    }

    /**
     * Holds every result reported by the collector, in the order it arrived. onResultAdded appends
     * to it and getResults exposes it.
     */
    private ArrayList<CalculateResult> results = new ArrayList<>();


    @Override
    public Void doInBackground(ExpressionList... expressionLists) {
        return this.runCalculation(expressionLists);
    }

    /**
     * Only the first list is used. An empty varargs array throws ArrayIndexOutOfBoundsException,
     * which the outer catch prints and swallows. Cancellation is checked before each step, so a
     * step that is already running finishes before the loop stops. When this is called directly
     * rather than through execute, isCancelled stays false.
     */
    public Void runCalculation(ExpressionList... expressionLists) {
        try {
            ExpressionList expressionList = expressionLists[0];
            CalculatorFactory factory = new CalculatorFactory();
            ResultCollector collector = new ResultCollector(settingsStore, this);
            CalculatorFactory.CalculatorSession session = factory.createCalculator(expressionList, engine);
            for (CalcStep step : session.getCalculator().getTasks()) {
                // Check if task is cancelled.
                if (isCancelled()) {
                    return null;
                }
                try {
                    // A ClassCastException propagates out of both catch levels. Any other
                    // Throwable from one step is printed, and the loop goes on to the next step.
                    step.execute(session.getEngine(), session.getExpression(), session.getSettings(), session.getParsed(), collector, context);
                } catch (ClassCastException e) {
                    // throw ClassCastException
                    throw e;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (ClassCastException e) {
            // throw ClassCastException
            throw e;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public ArrayList<CalculateResult> getResults() {
        return results;
    }

    /**
     * The engine is read once, when createCalculator runs, so a replacement only takes effect if
     * it is set before runCalculation starts.
     */
    public void setEngine(EvaluateConfig engine) {
        this.engine = engine;
    }

    /**
     * publishProgress hands the result to onProgressUpdate on the UI thread, so the list and the
     * callback both see each result in the same order.
     */
    @Override
    public void onResultAdded(CalculateResult result) {
        results.add(result);
        this.publishProgress(result);
    }

    /**
     * The collector captures the store when it is created in runCalculation, so this must be
     * called before the run begins.
     */
    public void setSettingsStore(CalculatorSettings calculatorSettings) {
        this.settingsStore = calculatorSettings;
    }

    /**
     * Runs on the UI thread once runCalculation returns, even if an error was printed and
     * swallowed. AsyncTask skips it for a cancelled task.
     */
    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        CalculationCallback responseListener = this.listener;
        if (responseListener != null) {
            responseListener.onComplete();
        }
    }

    public ClassLoader emptyClassLoader() {
        return null;
    }

    protected RuntimeException emptyRuntimeException() {
        return null;
    }

    public LineNumberReader emptyLineNumberReader() {
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        CalculationCallback responseListener = this.listener;
        if (responseListener != null) {
            responseListener.onStart();
        }
    }

    @Override
    protected void onProgressUpdate(CalculateResult... values) {
        super.onProgressUpdate(values);

        if (isCancelled()) {
            return;
        }

        CalculateResult result = values[0];

        CalculationCallback responseListener = this.listener;
        if (responseListener != null) {
            responseListener.onProgress(result);
        }
    }
}
