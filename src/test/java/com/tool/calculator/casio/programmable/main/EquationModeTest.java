/*
 * Drives the equation modes of the calculator through its keypad under Robolectric and checks the
 * text the solver screen shows after each key. Each test first calls start(), which sets the
 * shared activity field that every other helper reads. It then types the coefficients cell by cell
 * with coefficients() and walks through the results with step(). step() polls shown() until the
 * display text differs from what it was before the keys were pressed. shown() joins the
 * presenter's input label with the visible output value. It drops parentheses and spaces and turns
 * en dashes into hyphens, so the expected strings can be written as plain text.
 */
package com.tool.calculator.casio.programmable.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.graph.GraphEditorActivity;
import com.tool.calculator.casio.programmable.view.display.MathDisplayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.calc.solver.MatrixSolverFragment;
import app.graph.GraphDocumentReader;
import app.graph.GraphListFragment;
import app.matrix.ExpressionList;
import app.solver.SolvePresenter;
import app.symbol.Variables;
import calc.mode.CalcType;
import calc.mode.ModeRegistry;
import calc.token.Token;
import calculator.keyboard.BaseFragment;
import graph.function.CartesianFunction;
import graph.function.Plottable;

import java.util.ArrayList;
import java.util.List;

/**
 * The equation modes of the calculator: the coefficients typed cell by cell, "=" solves, each
 * further "=" shows the next value.
 */
@RunWith(RobolectricTestRunner.class)
public class EquationModeTest {
    private CalculatorActivity activity;

    private void start(CalcType mode) {
        // setup() takes the activity through create, start and resume; idling the main looper
        // afterwards runs the work the mode switch posted, so solver() finds the new fragment.
        activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        activity.setMode(mode);
        ShadowLooper.idleMainLooper();
    }

    private MatrixSolverFragment solver() {
        // The cast holds only while the current mode has put a MatrixSolverFragment into
        // container_screen.
        return (MatrixSolverFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_screen);
    }

    private static String text(ExpressionList tokens) {
        StringBuilder builder = new StringBuilder();
        for (Token token : tokens) {
            // A token with an empty symbol contributes its display string instead, so the text is
            // never missing a token.
            builder.append(token.getSymbol().isEmpty() ? token.displayString() : token.getSymbol());
        }
        return builder.toString();
    }

    /** What the screen shows: the label of the input line, then the value of the output. */
    private String shown() {
        MathDisplayView output = solver().getView().findViewById(R.id.display_output);
        // When the output view is hidden, only the label counts. This is how a result such as
        // "NoSolution" is compared by its label alone, and how an empty screen yields "".
        String value = output.getVisibility() == View.VISIBLE ? text(output.getExpression()) : "";
        // For example, an output of "(–1)/4" becomes "-1/4" here, which matches the expected
        // "y-VALUEMINIMUM=-1/4".
        return (text(solver().getPresenter().getExpression()) + value).replaceAll("[() ]", "").replace('\u2013', '-');
    }

