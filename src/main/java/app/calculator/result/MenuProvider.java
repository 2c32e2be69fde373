package app.calculator.result;

import java.util.List;

/**
 * Gives the steps of a "calculate all" analysis for one kind of expression.
 */
public interface MenuProvider {
    List<CalcStep> getTasks();
}
