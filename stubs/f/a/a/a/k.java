/*
 * Stand-in for the parser of the plot-expression library (f.a.a.a.k, the same library the graph code
 * also imports as symbolic.math.expr.core.ExpressionParser), which no registry serves. Own code
 * written from its callers in graph/function:
 *   a(r)       makes a variable known to the expressions this parser reads
 *   a(String)  reads an expression, e.g. "sin(t)^2+2t"
 *   b(String)  reads a whole relation as well, e.g. "y<=x^2" or "x^2+y^2=1"
 * The text is read by Symja's parser in its relaxed syntax (sin(x), 2x, ln(x), sqrt(x)); f_2 then
 * evaluates it to doubles and differentiates it. Names that are no variable must be constants with a
 * numeric value (pi, e, Degree, GoldenRatio ...).
 */
package f.a.a.a;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.parser.ExprParser;

import java.util.ArrayList;
import java.util.List;

public class k {
    final List<r> variables = new ArrayList<>();

    public k() {
    }

    public void a(r variable) {
        for (int n = 0; n < variables.size(); n++) {
            if (variables.get(n).a().equals(variable.a())) {
                variables.set(n, variable);
                return;
            }
        }
        variables.add(variable);
    }

    public f_2 a(String text) {
        IExpr expr = read(text);
        if (f_2.tokenType(expr) <= f_2.TOKEN_EQUAL) {
            throw new IllegalArgumentException("An expression was expected, not a relation: " + text);
        }
        return create(expr);
    }

    public f_2 b(String text) {
        return create(read(text));
    }

    /** Makes the parsed-expression object; a parser of another name makes its own kind. */
    protected f_2 create(IExpr expr) {
        return new f_2(this, expr);
    }

    /** The variable of that name, matched exactly first and then in any case; null if none. */
    r variable(String name) {
        for (r v : variables) {
            if (v.a().equals(name)) {
                return v;
            }
        }
        for (r v : variables) {
            if (v.a().equalsIgnoreCase(name)) {
                return v;
            }
        }
        return null;
    }

    private static IExpr read(String text) {
        if (text == null || text.trim().isEmpty()) {
            throw new IllegalArgumentException("Empty expression");
        }
        return new ExprParser(EvalEngine.get(), true).parse(text);
    }
}
