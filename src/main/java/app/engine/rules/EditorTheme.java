package app.engine.rules;

import java.util.HashSet;
import java.util.Set;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.parser.client.math.MathException;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IFraction;
import org.matheclipse.parser.client.SyntaxError;

import app.formula.FormulaParser;
import app.formula.MathEvaluator;
import app.matrix.ExpressionList;
import app.model.CalcResult;
import app.model.MatrixResult;
import c.f.d.vector.VectorFactory;
import app.math.matrix.MatrixFactory;
import app.symbol.Expression;
import app.symbol.Variables;
import calc.token.Token;
import calc.token.TokenFactory;
import expr.error.parse.LoopException;
import renlatia.expr.TokenType;
import renlatia.expr.brackets.Brackets;
import renlatia.expr.named.NamedFunction;
import app.model.ComplexResult;
import app.model.FractionResult;
import app.model.PolarResult;
import app.model.PreCalculatedResult;
import expr.config.AngleUnit;
import expr.config.CalculateType;
import expr.config.ComplexMode;
import expr.config.EvaluateConfig;
import expr.error.EvalException;
import expr.error.parse.ExpressionException;

/**
 * The engine (Symja) behind the calculator: it reads engine text, evaluates it with the app's
 * extra rules (RuleCatalog), and turns token lists into results under an EvaluateConfig.
 */
public class EditorTheme {
    private static EditorTheme instance;

    /** How deep variables may refer to other variables. */
    private static final int MAX_DEPTH = 16;

    private final ExprEvaluator evaluator;

    private EditorTheme(boolean relaxed) {
        // One engine for every thread: callers that take it from getEnvironment() wait for each
        // other as the methods here do (its history is no map for two threads at once).
        evaluator = new ExprEvaluator(new EvalEngine(relaxed), false, (short) 100) {
            @Override
            public IExpr eval(IExpr expr) {
                synchronized (EditorTheme.this) {
                    return super.eval(expr);
                }
            }

            @Override
            public IExpr eval(String text) {
                synchronized (EditorTheme.this) {
                    return super.eval(text);
                }
            }

            @Override
            public IExpr parse(String text) {
                synchronized (EditorTheme.this) {
                    return super.parse(text);
                }
            }
        };
        for (String rule : RuleCatalog.buildRules()) {
            evaluator.eval(rule);
        }
    }

    /** The shared engine, with relaxed (case-insensitive) syntax. */
    public static synchronized EditorTheme getInstance() {
        if (instance == null) {
            instance = new EditorTheme(true);
        }
        return instance;
    }

    /** A new engine of its own; relaxed syntax ignores the case of names. */
    public static EditorTheme create(boolean relaxed) {
        return new EditorTheme(relaxed);
    }

    /** The Symja evaluator of this engine. */
    public ExprEvaluator getEnvironment() {
        return evaluator;
    }

    /** Reads engine text without evaluating it. */
    public synchronized IExpr parse(String text) {
        try {
            return evaluator.parse(text);
        } catch (SyntaxError e) {
            throw new ExpressionException(e);
        }
    }

    public synchronized IExpr evaluate(String text) {
        // × between two matrices is their product (RuleCatalog's MatrixTimes)
        final IExpr matrixTimes = parse("MatrixTimes");
        IExpr expr = parse(text);
        return evaluate(expr.replaceAll(new java.util.function.Function<IExpr, IExpr>() {
            @Override
            public IExpr apply(IExpr x) {
                return x.isTimes() && x.size() == 3 && x.first().isList() && x.second().isList()
                        ? F.binaryAST2(matrixTimes, x.first(), x.second()) : F.NIL;
            }
        }).orElse(expr));
    }

    public synchronized IExpr evaluate(IExpr expr) {
        try {
            return evaluator.eval(expr);
        } catch (SyntaxError e) {
            throw new ExpressionException(e);
        } catch (MathException e) {
            throw new EvalException(e);
        }
    }

    /**
     * Evaluates a token list under config: the list is checked (FormulaParser.validate), written
     * as engine text and evaluated.
     */
    public static CalcResult evaluate(ExpressionList tokens, EvaluateConfig config) {
        if (config == null) {
            config = EvaluateConfig.create();
        }
        FormulaParser.validate(tokens);
        config = EvaluateConfig.copyOf(config).addVariables(loopVariables(tokens));
        ExpressionList input = substitute(tokens, config, 0);
        return evaluateWith(tokens, MathEvaluator.toText(input, config), config, false);
    }

