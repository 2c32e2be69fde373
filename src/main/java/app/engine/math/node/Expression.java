package app.engine.math.node;

import expr.config.EvaluateConfig;

/**
 * A part of a parsed expression that can write itself as engine text.
 */
public interface Expression {
    String render(EvaluateConfig cfg);
}
