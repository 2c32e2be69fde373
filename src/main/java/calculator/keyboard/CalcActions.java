package calculator.keyboard;

import android.view.View;

import app.model.CalcResult;
import app.task.EvalTaskBase.ResultListener;
import calc.token.Token;

/**
 * What the calculator screen offers to its display, keypad bindings and menus.
 */
public interface CalcActions {
    /**
     * Redraws the display from the current input.
     */
    void refresh();

    void insertTokens(Token[] tokens);

    /**
     * @return the result shown on the display, or null when there is none
     */
    CalcResult getCurrentResult();

    boolean isShowingResult();

    /**
     * Hides the result shown; the input becomes editable again.
     */
    void clearResult();

    /**
     * Evaluates the input again and shows its result.
     */
    void recalculate(ResultListener... listeners);

    void onDisplayStopped();

    boolean expandExpr();

    void expandExprShift();

    boolean factorExpr();

    void factorExprShift();

    boolean simplifyExpr();

    void symbolicDerivative();

    void symbolicDerivativeShift();

    void undefinedIntegral();

    boolean insertMatrix();

    boolean graph();

    void gammaAlphaAction();

    void gammaShiftAction();

    void showFuncList();

    boolean showBooleanMenu(View anchor);

    boolean showLinearAlgebraMenu(View anchor);

    boolean showNumberTheoryMenu(View anchor);

    boolean showOtherMenu(View anchor);
}
