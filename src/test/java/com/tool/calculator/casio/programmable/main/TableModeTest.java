package com.tool.calculator.casio.programmable.main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.view.display.MathDisplayView;
import com.tool.calculator.casio.programmable.view.matrix.MatrixView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.cursor.InputView;
import app.formula.MathEvaluator;
import app.table.TableDisplayFragment;
import calc.mode.CalcMode;

/**
 * Table mode, as the calculator switches to it: f(x), g(x), then start, end and step are asked
 * one after the other, and the table of x, f(x) and g(x) is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class TableModeTest {
    private CalculatorActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        activity.setMode(CalcMode.TABLE);
        ShadowLooper.idleMainLooper();
    }

    private MatrixView table() {
        return ((TableDisplayFragment) activity.findFragment(TableDisplayFragment.TAG))
                .getView().findViewById(R.id.matrix_display_view);
    }

    /** Presses the keys and "=", and waits until the next prompt (or the table, or a message). */
    private void enter(int... keys) throws InterruptedException {
        for (int key : keys) {
            activity.findViewById(key).performClick();
        }
        MathDisplayView hint = activity.findViewById(R.id.display_hint);
        String prompt = hint.getExpression().toString();
        activity.findViewById(R.id.btn_equals).performClick();
        for (int i = 0; i < 600 && prompt.equals(hint.getExpression().toString())
                && table().getVisibility() != View.VISIBLE && ShadowToast.getLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    /** The f(x) column of the table shown, once there is one. */
    private String fColumn() throws InterruptedException {
        for (int i = 0; i < 600 && table().getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        StringBuilder column = new StringBuilder();
        for (int row = 1; row < table().getChildCount(); row++) {
            InputView cell = (InputView) ((ViewGroup) table().getChildAt(row)).getChildAt(1);
            column.append(row > 1 ? "," : "").append(MathEvaluator.toText(cell.getExpression()));
        }
        return column.toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tableOfXSquared() throws Exception {
        enter(R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_square);
        // g(x) is on by default: left empty, it is 0
        enter();
        enter(R.id.btn_one);
        enter(R.id.btn_five);
        enter(R.id.btn_one);
        assertEquals("1,4,9,16,25", fColumn());
        ModesTest.assertShown(table());
    }

    @Test
    public void stepOfZeroGivesTheMessage() throws Exception {
        enter(R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_square);
        // g(x) is on by default: left empty, it is 0
        enter();
        enter(R.id.btn_one);
        enter(R.id.btn_five);
        enter(R.id.btn_zero);
        for (int i = 0; i < 600 && ShadowToast.getLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals("Memory overflow error", ShadowToast.getTextOfLatestToast());
    }
}
