package app.math.calc.function;

import app.matrix.ExpressionList;
import renlatia.expr.TokenType;
import renlatia.expr.brackets.Brackets;
import renlatia.expr.named.NamedFunction;

/**
 * Builds root functions as tokens.
 */
public final class RootFunctions {

    private RootFunctions() {
    }

    /**
     * The square root of the argument: the root function, then the argument in brackets, e.g.
     * Sqrt ( 4 ).
     */
    public static ExpressionList sqrt(ExpressionList argument) {
        ExpressionList result = new ExpressionList();
        result.add(new NamedFunction("Sqrt", TokenType.FUN_SQRT));
        result.add(Brackets.open());
        result.addAll(argument);
        result.add(Brackets.close());
        return result;
    }
}