    /**
     * The variables that Σ and ∏ run over, each the one after the first comma of a Sum or Product
     * (f, variable, start, end): they stay names, whatever value they hold.
     */
    public static Set<String> loopVariables(ExpressionList tokens) {
        Set<String> names = new HashSet<>();
        for (int i = 0; i < tokens.size(); i++) {
            String name = tokens.get(i).getSymbol();
            for (int j = i + 2, depth = 1; tokens.get(i) instanceof NamedFunction
                    && (name.equals("Sum") || name.equals("Product")) && depth > 0 && j + 1 < tokens.size(); j++) {
                TokenType type = tokens.get(j).getType();
                depth += type == TokenType.B_PARENTHESES_OPEN ? 1
                        : type == TokenType.B_PARENTHESES_CLOSE ? -1 : 0;
                if (depth == 1 && tokens.get(j) instanceof TokenFactory.TermSeparator) {
                    if (tokens.get(j + 1) instanceof Expression) {
                        names.add(((Expression) tokens.get(j + 1)).getName());
                    }
                    break;
                }
            }
        }
        return names;
    }

    /**
     * Puts the stored value, in brackets, in place of each variable that config does not keep
     * and that holds a value. A value that leads back to its own variable raises LoopException.
     */
    private static ExpressionList substitute(ExpressionList tokens, EvaluateConfig config, int depth) {
        ExpressionList result = new ExpressionList();
        for (Token token : tokens) {
            if (token instanceof Expression && Variables.isVariable((Expression) token)
                    && !config.isVariableKept(((Expression) token).getName())) {
                ExpressionList value = ((Expression) token).evaluate();
                if (!value.isEmpty()) {
                    if (depth >= MAX_DEPTH) {
                        throw new LoopException((Expression) token);
                    }
                    result.add(Brackets.open());
                    result.addAll(substitute(value, config, depth + 1));
                    result.add(Brackets.close());
                    continue;
                }
            }
            result.add(token);
        }
        return result;
    }

    /** Evaluates engine text (e.g. a value already computed) to a result under config. */
    public static CalcResult evaluate(String text, EvaluateConfig config) {
        return evaluateWith(MathEvaluator.parse(text), text, config, false);
    }

    /**
     * Evaluates text, the engine form of tokens, under config. The result is exact or decimal
     * as config's calculate type says (always decimal if numeric is true), and a complex
     * number that is not real is given in polar form if config asks for it.
     */
    public static CalcResult evaluateWith(ExpressionList tokens, String text, EvaluateConfig config,
                                          boolean numeric) {
        if (config == null) {
            config = EvaluateConfig.create();
        }
        EditorTheme engine = getInstance();
        boolean decimal = numeric || config.getCalculateType() == CalculateType.DECIMAL;
        synchronized (engine) {
            IExpr exact = engine.evaluate(text);
            // the engine leaves a sum or product of lists whose sizes don't fit unevaluated
            if (exact.has(EditorTheme::isMismatch, false)) {
                throw new expr.error.MathException("Dimensions do not match");
            }
            // and the inverse of a singular matrix
            if (exact.isAST(F.Inverse, 2) && exact.first().isMatrix() != null) {
                throw new expr.error.MathException("Matrix is singular");
            }
            // an input that asks for a form (Expand, Factor, ...) keeps it
            if (config.getAutoSimplify() && !exact.isNumber() && !exact.isAtom()
                    && !engine.parse(text).has(EditorTheme::isRewrite, false)) {
                exact = engine.evaluate(F.Simplify(exact));
            }
            // the decimal form; for a symbolic expression, the expression with decimal numbers
            IExpr value = engine.evaluate(F.N(exact));
            boolean polar = config.getOutputFormat() == ComplexMode.POLAR_COORDINATES
                    || (config.getComplexMode()
                    && config.getComplexOutputFormat() == ComplexMode.POLAR_COORDINATES);
            // a real number keeps its plain form
            if (polar && value.isNumber() && !value.isReal()) {
                return engine.toPolar(tokens, exact, config, decimal);
            }
            if (decimal && value.isNumber() && !value.isReal()) {
                return new ComplexResult(tokens, value.re().evalDouble(), value.im().evalDouble());
            }
            if (!decimal && exact.isFraction()) {
                return new FractionResult((IFraction) exact);
            }
            // a matrix is given as a matrix token (MatrixResult), in the form asked for
            if (exact.isMatrix() != null) {
                return new MatrixResult(MatrixFactory.wrapArray(toCells((IAST) (decimal ? value : exact))), (IAST) exact);
            }
            // so is a list worked out from vectors, as a vector token
            if (exact.isVector() >= 0 && hasVector(tokens)) {
                return new MatrixResult(VectorFactory.ofArray(toCells(F.list(decimal ? value : exact))), (IAST) exact);
            }
            // an exact number that needs more than roots and powers (Cos(Pi/9)) shows as a decimal
            boolean exactForm = !decimal && (!exact.isNumericFunction() || isAlgebraic(exact));
            ExpressionList symbolic = MathEvaluator.parse(MathEvaluator.format(exact));
            ExpressionList decimalTokens = value.isReal()
                    ? MathEvaluator.parse(MathEvaluator.toNumberString(value.evalDouble()))
                    : MathEvaluator.parse(MathEvaluator.format(value));
            return new PreCalculatedResult(symbolic, decimalTokens, exactForm);
        }
    }

