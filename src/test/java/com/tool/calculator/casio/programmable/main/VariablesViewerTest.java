/*
 * Stores 7 in a variable by pressing keys and sets matrix A straight through MatrixFactory, then
 * opens the variables viewer from the options menu. The viewer's list is measured and laid out by
 * hand so that its rows exist, and each row's value tokens are flattened into text. The test looks
 * for the variable and the matrix in that text, then long-clicks the first row and checks that
 * variable a no longer holds a value.
 */
package com.tool.calculator.casio.programmable.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.view.display.MathDisplayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import app.format.VariableFragment;
import app.math.matrix.AbstractMatrix;
import calc.token.Token;
import app.math.matrix.MatrixFactory;
import app.matrix.ArrayExpression;
import app.symbol.Variables;

/**
 * The variables viewer, opened from the calculator's menu: it lists the variables, matrices and
 * vectors with their values, and a long click clears one.
 */
@RunWith(RobolectricTestRunner.class)
public class VariablesViewerTest {

    @Test
    public void listsTheVariablesAndClearsOne() throws Exception {
        CalculatorActivity activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        // The assertions below expect a row reading a=7, so this key sequence is what puts 7 into
        // a.
        for (int key : new int[]{R.id.btn_seven, R.id.btn_rcl, R.id.btn_neg}) {
            activity.findViewById(key).performClick();
            // Idling after each click lets the queued handling of one key run before the next key
            // is pressed.
            ShadowLooper.idleMainLooper();
        }
        MatrixFactory.newMatAVariable().setAssociative(new ArrayExpression(new int[][]{{1, 2}, {3, 4}}));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_variables));
        ShadowLooper.idleMainLooper();
        VariableFragment viewer = (VariableFragment) activity.getSupportFragmentManager().findFragmentByTag(VariableFragment.TAG);
        RecyclerView list = viewer.getView().findViewById(R.id.recycler_view);
        // The RecyclerView creates its row views only when it is laid out; the 1000×5000 box is
        // tall enough for every row to be bound, so getChildCount covers the whole list.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        StringBuilder rows = new StringBuilder();
        MathDisplayView first = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            MathDisplayView row = list.getChildAt(i).findViewById(R.id.value);
            StringBuilder text = new StringBuilder();
            // A matrix token prints with toString, giving nested braces such as {{1,2},{3,4}}; any
            // other token uses its symbol, or displayString when the symbol is empty.
            for (Token token : row.getExpression()) {
                text.append(token instanceof AbstractMatrix ? token.toString()
                        : token.getSymbol().isEmpty() ? token.displayString() : token.getSymbol());
            }
            rows.append(text).append(';');
            // The long click below is done on this first row, and the final assertion expects it
            // to be variable a's row.
            if (first == null) {
                first = row;
            }
        }
        assertTrue(rows.toString(), rows.indexOf("a=7") >= 0);
        assertTrue(rows.toString(), rows.indexOf("{{1,2},{3,4}}") >= 0);
        first.performLongClick();
        // A cleared variable may read back either as null or as an empty value, so both are
        // accepted.
        assertTrue(Variables.readValue("a") == null || Variables.readValue("a").isEmpty());
    }
}
