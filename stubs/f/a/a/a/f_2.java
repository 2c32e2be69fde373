/*
 * Stand-in for the parsed expression of the plot-expression library (f.a.a.a.f_2, the same library
 * the graph code also imports as symbolic.math.expr.core.DerivativeExpression), which no registry
 * serves. Own code written from its callers in graph/function:
 *   b()   evaluates the expression as a double at the current values of its variables
 *   b(r)  the derivative with respect to a variable, itself an expression
 *   c()   how many tokens the text has, d() their types in postfix order (operands before their
 *         operator), so the last type is the outermost operator: for a relation, its sign
 *         (TOKEN_EQUAL, TOKEN_LESS, TOKEN_GREATER, TOKEN_LESS_EQUAL, TOKEN_GREATER_EQUAL)
 * Symja differentiates (D) and supplies the numeric form of each built-in function (INumeric);
 * this class turns the expression into a tree of such steps once, so that evaluating, which the
 * graph does for every pixel, needs no parsing or symbolic work. Parts without a numeric step are
 * evaluated by Symja at the variables' values. A result that is not real is NaN.
 */
package f.a.a.a;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.eval.interfaces.INumeric;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.S;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IBuiltInSymbol;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IReal;
import org.matheclipse.core.interfaces.ISymbol;

import java.util.ArrayList;
import java.util.List;

public class f_2 extends d_2 {
    public static final int TOKEN_NUMBER = 1;
    public static final int TOKEN_NAME = 2;
    public static final int TOKEN_FUNCTION = -1;
    public static final int TOKEN_EQUAL = -7;
    public static final int TOKEN_LESS = -8;
    public static final int TOKEN_GREATER = -9;
    public static final int TOKEN_LESS_EQUAL = -10;
    public static final int TOKEN_GREATER_EQUAL = -11;

    private final k parser;
    private final IExpr expr;
    private final Node root;
    private final int[] tokens;

    protected f_2(k parser, IExpr parsed) {
        this.parser = parser;
        List<Integer> types = new ArrayList<>();
        postfixTypes(parsed, types);
        tokens = new int[types.size()];
        for (int n = 0; n < tokens.length; n++) {
            tokens[n] = types.get(n);
        }
        // a lone e is Euler's number, unless it is a variable
        this.expr = parsed.replaceAll(x -> isUserSymbol(x) && "e".equalsIgnoreCase(((ISymbol) x).getSymbolName())
                && parser.variable("e") == null ? S.E : F.NIL).orElse(parsed);
        this.root = compile(expr);
    }

    @Override
    public double b() {
        return root.eval();
    }

    public d_2 b(r variable) {
        ISymbol symbol = findSymbol(expr, variable.a());
        if (symbol == null) {
            return parser.create(F.C0);
        }
        IExpr derivative = EvalEngine.get().evaluate(F.D(expr, symbol));
        return parser.create(derivative);
    }

    public int c() {
        return tokens.length;
    }

    public int[] d() {
        return tokens;
    }

    static int tokenType(IExpr e) {
        if (e.isNumber()) {
            return TOKEN_NUMBER;
        }
        if (e.isSymbol()) {
            return TOKEN_NAME;
        }
        IExpr head = e.head();
        if (head == S.Set || head == S.Equal) {
            return TOKEN_EQUAL;
        } else if (head == S.Less) {
            return TOKEN_LESS;
        } else if (head == S.Greater) {
            return TOKEN_GREATER;
        } else if (head == S.LessEqual) {
            return TOKEN_LESS_EQUAL;
        } else if (head == S.GreaterEqual) {
            return TOKEN_GREATER_EQUAL;
        }
        return TOKEN_FUNCTION;
    }

    private static void postfixTypes(IExpr e, List<Integer> types) {
        if (e.isAST()) {
            IAST ast = (IAST) e;
            for (int n = 1; n < ast.size(); n++) {
                postfixTypes(ast.get(n), types);
            }
        }
        types.add(tokenType(e));
    }

    private static boolean isUserSymbol(IExpr e) {
        return e.isSymbol() && !e.isBuiltInSymbol();
    }

