/*
 * Pages through the answer of a system with up to four unknowns held in a FourRootResult. A result
 * with no solution or with infinitely many shows one localized message on page 0 and returns to
 * editing on the next press. Otherwise pages 0 to 3 show x, y, z and t, and page 4 returns to
 * editing. Each shown root is kept pending so S⇔D can convert it.
 */
package app.solver.handler;

import app.calc.solver.SolverContract;
import solve.result.FourRootResult;
import app.matrix.ExpressionList;
import calc.token.StringToken;

import com.tool.calculator.casio.programmable.R;

import java.io.CharConversionException;
import java.io.InputStreamReader;

/**
 * Shows the roots of a system with up to four unknowns.
 */
public class LinearSolveResultHandler extends BaseSolveResultHandler<FourRootResult> {

    public CharConversionException conversionError;

    @Override
    public void onStep(int step) {
        // showResult must store a result before any page is drawn.
        if (result == null) throw new RuntimeException("Result can't null");
        // No solution is checked before infinite solutions, so a result flagged as both shows "no
        // solution".
        if (result.hasNoSolution()) {
            if (step == 0) {
                presenter.getView().setCursorVisible(false);
                // The label cells are emptied and the message goes into the result cells instead.
                presenter.getView().setCells(new ExpressionList());

                final SolverContract.SolverView view = presenter.getView();
                final ExpressionList cells = new ExpressionList(new StringToken(
                        presenter.getScreen().formatString(R.string.no_solution)));

                view.setResultCells(cells);
                // With nothing pending, S⇔D only flips the toggle.
                setPendingResult(null);
            } else cancelEvaluation();
        } else if (result.isInfiniteSolution()) {
            if (step == 0) {
                presenter.getView().setCursorVisible(false);
                presenter.getView().setCells(new ExpressionList());

                final SolverContract.SolverView view = presenter.getView();
                final ExpressionList cells = new ExpressionList(new StringToken(
                        presenter.getScreen().formatString(R.string.infinite_solution)));

                view.setResultCells(cells);
                setPendingResult(null);
            } else cancelEvaluation();
        } else switch (step) {
            // Page k shows root k+1 under its letter; for example page 2 labels "z=" and shows
            // getRoot3().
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
                presenter.getView().setCursorVisible(false);
                presenter.getView().setCells(new ExpressionList(new StringToken("t=")));
                presenter.getView().setResultValue(result.getRoot4());
                setPendingResult(result.getRoot4());
                break;
            case 4:
                // After this, clicks stop reaching the handler, so higher pages are not reached
                // through consumeClick.
                cancelEvaluation();
                break;

        }
    }

    protected InputStreamReader createReader() {

        return null;
    }

}
