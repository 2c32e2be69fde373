package app.model;

import java.util.ArrayList;

import app.matrix.ExpressionList;
import app.symbol.Expression;
import calc.operator.OperatorFactory;
import calc.token.TokenFactory;
import expr.config.EvaluateConfig;

/**
 * The roots of an equation in one variable, each kept in exact and in decimal form. It shows as
 * "x = r1, x = r2, ..."; with no root the list is empty.
 */
public class SolutionResult extends BaseResult {
    private final Expression variable;
    private final ArrayList<ExpressionList> exactRoots;
    private final ArrayList<ExpressionList> decimalRoots;
    private boolean symbolic = true;

    public SolutionResult(Expression variable) {
        this(variable, new ArrayList<ExpressionList>(), new ArrayList<ExpressionList>());
    }

    private SolutionResult(Expression variable, ArrayList<ExpressionList> exactRoots,
                           ArrayList<ExpressionList> decimalRoots) {
        this.variable = variable;
        this.exactRoots = exactRoots;
        this.decimalRoots = decimalRoots;
    }

    /** Adds a root in its exact and its decimal form. */
    public void addRoot(ExpressionList exact, ExpressionList decimal) {
        exactRoots.add(exact);
        decimalRoots.add(decimal);
    }

    /** Chooses the exact (true) or the decimal (false) form of the roots. */
    public void setSymbolic(boolean symbolic) {
        this.symbolic = symbolic;
    }

    /** The roots in the chosen form. */
    public ArrayList<ExpressionList> getRoots() {
        return symbolic ? exactRoots : decimalRoots;
    }

    @Override
    public ExpressionList getTokens() {
        ExpressionList tokens = new ExpressionList();
        for (ExpressionList root : getRoots()) {
            if (!tokens.isEmpty()) {
                tokens.add(TokenFactory.createTermSeparator());
            }
            tokens.add(variable);
            tokens.add(OperatorFactory.createEqual());
            tokens.addAll(root);
        }
        return tokens;
    }

    @Override
    public ExpressionList getInput() {
        return new ExpressionList(variable);
    }

    @Override
    public CalcResult asFraction(EvaluateConfig config) {
        SolutionResult result = new SolutionResult(variable, exactRoots, decimalRoots);
        result.setSymbolic(true);
        return result;
    }

    @Override
    public CalcResult asNumeric(EvaluateConfig config) {
        SolutionResult result = new SolutionResult(variable, exactRoots, decimalRoots);
        result.setSymbolic(false);
        return result;
    }

    @Override
    public String toString() {
        return "SolutionResult{" + variable + "=" + getRoots() + '}';
    }
}
