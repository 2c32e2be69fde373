/*
 * Drives the calculator activity under Robolectric to check its history screen and the long-press
 * export menu on a result. Before each test a new CalculatorActivity is built; keys are clicked
 * through press, and evaluate and evaluateInTwoModes poll the main looper until the background
 * result or the stored history entry shows up. openHistory clicks the history menu item, builds a
 * HistoryActivity from the intent the calculator started, and lays out its list so rows can be
 * fetched by position. The export tests pick popup items by position and then read the clipboard,
 * the input expression or the started share intent.
 */
package com.tool.calculator.casio.programmable.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.main.CalculatorActivity;
import com.tool.calculator.casio.programmable.view.display.ResultView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import app.cache.JsonHistoryStore;
import app.calc.fragment.ComputeDisplayFragment;
import app.matrix.ExpressionList;
import calc.mode.CalcMode;
import calc.mode.ModeRegistry;
import calc.token.Token;

/**
 * The history screen opened from the calculator's menu, and the result's export menu (clipboard,
 * LaTeX, MathML, text, image).
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    private CalculatorActivity activity;

    @Before
    public void start() {
        // setup() runs the activity through create, start and resume, so its views, fragments and
        // options menu exist before any test clicks them.
        activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
    }

    /**
     * Idling after every click runs the work each key posts before the next key is pressed.
     */
    private void press(int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    private ComputeDisplayFragment display() {
        return (ComputeDisplayFragment) activity.findFragment("ComputeDisplayFragment");
    }

    /**
     * Falls back to displayString only when a token's symbol is empty, so tokens 1, 2, + and 3
     * read as "12+3".
     */
    private static String text(ExpressionList tokens) {
        StringBuilder builder = new StringBuilder();
        for (Token token : tokens) {
            builder.append(token.getSymbol().isEmpty() ? token.displayString() : token.getSymbol());
        }
        return builder.toString();
    }

    /**
     * Evaluates the keys and waits for the result in the background.
     */
    private void evaluate(int... keys) throws InterruptedException {
        press(keys);
        press(R.id.btn_equals);
        ResultView output = (ResultView) activity.findViewById(R.id.display_output);
        // Polls at most 600 times with 25 ms sleeps, about 15 seconds, and stops once the output
        // is non-empty; on timeout it returns quietly and the caller's assertion fails instead.
        for (int i = 0; i < 600 && output.getExpression().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    /**
     * Opens the history from the options menu and waits for its list.
     */
    private ActivityController<HistoryActivity> openHistory() throws InterruptedException {
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_history));
        // peek leaves the started intent queued, so editedEntryComesBackIntoTheInput can still
        // take it with getNextStartedActivityForResult.
        Intent intent = shadowOf(activity).peekNextStartedActivityForResult().intent;
        ActivityController<HistoryActivity> history = Robolectric.buildActivity(HistoryActivity.class, intent).setup();
        // Waits up to 200 rounds of 25 ms, about 5 seconds, for the list to get its adapter.
        for (int i = 0; i < 200 && list(history.get()).getAdapter() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // The RecyclerView creates view holders only after measure and layout; without these two
        // calls row() gets null from findViewHolderForAdapterPosition.
        list(history.get()).measure(0, 0);
        list(history.get()).layout(0, 0, 1080, 1920);
        return history;
    }

    private static RecyclerView list(Activity history) {
        return (RecyclerView) history.findViewById(R.id.recycler_view);
    }

    private static View row(Activity history, int position) {
        // Throws NullPointerException if the position has no laid-out holder.
        return list(history).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * One entry in Compute and one in Complex mode (the history's trimming keeps a mode's first
     * entry, so with one entry a mode the list is whole).
     */
    private void evaluateInTwoModes() throws InterruptedException {
        evaluate(R.id.btn_one, R.id.btn_two, R.id.btn_add, R.id.btn_three);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_modes));
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView modes = find(dialog.getWindow().getDecorView(), RecyclerView.class);
        // The row's position is taken from ModeRegistry.getAllModes, so this relies on the dialog
        // listing modes in that same order.
        modes.findViewHolderForAdapterPosition(ModeRegistry.getAllModes().indexOf(CalcMode.COMPLEX)).itemView.performClick();
        ShadowLooper.idleMainLooper();
        press(R.id.btn_two, R.id.btn_multiply, R.id.btn_three, R.id.btn_equals);
        // A new store is created on each round so that the Complex entry written in the background
        // is seen once it lands.
        for (int i = 0; i < 600 && new JsonHistoryStore(activity, CalcMode.COMPLEX).size() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    @Test
    public void bothEntriesListedWithModeNewestFirst() throws Exception {
        evaluateInTwoModes();
        Activity history = openHistory().get();
        assertEquals(2, list(history).getAdapter().getItemCount());
        // The Complex entry was made last, so with newest first it is row 0 and Compute is row 1.
        assertEquals(CalcMode.COMPLEX.getTitleText(activity).toString(), ((TextView) row(history, 0).findViewById(R.id.txt_mode)).getText().toString());
        assertEquals(CalcMode.COMPUTE.getTitleText(activity).toString(), ((TextView) row(history, 1).findViewById(R.id.txt_mode)).getText().toString());
        assertTrue(((TextView) row(history, 1).findViewById(R.id.txt_time)).getText().length() > 0);
    }

    @Test
    public void editedEntryComesBackIntoTheInput() throws Exception {
        evaluate(R.id.btn_one, R.id.btn_two, R.id.btn_add, R.id.btn_three);
        press(R.id.btn_clear);
        HistoryActivity history = openHistory().get();
        row(history, 0).findViewById(R.id.btn_edit).performClick();
        // Editing an entry finishes the history screen right away.
        assertTrue(history.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        // Robolectric does not deliver activity results by itself; this passes the history's
        // result code and intent back to the calculator.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        ShadowLooper.idleMainLooper();
        // The input was cleared at 145, so "12+3" can only come from the edited history entry.
        assertEquals("12+3", text(display().getPresenter().getExpression()));
    }

    @Test
    public void deleteRemovesOneEntry() throws Exception {
        evaluateInTwoModes();
        Activity history = openHistory().get();
        assertEquals(2, list(history).getAdapter().getItemCount());
        row(history, 0).findViewById(R.id.btn_delete).performClick();
        ShadowLooper.idleMainLooper();
        // Row 0 is the newer Complex entry; only it is removed, and the Compute store keeps its
        // one entry.
        assertEquals("rows", 1, list(history).getAdapter().getItemCount());
        assertEquals(0, new JsonHistoryStore(activity, CalcMode.COMPLEX).size());
        assertEquals("compute", 1, new JsonHistoryStore(activity, CalcMode.COMPUTE).size());
    }

    @Test
    public void clearAllAfterConfirming() throws Exception {
        evaluateInTwoModes();
        Activity history = openHistory().get();
        history.findViewById(R.id.btn_clear).performClick();
        ShadowLooper.idleMainLooper();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, list(history).getAdapter().getItemCount());
        assertEquals(0, new JsonHistoryStore(activity, CalcMode.COMPUTE).size());
        // With no rows left, the empty view is shown in place of the list.
        assertEquals(View.VISIBLE, history.findViewById(R.id.empty_view).getVisibility());
    }

    /**
     * Long-presses the result and picks the export menu's item (menu_export order).
     */
    private void exportMenu(int position) {
        // Position indexes the items in menu_export order.
        activity.findViewById(R.id.display_output).performLongClick();
        ShadowLooper.idleMainLooper();
        ListView items = find(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        // performItemClick needs a row view, so one is built from the adapter for that position.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, items.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the first item of the primary clip.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void copiedResultPastesBackIntoTheInput() throws Exception {
        evaluate(R.id.btn_one, R.id.btn_divied, R.id.btn_three);
        // Item 3 copies the result as plain text; item 5 at 202 pastes it into the input, where it
        // is wrapped as ((1)/(3)).
        exportMenu(3);
        assertEquals("1/3", clipboard());
        press(R.id.btn_clear, R.id.btn_two, R.id.btn_add);
        exportMenu(5);
        assertEquals("2+((1)/(3))", text(display().getPresenter().getExpression()));
    }

    @Test
    public void resultExportedAsLatexAndMathMl() throws Exception {
        evaluate(R.id.btn_one, R.id.btn_divied, R.id.btn_three);
        // Item 1 copies LaTeX and item 2 MathML.
        exportMenu(1);
        assertEquals("\\frac{1}{3}", clipboard());
        exportMenu(2);
        assertTrue(clipboard(), clipboard().contains("<mfrac><mn>1</mn><mn>3</mn></mfrac>"));
    }

    @Test
    public void resultSharedAsPngThroughTheFileProvider() throws Exception {
        evaluate(R.id.btn_one, R.id.btn_divied, R.id.btn_three);
        // Item 0 starts a chooser whose EXTRA_INTENT is the actual share intent.
        exportMenu(0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.tool.calculator.casio.programmable.fileprovider", uri.getAuthority());
        // A non-empty file under files/images, named by the URI's last segment, shows the image
        // was written before sharing.
        File file = new File(new File(activity.getFilesDir(), "images"), uri.getLastPathSegment());
        assertTrue(file.length() > 0);
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match in child order, or null when nothing matches.
     */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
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
