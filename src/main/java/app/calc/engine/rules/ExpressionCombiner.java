package app.calc.engine.rules;

import app.matrix.ExpressionList;
import calc.operator.OperatorFactory2;
import renlatia.expr.brackets.Brackets;

/**
 * Joins two token lists into one fraction: numerator over denominator. A side of more than one
 * token is put in brackets, so that the fraction takes it whole.
 */
public class ExpressionCombiner {

    public static ExpressionList combine(ExpressionList numerator, ExpressionList denominator) {
        ExpressionList result = new ExpressionList();
        addSide(result, numerator);
        result.add(OperatorFactory2.createFraction());
        addSide(result, denominator);
        return result;
    }

    private static void addSide(ExpressionList result, ExpressionList side) {
        if (side.size() > 1) {
            result.add(Brackets.open());
            result.addAll(side);
            result.add(Brackets.close());
        } else {
            result.addAll(side);
        }
    }
}
