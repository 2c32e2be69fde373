/*
 * Contract for a symbolic engine keyed by name: parse text into an IExpr, evaluate it under a
 * config, normalize or copy it, and store or look up named functions and variables.
 */
package app.engine.rules;

import expr.config.EvaluateConfig;
import org.matheclipse.core.interfaces.ISymbol;
import org.matheclipse.core.interfaces.IExpr;

public interface ExpressionEngine {
    void storeFunction(ISymbol symbol, IExpr evalResult);

    void storeVariable(String str, IExpr evalResult);

    IExpr copyExpression(IExpr evalResult);

    IExpr evaluateExpression(IExpr evalResult, EvaluateConfig evaluateConfig);

    IExpr lookupFunction(String str);

    IExpr lookupVariable(String str);

    IExpr normalizeExpression(IExpr evalResult);

    IExpr parseExpression(String str);
}
