/*
 * Supplies the result rows for an integer answer: prime factors, Roman numerals, divisors, digit
 * count, and binary and hexadecimal digits. Tasks meant only for some numbers first convert
 * evalResult with toIntDefault(-1) and check a range, so out-of-range values add no row.
 * primeFactors is public static and feeds PrimeFactorTask, which ExtraMenu reuses through package
 * access.
 */
package calc.number;

import android.content.Context;

import app.calculator.result.CalcStep;
import app.calculator.result.CalculationTasks;
import app.calculator.result.MenuProvider;
import app.calculator.result.ResultSink;
import app.engine.rules.EditorTheme;
import app.engine.rules.RomanNumeral;
import app.formula.MathEvaluator;
import app.matrix.ExpressionList;
import app.model.CalcResult;
import app.model.ExpressionResult;
import calc.token.StringToken;
import math.token.NumberToken;
import renlatia.expr.named.VectorNames;
import expr.config.EvaluateConfig;

import com.tool.calculator.casio.programmable.R;

import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

public class NumberMenu implements MenuProvider {


    static class PrimeFactorTask implements CalcStep {
        @Override
        public String getName(Context context) {
            return context.getString(R.string.prime_factor);
        }

        @Override
        public void execute(ExpressionList expressionList, String value, EvaluateConfig config, IExpr evalResult, ResultSink processCalculationMenu, Context context) {
            // The prime factors of the value, each with its power (360 gives 2^3*3^2*5); a value
            // that does not factor is shown evaluated.
            ExpressionList el = primeFactors(value);
            // primeFactors returns null when FactorInteger gives no list or an empty one, and the
            // row then falls back to evaluating the input tokens.
            if (el == null) {
                el = EditorTheme.evaluate(expressionList, config).getTokens();
            }

            // If evaluation leaves exactly one number token and that number is prime, the row pairs
            // it with text saying so. Anything else is shown as the evaluated list alone.
            if(el.size() == 1 && el.get(0) instanceof NumberToken
                    && EditorTheme.getInstance().evaluate("PrimeQ(" + ((NumberToken) el.get(0)).getValueString() + ")").isTrue()) {
                NumberToken token = (NumberToken) el.get(0);
                // 素数
                ExpressionResult calcResult = new ExpressionResult(el, new ExpressionList(new StringToken(token.getValueString() + " is a prime number")));
                processCalculationMenu.addResult(getName(context), calcResult);
            }else {
                ExpressionResult calcResult = new ExpressionResult(el);
                processCalculationMenu.addResult(getName(context), calcResult);
            }
        }
    }

    /**
     * Evaluates FactorInteger on the raw input string and rebuilds its pairs as text, joining
     * factors with '*' and omitting exponents of one: {{2,3},{3,2},{5,1}} becomes "2^3*3^2*5",
     * which is then parsed back into tokens. Returns null if the engine answer is not a non-empty
     * list.
     */
    public static ExpressionList primeFactors(String value) {
        IExpr factors = EditorTheme.getInstance().evaluate("FactorInteger(" + value + ")");
        if (!factors.isList() || factors.argSize() == 0) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        // IExpr arguments are 1-based, hence the loop from 1 up to argSize inclusive.
        for (int i = 1; i <= factors.argSize(); i++) {
            IExpr factor = factors.getAt(i);
            if (i > 1) {
                text.append('*');
            }
            text.append(factor.getAt(1));
            if (!factor.getAt(2).isOne()) {
                text.append('^').append(factor.getAt(2));
            }
        }
        return MathEvaluator.parse(text.toString());
    }

    private static class RomanNumeralTask implements CalcStep {
        @Override
        public String getName(Context context) {
            return context.getString(R.string.roman_numerals);
        }


        @Override
        public void execute(ExpressionList expressionList, String value, EvaluateConfig config, IExpr evalResult, ResultSink processCalculationMenu, Context context) {
            // A result toIntDefault cannot turn into an int comes back as -1 and falls outside the
            // accepted range, so it adds no row.
            final int n = evalResult.toIntDefault(-1);
            if (n > 0 && n < 4000) {
                // 只计算1~3999的罗马数
                final String romanNumerals = new RomanNumeral(n).toString();
                // The row pairs the integer as a number token with the numeral text as a string
                // token.
                final ExpressionResult result = new ExpressionResult(ExpressionList.fromValue((Object) new NumberToken(n)), ExpressionList.fromValue((Object) new StringToken(romanNumerals)));
                processCalculationMenu.addResult(getName(context), result);
            }
        }
    }

    /**
     * 计算数字的所有约数
     */
    private static class DivisorsTask implements CalcStep {

        @Override
        public String getName(Context context) {
            return context.getString(R.string.divisors);
        }

        @Override
        public void execute(ExpressionList el, String s, EvaluateConfig config, IExpr evalResult, ResultSink processCalculationMenu, Context context) {
            // The -1 fallback for a non-integer result fails the check while 0 passes; e.g. 12
            // gives a divisors row and 10000 gives none.
            final int n = evalResult.toIntDefault(-1);
            if (n >= 0 && n <= 9999) {
                // 这里限制了数值范围只能是0~9999
                CalcResult calcResult = CalculationTasks.evaluate(el, s, config, VectorNames.fromName(F.Divisors.getSymbolName()));
                processCalculationMenu.addResult(getName(context), calcResult);
            }
        }
    }

    @Override
    public List<CalcStep> getTasks() {
        final List<CalcStep> result = new ArrayList<>();
        result.add(new CalculationTasks.CalculateResultTask());
        result.add(new PrimeFactorTask());
        result.add(new RomanNumeralTask());
        result.add(new DivisorsTask());
        result.add(new CalculationTasks.ExpressionTask(R.string.number_length,
                VectorNames.fromName(F.IntegerLength.getSymbolName())));
        // Binary and hexadecimal both use IntegerDigits, passing the base 2 or 16 as an extra
        // number token.
        result.add(new CalculationTasks.ExpressionTask(R.string.binary,
                VectorNames
                        .fromName(F.IntegerDigits.getSymbolName()),
                new NumberToken[]{new NumberToken(2)}));
        result.add(new CalculationTasks.ExpressionTask(R.string.hexadecimal,
                VectorNames
                        .fromName(F.IntegerDigits.getSymbolName()),
                new NumberToken[]{new NumberToken(16)}));
        return result;
    }
}
