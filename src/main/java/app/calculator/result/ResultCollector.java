/*
 * Accumulates titled results in insertion order and tells an optional listener about each one.
 * addResult and addPair both pass through to addResultChecked with checking off. Only callers that
 * pass true get the duplicate test, which compares the new entry against every stored one with
 * CalculateResult.compareWith under this collector's settings.
 */
package app.calculator.result;

import app.model.CalcResult;
import app.settings2.CalculatorSettings;
import app.settings2.DefaultSettings;

import java.io.InterruptedIOException;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects all results, for an eventual display.
 */
public class ResultCollector implements ResultSink {
    protected InterruptedIOException ioError;
    private CalculatorSettings evalContext;
    private List<CalculateResult> results = new ArrayList<>();
    private ResultListener listener;
    protected StrictMath strictMath;
    private StringBuilder builder;

    /**
     * Package-private constructor with DefaultSettings and no listener, so additions are stored
     * without any notification.
     */
    ResultCollector() {
        evalContext = new DefaultSettings();
    }

    public ResultCollector(CalculatorSettings settings, ResultListener listener) {
        this.listener = listener;
        this.evalContext = settings;
    }

    private IntBuffer createBuffer() {
        return null;
    }

    /**
     * @return all the results of this collector.
     */
    @Override
    public List<CalculateResult> getResults() {
        // Returns the field itself, so later additions and clearResults show through it.
        return results;
    }

    @Override
    public void addResult(String title, CalcResult result) {
        addPair(title, null, result);
    }

    /**
     * Adds a result pair and notifies the listener.
     *
     * @param title  title of calculate.
     * @param input  The stored input result in symbolic form.
     * @param result The stored calculate in symbolic form.
     */
    @Override
    public void addPair(String title, CalcResult input,
                        CalcResult result) {
        addResultChecked(title, input, result, false);
    }

    @Override
    public void addResultChecked(String title, CalcResult input, CalcResult result,
                                 boolean check) {
        CalculateResult calculateResult = new CalculateResult(title, input, result);
        if (check) {
            for (CalculateResult r : results) {
                // A match with any stored entry discards the new one silently, and the listener is
                // not called for it.
                if (r.compareWith(calculateResult, evalContext) == 0) return;
            }
        }
        // The listener runs before the entry is appended, so inside the callback getResults does
        // not yet contain it.
        if (listener != null) listener.onResultAdded(calculateResult);
        results.add(calculateResult);
    }

    @Override
    public void clearResults() {
        results.clear();
    }

    @Override
    public String toString() {
        return "PhotoMathResultCollector{" +
                "results=" + results +
                '}';
    }

    public interface ResultListener {
        void onResultAdded(CalculateResult calculateResult);
    }
}
