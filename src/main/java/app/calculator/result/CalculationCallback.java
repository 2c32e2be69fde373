package app.calculator.result;

/**
 * Told by CalculationTask (on the UI thread) when a "calculate all" analysis starts, when each
 * result comes in and when it is complete.
 */
public interface CalculationCallback {
    void onStart();

    void onProgress(CalculateResult result);

    void onComplete();
}
