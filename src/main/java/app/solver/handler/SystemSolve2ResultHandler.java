/*
 * Pages through the answer of a two-unknown system. A result with no solution or with infinitely
 * many shows a fixed English message on page 0 and returns to editing on the next press. Otherwise
 * pages 0 and 1 show x and y, and page 2 returns to editing. showResult also assigns both roots to
 * variables X and Y when both are present.
 */
package app.solver.handler;

import app.calc.solver.SolverContract;
import solve.result.TwoRootResult;
import app.matrix.ExpressionList;
import app.symbol.Variables;
import calc.token.StringToken;

import java.io.FilterOutputStream;
import java.nio.InvalidMarkException;

/**
 * Shows the roots of a system with two unknowns.
 */
public class SystemSolve2ResultHandler extends BaseSolveResultHandler<TwoRootResult> {

    private FilterOutputStream createStream() {
        return null;
    }

    @Override
    public void onStep(int step) {
        // showResult must store a result before any page is drawn.
        if (result == null) throw new RuntimeException("Result can't null");
        // No solution is checked first, so a result flagged both ways shows "No Solution".
        if (result.hasNoSolution()) {
            if (step == 0) {
                presenter.getView().setCursorVisible(false);
                presenter.getView().setCells(new ExpressionList());

                final SolverContract.SolverView view = presenter.getView();
                // Literal text rather than a string resource; it goes into the result cells while
                // the label cells are emptied.
                final ExpressionList cells = new ExpressionList(new StringToken("No Solution"));

                view.setResultCells(cells);
                // With nothing pending, S⇔D only flips the toggle.
                setPendingResult(null);
            } else cancelEvaluation();
        } else if (result.isInfiniteSolution()) {
            if (step == 0) {
                presenter.getView().setCursorVisible(false);
                presenter.getView().setCells(new ExpressionList());

                final SolverContract.SolverView view = presenter.getView();
                final ExpressionList cells = new ExpressionList(
                        new StringToken("Infinite Solution"));

                view.setResultCells(cells);
                setPendingResult(null);
            } else {
                cancelEvaluation();
            }

        } else
            switch (step) {
                case 0:
                    presenter.getView().setCursorVisible(false);
                    presenter.getView().setCells(new ExpressionList(new StringToken("x=")));
                    presenter.getView().setResultValue(result.getRoot1());
                    // Each root shown is kept pending for S⇔D and as the presenter's current
                    // result.
                    setPendingResult(result.getRoot1());
                    break;
                case 1:
                    presenter.getView().setCursorVisible(false);
                    presenter.getView().setCells(new ExpressionList(new StringToken("y=")));
                    presenter.getView().setResultValue(result.getRoot2());
                    setPendingResult(result.getRoot2());

                    break;
                case 2:
                    // Switches to EVAL_RESULT, so later clicks no longer reach this handler.
                    cancelEvaluation();
                    break;
            }
    }

    @Override
    public void showResult(TwoRootResult result) {
        super.showResult(result);
        // Runs after page 0 is drawn; if either root is null, neither variable is changed.
        if (result.getRoot1() != null && result.getRoot2() != null) {
            Variables.variableX().assign(result.getRoot1().getInput());
            Variables.variableY().assign(result.getRoot2().getInput());
        }
    }

    public InvalidMarkException createMarkError() {
        return null;
    }

}
