package com.tool.calculator.casio.programmable.main;

import android.widget.PopupMenu;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.view.matrix.MatrixView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.display2.MatrixDisplayFragment;
import app.formula.MathEvaluator;
import app.matrix.ExpressionList;
import calc.mode.CalcType;

/**
 * What the matrix and vector mode tests do alike: switch the calculator to the mode, press keys,
 * pick from the mode's menu, fill editor cells and read the result.
 */
abstract class MatrixEditing {
    protected CalculatorActivity activity;

    protected void start(CalcType mode) {
        activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        activity.setMode(mode);
        ShadowLooper.idleMainLooper();
    }

    protected abstract MatrixDisplayFragment display();

    protected void press(int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    /** Long click on the input: the mode's menu; picks the item. */
    protected void menu(int item) {
        activity.findViewById(R.id.display_input).performLongClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the background evaluation; the result shown, or the message. */
    protected String result() throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            ExpressionList shown = display().getOutputView().getExpression();
            // the mode's placeholder stands there until the result comes
            if (shown != null && !shown.isEmpty() && !shown.get(0).isString()) {
                return MathEvaluator.toText(shown);
            }
            if (ShadowToast.getLatestToast() != null) {
                return "message: " + ShadowToast.getTextOfLatestToast();
            }
            Thread.sleep(25);
        }
        return "";
    }

    /** The input and its result are drawn whole on the screen. */
    protected void assertShown() {
        ModesTest.assertShown(activity.findViewById(R.id.display_input), activity.findViewById(R.id.display_output));
    }

    /** The keys, then "=" in the editor: waits until the cell has its value and the next cell is open. */
    protected void enterCell(int... keys) throws InterruptedException {
        Object cell = ((MatrixView) activity.findViewById(R.id.matrix_display_view)).getSelectedIndex();
        press(keys);
        press(R.id.btn_equals);
        for (int i = 0; i < 600 && cell == ((MatrixView) activity.findViewById(R.id.matrix_display_view)).getSelectedIndex(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }
}
