package app.calculator.result;

import app.model.CalcResult;

import java.util.List;

/**
 * Receives the results of the "calculate all" steps.
 */
public interface ResultSink {
    List<CalculateResult> getResults();

    void addResult(String title, CalcResult result);

    void addPair(String title, CalcResult input, CalcResult result);

    /**
     * @param check when true, a result equal to one already added is dropped
     */
    void addResultChecked(String title, CalcResult input, CalcResult result, boolean check);

    void clearResults();
}
