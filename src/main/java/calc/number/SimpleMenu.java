/*
 * Offers only the plain calculated result as a row, returning a new one-element task list on each
 * call.
 */
package calc.number;

import app.calculator.result.CalcStep;
import app.calculator.result.CalculationTasks;
import app.calculator.result.MenuProvider;

import java.util.ArrayList;
import java.util.List;

public class SimpleMenu implements MenuProvider {
    @Override
    public List<CalcStep> getTasks() {
        final List<CalcStep> result = new ArrayList<>();
        result.add(new CalculationTasks.CalculateResultTask());
        return result;
    }
}
