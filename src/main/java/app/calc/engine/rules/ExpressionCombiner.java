package app.calc.engine.rules;

import app.matrix.ExpressionList;
import calc.operator.OperatorFactory2;
import renlatia.expr.brackets.Brackets;

/**
 * Joins two token lists into one fraction block: numerator over denominator, each in its term,
 * the fraction operator between them (the display draws the block in two dimensions; the engine
 * reads it as (numerator)/(denominator)).
 */
public class ExpressionCombiner {

    public static ExpressionList combine(ExpressionList numerator, ExpressionList denominator) {
        ExpressionList result = new ExpressionList();
        result.add(Brackets.openFraction());
        addSide(result, numerator);
        result.add(OperatorFactory2.createFraction());
        addSide(result, denominator);
        result.add(Brackets.closeFraction());
        return result;
    }

    private static void addSide(ExpressionList result, ExpressionList side) {
        result.add(Brackets.openTerm());
        result.addAll(side);
        result.add(Brackets.closeTerm());
    }
}
