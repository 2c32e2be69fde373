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

import org.e.c.f.ac;
import org.e.c.l.y;

public class ConversionEngine {

    protected StringBuilder buildText() {
        return null;
    }

    public static CalcResult convert(ExpressionList expression, EvaluateConfig config,
                                     ConversionUnit sourceUnit, ConversionUnit targetUnit) {

        // Validation runs before the unit check, so a malformed expression fails first even with
        // no units selected.
        FormulaParser.validate(expression);

        if (sourceUnit == null || targetUnit == null) {
            throw new ParseException("Source and target units must be selected before calculating");
        }

        String value = MathEvaluator.toText(expression, config);

        org.e.c.e.d_2 engine = EditorTheme.getInstance().getEngine();
        // The value is evaluated as text by the engine; a result failing the check throws
        // NumberException.
        y result = engine.a(ac.bv(engine.b(value)));
        if (!result.cs()) {
            throw new NumberException("Result is not a real number");
        }

        // 계산 결과 저장
        value = MathEvaluator.toNumberString(result.F());

        // 계산하기
        BigDecimal sourceValue = new BigDecimal(value);
        BigDecimal targetValue = sourceUnit.getConverter().convert(sourceValue, targetUnit.getConverter());

        // The result is a single number token holding the converted value.
        Token[] tokens = new Token[]{new NumberToken(targetValue)};
        ExpressionList result1 = new ExpressionList(tokens);

        return new SymbolicResult(result1);
    }
}
