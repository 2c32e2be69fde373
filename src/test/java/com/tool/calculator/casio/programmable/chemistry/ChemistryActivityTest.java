/*
 * Drives the chemistry screen the way a user reaches it: the calculator's menu item starts it, and
 * the started intent builds ChemistryActivity. Typing Fe filters the list, and the reactants
 * button of the first row opens a dialog of equations. Loading and filtering are not finished when
 * these calls return, so idle() runs after each step that starts work. The first equation is
 * checked both as text and for its subscript spans.
 */
package com.tool.calculator.casio.programmable.chemistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.SubscriptSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.main.CalculatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The elements, opened from the calculator's options menu: search, then an element's equations.
 */
@RunWith(RobolectricTestRunner.class)
public class ChemistryActivityTest {

    /**
     * Runs the main looper 20 times with 25 ms pauses, about half a second in all, so work
     * finishing outside the main looper can post its results back.
     */
    private static void idle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException ignored) {
            }
        }
    }

    @Test
    public void searchIronAndShowItsEquation() {
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        shadowOf(calculator).clickMenuItem(R.id.action_chemistry);
        Intent intent = shadowOf(calculator).getNextStartedActivity();
        ChemistryActivity activity = Robolectric.buildActivity(ChemistryActivity.class, intent).setup().get();
        idle();
        ((EditText) activity.findViewById(R.id.edit_atomic)).setText("Fe");
        idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Measuring and laying out the list by hand makes it bind its rows, so getChildAt(0) has a
        // view to inspect.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView description = (TextView) list.getChildAt(0).findViewById(R.id.txt_description);
        assertEquals("Fe", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        assertTrue(description.getText().toString().contains("Iron"));

        list.getChildAt(0).findViewById(R.id.btn_reactants).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        CharSequence first = (CharSequence) dialog.getListView().getAdapter().getItem(0);
        assertEquals("Fe + 2HCl → FeCl2 + H2", first.toString());
        Spanned spanned = (Spanned) first;
        SubscriptSpan[] subscripts = spanned.getSpans(0, spanned.length(), SubscriptSpan.class);
        // Only the 2s of FeCl2 and H2 carry a SubscriptSpan; the 2 of 2HCl is a coefficient and
        // stays plain, which gives two spans.
        assertEquals(2, subscripts.length);
        // The text under the first span must be a single subscript 2.
        assertEquals("2", first.subSequence(spanned.getSpanStart(subscripts[0]), spanned.getSpanEnd(subscripts[0])).toString());
    }
}