    private static ISymbol findSymbol(IExpr e, String name) {
        if (isUserSymbol(e)) {
            return ((ISymbol) e).getSymbolName().equalsIgnoreCase(name) ? (ISymbol) e : null;
        }
        if (e.isAST()) {
            IAST ast = (IAST) e;
            for (int n = 0; n < ast.size(); n++) {
                ISymbol found = findSymbol(ast.get(n), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether e holds a symbol that is one of the parser's variables. */
    private boolean hasVariable(IExpr e) {
        return !e.isFree(x -> isUserSymbol(x) && parser.variable(((ISymbol) x).getSymbolName()) != null, true);
    }

    private Node compile(IExpr e) {
        if (!hasVariable(e)) {
            // constant part: Symja works out its value once
            if (isUserSymbol(e) || (e.isBuiltInSymbol() && !real(EvalEngine.get().evalN(e)))) {
                throw new IllegalArgumentException("Unknown name: " + e);
            }
            if (e.isAST() && !e.isFree(f_2::isUserSymbol, true)) {
                throw new IllegalArgumentException("Unknown name in: " + e);
            }
            return new Constant(value(EvalEngine.get().evalN(e)));
        }
        if (e.isSymbol()) {
            return new Variable(parser.variable(((ISymbol) e).getSymbolName()));
        }
        IAST ast = (IAST) e;
        IExpr head = ast.head();
        if (head.isBuiltInSymbol() && ((IBuiltInSymbol) head).getEvaluator() instanceof INumeric) {
            Node[] args = new Node[ast.argSize()];
            for (int n = 0; n < args.length; n++) {
                args[n] = compile(ast.get(n + 1));
            }
            return new Numeric((INumeric) ((IBuiltInSymbol) head).getEvaluator(), args);
        }
        if (!ast.isFree(x -> isUserSymbol(x) && parser.variable(((ISymbol) x).getSymbolName()) == null, true)) {
            throw new IllegalArgumentException("Unknown name in: " + e);
        }
        List<ISymbol> symbols = new ArrayList<>();
        List<r> variables = new ArrayList<>();
        collectVariables(ast, symbols, variables);
        return new Symbolic(ast, symbols.toArray(new ISymbol[0]), variables.toArray(new r[0]));
    }

    private void collectVariables(IExpr e, List<ISymbol> symbols, List<r> variables) {
        if (isUserSymbol(e)) {
            r v = parser.variable(((ISymbol) e).getSymbolName());
            if (v != null && !symbols.contains(e)) {
                symbols.add((ISymbol) e);
                variables.add(v);
            }
        } else if (e.isAST()) {
            IAST ast = (IAST) e;
            for (int n = 0; n < ast.size(); n++) {
                collectVariables(ast.get(n), symbols, variables);
            }
        }
    }

    private static boolean real(IExpr value) {
        return value.isReal();
    }

    private static double value(IExpr value) {
        return value.isReal() ? ((IReal) value).doubleValue() : Double.NaN;
    }

    private abstract static class Node {
        abstract double eval();
    }

    private static final class Constant extends Node {
        private final double value;

        Constant(double value) {
            this.value = value;
        }

        @Override
        double eval() {
            return value;
        }
    }

    private static final class Variable extends Node {
        private final r variable;

        Variable(r variable) {
            this.variable = variable;
        }

        @Override
        double eval() {
            return variable.value;
        }
    }

    /** A built-in function by its numeric form: the arguments go on a stack, top last. */
    private static final class Numeric extends Node {
        private final INumeric function;
        private final Node[] args;

        Numeric(INumeric function, Node[] args) {
            this.function = function;
            this.args = args;
        }

        @Override
        double eval() {
            double[] stack = new double[args.length];
            for (int n = 0; n < args.length; n++) {
                stack[n] = args[n].eval();
            }
            try {
                return function.evalReal(stack, args.length - 1, args.length);
            } catch (RuntimeException e) {
                // no real value here, e.g. outside the function's domain
                return Double.NaN;
            }
        }
    }

    /** A part Symja evaluates numerically with the variables' current values put in. */
    private static final class Symbolic extends Node {
        private final IExpr expr;
        private final ISymbol[] symbols;
        private final r[] variables;

        Symbolic(IExpr expr, ISymbol[] symbols, r[] variables) {
            this.expr = expr;
            this.symbols = symbols;
            this.variables = variables;
        }

        @Override
        double eval() {
            IExpr withValues = expr.replaceAll(x -> {
                for (int n = 0; n < symbols.length; n++) {
                    if (x == symbols[n]) {
                        return F.num(variables[n].value);
                    }
                }
                return F.NIL;
            }).orElse(expr);
            try {
                return value(EvalEngine.get().evalN(withValues));
            } catch (RuntimeException e) {
                return Double.NaN;
            }
        }
    }
}
