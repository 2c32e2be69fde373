/*
 * Converts an entered expression from one unit to another. It validates the expression, evaluates
 * its text numerically with the shared symbolic engine, then passes the real result through the
 * source unit's converter. The converted number comes back as a single-token result. Both the
 * converter screen's evaluation task and the results list call convert.
 */
package app.unitconverter.ui;

import app.engine.rules.EditorTheme;
import expr.config.EvaluateConfig;
import expr.error.NumberException;
import expr.error.parse.ParseException;
import app.formula.FormulaParser;
import app.formula.MathEvaluator;
import app.matrix.ExpressionList;
import app.model.CalcResult;
import app.model.SymbolicResult;
import calc.token.Token;
import math.token.NumberToken;
import app.units.ConversionUnit;

import java.math.BigDecimal;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

public class ConversionEngine {

    protected StringBuilder buildText() {
        return null;
    }

    public static CalcResult convert(ExpressionList expression, EvaluateConfig config,
                                     ConversionUnit sourceUnit, ConversionUnit targetUnit) {

        FormulaParser.validate(expression);

        // The final step needs both units, so a missing one fails here before any evaluation work
        // is done.
        if (sourceUnit == null || targetUnit == null) {
            throw new ParseException("Source and target units must be selected before calculating");
        }

        String value = MathEvaluator.toText(expression, config);

        org.matheclipse.core.eval.ExprEvaluator engine = EditorTheme.getInstance().getEnvironment();
        // Wrapping the parsed text in F.N asks the engine for a numeric value rather than an exact
        // one. A complex or unevaluated result then fails the isReal test.
        IExpr result = engine.eval(F.N(engine.parse(value)));
        if (!result.isReal()) {
            throw new NumberException("Result is not a real number");
        }

        // 계산 결과 저장
        value = MathEvaluator.toNumberString(result.evalDouble());

        // 계산하기
        BigDecimal sourceValue = new BigDecimal(value);
        // The unit conversion works in BigDecimal, built from the text form of the evaluated
        // double.
        BigDecimal targetValue = sourceUnit.getConversionUnit().convert(sourceValue, targetUnit.getConversionUnit());

        Token[] tokens = new Token[]{new NumberToken(targetValue)};
        ExpressionList result1 = new ExpressionList(tokens);

        return new SymbolicResult(result1);
    }
}
