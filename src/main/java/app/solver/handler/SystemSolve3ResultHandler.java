/*
 * Pages through the answer of a three-unknown system. A result with no solution or with infinitely
 * many shows a fixed English message on page 0 and returns to editing on the next press. Otherwise
 * pages 0 to 2 show x, y and z, and page 3 returns to editing. showResult also assigns the three
 * roots to variables X, Y and Z, but only when all three are present.
 */
package app.solver.handler;

import app.calc.solver.SolverContract;
import solve.result.ThreeRootResult;
import app.matrix.ExpressionList;
import app.symbol.Variables;
import calc.token.StringToken;

import java.nio.FloatBuffer;

/**
 * Shows the roots of a system with three unknowns.
 */
public class SystemSolve3ResultHandler extends BaseSolveResultHandler<ThreeRootResult> {
    public Number extraValue;

    private CloneNotSupportedException createCloneError() {
        return null;
    }

    private FloatBuffer createBuffer() {
        return null;
    }

    @Override
    public void onStep(int step) {
        // showResult must store a result before any page is drawn.
        if (result == null) throw new RuntimeException("Result can't null");
        // No solution is checked before infinite solutions, so a result flagged both ways shows
        // "No Solution".
        if (result.hasNoSolution()) {
            if (step == 0) {
                presenter.getView().setCursorVisible(false);
                presenter.getView().setCells(new ExpressionList());

                final SolverContract.SolverView view = presenter.getView();
                // Literal text rather than a string resource; it goes into the result cells while
                // the label cells are emptied.
                final ExpressionList cells = new ExpressionList(new StringToken("No Solution"));

                view.setResultCells(cells);
                // With nothing pending, S⇔D only flips the settings toggle.
                setPendingResult(null);
            } else cancelEvaluation();
        } else if (result.isInfiniteSolution()) {
            if (step == 0) {
                presenter.getView().setCursorVisible(false);
                presenter.getView().setCells(new ExpressionList());

                final SolverContract.SolverView view = presenter.getView();
                final ExpressionList cells = new ExpressionList(new StringToken("Infinite Solution"));

                view.setResultCells(cells);
                setPendingResult(null);
            } else cancelEvaluation();
        } else switch (step) {
            // Page k shows root k+1; for example page 2 labels "z=" and shows getRoot3(), which
            // also becomes pending for S⇔D.
            case 0:
                presenter.getView().setCursorVisible(false);
                presenter.getView().setCells(new ExpressionList(new StringToken("x=")));
                presenter.getView().setResultValue(result.getRoot1());
                setPendingResult(result.getRoot1());
                break;
            case 1:
                presenter.getView().setCursorVisible(false);
                presenter.getView().setCells(new ExpressionList(new StringToken("y=")));
                presenter.getView().setResultValue(result.getRoot2());
                setPendingResult(result.getRoot2());
                break;
            case 2:
                presenter.getView().setCursorVisible(false);
                presenter.getView().setCells(new ExpressionList(new StringToken("z=")));
                presenter.getView().setResultValue(result.getRoot3());
                setPendingResult(result.getRoot3());
                break;
            case 3:
                // Switches to EVAL_RESULT, so later clicks no longer reach this handler.
                cancelEvaluation();
                break;
        }
    }

    @Override
    public void showResult(ThreeRootResult result) {
        super.showResult(result);
        // Runs after page 0 is drawn; if any of the three roots is null, none of X, Y or Z is
        // changed.
        if (result.getRoot1() != null && result.getRoot2() != null && result.getRoot3() != null) {
            Variables.variableX().assign(result.getRoot1().getInput());
            Variables.variableY().assign(result.getRoot2().getInput());
            Variables.variableZ().assign(result.getRoot3().getInput());
        }
    }

}
