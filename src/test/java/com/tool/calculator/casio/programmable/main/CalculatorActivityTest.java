/*
 * Robolectric tests of the calculator screen in Compute mode, driven by clicking keypad views and
 * reading both the presenter's input tokens and the output view's result. result polls for the
 * evaluation, which can arrive after the click, or for a toast. drawn and drawnText check layout.
 * drawn lays tokens out with the math layout classes and returns the symbols with their drawn
 * positions. drawnText records the strings a view passes to Canvas.drawText. find walks a view
 * tree to reach views that have no id. The controller is kept so that a test which makes the
 * activity recreate itself can pick up the new instance.
 */
package com.tool.calculator.casio.programmable.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import com.tool.calculator.casio.programmable.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;


import java.util.ArrayList;
import java.util.List;

import app.cache.JsonHistoryStore;
import app.calc.expr.math.context.DigitGrouping;
import app.expr.TokenConverter;
import app.math.context.MathContext;
import app.math.layout.Row;
import app.math.layout.SymbolView;
import app.format.ResultPopupWindow;
import app.settings2.AppPreferences;
import renlatia.expr.TokenType;
import com.tool.calculator.casio.programmable.conversion.ConversionActivity;
import com.tool.calculator.casio.programmable.settings.SettingsActivity;
import app.calc.fragment.ComputeDisplayFragment;
import app.matrix.ExpressionList;
import app.symbol.Variables;
import calc.mode.CalcMode;
import calc.token.Token;