    private void press(int key) {
        activity.findViewById(key).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Presses the keys and waits (up to 15 s) until the background work changes what is shown. */
    private String step(int... keys) throws InterruptedException {
        // The snapshot is taken before any key is pressed, because waitFor stops as soon as the
        // display differs from it.
        String before = shown();
        for (int key : keys) {
            press(key);
        }
        // If nothing changes, waitFor gives up after 300 × 50 ms = 15 s and the unchanged text is
        // returned, so the assertion reports what is actually on screen.
        waitFor(before);
        return shown();
    }

    private void waitFor(String before) throws InterruptedException {
        for (int i = 0; i < 300 && shown().equals(before); i++) {
            // The sleep gives the background solver time to run; idling the looper then delivers
            // whatever it posted to the main thread.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private SolvePresenter presenter() {
        // coefficients() polls this presenter's isSolveMode() to know when a typed cell has been
        // stored.
        return (SolvePresenter) ((BaseFragment) activity.getInputView()).getPresenter();
    }

    /**
     * Types each coefficient into its cell and stores it with "=" (a negative one with (-)); waits
     * until the cell's value is in (the presenter leaves the typing state; the last cell keeps the
     * cursor, and a 0 typed over a 0 leaves the cells as they were).
     */
    private void coefficients(int... values) throws InterruptedException {
        for (int value : values) {
            if (value < 0) {
                // A negative value is entered as the (-) key followed by the digits of its
                // absolute value; for -3 that is (-), 3, "=".
                press(R.id.btn_neg);
            }
            for (char c : String.valueOf(Math.abs(value)).toCharArray()) {
                // c - '0' turns each digit character into 0–9; for 11 this presses the 1 key
                // twice.
                press(digit(c - '0'));
            }
            press(R.id.btn_equals);
            // The loop waits up to 15 s for the presenter to come back to solve mode. If it never
            // does, the next coefficient is typed anyway.
            for (int i = 0; i < 300 && !presenter().isSolveMode(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
        }
    }

    private static int digit(int n) {
        // Only indices 0 to 9 are valid, matching the digits that String.valueOf yields.
        return new int[]{R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four,
                R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine}[n];
    }

    /** The views of the solver (the title, the label, the value) are drawn whole on the screen. */
    private void assertShown(int... ids) {
        for (int id : ids) {
            ModesTest.assertShown(solver().getView().findViewById(id));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void quadraticStepsThroughRootsAndVertex() throws Exception {
        start(ModeRegistry.POLYNOMIAL_2);
        // These coefficients give x² − 3x + 2, whose roots are 1 and 2. The vertex is at x = 3/2
        // (−b/2a), and there y = 2 − 9/4 = −1/4.
        coefficients(1, -3, 2);
        assertEquals("x1=1", step(R.id.btn_equals));
        assertEquals("x2=2", step(R.id.btn_equals));
        assertEquals("x-VALUEMINIMUM=3/2", step(R.id.btn_equals));
        // The fixed 360×640 dp screen with native graphics gives the views real sizes, so the fit
        // check is meaningful.
        assertShown(R.id.display_title, R.id.display_input, R.id.display_output);
        assertEquals("y-VALUEMINIMUM=-1/4", step(R.id.btn_equals));
        // One more "=" after the last value leaves both the label and the output empty.
        assertEquals("", step(R.id.btn_equals));
    }

    @Test
    public void cubicAndQuarticRoots() throws Exception {
        start(ModeRegistry.POLYNOMIAL_3);
        coefficients(1, -6, 11, -6);
        // x^3-6x^2+11x-6 = (x-1)(x-2)(x-3)
        assertEquals("x1=1", step(R.id.btn_equals));
        assertEquals("x2=2", step(R.id.btn_equals));
        assertEquals("x3=3", step(R.id.btn_equals));
        // The mode is switched within the same activity, and the quartic's coefficients are typed
        // next.
        activity.setMode(ModeRegistry.POLYNOMIAL_4);
        coefficients(1, 0, -5, 0, 4);
        // x^4-5x^2+4 = (x^2-1)(x^2-4)
        assertEquals("x1=-2", step(R.id.btn_equals));
        assertEquals("x2=-1", step(R.id.btn_equals));
        assertEquals("x3=1", step(R.id.btn_equals));
        assertEquals("x4=2", step(R.id.btn_equals));
    }

    /** The unknowns are shown one by one and stored in X, Y (and Z). */
    @Test
    public void systemsOfTwoAndThreeEquations() throws Exception {
        start(ModeRegistry.SYSTEM_2);
        // x+y=3, x-y=1
        coefficients(1, 1, 3, 1, -1, 1);
        assertEquals("x=2", step(R.id.btn_equals));
        assertEquals("y=1", step(R.id.btn_equals));
        activity.setMode(ModeRegistry.SYSTEM_3);
        // x+y+z=6, x-y+z=2, x+y-z=0
        coefficients(1, 1, 1, 6, 1, -1, 1, 2, 1, 1, -1, 0);
        assertEquals("x=1", step(R.id.btn_equals));
        assertEquals("y=2", step(R.id.btn_equals));
        assertEquals("z=3", step(R.id.btn_equals));
        // Besides being shown, the solved unknowns are stored and can be read back as variables.
        assertEquals("1", text(Variables.readValue("x")));
        assertEquals("2", text(Variables.readValue("y")));
        assertEquals("3", text(Variables.readValue("z")));
    }

    @Test
    public void inequalitySolutionSet() throws Exception {
        start(ModeRegistry.GREATER_2);
        // Here 1, 0, -4 gives x² − 4 > 0, which holds outside the roots ±2. Only the end of the
        // screen is checked, since the label in front of it is not fixed by this test.
        coefficients(1, 0, -4);
        String shown = step(R.id.btn_equals);
        assertTrue(shown, shown.endsWith("x<-2||2<x"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void systemWithoutUniqueSolutionSaysSo() throws Exception {
        start(ModeRegistry.SYSTEM_2);
        // x+y=1, 2x+2y=3
        coefficients(1, 1, 1, 2, 2, 3);
        assertEquals("NoSolution", step(R.id.btn_equals));
        // The output view is not part of this check, because shown() relies on it being hidden
        // here.
        assertShown(R.id.display_title, R.id.display_input);
    }

    @Test
    public void exactRootSwitchesToDecimal() throws Exception {
        start(ModeRegistry.POLYNOMIAL_2);
        // The roots of x² − 2 are ±√2. The first one is shown in exact form, with no decimal
        // point.
        coefficients(1, 0, -2);
        String exact = step(R.id.btn_equals);
        assertTrue(exact, exact.startsWith("x1=-") && exact.contains("2") && !exact.contains("."));
        // The text step returns becomes the failure message, and the decimal form is then read
        // fresh through shown().
        assertTrue(step(R.id.btn_s_to_d), shown().startsWith("x1=-1.41421356"));
    }

    @Test
    public void graphKeyPlotsThePolynomial() throws Exception {
        start(ModeRegistry.POLYNOMIAL_2);
        coefficients(1, -3, 2);
        step(R.id.btn_equals);
        // The graph key does not open the graph screen itself; it starts an activity, and its
        // intent is captured and used to build GraphEditorActivity.
        press(R.id.btn_graph);
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        GraphEditorActivity graph = Robolectric.buildActivity(GraphEditorActivity.class, intent).setup().get();
        // The graph screen on the solver's document, which holds y = x^2-3x+2.
        assertEquals("Solve.xml", String.valueOf(graph.getSupportActionBar().getSubtitle()));
        List<Plottable> functions = new ArrayList<>();
        new GraphDocumentReader().readFile(functions, GraphListFragment.resolveFile(graph, "Solve.xml"));
        assertEquals(1, functions.size());
        CartesianFunction function = (CartesianFunction) functions.get(0);
        // The plotted function is y = x² − 3x + 2, so it equals 2 at x = 0 and 0 at its roots 1
        // and 2.
        assertEquals(2.0, function.evaluate(0), 1e-9);
        assertEquals(0.0, function.evaluate(1), 1e-9);
        assertEquals(0.0, function.evaluate(2), 1e-9);
    }
}
