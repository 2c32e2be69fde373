package app.calculator.result;

import android.content.Context;

import app.matrix.ExpressionList;
import expr.config.EvaluateConfig;

import org.matheclipse.core.interfaces.IExpr;

/**
 * One step of a "calculate all" analysis: it evaluates the expression in its own way and hands
 * its results to the sink.
 */
public interface CalcStep {
    String getName(Context context);

    /**
     * @param expression the input tokens
     * @param text       the input as engine text
     * @param config     the evaluation settings
     * @param parsed     the input as parsed by the engine
     */
    void execute(ExpressionList expression, String text, EvaluateConfig config, IExpr parsed,
                 ResultSink sink, Context context);
}