    /**
     * True for a sum, product, dot or cross product, angle or distance of two or more lists, and
     * for a function of a square matrix (Det, Inverse, ...) of one that is not square.
     */
    private static boolean isMismatch(IExpr expr) {
        if ((expr.isAST(F.Det) || expr.isAST(F.Inverse) || expr.isAST(F.MatrixPower)
                || expr.isAST(F.Eigenvalues) || expr.isAST(F.Eigenvectors)) && expr.first().isMatrix() != null) {
            return expr.first().isMatrix()[0] != expr.first().isMatrix()[1];
        }
        return (expr.isPlus() || expr.isTimes() || expr.isAST(F.Dot) || expr.isAST(F.Cross)
                || expr.isAST(F.VectorAngle) || expr.isAST(F.EuclideanDistance))
                && ((IAST) expr).count(IExpr::isList) > 1;
    }

    /** True for a function that rewrites its argument in a form that Simplify would undo. */
    private static boolean isRewrite(IExpr expr) {
        return expr.isAST(F.Expand) || expr.isAST(F.ExpandAll) || expr.isAST(F.Factor)
                || expr.isAST(F.Apart) || expr.isAST(F.Together);
    }

    /** True if the tokens hold a vector. */
    private static boolean hasVector(ExpressionList tokens) {
        for (Token token : tokens) {
            if (token.isVector()) {
                return true;
            }
        }
        return false;
    }

    /** The cells of an engine matrix, each in token form (a decimal as a number). */
    private static ExpressionList[][] toCells(IAST matrix) {
        ExpressionList[][] cells = new ExpressionList[matrix.argSize()][];
        for (int i = 0; i < cells.length; i++) {
            IAST row = (IAST) matrix.get(i + 1);
            cells[i] = new ExpressionList[row.argSize()];
            for (int j = 0; j < cells[i].length; j++) {
                IExpr cell = row.get(j + 1);
                cells[i][j] = MathEvaluator.parse(cell.isReal() && cell.isInexactNumber()
                        ? MathEvaluator.toNumberString(cell.evalDouble()) : MathEvaluator.format(cell));
            }
        }
        return cells;
    }

    /** True for numbers (I among them), Pi and E combined by sums, products and powers (roots). */
    private static boolean isAlgebraic(IExpr expr) {
        if (expr.isNumber() || expr.isPi() || expr.isE()) {
            return true;
        }
        if (expr.isPlus() || expr.isTimes() || expr.isPower() || expr.isList()) {
            IAST ast = (IAST) expr;
            for (int i = 1; i < ast.size(); i++) {
                if (!isAlgebraic(ast.get(i))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /** r∠θ of a number, θ a decimal in the angle unit of config. */
    private CalcResult toPolar(ExpressionList tokens, IExpr exact, EvaluateConfig config,
                               boolean decimal) {
        IExpr radius = evaluate(F.Abs(exact));
        IExpr angle = evaluate(F.Arg(exact));
        AngleUnit unit = config.getAngleUnit();
        if (unit == AngleUnit.DEGREE) {
            angle = evaluate(F.Times(angle, F.ZZ(180), F.Power(F.Pi, F.CN1)));
        } else if (unit == AngleUnit.GRADIAN) {
            angle = evaluate(F.Times(angle, F.ZZ(200), F.Power(F.Pi, F.CN1)));
        }
        angle = evaluate(F.N(angle));
        if (decimal) {
            radius = evaluate(F.N(radius));
        }
        return new PolarResult(tokens == null ? new ExpressionList() : tokens,
                MathEvaluator.parse(radius.isReal() && decimal
                        ? MathEvaluator.toNumberString(radius.evalDouble()) : MathEvaluator.format(radius)),
                MathEvaluator.parse(angle.isReal()
                        ? MathEvaluator.toNumberString(angle.evalDouble()) : MathEvaluator.format(angle)));
    }
}
