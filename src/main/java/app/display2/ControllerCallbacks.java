package app.display2;

/**
 * What a presenter asks of an editing display (the solver's coefficient matrix).
 */
public interface ControllerCallbacks {
    void reset();

    void scrollToStart();

    void scrollToEnd();

    void selectAll();

    void clearSelection();

    void refresh();

    void finish();
}
