/*
 * Single-method contract turning an expression list and evaluation config into a calculation
 * result.
 */
package app.engine.rules;

import app.matrix.ExpressionList;
import app.model.CalcResult;
import expr.config.EvaluateConfig;

public interface SymbolicEvaluator {
    CalcResult evaluate(ExpressionList expressionList, EvaluateConfig evaluateConfig);
}
