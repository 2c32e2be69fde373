package app.model;

/**
 * A result that may stand for a failed calculation.
 */
public interface ErrorResult extends CalcResult {
    /** True if the calculation failed and the result holds no value. */
    boolean isError();
}
