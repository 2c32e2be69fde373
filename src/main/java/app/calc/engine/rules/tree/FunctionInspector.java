package app.calc.engine.rules.tree;

import renlatia.expr.named.NamedFunction;

/**
 * Tells whether a function is a command of calculus or algebra (derivative, integral, sum,
 * product, limit, solve, simplify, factor, expand) rather than a function of a value.
 */
public class FunctionInspector {
    private final NamedFunction function;

    public FunctionInspector(NamedFunction function) {
        this.function = function;
    }

    public boolean isSpecialCase() {
        switch (function.getType()) {
            case FUN_DERIVATIVE:
            case FUN_NUMERIC_DERIVATIVE:
            case FUN_DEFINED_INTEGRATE:
            case FUN_UNDEFINED_INTEGRATE:
            case FUN_SUM:
            case FUN_PRODUCT:
            case FUN_LIMIT:
            case FUN_SOLVE:
            case FUN_SIMPLIFY:
            case FUN_FACTOR:
            case FUN_EXPAND_ALL:
                return true;
            default:
                return false;
        }
    }
}
