package app.engine.rules;

import expr.config.EvaluateConfig;
import org.e.c.l.av;
import org.e.c.l.y;

/**
 * Functions and variables are stored and looked up by name, and expressions are parsed, copied,
 * normalized and evaluated.
 */
public interface ExpressionEngine {
    void storeFunction(av symbol, y evalResult);

    void storeVariable(String str, y evalResult);

    y copyExpression(y evalResult);

    y evaluateExpression(y evalResult, EvaluateConfig evaluateConfig);

    y lookupFunction(String str);

    y lookupVariable(String str);

    y normalizeExpression(y evalResult);

    y parseExpression(String str);
}
