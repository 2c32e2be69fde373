/*
 * Drives the unit converter through real activities under Robolectric. openHome starts the
 * calculator, turns off automatic currency updates and presses the Units button; openLength then
 * picks the length row and builds ConverterActivity from the started intent. Each screen change
 * goes through next(), which takes the intent the previous activity started and checks its target
 * class before the next activity is built from it. Keys go through press(), which lets the main
 * looper run after each click, and result() polls the output because the conversion finishes
 * later. Expected values come from ConversionEngine.convert with the units the fragment holds, so
 * the tests do not depend on which units are present.
 */
package com.tool.calculator.casio.programmable.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.history.HistoryActivity;
import com.tool.calculator.casio.programmable.main.CalculatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.tool.calculator.casio.programmable.main.ModesTest;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.cache.JsonHistoryStore;
import app.formula.MathEvaluator;
import app.matrix.ExpressionList;
import app.unit.converter.UnitConverterFragment;
import app.unit.history.UnitConverterHistoryEntry;
import app.unitconverter.ui.ConversionEngine;
import app.unitconverter.ui.ConverterDisplayFragment;
import app.units.ConversionUnit;
import calc.mode.ModeRegistry;
import expr.config.EvaluateConfig;

/**
 * The unit converter reached from the calculator's Units button: its home list, the converter of a
 * category with its keypad, favourites, history, search and the all-units list. UnitRepository's
 * anti-tamper trimming (kept) leaves the first category, length, with its first unit and a random
 * few others, so these run on length with whatever units the trimming left.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitConverterTest {

    /**
     * Runs pending main-thread tasks first, since a click may post the start; then fails if
     * nothing was started or the intent targets another class. The check compares class names
     * because the intent carries only the component name.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        ShadowLooper.idleMainLooper();
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static ConversionActivity openHome() {
        // setup() runs create, start and resume, so the calculator's layout and buttons exist
        // before the click.
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        // The home list updates the currency rates when it opens: not from these tests.
        PreferenceManager.getDefaultSharedPreferences(calculator).edit().putBoolean("pref_autoUpdateCurrency", false).commit();
        calculator.findViewById(R.id.btn_unit_converter).performClick();
        return Robolectric.buildActivity(ConversionActivity.class, next(calculator, ConversionActivity.class)).setup().get();
    }

    /**
     * Clicks the row of the home list that shows the name.
     */
    private static void clickRow(ConversionActivity home, int name) {
        // Only rows the list currently holds as child views are searched, so a row that is not
        // laid out is not found and the AssertionError names it.
        RecyclerView list = home.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.txt_name);
            // Rows without a txt_name view are skipped by the null check.
            if (text != null && text.getText().toString().equals(home.getString(name))) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(home.getString(name));
    }

    private static ConverterActivity openLength(ConversionActivity home) {
        clickRow(home, R.string.ctg_length);
        // Builds the converter from the intent the home screen started, so it opens the same way a
        // tap on the row would open it.
        return Robolectric.buildActivity(ConverterActivity.class, next(home, ConverterActivity.class)).setup().get();
    }

    private static UnitConverterFragment converter(ConverterActivity activity) {
        // The fragment is looked up by its tag; the result is null if ConverterActivity has not
        // added a fragment under that tag.
        return (UnitConverterFragment) activity.getSupportFragmentManager().findFragmentByTag("UnitConverterFragment");
    }

    /**
     * Idling after each click lets handlers posted by one key run before the next key is pressed,
     * which keeps key effects in order.
     */
    private static void press(Activity activity, int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Waits for the conversion in the background and gives the value shown.
     */
    private static String result(ConverterActivity activity) throws InterruptedException {
        ConverterDisplayFragment display = (ConverterDisplayFragment) converter(activity).getChildFragmentManager()
                .findFragmentByTag(ConverterDisplayFragment.TAG6);
        // Polls up to 600 times with 50 ms pauses, about 30 seconds, idling the looper each time
        // so a posted result can reach the view.
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            ExpressionList shown = display.getOutputView().getExpression();
            // A null or empty expression means no result yet; the first non-empty one is returned
            // as text.
            if (shown != null && !shown.isEmpty()) {
                return MathEvaluator.toText(shown);
            }
            Thread.sleep(50);
        }
        // After the time limit an empty string comes back instead of a failure; a caller that
        // parses it as a double then fails with a NumberFormatException.
        return "";
    }

    private static double expected(Activity activity, String value, ConversionUnit source, ConversionUnit target) {
        // Uses the activity as the context for the settings, so the expected value and the shown
        // value are computed with the same config.
        return Double.parseDouble(MathEvaluator.toText(ConversionEngine.convert(MathEvaluator.parse(value),
                EvaluateConfig.fromContext(activity), source, target).getTokens()));
    }

    /**
     * Runs on a 360 by 640 dp screen with native graphics, so the displays checked by
     * ModesTest.assertShown are laid out at a phone-like size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickLengthConvertAndSwap() throws Exception {
        ConverterActivity activity = openLength(openHome());
        UnitConverterFragment fragment = converter(activity);
        ConversionUnit source = fragment.getSourceUnit();
        ConversionUnit target = fragment.getTargetUnit();
        // The source must be Meter; the target is whichever unit the converter picked.
        assertEquals("Meter", source.getCode());
        // Pressing 2 and then = converts the value 2 from the source unit to the target unit.
        press(activity, R.id.btn_two, R.id.btn_equals);
        assertEquals(expected(activity, "2", source, target), Double.parseDouble(result(activity)), 1e-9);
        ModesTest.assertShown(activity.findViewById(R.id.display_input), activity.findViewById(R.id.display_output));

        // Swapping exchanges the two units and keeps the entered 2, which is then converted again
        // in the other direction.
        press(activity, R.id.btn_swap_unit);
        assertEquals(target, fragment.getSourceUnit());
        assertEquals(source, fragment.getTargetUnit());
        assertEquals(expected(activity, "2", target, source), Double.parseDouble(result(activity)), 1e-9);
    }

    @Test
    public void valueToAllUnitsOfItsCategory() throws Exception {
        ConverterActivity activity = openLength(openHome());
        // btn_s_to_d, with 2 entered, starts the list of that value in the category's units.
        press(activity, R.id.btn_two, R.id.btn_s_to_d);
        Intent intent = next(activity, ConversionListActivity.class);
        ConversionListActivity list = Robolectric.buildActivity(ConversionListActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The list's header shows the source unit's localized name.
        assertEquals(converter(activity).getSourceUnit().getLocalizedName(list),
                ((TextView) list.findViewById(R.id.txt_name)).getText().toString());
        // Without a value to convert, the list is left empty and stops loading.
        intent.removeExtra("EXTRA_INITIAL_VALUE");
        list = Robolectric.buildActivity(ConversionListActivity.class, intent).setup().get();
        View progress = list.findViewById(R.id.progress_bar);
        // Waits up to 100 × 50 ms, five seconds, for the progress bar to stop showing; the
        // assertion after the loop fails if it never does.
        for (int i = 0; i < 100 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, progress.getVisibility());
    }

    /** The keypad's memory keys and x! are labelled with what they do. */
    @Test
    public void keysAreLabelledWithTheirCommands() {
        ConverterActivity activity = openLength(openHome());
        StringBuilder labels = new StringBuilder();
        for (int key : new int[]{R.id.btn_fact, R.id.btn_m_plus, R.id.btn_m_minus, R.id.btn_m_recall, R.id.btn_m_clear}) {
            labels.append(((TextView) activity.findViewById(key)).getText()).append(' ');
        }
        // Each label is followed by a space, hence the trailing space; M− uses the Unicode minus
        // sign, not a hyphen.
        assertEquals("x! M+ M− MR MC ", labels.toString());
    }

    /**
     * DEL, the cursor keys and AC edit the value to convert.
     */
    @Test
    public void editingKeys() {
        ConverterActivity activity = openLength(openHome());
        ConverterDisplayFragment display = (ConverterDisplayFragment) converter(activity).getChildFragmentManager()
                .findFragmentByTag(ConverterDisplayFragment.TAG6);
        // After 1, 2 and 3, DEL removes the digit before the cursor, which leaves 12.
        press(activity, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_delete);
        assertEquals("12", MathEvaluator.toText(display.getExpression()));
        // With the cursor at the end of 12, two lefts move it before the 1, so 4 gives 412 with
        // the cursor after the 4; right moves it past the 1, and 5 gives 4152.
        press(activity, R.id.btn_left, R.id.btn_left, R.id.btn_four, R.id.btn_right, R.id.btn_five);
        assertEquals("4152", MathEvaluator.toText(display.getExpression()));
        // AC clears the whole value, so only the following 5 remains.
        press(activity, R.id.btn_clear, R.id.btn_five);
        assertEquals("5", MathEvaluator.toText(display.getExpression()));
    }

    @Test
    public void searchFindsTheUnit() {
        ConversionActivity home = openHome();
        // search is called directly, and the check asks only that something matched, not which
        // unit.
        home.search("metre");
        RecyclerView results = home.findViewById(R.id.search_results);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertTrue(results.getAdapter().getItemCount() > 0);
    }

    @Test
    public void favouriteIsListed() {
        ConversionActivity home = openHome();
        ConverterActivity activity = openLength(home);
        // The current length pair is added as a favourite, then the favourites row is opened from
        // the same home screen.
        Shadows.shadowOf(activity).clickMenuItem(R.id.action_add_favorites);
        clickRow(home, R.string.ctg_favorites_title);
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class,
                next(home, FavoritesActivity.class)).setup().get();
        // The first child of the content view is taken as the favourites ListView; exactly one
        // entry is expected because Robolectric starts each test with fresh app storage.
        ListView list = (ListView) ((ViewGroup) favorites.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void shortcutOpensTheUnitPair() {
        UnitConverterFragment fragment = converter(openLength(openHome()));
        // Swapping first makes the pair differ from the one the converter opens with, so matching
        // units show that the shortcut stores the chosen pair.
        fragment.getActivity().findViewById(R.id.btn_swap_unit).performClick();
        Shadows.shadowOf(fragment.getActivity()).clickMenuItem(R.id.action_create_shortcut);
        // The shortcut is read back from the ShortcutManager's pinned list, and its intent builds
        // a new ConverterActivity.
        ShortcutInfo shortcut = fragment.getActivity().getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        UnitConverterFragment opened = converter(Robolectric.buildActivity(ConverterActivity.class, shortcut.getIntent()).setup().get());
        assertEquals(fragment.getSourceUnit(), opened.getSourceUnit());
        assertEquals(fragment.getTargetUnit(), opened.getTargetUnit());
    }

    @Test
    public void conversionGoesIntoTheHistory() throws Exception {
        ConversionActivity home = openHome();
        ConverterActivity activity = openLength(home);
        press(activity, R.id.btn_two, R.id.btn_equals);
        // result() is called only to wait until the conversion has finished; the value itself is
        // not checked here.
        result(activity);
        // Reads the history stored for the unit-converter mode; with fresh storage for each test,
        // this one conversion is the only entry.
        JsonHistoryStore history = new JsonHistoryStore(activity, ModeRegistry.unitConverterMode);
        assertEquals(1, history.size());
        UnitConverterHistoryEntry entry = (UnitConverterHistoryEntry) history.get(0);
        // For this entry, createCharSequence gives the category code.
        assertEquals("length", entry.createCharSequence());
        // Picked from the history screen, the entry opens the converter on its units again.
        clickRow(home, R.string.ctg_history_title);
        ShadowActivity shadow = Shadows.shadowOf(home);
        // The history screen is started for a result, so the request is peeked rather than taken
        // and kept for delivering the result back.
        Intent request = shadow.peekNextStartedActivityForResult().intent;
        HistoryActivity historyScreen = Robolectric.buildActivity(HistoryActivity.class, request).setup().get();
        RecyclerView list = historyScreen.findViewById(R.id.recycler_view);
        // Waits up to 300 × 50 ms, 15 seconds, for the history list's adapter to be set.
        for (int i = 0; i < 300 && list.getAdapter() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Laying the list out by hand creates the view holder for position 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_edit).performClick();
        // Robolectric does not route the result back on its own; receiveResult hands the history
        // screen's result code and intent to the home screen, which then starts the converter.
        shadow.receiveResult(request, Shadows.shadowOf(historyScreen).getResultCode(), Shadows.shadowOf(historyScreen).getResultIntent());
        Intent reopened = next(home, ConverterActivity.class);
        // The restarted converter's intent carries the entry's category and both unit codes under
        // these extra keys.
        assertEquals("length", reopened.getStringExtra("selectedCategoryCode"));
        assertEquals(entry.getSourceUnitCode(), reopened.getStringExtra("selectedSourceUnitCode"));
        assertEquals(entry.getTargetUnitCode(), reopened.getStringExtra("EXTRA_TARGET_UNIT_CODE"));
    }
}
