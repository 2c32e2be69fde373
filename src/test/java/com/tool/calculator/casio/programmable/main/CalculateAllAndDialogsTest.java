/*
 * Tests for the calculator's options-menu dialogs and for the "calculate all" list, driven through
 * keypad clicks, menu clicks and a paste broadcast. calculateAll opens the list and polls its
 * progress bar until it is gone. It then lays the list out at a fixed large size, so that its rows
 * exist as children, and writes each row as "title: value". The tests then search that text. Input
 * is read back as a string from the Compute display's presenter. The dialog helpers find their
 * fragments by tag and lay out each list the same way, so rows can be clicked by position.
 */
package com.tool.calculator.casio.programmable.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.view.display.DisplayOutputView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.calc.fragment.ComputeDisplayFragment;
import app.clipboard.ExpressionClipboardManager;
import app.formula.MathEvaluator;
import app.matrix.ExpressionList;
import app.settings2.AppPreferences;
import calc.token.Token;
import numberformat.CalcMode;

/**
 * The calculator's "calculate all" list and its dialogs (functions with help pages, constants,
 * metric conversions, number format), opened from its options menu.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculateAllAndDialogsTest {
    /**
     * A new activity is built for each test, so dialogs, clipboard input and typed input are set
     * up by the test itself.
     */
    private CalculatorActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
    }

    private void press(int... keys) {
        for (int key : keys) {
            // Unlike the other test classes, a missing key fails here with a plain
            // NullPointerException.
            activity.findViewById(key).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    private void menu(int item) {
        // The click goes through the Robolectric shadow, as a click on the options-menu item
        // would, and idling then lets the dialog it opens be attached.
        Shadows.shadowOf(activity).clickMenuItem(item);
        ShadowLooper.idleMainLooper();
    }

    private static String text(ExpressionList tokens) {
        StringBuilder builder = new StringBuilder();
        for (Token token : tokens) {
            // A token with an empty symbol is written with its display string; any other token is
            // written with its symbol.
            builder.append(token.getSymbol().isEmpty() ? token.displayString() : token.getSymbol());
        }
        return builder.toString();
    }

    private String input() {
        // The typed expression lives in the presenter of the Compute display fragment, found by
        // its tag.
        ComputeDisplayFragment display = (ComputeDisplayFragment) activity.findFragment("ComputeDisplayFragment");
        return text(display.getPresenter().getExpression());
    }

    /** The rows of the dialog's list, laid out; each one's views. */
    private RecyclerView list(String tag) {
        return list(activity, tag);
    }

    private static RecyclerView list(CalculatorActivity activity, String tag) {
        // The dialog's view must already exist; the list is measured at exactly 1080 × 50000 px
        // and laid out at that size, so every row that fits in 50000 px becomes a child that can
        // be read or clicked.
        DialogFragment dialog = (DialogFragment) activity.findFragment(tag);
        RecyclerView list = dialog.getView().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 50000);
        return list;
    }

    private String calculateAll() throws InterruptedException {
        return calculateAll(activity);
    }

    /** Opens "calculate all" and waits for the analysis; gives "title: result" a row. */
    static String calculateAll(CalculatorActivity activity) throws InterruptedException {
        // The list is reopened from the menu on each call.
        Shadows.shadowOf(activity).clickMenuItem(R.id.action_calculate_all);
        ShadowLooper.idleMainLooper();
        View progress = ((DialogFragment) activity.findFragment("CalculationFragment")).getView().findViewById(R.id.progress_bar);
        // Waits at most 600 rounds of 50 ms, about 30 s, for the progress bar to be GONE, then
        // reads the rows whether or not it is.
        for (int i = 0; i < 600 && progress.getVisibility() != View.GONE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        StringBuilder rows = new StringBuilder();
        RecyclerView list = list(activity, "CalculationFragment");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            DisplayOutputView output = row.findViewById(R.id.display_output);
            // A row whose output view is not visible is read from its input view instead.
            DisplayOutputView value = output.getVisibility() == View.VISIBLE ? output : (DisplayOutputView) row.findViewById(R.id.display_input);
            // Spaces are dropped from the value, so "13 is a prime number" reads as
            // "13isaprimenumber".
            rows.append(((TextView) row.findViewById(R.id.txt_title)).getText()).append(": ")
                    .append(text(value.getExpression()).replace(" ", "")).append('\n');
        }
        return rows.toString();
    }

    @Test
    public void calculateAllOfAQuadratic() throws Exception {
        press(R.id.btn_log_n, R.id.btn_square, R.id.btn_subtract, R.id.btn_five, R.id.btn_log_n, R.id.btn_add, R.id.btn_six);
        assertEquals("x^2\u20135x+6", input());
        String rows = calculateAll();
        System.out.println(rows);
        // (?s) lets .* cross lines; the "Solve for x" row must hold a 2 and end with 3, since the
        // roots are 2 and 3. The discriminant is 25 - 24 = 1.
        assertTrue(rows, rows.matches("(?s).*Solve for x: [^\\n]*2[^\\n]*3\\n.*"));
        assertTrue(rows, rows.contains("Discriminant with respect to x: 1\n"));
        assertTrue(rows, rows.contains("Factor: "));
    }

    @Test
    public void expandedFormIsNotSimplifiedBack() throws Exception {
        press(R.id.btn_open_parentheses, R.id.btn_log_n, R.id.btn_add, R.id.btn_three, R.id.btn_closed_parentheses, R.id.btn_square);
        String rows = calculateAll();
        // (x + 3)² expands to 9 + 6x + x², listed with the constant first.
        assertTrue(rows, rows.contains("Expand: 9+6×x+x^2\n"));
    }

    @Test
    public void calculateAllOfANumber() throws Exception {
        press(R.id.btn_three, R.id.btn_six, R.id.btn_zero);
        String rows = calculateAll();
        System.out.println(rows);
        // 360 = 8 × 9 × 5 = 2³ × 3² × 5, and in Roman numerals 360 is CCCLX.
        assertTrue(rows, rows.contains("Prime factors: 2^3×3^2×5\n"));
        assertTrue(rows, rows.contains("Roman numerals: CCCLX\n"));
        assertTrue(rows, rows.contains("Divisors: "));
        assertTrue(rows, rows.contains("Binary: "));
    }

    @Test
    public void primeNumberIsSaidToBePrime() throws Exception {
        press(R.id.btn_one, R.id.btn_three);
        String rows = calculateAll();
        assertTrue(rows, rows.contains("Prime factors: 13isaprimenumber\n"));
    }

    @Test
    public void calculateAllOfAPastedMatrix() throws Exception {
        ExpressionList matrix = MathEvaluator.parse("{{1,2},{3,4}}");
        // The parsed matrix is put in the app's clipboard manager, and the paste action is
        // broadcast to this package alone, so it reaches the input as a paste.
        ExpressionClipboardManager.getInstance().copy(activity, matrix, "{{1,2},{3,4}}");
        activity.sendBroadcast(new Intent("casio.calculator.keyboards.ACTION_PASTE").setPackage(activity.getPackageName()));
        ShadowLooper.idleMainLooper();
        String rows = calculateAll();
        System.out.println(rows);
        // The determinant is 1×4 - 2×3 = -2 (with an en dash), and the trace is 1 + 4 = 5.
        assertTrue(rows, rows.contains("Determinant: \u20132\n"));
        assertTrue(rows, rows.contains("Trace: 5\n"));
        assertTrue(rows, rows.contains("Inverse: "));
    }

    @Test
    public void functionFromTheListWithItsHelpPage() {
        menu(R.id.action_functions);
        RecyclerView list = list("FunctionListDialog");
        View sin = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.txt_name);
            // The text view of the row named "Sin" is kept.
            if (name.getText().toString().equals("Sin")) {
                sin = name;
            }
        }
        // A long press flips the dialog to its second child, the help page, whose scroll view must
        // have content; a plain click then inserts the function.
        sin.performLongClick();
        ShadowLooper.idleMainLooper();
        View dialog = ((DialogFragment) activity.findFragment("FunctionListDialog")).getView();
        assertEquals(1, ((ViewFlipper) dialog.findViewById(R.id.view_flipper)).getDisplayedChild());
        assertTrue(((ViewGroup) dialog.findViewById(R.id.scroll_view)).getChildCount() > 0);
        sin.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Sin(", input());
    }

    @Test
    public void constantAndMetricConversionAreInserted() {
        menu(R.id.action_constants);
        // The first constant goes in; "+1" is typed after it, and then the first conversion is
        // appended after the 1, giving "c+1in▶cm".
        list("ConstantsFragment").getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        press(R.id.btn_add, R.id.btn_one);
        menu(R.id.action_conversions);
        list("ConversionFragment").getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("c+1in▶cm", input());
    }

    @Test
    public void numberFormatFix3() {
        menu(R.id.action_number_format);
        RecyclerView list = list("DecimalFormatFragment");
        // Clicking the title of the second row selects the fixed format; the list is laid out
        // again before the seek bar is read, so the row that was clicked holds its current views.
        list.getChildAt(1).findViewById(R.id.txt_title).performClick();
        ShadowLooper.idleMainLooper();
        View fixed = list("DecimalFormatFragment").getChildAt(1);
        ((android.widget.SeekBar) fixed.findViewById(R.id.seek_bar)).setProgress(2);
        ShadowLooper.idleMainLooper();
        AppPreferences settings = AppPreferences.newInstance(activity);
        assertEquals(CalcMode.FIXED, settings.getDecimalFormatType());
        assertEquals(3, settings.getPrecision(CalcMode.FIXED));
    }
}
