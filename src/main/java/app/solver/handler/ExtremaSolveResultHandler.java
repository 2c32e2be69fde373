/*
 * Pages through a quadratic's answers. Pages 0 and 1 show the roots x1 and x2, pages 2 and 3 show
 * the x and y of the turning point, and page 4 returns to editing. The turning point is labelled
 * MAXIMUM when isLessThanZero() is true and MINIMUM otherwise. showResult also stores the two
 * roots in variables X and Y.
 */
package app.solver.handler;

import solve.result.QuadraticResult;
import app.matrix.ExpressionList;
import app.model.CalcResult;
import app.symbol.Variables;
import calc.token.StringToken;

/**
 * Shows the roots and the extreme point of a quadratic.
 */
public class ExtremaSolveResultHandler extends BaseSolveResultHandler<QuadraticResult> {

    @Override
    public void onStep(int step) {
        CalcResult item;
        if (result == null) {
            // With no result the input is cleared and nothing becomes pending.
            presenter.clearInput();
            return;
        } else {
            switch (step) {
                case 0:
                    presenter.getView().setCursorVisible(false);
                    presenter.getView().setCells(new ExpressionList(new StringToken("x1=")));
                    presenter.getView().setResultValue(result.getX1());
                    item = result.getX1();
                    break;
                case 1:
                    presenter.getView().setCursorVisible(false);
                    presenter.getView().setCells(new ExpressionList(new StringToken("x2=")));
                    presenter.getView().setResultValue(result.getX2());
                    item = result.getX2();
                    break;

                case 2:
                    // isLessThanZero() true gives the MAXIMUM label and false gives MINIMUM; page
                    // 3 chooses the same way.
                    if (result.isLessThanZero()) presenter.getView().
                            setCells(new ExpressionList(new StringToken("x-VALUE MAXIMUM=")));
                    else presenter.getView().setCells
                                (new ExpressionList(new StringToken("x-VALUE MINIMUM=")));
                    presenter.getView().setResultValue(result.getXMinMax());
                    item = result.getXMinMax();
                    break;
                case 3:
                    ExpressionList expressions;
                    if (result.isLessThanZero()) expressions =
                            new ExpressionList(new StringToken("y-VALUE MAXIMUM="));
                    else expressions = new ExpressionList(new StringToken("y-VALUE MINIMUM="));
                    presenter.getView().setCells(expressions);
                    presenter.getView().setResultValue(result.getYMinMax());
                    item = result.getYMinMax();
                    break;
                case 4:
                    // Returning here skips setPendingResult, so the y value from page 3 stays
                    // pending.
                    cancelEvaluation();
                    return;
                default:
                    // Later pages do nothing, and no clicks reach this handler after the cancel
                    // anyway.
                    return;
            }
        }
        // The shown value is kept for S⇔D and as the presenter's current result.
        setPendingResult(item);

    }

    @Override
    public void showResult(QuadraticResult result) {
        super.showResult(result);
        // Runs after page 0 is drawn: X gets x1's input and Y gets x2's.
        Variables.variableX().setValue(result.getX1().getInput());
        Variables.variableY().setValue(result.getX2().getInput());
    }
}
