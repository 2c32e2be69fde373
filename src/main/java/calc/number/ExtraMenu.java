/*
 * Supplies the result rows for a general numeric answer. getTasks builds a new list on each call,
 * mixing shared tasks from CalculationTasks with the percentage row defined here and the
 * prime-factor row borrowed from NumberMenu.
 */
package calc.number;

import android.content.Context;

import app.calculator.result.CalcStep;
import app.calculator.result.CalculationTasks;
import app.calculator.result.MenuProvider;
import app.calculator.result.ResultSink;
import app.engine.rules.EditorTheme;
import app.matrix.ExpressionList;
import app.model.ExpressionResult;
import calc.operator.OperatorFactory2;
import calc.token.StringToken;
import math.token.NumberToken;
import renlatia.expr.named.VectorNames;
import expr.config.EvaluateConfig;
import numberformat.NumberFormats;

import com.tool.calculator.casio.programmable.R;

import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

public class ExtraMenu implements MenuProvider {

    /**
     * Adds a percentage row only when the result evaluates to a double between 0 and 1 inclusive;
     * e.g. 0.125 becomes 12.5, formatted with two decimals and followed by a percent operator,
     * beside the original value as a number token.
     */
    private class PercentageTask implements CalcStep {
        @Override
        public String getName(Context context) {
            return context.getString(R.string.percentage);
        }

        @Override
        public void execute(ExpressionList expressionList, String value, EvaluateConfig config, IExpr evalResult, ResultSink processCalculationMenu, Context context) {
            try {
                double v;
                // The numeric evaluation runs while holding the lock of the shared EditorTheme
                // instance, serializing it with any other code that synchronizes on that instance.
                synchronized (EditorTheme.getInstance()) {
                    v = EditorTheme.getInstance().getEnvironment().getEvalEngine().evalDouble(evalResult);
                }
                // 百分数
                if(v <= 1 && v >= 0) {
                    double  arg = v * 100;
                    String perStr = NumberFormats.toFixed(arg, 2);
                    ExpressionResult calcResult = new ExpressionResult(ExpressionList.fromValue((Object) new NumberToken(v)), new ExpressionList(new StringToken(perStr), OperatorFactory2.createPercent()));
                    processCalculationMenu.addResult(getName(context), calcResult);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }


    @Override
    public List<CalcStep> getTasks() {
        final List<CalcStep> result = new ArrayList<>();
        result.add(new CalculationTasks.CalculateResultTask());
        result.add(new CalculationTasks.AlternateNumberFormsTask());
        result.add(new CalculationTasks.AlternateFormsTask());
        result.add(new PercentageTask());
        result.add(new NumberMenu.PrimeFactorTask());
        result.add(new CalculationTasks.ExpressionTask(R.string.continued_fraction, VectorNames.fromName(F.ContinuedFraction.getSymbolName())));

        return result;
    }
}
