/*
 * Pages through a SolutionList. Page k shows root k labelled x(k+1), and the first page past the
 * last root returns to editing. With three roots, pages 0 to 2 show x1=, x2= and x3=, and page 3
 * cancels; an empty list cancels at page 0.
 */
package app.solver.handler;

import solve.result.SolutionList;
import app.matrix.ExpressionList;
import app.model.CalcResult;
import calc.token.StringToken;

/**
 * Shows a list of roots, one per step.
 */
public class ListSolveResultHandler extends BaseSolveResultHandler<SolutionList> {

    @Override
    public void onStep(int step) {
        // showResult must store a result before any page is drawn.
        if (result == null) throw new RuntimeException("Result can't null");
        if (step < result.getRoots().size()) {
            final CalcResult calcResult = result.getRoots().get(step);
            presenter.getView().setCursorVisible(false);
            presenter.getView().setCells(new ExpressionList(new StringToken("x" + (step + 1) + "=")));
            presenter.getView().setResultValue(calcResult);
            //copy to display, and keep it for S⇔D
            setPendingResult(calcResult);

        } else cancelEvaluation();
    }

    public Thread findThread() {
        return null;
    }

    public ClassLoader findClassLoader() {
        return null;
    }
}
