/*
 * Runs expression evaluation for the calculator screen by delegating to one NumberEvaluator.
 * evaluate hands the list straight to that evaluator. evaluateAsync first checks, validates and
 * simplifies a copy, then reports either a single-number result or the thrown exception to a
 * listener.
 */
package app.calc;

import java.io.LineNumberReader;
import java.math.RoundingMode;

import app.matrix.ExpressionList;
import math.token.NumberToken;
import calc.token.Token;
import app.formula.FormulaParser;
import app.engine.rules.RuleChecker;
import app.engine.rules.number.NumberBase;
import app.engine.rules.number.NumberEvaluator;
import app.engine.rules.simplify.Simplifier;
import app.task.EvalTaskBase;
import app.mvp.Context2;
import app.mvp.Contracts;
import com.tool.calculator.casio.programmable.main.CalculatorActivity;

/**
 * 计算引擎：协调求值流程。
 * 持有 NumberEvaluator 实例。
 */
public class CalcEngine extends Context2 implements CalcCallbacks.Evaluator {

    /**
     * Single evaluator shared by both evaluation paths of this engine.
     */
    private final NumberEvaluator numberEvaluator = new NumberEvaluator();
    private LineNumberReader reader;
    public RoundingMode roundingMode;

    public CalcEngine(CalculatorActivity binding, Contracts.ScreenView protocol, Contracts.DisplayView screen) {
        super(binding, protocol, screen);
    }

    private InstantiationException instantiationError() { return null; }

    public ProcessBuilder processBuilder() { return null; }

    /**
     * 预处理表达式（语义校验 + 化简）。
     *
     * @param expr 解析后的表达式
     * @return 预处理后的表达式
     */
    private ExpressionList prepare(ExpressionList expr) {
        // Rule checking and validation come before simplification, so the simplifier only sees a
        // list that has passed both.
        RuleChecker.check(expr);
        FormulaParser.validate(expr);
        return Simplifier.simplify(expr);
    }

    /**
     * 同步求值。
     *
     * @param expr         表达式列表
     * @param inputBase    输入进制
     * @param outputBase   输出进制
     * @return 通过 NumberEvaluator 求值后的结果列表
     */
    @Override
    public ExpressionList evaluate(ExpressionList expr, NumberBase inputBase, NumberBase outputBase) {
        // There is no prepare step here and no bit width is passed; only evaluateAsync applies
        // either of them.
        return numberEvaluator.evaluate(expr, inputBase, outputBase);
    }

    /**
     * 预处理并求值，结果或异常通过 Listener 的回调返回。
     */
    @Override
    public void evaluateAsync(ExpressionList expr, NumberBase inputBase, NumberBase outputBase,
                              EvalTaskBase.ResultListener listener) {
        // Runs on the calling thread, so the listener is called before this method returns.
        try {
            ExpressionList prepared = prepare(expr.duplicate());
            // The bit width is read from the view model at call time, so a width change takes
            // effect on the next evaluation.
            NumberToken numberToken = numberEvaluator.evaluate(prepared, inputBase, outputBase, getViewModel().getBitWidth());
            ExpressionList resultList = new ExpressionList(new Token[]{numberToken});
            EvalResult result = new EvalResult(resultList, outputBase);
            listener.onResult(result);
        } catch (Exception e) {
            listener.onError(e);
        }
    }
}
