package app.engine.rules;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.parser.client.math.MathException;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IFraction;
import org.matheclipse.parser.client.SyntaxError;

import app.formula.FormulaParser;
import app.formula.MathEvaluator;
import app.matrix.ExpressionList;
import app.model.CalcResult;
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

    private final ExprEvaluator evaluator;

    private EditorTheme(boolean relaxed) {
        evaluator = new ExprEvaluator(new EvalEngine(relaxed), false, (short) 100);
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
        return evaluate(parse(text));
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
        return evaluateWith(tokens, MathEvaluator.toText(tokens, config), config, false);
    }

    /** The result of engine text (e.g. a value already computed), read back under config. */
    public static CalcResult createResult(String text, EvaluateConfig config) {
        return evaluateWith(MathEvaluator.parse(text), text, config, false);
    }

    /**
     * Evaluates text, the engine form of tokens, under config. The result is exact or decimal
     * as config's calculate type says (always decimal if numeric is true), and in polar form if
     * config asks for it.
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
            if (config.getAutoSimplify() && !exact.isNumber() && !exact.isAtom()) {
                exact = engine.evaluate(F.Simplify(exact));
            }
            // the decimal form; for a symbolic expression, the expression with decimal numbers
            IExpr value = engine.evaluate(F.N(exact));
            boolean polar = config.getOutputFormat() == ComplexMode.POLAR_COORDINATES
                    || (config.getComplexMode()
                    && config.getComplexOutputFormat() == ComplexMode.POLAR_COORDINATES);
            if (polar && value.isNumber()) {
                return engine.toPolar(tokens, exact, config, decimal);
            }
            if (decimal && value.isNumber() && !value.isReal()) {
                return new ComplexResult(tokens, value.re().evalDouble(), value.im().evalDouble());
            }
            if (!decimal && exact.isFraction()) {
                return new FractionResult((IFraction) exact);
            }
            ExpressionList symbolic = MathEvaluator.parse(MathEvaluator.format(exact));
            ExpressionList decimalTokens = value.isReal()
                    ? MathEvaluator.parse(MathEvaluator.toNumberString(value.evalDouble()))
                    : MathEvaluator.parse(MathEvaluator.format(value));
            return new PreCalculatedResult(symbolic, decimalTokens, !decimal);
        }
    }

    /** r∠θ of a number, θ in the angle unit of config. */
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
        if (decimal) {
            radius = evaluate(F.N(radius));
            angle = evaluate(F.N(angle));
        }
        return new PolarResult(tokens == null ? new ExpressionList() : tokens,
                MathEvaluator.parse(radius.isReal() && decimal
                        ? MathEvaluator.toNumberString(radius.evalDouble()) : MathEvaluator.format(radius)),
                MathEvaluator.parse(angle.isReal() && decimal
                        ? MathEvaluator.toNumberString(angle.evalDouble()) : MathEvaluator.format(angle)));
    }
}
