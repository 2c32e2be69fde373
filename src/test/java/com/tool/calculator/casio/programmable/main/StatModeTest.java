package com.tool.calculator.casio.programmable.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.widget.PopupMenu;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.view.matrix.MatrixView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.calc.stat.StatDisplayFragment;
import app.engine.rules.EditorTheme;
import app.formula.MathEvaluator;
import app.math.matrix.AbstractMatrix;
import app.matrix.ExpressionList;
import calc.mode.CalcMode;
import math.stat.StatFactory;
import math.stat.StatisticsFactory;

/**
 * STAT mode, as the user reaches it from the mode list: the data is entered in the editor that
 * the mode's menu opens, and OPTN puts a statistic of it into the input.
 */
@RunWith(RobolectricTestRunner.class)
public class StatModeTest {
    private CalculatorActivity activity;

    @Before
    public void start() {
        // the data is kept in static matrices, which outlive one test: each test starts empty
        for (AbstractMatrix data : new AbstractMatrix[]{StatFactory.createSingleVar(), StatFactory.createPaired()}) {
            data.setElement(1, data.getColumnCount());
            data.getMatrix().fill(ExpressionList.empty());
        }
        activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        ModesTest.pickMode(activity, CalcMode.STAT);
    }

    private StatDisplayFragment display() {
        return (StatDisplayFragment) activity.findFragment("StatDisplayFragment");
    }

    private void press(int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    /** OPTN: the mode's menu; picks the item with that title. */
    private void option(String title) {
        press(R.id.btn_calc);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (title.equals(String.valueOf(menu.getItem(i).getTitle()))) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** Enters the values cell after cell ("=" after each), then AC closes the editor. */
    private void data(String title, int... keys) throws InterruptedException {
        option(title);
        assertTrue(display().isInEditor());
        MatrixView editor = activity.findViewById(R.id.matrix_display_view);
        for (int key : keys) {
            Object cell = editor.getSelectedIndex();
            press(key, R.id.btn_equals);
            for (int i = 0; i < 600 && cell == editor.getSelectedIndex(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
            }
        }
        press(R.id.btn_clear);
        assertFalse(display().isInEditor());
    }

    /** The statistic from OPTN, "=": waits for its value (or a message). */
    private String statistic(String title) throws InterruptedException {
        press(R.id.btn_clear);
        option(title);
        press(R.id.btn_equals);
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            ExpressionList shown = display().getOutputView().getExpression();
            if (shown != null && !shown.isEmpty()) {
                return MathEvaluator.toText(shown);
            }
            if (ShadowToast.getLatestToast() != null) {
                return "message: " + ShadowToast.getTextOfLatestToast();
            }
            Thread.sleep(25);
        }
        return "";
    }

    @Test
    public void meanSumAndStandardDeviationOfOneVariable() throws Exception {
        data(StatFactory.SINGLE_VARIABLE_TITLE, R.id.btn_one, R.id.btn_one, R.id.btn_two, R.id.btn_one,
                R.id.btn_three, R.id.btn_one, R.id.btn_four, R.id.btn_one);
        // "=" on the last cell added a row each time: four rows of data and an empty one
        assertEquals(5, StatFactory.createSingleVar().getRowCount());
        assertEquals("5/2", statistic(StatisticsFactory.MEAN_X_LABEL));
        assertEquals("10", statistic(StatisticsFactory.SUM_X_LABEL));
        assertEquals("Sqrt(5)/2", statistic(StatisticsFactory.POPULATION_STD_X_LABEL));
    }

    @Test
    public void linearRegressionOfPairedData() throws Exception {
        data(StatFactory.PAIRED_VARIABLE_TITLE, R.id.btn_one, R.id.btn_two, R.id.btn_one,
                R.id.btn_two, R.id.btn_four, R.id.btn_one, R.id.btn_three, R.id.btn_six, R.id.btn_one,
                R.id.btn_four, R.id.btn_eight, R.id.btn_one);
        assertEquals("0", statistic(StatisticsFactory.A_COEFFICIENT_LABEL));
        assertEquals("2", statistic(StatisticsFactory.B_COEFFICIENT_LABEL));
        assertEquals("1", statistic(StatisticsFactory.R_CORRELATION_LABEL));
    }

    /** The statistics are the engine's from the mode's start, whatever else has run. */
    @Test
    public void modeStartDefinesTheStatistics() throws Exception {
        data(StatFactory.SINGLE_VARIABLE_TITLE, R.id.btn_three, R.id.btn_one);
        EditorTheme.getInstance().evaluate("ClearAll(MeanX)");
        ModesTest.pickMode(activity, CalcMode.STAT);
        assertEquals("3", statistic(StatisticsFactory.MEAN_X_LABEL));
    }

    /** A frequency counts its value that many times. */
    @Test
    public void frequencyWeighsTheValues() throws Exception {
        data(StatFactory.SINGLE_VARIABLE_TITLE, R.id.btn_one, R.id.btn_three, R.id.btn_five, R.id.btn_one);
        assertEquals("4", statistic(StatisticsFactory.NUMBER_OF_ITEMS_LABEL));
        assertEquals("2", statistic(StatisticsFactory.MEAN_X_LABEL));
    }
}
