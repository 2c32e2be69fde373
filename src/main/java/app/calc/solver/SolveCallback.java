package app.calc.solver;

/**
 * Receives the outcome of a background solve, on the main thread.
 *
 * @param <T> the result type of the solve
 */
public interface SolveCallback<T> {
    void onResult(T result);

    void onError(Exception e);
}
