/*
 * Lists the result rows for a vector answer in a new list on each call: the plain result, the sum
 * of entries through the shared MatrixMenu.TotalRow, the length from Norm, the normalized vector
 * and alternate forms.
 */
package calc.linalg;

import app.calculator.result.CalcStep;
import app.calculator.result.CalculationTasks;
import app.calculator.result.MenuProvider;
import renlatia.expr.named.VectorNames;

import com.tool.calculator.casio.programmable.R;

import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.expression.F;

public class VectorMenu implements MenuProvider {
    @Override
    public List<CalcStep> getTasks() {
        final List<CalcStep> result = new ArrayList<>();
        result.add(new CalculationTasks.CalculateResultTask());
        result.add(new MatrixMenu.TotalRow());
        result.add(new CalculationTasks.ExpressionTask(R.string.vector_length, VectorNames.fromName(F.Norm.getSymbolName())));
        result.add(new CalculationTasks.ExpressionTask(R.string.normalize_vector, VectorNames.fromName(F.Normalize.getSymbolName())));
        result.add(new CalculationTasks.AlternateFormsTask());
        return result;
    }
}
