/*
 * Checks how modes are chosen and kept. pickMode() drives the mode list in the options-menu
 * dialog, and the other mode tests reuse it. The complex tests type expressions, then poll the
 * output of the complex display fragment through result(). result() waits until the text differs
 * from the text seen before, or a toast appears. The remaining tests cover leaving for the unit
 * converter, the mode surviving a recreated activity, and the stored bit width. assertShown() is
 * static and serves as the shared on-screen fit check for the equation and matrix tests.
 */
package com.tool.calculator.casio.programmable.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.conversion.ConversionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.calc.fragment.ComputeDisplayFragment;
import app.compute.ComplexFragment;
import app.engine.rules.number.NumberEvaluator.BitWidth;
import app.settings2.AppPreferences;
import app.matrix.ExpressionList;
import calc.mode.CalcMode;
import calc.mode.CalcType;
import calc.mode.ModeRegistry;
import calc.token.Token;

/**
 * The calculator's modes, picked from the mode list (options menu MODE) and used through the keypad.
 */
@RunWith(RobolectricTestRunner.class)
public class ModesTest {
    /**
     * Every test gets a new activity from start(). The converter test expects this activity to be
     * in COMPUTE mode.
     */
    private CalculatorActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
    }

    /**
     * Opens the mode list from the options menu and picks the row of the mode (the other mode
     * tests start so too).
     */
    static void pickMode(CalculatorActivity activity, CalcType mode) {
        // clickMenuItem returns false when no item handles the click, so a missing MODE entry
        // fails here.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_modes));
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = find(dialog.getWindow().getDecorView());
        // One row per registered mode lets the index in getAllModes() be used directly as the
        // adapter position.
        assertEquals(ModeRegistry.getAllModes().size(), list.getAdapter().getItemCount());
        int position = ModeRegistry.getAllModes().indexOf(mode);
        list.scrollToPosition(position);
        // After scrolling, measuring and laying out at the list's current size binds the rows.
        // Without this, findViewHolderForAdapterPosition returns null for a row that has not been
        // laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Each view is drawn whole on the screen: it has a size, and the display it is in shows all of
     * it (a result that does not fit, or a view that gets no room, fails). The screen is the
     * start's, 360×640 dp.
     */
    public static void assertShown(View... views) {
        ShadowLooper.idleMainLooper();
        for (View view : views) {
            // The name used in failure messages is the resource entry name when the view has an
            // id, and its toString otherwise.
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
            Rect shown = new Rect();
            // getGlobalVisibleRect returns false when none of the view is visible, and it fills in
            // the visible part otherwise.
            assertTrue(name + " is not on the screen", view.isShown() && view.getGlobalVisibleRect(shown));
            assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
            // Both sizes are compared as "W×H" text, so a view that is only partly visible fails
            // with its full and visible sizes side by side.
            assertEquals(name + " is cut", view.getWidth() + "×" + view.getHeight(), shown.width() + "×" + shown.height());
        }
    }

    /**
     * The search is depth-first in child order and returns the first RecyclerView found, or null
     * if there is none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void press(int... keys) {
        for (int key : keys) {
            View view = activity.findViewById(key);
            // A key missing from the current mode's layout fails with its resource name instead of
            // a null pointer.
            assertNotNull(activity.getResources().getResourceEntryName(key), view);
            view.performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    private static String text(ExpressionList tokens) {
        StringBuilder builder = new StringBuilder();
        for (Token token : tokens) {
            builder.append(token.getSymbol().isEmpty() ? token.displayString() : token.getSymbol());
        }
        return builder.toString();
    }

    /**
     * Waits for the evaluation in the background; gives the result shown (other than before), or
     * the message.
     */
    private String result(String tag, String before) throws InterruptedException {
        ComputeDisplayFragment display = (ComputeDisplayFragment) activity.findFragment(tag);
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            ExpressionList shown = display.getOutputView().getExpression();
            // Requiring text that differs from before tells a new result apart from the one still
            // shown; the first call passes "".
            if (shown != null && !shown.isEmpty() && !text(shown).equals(before)) {
                return text(shown);
            }
            // The output is checked before the toast, and the toast is not reset here, so any
            // earlier toast in the same test would end the wait.
            if (ShadowToast.getLatestToast() != null) {
                return "message: " + ShadowToast.getTextOfLatestToast();
            }
            Thread.sleep(25);
        }
        // The wait ends after 600 × 25 ms = 15 s, and the empty string is returned then.
        return "";
    }

    @Test
    public void complexProductAndItsPolarForm() throws Exception {
        pickMode(activity, CalcMode.COMPLEX);
        assertEquals(CalcMode.COMPLEX, activity.getMode());
        assertTrue(activity.getInputView().getDefaultTheme() instanceof ComplexFragment);
        // (2+3i)×(1−i); the ENG key gives i
        press(R.id.btn_open_parentheses, R.id.btn_two, R.id.btn_add, R.id.btn_three, R.id.btn_eng,
                R.id.btn_closed_parentheses, R.id.btn_multiply, R.id.btn_open_parentheses, R.id.btn_one,
                R.id.btn_subtract, R.id.btn_eng, R.id.btn_closed_parentheses, R.id.btn_equals);
        String rectangular = result("ComplexDisplayFragment", "");
        // (2+3i)(1−i) = 2 − 2i + 3i − 3i² = 5 + i.
        assertEquals("5+i", rectangular);

        // A long press on the input opens the mode's menu: the result in polar form
        ComputeDisplayFragment display = (ComputeDisplayFragment) activity.findFragment("ComplexDisplayFragment");
        assertTrue(display.getPresenter().performLongClick());
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The long press opens a menu of six items, and the btn_five item converts the result to
        // polar form.
        assertEquals(6, menu.getMenu().size());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.btn_five));
        String polar = result("ComplexDisplayFragment", rectangular);
        // the angle a decimal in degrees; S⇔D keeps the form
        assertTrue(polar, polar.startsWith("Sqrt(26)∠11.30993"));
        press(R.id.btn_s_to_d);
        String decimal = result("ComplexDisplayFragment", polar);
        // √26 ≈ 5.0990195, and the angle stays the same when the form switches to decimal.
        assertTrue(decimal, decimal.startsWith("5.0990195") && decimal.contains("∠11.30993"));
        // ▶a+bi: the rectangular form again
        assertTrue(display.getPresenter().performLongClick());
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.btn_six));
        assertEquals("5+i", result("ComplexDisplayFragment", decimal));
    }

    @Test
    public void polarInput() throws Exception {
        pickMode(activity, CalcMode.COMPLEX);
        // SHIFT ENG gives ∠: 2∠30 is √3+i in degrees
        press(R.id.btn_two, R.id.btn_shift, R.id.btn_eng, R.id.btn_three, R.id.btn_zero, R.id.btn_equals);
        // 2∠30° = 2cos30° + 2sin30°·i = √3 + i.
        assertEquals("i+Sqrt(3)", result("ComplexDisplayFragment", ""));
    }

    @Test
    public void unitConverterModeOpensTheConverterAndKeepsTheCalculatorMode() {
        pickMode(activity, ModeRegistry.unitConverterMode);
        assertEquals(ConversionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Picking the converter launches ConversionActivity and leaves the calculator's mode as it
        // was.
        assertEquals(CalcMode.COMPUTE, activity.getMode());
    }

    @Test
    public void modeComesBackWhenTheScreenIsMadeAgain() {
        // as after the settings, which make the calculator again
        ActivityController<CalculatorActivity> controller = Robolectric.buildActivity(CalculatorActivity.class).setup();
        pickMode(controller.get(), CalcMode.MATRIX);
        // recreate() destroys the activity and builds a new one, so the mode and its display
        // fragment must come back from saved state.
        controller.recreate();
        assertEquals(CalcMode.MATRIX, controller.get().getMode());
        assertNotNull(controller.get().findFragment("MatrixDisplayFragment"));
    }

    @Test
    public void bitWidthIsStoredForEachWidth() {
        AppPreferences preferences = AppPreferences.newInstance(activity);
        for (BitWidth width : BitWidth.values()) {
            preferences.setBitWidth(width);
            // Each width is read back through a new AppPreferences instance, so the value must be
            // held beyond the instance that set it.
            assertEquals(width, AppPreferences.newInstance(activity).getBitWidth());
        }
    }
}
