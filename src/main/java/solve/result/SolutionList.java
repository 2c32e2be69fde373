/*
 * Result type for solveAll: it keeps the convertible roots as CalcResult values and every engine
 * right-hand side as a step. getValues returns the steps, and the token methods show only the
 * first root. getDefault returns a new empty list on each call.
 */
package solve.result;

import app.matrix.ExpressionList;
import app.model.BaseResult;
import app.model.CalcResult;
import app.model.RootSet;
import app.settings2.Settings;

import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

public class SolutionList extends BaseResult implements RootSet {

    private final ArrayList<CalcResult> roots;

    private final ArrayList<IExpr> steps;

    public SolutionList(ArrayList<CalcResult> roots, ArrayList<IExpr> steps) {
        this.roots = roots;
        this.steps = steps;
    }

    /**
     * Uses only the first root, so an empty roots list makes ArrayList.get(0) throw
     * IndexOutOfBoundsException.
     */
    @Override
    public ExpressionList toTokens(Settings settings) {
        return roots.get(0).toTokens(settings);
    }

    @Override
    public ArrayList<IExpr> getValues() {
        // Returns the steps list held by this object, which includes the roots that were dropped
        // from roots.
        return steps;
    }

    public ArrayList<CalcResult> getRoots() {
        return roots;
    }

    @Override
    public ExpressionList getDefault() {
        return new ExpressionList();
    }

    @Override
    public ExpressionList getTokens() {
        // Like toTokens, this needs at least one root in the list.
        return roots.get(0).getTokens();
    }

    @Override
    public String toString() {
        return roots.toString();
    }
}