/**
 * The calculator screen in Compute mode, driven through its keypad as the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {
    /**
     * Kept beyond the first instance: after a recreation, controller.get() gives the new activity.
     */
    private ActivityController<CalculatorActivity> controller;
    private CalculatorActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(CalculatorActivity.class).setup();
        activity = controller.get();
    }

    private void press(int... keys) {
        for (int key : keys) {
            View view = activity.findViewById(key);
            // The resource entry name is the failure message, so a key missing from the layout
            // names itself.
            assertNotNull(activity.getResources().getResourceEntryName(key), view);
            view.performClick();
            // Idling after each click runs the work the click posted before the next key is
            // clicked.
            ShadowLooper.idleMainLooper();
        }
    }

    private ComputeDisplayFragment display() {
        return (ComputeDisplayFragment) activity.findFragment("ComputeDisplayFragment");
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

    /**
     * Waits for the evaluation in the background; gives the result shown, or the message.
     */
    private String result() throws InterruptedException {
        // Up to 600 rounds of 25 ms, about 15 s; returns an empty string when neither an output
        // nor a toast appears.
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            ExpressionList shown = display().getOutputView().getExpression();
            if (shown != null && !shown.isEmpty()) {
                return text(shown);
            }
            // A toast counts only while the output is empty, and it gets a "message: " prefix so a
            // test can tell it from a result.
            if (ShadowToast.getLatestToast() != null) {
                return "message: " + ShadowToast.getTextOfLatestToast();
            }
            Thread.sleep(25);
        }
        return "";
    }

    @Test
    public void keypadExpressionEvaluates() throws Exception {
        press(R.id.btn_one, R.id.btn_two, R.id.btn_add, R.id.btn_three, R.id.btn_multiply, R.id.btn_four);
        // The multiply key shows as ×; 12 + 3×4 = 24, because × binds tighter than +.
        assertEquals("12+3×4", text(display().getPresenter().getExpression()));
        press(R.id.btn_equals);
        assertEquals("24", result());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void divisionIsExactAndSwitchesToDecimal() throws Exception {
        press(R.id.btn_one, R.id.btn_divied, R.id.btn_three, R.id.btn_equals);
        // A fraction block (drawn as 1 over 3), read by the engine as (1)/(3).
        assertEquals("((1)/(3))", result());
        // The first output token must be the fraction block's opening token.
        assertEquals(TokenType.B_FRACTION_OPEN, display().getOutputView().getExpression().get(0).getType());
        ModesTest.assertShown(display().getPresenter(), display().getOutputView());
        press(R.id.btn_s_to_d);
        // The S⇔D switch can land after the click, so the result is polled for up to 100 more
        // rounds while it still reads as the fraction.
        for (int i = 0; i < 100 && result().equals("((1)/(3))"); i++) {
            Thread.sleep(25);
        }
        assertTrue(result(), result().startsWith("0.3333333333"));
        // and back to the exact form it came from
        press(R.id.btn_s_to_d);
        assertEquals("((1)/(3))", result());
    }

    @Test
    public void typedDecimalKeepsItsDigits() throws Exception {
        press(R.id.btn_three, R.id.btn_decimal_separator, R.id.btn_one, R.id.btn_four, R.id.btn_one, R.id.btn_five,
                R.id.btn_nine, R.id.btn_two, R.id.btn_six, R.id.btn_five, R.id.btn_equals);
        // All eight typed decimals come back unchanged.
        assertEquals("3.14159265", result());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void exponentsAreDrawnRaised() {
        press(R.id.btn_seven, R.id.btn_square, R.id.btn_add, R.id.btn_two, R.id.btn_power, R.id.btn_one, R.id.btn_zero);
        // what the display draws, a ^ before each run of symbols above the line
        StringBuilder read = new StringBuilder();
        List<SymbolView> symbols = drawn(activity, display().getPresenter().getExpression());
        boolean raised = false;
        for (SymbolView symbol : symbols) {
            // Symbols with empty text are skipped, so they neither add text nor end a raised run.
            if (!symbol.getText().isEmpty()) {
                // A symbol counts as raised when its drawn top is above the first symbol's top; a
                // ^ is written only where a raised run starts. For 7²+2¹⁰ the symbols read 7, ^2,
                // +, 2, ^1, 0, and the 0 gets no new ^ because it is still in the raised run.
                if (!raised && symbol.getDrawTop() < symbols.get(0).getDrawTop()) {
                    read.append('^');
                }
                raised = symbol.getDrawTop() < symbols.get(0).getDrawTop();
                read.append(symbol.getText());
            }
        }
        assertEquals("7^2+2^10", read.toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void typedFractionAndRootAreDrawnIn2D() throws Exception {
        // a/b: the numerator above the denominator
        press(R.id.btn_seven, R.id.btn_frac, R.id.btn_three);
        SymbolView seven = null;
        SymbolView three = null;
        for (SymbolView symbol : drawn(activity, display().getPresenter().getExpression())) {
            // The last symbol with each text is kept.
            seven = symbol.getText().equals("7") ? symbol : seven;
            three = symbol.getText().equals("3") ? symbol : three;
        }
        // The 7 ends (top + height) at or above the top of the 3, so the numerator is drawn over
        // the denominator.
        assertTrue(seven.getDrawTop() + seven.getHeight() <= three.getDrawTop());
        // √ typed and in the result read back from the engine: the radical over its argument
        press(R.id.btn_clear, R.id.btn_sqrt, R.id.btn_eight, R.id.btn_equals);
        // Called only to wait until the result is shown.
        result();
        StringBuilder read = new StringBuilder();
        for (ExpressionList tokens : new ExpressionList[]{display().getPresenter().getExpression(), display().getOutputView().getExpression()}) {
            for (SymbolView symbol : drawn(activity, tokens)) {
                // A RADICAL shape has no text of its own, so it is written as √; each list ends
                // with a space. √8 simplifies to 2×√2.
                read.append(symbol.getShape() == SymbolView.Shape.RADICAL ? "√" : symbol.getText());
            }
            read.append(' ');
        }
        assertEquals("√8 2×√2 ", read.toString());
    }

    @Test
    public void sineInDegreeMode() throws Exception {
        press(R.id.btn_sin, R.id.btn_three, R.id.btn_zero, R.id.btn_closed_parentheses, R.id.btn_equals);
        // sin 30 = 1/2 when the angle is in degrees.
        assertEquals("((1)/(2))", result());
    }

    @Test
    public void memoryAddsAndRecalls() throws Exception {
        press(R.id.btn_five, R.id.btn_m_plus);
        // M+ also shows the value it added.
        assertEquals("5", result());
        press(R.id.btn_clear, R.id.btn_m_recall, R.id.btn_equals);
        assertEquals("5", result());
    }

    @Test
    public void incompleteExpressionShowsTheError() throws Exception {
        press(R.id.btn_five, R.id.btn_multiply, R.id.btn_equals);
        // "5×" has no right operand, so the evaluation fails and a toast is expected.
        assertTrue(result(), result().startsWith("message: "));
    }

    @Test
    public void answerIsStoredAndRecalledWithItsHistory() throws Exception {
        press(R.id.btn_seven, R.id.btn_equals);
        assertEquals("7", result());
        // STO, then the variable key; SHIFT RCL, then the key, recalls it
        press(R.id.btn_rcl, R.id.btn_neg);
        assertEquals("7", text(Variables.readValue("a")));
        // RCL a + Ans = 7 + 7 = 14; the store then holds both evaluations.
        press(R.id.btn_clear, R.id.btn_shift, R.id.btn_rcl, R.id.btn_neg, R.id.btn_add, R.id.btn_ans, R.id.btn_equals);
        assertEquals("14", result());
        assertEquals(2, new JsonHistoryStore(activity, CalcMode.COMPUTE).size());
    }

    @Test
    public void shiftAndAlphaLayers() throws Exception {
        press(R.id.btn_alpha, R.id.btn_neg, R.id.btn_add, R.id.btn_alpha, R.id.btn_degree);
        // Upper-cased so the check does not depend on the case of the letters.
        assertEquals("A+B", text(display().getPresenter().getExpression()).toUpperCase());
        press(R.id.btn_clear, R.id.btn_shift, R.id.btn_sqrt, R.id.btn_eight, R.id.btn_closed_parentheses, R.id.btn_equals);
        // The SHIFT function of √ applied to 8 gives 2.
        assertEquals("2", result());
    }

    @Test
    public void percentFollowsThePercentSetting() throws Exception {
        press(R.id.btn_two, R.id.btn_zero, R.id.btn_zero, R.id.btn_multiply, R.id.btn_one, R.id.btn_five, R.id.btn_percent, R.id.btn_equals);
        // 200 × 15% = 30.
        assertEquals("30", result());
        // by default a percent added is one of the number before it
        press(R.id.btn_clear, R.id.btn_two, R.id.btn_zero, R.id.btn_zero, R.id.btn_add, R.id.btn_one, R.id.btn_five, R.id.btn_percent, R.id.btn_equals);
        // 200 + 15% of 200 = 200 + 30 = 230.
        assertEquals("230", result());
    }

    @Test
    public void degreesMinutesSeconds() throws Exception {
        // the key gives the degree sign, then after the next digits the minute sign
        press(R.id.btn_one, R.id.btn_degree, R.id.btn_three, R.id.btn_zero, R.id.btn_degree);
        assertEquals("1°30'", text(display().getPresenter().getExpression()));
        press(R.id.btn_equals);
        // 1°30' = 1 + 30/60 = 3/2.
        assertEquals("((3)/(2))", result());
    }

    @Test
    public void reciprocalAndFactorialKey() throws Exception {
        press(R.id.btn_four, R.id.btn_hyp, R.id.btn_equals);
        // This key gives 1/4 = 0.25 for 4, and with SHIFT 5! = 120.
        assertEquals("((1)/(4))", result());
        press(R.id.btn_clear, R.id.btn_five, R.id.btn_shift, R.id.btn_hyp, R.id.btn_equals);
        assertEquals("120", result());
    }

    @Test
    public void logarithmSumAndProductKeys() throws Exception {
        // 7 stored in X (STO X): X stays the variable that Σ runs over
        press(R.id.btn_seven, R.id.btn_equals, R.id.btn_rcl, R.id.btn_closed_parentheses, R.id.btn_clear);
        press(R.id.btn_shift, R.id.btn_log_n);
        assertEquals("Sum(", text(display().getPresenter().getExpression()));
        // Σ(X, X, 1, 10): the keypad's form (f, variable, start, end), 55 whatever X holds
        press(R.id.btn_log_n, R.id.btn_shift, R.id.btn_closed_parentheses, R.id.btn_log_n, R.id.btn_shift,
                R.id.btn_closed_parentheses, R.id.btn_one, R.id.btn_shift, R.id.btn_closed_parentheses,
                R.id.btn_one, R.id.btn_zero, R.id.btn_closed_parentheses, R.id.btn_equals);
        // 1 + 2 + … + 10 = 10×11/2 = 55.
        assertEquals("55", result());
        press(R.id.btn_clear, R.id.btn_alpha, R.id.btn_log_n);
        assertEquals("Product(", text(display().getPresenter().getExpression()));
        press(R.id.btn_log_n, R.id.btn_shift, R.id.btn_closed_parentheses, R.id.btn_log_n, R.id.btn_shift,
                R.id.btn_closed_parentheses, R.id.btn_one, R.id.btn_shift, R.id.btn_closed_parentheses,
                R.id.btn_five, R.id.btn_closed_parentheses, R.id.btn_equals);
        // 1×2×3×4×5 = 120.
        assertEquals("120", result());
        press(R.id.btn_clear, R.id.btn_shift, R.id.btn_neg);
        assertEquals("Log10(", text(display().getPresenter().getExpression()));
        // logₙ: the base, then the number
        press(R.id.btn_clear, R.id.btn_log10, R.id.btn_two, R.id.btn_shift, R.id.btn_closed_parentheses,
                R.id.btn_eight, R.id.btn_closed_parentheses, R.id.btn_equals);
        // log₂ 8 = 3, because 2³ = 8.
        assertEquals("3", result());
    }

    @Test
    public void primeFactorsAsAProduct() throws Exception {
        press(R.id.btn_three, R.id.btn_six, R.id.btn_zero, R.id.btn_fact);
        // 360 = 2³ × 3² × 5, given as a product.
        assertEquals("2^3×3^2×5", result());
    }

    @Test
    public void deleteClearAndCursorMoves() {
        // "123", then left puts the cursor before the 3, so delete takes the 2 and leaves "13";
        // right, then delete, takes the 3.
        press(R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_left, R.id.btn_delete);
        assertEquals("13", text(display().getPresenter().getExpression()));
        press(R.id.btn_right, R.id.btn_delete);
        assertEquals("1", text(display().getPresenter().getExpression()));
        press(R.id.btn_clear);
        assertEquals("", text(display().getPresenter().getExpression()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void zoomButtonsResizeTheDisplay() {
        // the labels of the shortcut bar fit their buttons
        ViewGroup bar = activity.findViewById(R.id.container_display_shortcut);
        for (int i = 0; i < bar.getChildCount(); i++) {
            TextView shortcut = (TextView) bar.getChildAt(i);
            // The text layout's height must fit inside the button less its compound padding, top
            // and bottom.
            assertTrue(shortcut.getText().toString(), shortcut.getLayout().getHeight()
                    <= shortcut.getHeight() - shortcut.getCompoundPaddingTop() - shortcut.getCompoundPaddingBottom());
        }
        int size = AppPreferences.newInstance(activity).getDisplayFontSize();
        press(R.id.btn_zoom_in);
        // Each zoom truncates to int: a size of 20 becomes (int) 22.0 = 22, and zooming out gives
        // (int) 19.8 = 19, not 20 again.
        assertEquals((int) (size * 1.1f), AppPreferences.newInstance(activity).getDisplayFontSize());
        press(R.id.btn_zoom_out);
        assertEquals((int) ((int) (size * 1.1f) * 0.9f), AppPreferences.newInstance(activity).getDisplayFontSize());
    }

    @Test
    public void tappedResultShowsItsOtherFormats() throws Exception {
        press(R.id.btn_seven, R.id.btn_divied, R.id.btn_three, R.id.btn_equals);
        result();
        press(R.id.display_output);
        // A tap on the output opens a ResultPopupWindow; its list has no id, so find locates it in
        // the content view.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof ResultPopupWindow && popup.isShowing());
        RecyclerView formats = find(popup.getContentView(), RecyclerView.class);
        // the mixed fraction and the decimal; not the fraction shown
        assertEquals(2, formats.getAdapter().getItemCount());
    }

    @Test
    public void shortcutButtonsOpenSettingsAndUnitConverter() {
        press(R.id.btn_setting);
        // Settings start for a result, while the unit converter starts as a plain activity.
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        press(R.id.btn_unit_converter);
        assertEquals(ConversionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inputAndResultComeBackAfterSettings() throws Exception {
        press(R.id.btn_one, R.id.btn_two, R.id.btn_add, R.id.btn_three, R.id.btn_equals);
        assertEquals("15", result());
        press(R.id.btn_setting);
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The calculator recreates itself after settings; its saved state brings both lists back.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertTrue(activity != controller.get());
        activity = controller.get();
        assertEquals("12+3", text(display().getPresenter().getExpression()));
        assertEquals("15", text(display().getOutputView().getExpression()));
    }

    /**
     * With the separators of the settings (thousands: comma, after the point: space), the input
     * and its result are drawn in groups of three digits, a whole number as well as a decimal.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void digitsAreGroupedWithTheSeparatorsOfTheSettings() throws Exception {
        AppPreferences settings = AppPreferences.newInstance(activity);
        // The separators are stored before a new activity is built, so it reads them when it
        // starts; the activity from start is replaced.
        settings.setThousandSeparator(activity.getString(R.string.value_thousand_sep_comma));
        settings.setThousandthSeparator(activity.getString(R.string.value_thousand_sep_space));
        activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        int[] digits = {R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven};
        press(digits);
        assertEquals("1,234,567", drawnText(activity.findViewById(R.id.display_input)));
        press(R.id.btn_decimal_separator);
        press(digits);
        assertEquals("1,234,567.123 456 7", drawnText(activity.findViewById(R.id.display_input)));
        press(R.id.btn_equals);
        // The result itself holds no separators; they appear only when it is drawn.
        assertEquals("1234567.1234567", result());
        assertEquals("1,234,567.123 456 7", drawnText(display().getOutputView().getFormulaView()));
    }

    /** The texts the view draws, one after the other. */
    private static String drawnText(View view) {
        final StringBuilder texts = new StringBuilder();
        // Only drawText is captured, in the order the view calls it; every other drawing call goes
        // to the plain Canvas.
        view.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                texts.append(text);
            }
        });
        return texts.toString();
    }

    /** The symbols of tokens laid out and drawn as the display does it. */
    static List<SymbolView> drawn(Context context, ExpressionList tokens) {
        // A text size of 48 and its own digit grouping, independent of the settings.
        MathContext math = new MathContext(context, 48f, new DigitGrouping(null, null, false, '.', "÷"));
        Row row = new Row(math, TokenConverter.convert(math, tokens));
        // The row is laid out and drawn before its symbols are collected, so the positions that
        // tests read are those of the drawing.
        row.layout();
        row.draw(new Canvas(), 0, 0);
        List<SymbolView> symbols = new ArrayList<>();
        row.collectSymbols(symbols);
        return symbols;
    }

    static <T> T find(View view, Class<T> type) {
        // The view itself is tested first, then its children in order, depth first; returns the
        // first match, or null when none is found.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
