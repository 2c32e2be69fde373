package app.task;

/**
 * A calculation running in the background, which can be cancelled.
 */
public interface CalcEngine {
    void cancelTask();
}
