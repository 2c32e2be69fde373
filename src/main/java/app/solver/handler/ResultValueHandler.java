/*
 * Shows one CalcResult on a single page, labelled with a localized hint to press S⇔D for the exact
 * value, and returns to editing on any later page.
 */
package app.solver.handler;

import app.matrix.ExpressionList;
import app.model.CalcResult;
import calc.token.StringToken;

import com.tool.calculator.casio.programmable.R;

import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.nio.FloatBuffer;

/**
 * Shows a single result value.
 */
public class ResultValueHandler extends BaseSolveResultHandler<CalcResult> {

    protected ByteArrayInputStream stream;
    protected Runtime runtime;

    private NegativeArraySizeException sizeError;

    public FloatBuffer buffer;

    @Override
    public void onStep(int step) {
        switch (step) {
            case 0:
                presenter.getView().setCursorVisible(false);

                // The hint comes from the press_s_d resource, with the name of the convert key
                // passed in as its argument, and is wrapped as "Result (…)".
                presenter.getView().setCells(new ExpressionList(
                        new StringToken("Result (" +
                                presenter.getScreen().formatString(R.string.press_s_d_to_see_exactly_value,
                                        presenter.getScreen().formatString(R.string.keyboard_convert_decimal_fraction)) + ")")
                ));
                presenter.getView().setResultValue(result);
                // Kept pending so S⇔D acts on this value.
                setPendingResult(result);
                break;
            default:
                // Every page other than 0 cancels, so the first "=" press after the result leaves
                // it.
                cancelEvaluation();
        }
    }

    protected Error createError() {
        return null;
    }

    protected CharArrayWriter createWriter() {
        return null;
    }

    protected StackOverflowError createStackError() {
        return null;
    }

}
