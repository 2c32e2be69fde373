package app.calc.solver;

import android.view.View;

/**
 * Computes a result from an input; SolutionPresenter runs it on a background thread.
 *
 * @param <R> the result type
 * @param <I> the input type
 */
public interface ResultMapper<R, I> {
    R map(I input, View view);
}
