/*
 * Groups the callback contract a calculator view uses to evaluate an expression list between an
 * input and an output number base, either returning the result or reporting it to a listener.
 */
package app.calc;

import app.matrix.ExpressionList;
import app.engine.rules.number.NumberBase;
import app.task.EvalTaskBase;
import app.mvp.Contracts;

public class CalcCallbacks {

    public interface Evaluator extends Contracts.ActivityView {
        ExpressionList evaluate(ExpressionList expr, NumberBase inputBase, NumberBase outputBase);

        void evaluateAsync(ExpressionList expr, NumberBase inputBase, NumberBase outputBase,
                           EvalTaskBase.ResultListener listener);
    }

}
