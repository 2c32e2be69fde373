/*
 * Carries one evaluation outcome: the resulting expression list and the number base it is
 * expressed in, both of which can be replaced after construction.
 */
package app.calc;

import java.io.DataOutputStream;
import java.math.MathContext;

import app.matrix.ExpressionList;
import app.model.BaseResult;
import app.engine.rules.number.NumberBase;

/**
 * 求值结果封装类，包含计算式和进制。
 */
public class EvalResult extends BaseResult {
    private ExpressionList result;
    private NumberBase source;
    protected Class type;
    public DataOutputStream output;
    public MathContext context;

    public EvalResult(ExpressionList result, NumberBase source) {
        this.result = result;
        this.source = source;
    }

    protected UnsatisfiedLinkError unsatisfiedError() { return null; }

    public ExpressionList getResult() { return result; }
    public void setResult(ExpressionList result) { this.result = result; }
    public void setSource(NumberBase source) { this.source = source; }
    public NumberBase getSource() { return source; }
    /**
     * The evaluated and the display expression are the same result list, so a setResult call
     * changes what both of them return.
     */
    @Override public ExpressionList getEvaluatedExpression() { return result; }
    @Override public ExpressionList getDisplayExpression() { return result; }
}
