/*
 * Supplies the rows for a complex answer: the plain result, the same input evaluated again with
 * the output format set to polar coordinates, and alternate forms, in a new list on each call.
 */
package calc.number;

import android.content.Context;

import app.calculator.result.CalcStep;
import app.calculator.result.CalculationTasks;
import app.calculator.result.MenuProvider;
import app.calculator.result.ResultSink;
import app.engine.rules.EditorTheme;
import app.matrix.ExpressionList;
import app.model.CalcResult;
import expr.config.ComplexMode;
import expr.config.EvaluateConfig;

import com.tool.calculator.casio.programmable.R;

import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.interfaces.IExpr;

public class PolarMenu implements MenuProvider {


    /**
     * getName returns a fixed untranslated string, but the row itself is labelled with the
     * polar_coordinates resource string.
     */
    private class PolarCoordinatesTask implements CalcStep {
        @Override
        public String getName(Context context) {
            return "CalculatingPolarCoordinateTask";
        }


        public Character getSymbol() {
            return null;
        }


        @Override
        public void execute(ExpressionList expressionList, String value, EvaluateConfig config, IExpr evalResult, ResultSink processCalculationMenu, Context context) {
            // The input tokens, not evalResult, are evaluated again with the config's output
            // format switched to POLAR_COORDINATES, using the object setOutputFormat returns.
            CalcResult polar = EditorTheme.evaluate(expressionList, config.setOutputFormat(ComplexMode.POLAR_COORDINATES));
            processCalculationMenu.addResult(context.getString(R.string.polar_coordinates), polar);
        }

    }


    @Override
    public List<CalcStep> getTasks() {
        final List<CalcStep> result = new ArrayList<>();
        result.add(new CalculationTasks.CalculateResultTask());
        result.add(new PolarCoordinatesTask());
        result.add(new CalculationTasks.AlternateFormsTask());
        return result;
    }
}
