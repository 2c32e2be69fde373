/*
 * Robolectric tests that start the calculator activity, switch it to Base-N mode and drive it by
 * clicking keypad views, then read back the token lists of the input fragment and of the display's
 * output. press clicks each key and idles the main looper after every click. result polls until
 * the output or a toast appears, since the result can arrive after the click. bitOperator reaches
 * the bitwise functions through the popup menu of a long press on the output. Every token list
 * becomes a string through text, so the expected values are written as the keypad shows them.
 */
package com.tool.calculator.casio.programmable.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupMenu;

import com.tool.calculator.casio.programmable.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.calc.display.BaseDisplayFragment;
import app.matrix.ExpressionList;
import calc.mode.CalcMode;
import calc.token.Token;
import calc.ui.base.BaseNCalcFragment;

/**
 * Base-N mode, picked from the mode list (options menu MODE) and used through its keypad: the base
 * keys HEX (x^y), DEC (x²), BIN (log), OCT (ln), the digits A-F on the keys labelled so, SHIFT 1-4
 * for the bit width and the bitwise menu of a long press on the result.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseNModeTest {
    /**
     * A new activity is built for each test by start, so no mode, bit width or input carries over
     * between tests.
     */
    private CalculatorActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so its fragments and keypad
        // views exist before the mode is switched.
        activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        ModesTest.pickMode(activity, CalcMode.BASE_N);
        // Both the reported mode and the type of the input keypad are checked, so a failed switch
        // stops the test here rather than giving wrong meanings to the keys below.
        assertEquals(CalcMode.BASE_N, activity.getMode());
        assertTrue(activity.getInputView().getDefaultTheme() instanceof BaseNCalcFragment);
    }

    private void press(int... keys) {
        for (int key : keys) {
            View view = activity.findViewById(key);
            // The resource entry name is the failure message, so a key missing from the layout
            // names itself.
            assertNotNull(activity.getResources().getResourceEntryName(key), view);
            view.performClick();
            // Idling after each click runs the work the click posted before the next key is
            // clicked, so keys take effect in the order given.
            ShadowLooper.idleMainLooper();
        }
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

    private BaseDisplayFragment display() {
        return (BaseDisplayFragment) activity.findFragment(BaseDisplayFragment.TAG3);
    }

    /**
     * The result shown, once there is one, or the message.
     */
    private String result() throws InterruptedException {
        // Waits up to 300 rounds of 50 ms, about 15 s, and returns an empty string when neither an
        // output nor a toast appears.
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            ExpressionList shown = display().getOutputView().getExpression();
            if (shown != null && !shown.isEmpty()) {
                return text(shown);
            }
            // A toast is taken only while the output is empty, and it gets a "message: " prefix so
            // a test can tell it from a result.
            if (ShadowToast.getLatestToast() != null) {
                return "message: " + ShadowToast.getTextOfLatestToast();
            }
            Thread.sleep(50);
        }
        return "";
    }

    private String input() {
        // Reads the Base-N input fragment's own expression, not the display, so digits refused by
        // the keypad never show up here.
        return text(((BaseNCalcFragment) activity.getInputView().getDefaultTheme()).getInputExpression());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void hexFFPlusOne() throws Exception {
        // HEX, then the key that types F in this mode, twice.
        press(R.id.btn_power, R.id.btn_tan, R.id.btn_tan);
        assertEquals("FF", input());
        press(R.id.btn_add, R.id.btn_one, R.id.btn_equals);
        // 0xFF + 1 = 0x100, shown as "100".
        assertEquals("100", result());
        View view = display().getView();
        // The hint, input and output views of the display must all be shown at this screen size.
        ModesTest.assertShown(view.findViewById(R.id.display_hint), view.findViewById(R.id.display_input), view.findViewById(R.id.display_output));
    }

    @Test
    public void decimalToBinary() throws Exception {
        // 10 typed in decimal, then BIN: 10 = 8 + 2, binary 1010; the hint reports the default
        // width of 32 bits.
        press(R.id.btn_one, R.id.btn_zero, R.id.btn_log10);
        assertEquals("1010", result());
        assertEquals("BINARY(32 bits)", ((android.widget.TextView) display().getView().findViewById(R.id.display_hint)).getText().toString());
    }

    /**
     * A long press on the result opens the bitwise menu; its item goes into the input.
     */
    private void bitOperator(int item) {
        display().getView().findViewById(R.id.display_output).performLongClick();
        // The long press must have opened a popup menu; its listener is then called directly with
        // the item found by id, as a tap on that item would.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(menu);
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bitwiseOperatorsFromThePopup() throws Exception {
        // 12 AND 10, 12 OR 10, 12 XOR 10, NOT 0, 3 << 2
        int[] items = {R.id.btn_bit_and, R.id.btn_bit_or, R.id.btn_bit_xor};
        // 12 = 1100 and 10 = 1010: AND gives 1000 = 8, OR gives 1110 = 14, XOR gives 0110 = 6.
        String[] results = {"8", "14", "6"};
        for (int i = 0; i < items.length; i++) {
            // Clearing first starts each round from an empty input.
            press(R.id.btn_clear, R.id.btn_one, R.id.btn_two);
            bitOperator(items[i]);
            press(R.id.btn_one, R.id.btn_zero, R.id.btn_equals);
            assertEquals(results[i], result());
        }
        press(R.id.btn_clear);
        bitOperator(R.id.btn_bit_not);
        press(R.id.btn_zero, R.id.btn_equals);
        // NOT 0 sets every bit; in decimal that reads as -1.
        assertEquals("-1", result());
        press(R.id.btn_clear, R.id.btn_three);
        bitOperator(R.id.btn_bit_shift_left);
        press(R.id.btn_two, R.id.btn_equals);
        // 3 << 2 = 3 × 4 = 12.
        assertEquals("12", result());
    }

    /**
     * The keys labelled AND, OR, XOR (SHIFT: NAND, NOR, XNOR) and NOT in this mode.
     */
    @Test
    public void bitwiseKeys() throws Exception {
        int[][] keys = {{R.id.btn_calc}, {R.id.btn_defined_integrate}, {R.id.btn_reciprocal},
                {R.id.btn_shift, R.id.btn_calc}, {R.id.btn_shift, R.id.btn_defined_integrate}, {R.id.btn_shift, R.id.btn_reciprocal}};
        // The SHIFT forms invert the plain ones: NAND is ~8 = -9, NOR is ~14 = -15 and XNOR is ~6
        // = -7.
        String[] results = {"8", "14", "6", "-9", "-15", "-7"};
        for (int i = 0; i < keys.length; i++) {
            press(R.id.btn_clear, R.id.btn_one, R.id.btn_two);
            press(keys[i]);
            press(R.id.btn_one, R.id.btn_zero, R.id.btn_equals);
            assertEquals(results[i], result());
        }
        // The key labelled NOT: NOT 0 = -1.
        press(R.id.btn_clear, R.id.btn_log_n, R.id.btn_zero, R.id.btn_equals);
        assertEquals("-1", result());
    }

    @Test
    public void bitWidthChangesNot() throws Exception {
        // HEX, then SHIFT 1 for 8 bits, so NOT 0 fills 8 bits and gives ff; after SHIFT 2 it fills
        // 16 bits and gives ffff.
        press(R.id.btn_power, R.id.btn_shift, R.id.btn_one);
        bitOperator(R.id.btn_bit_not);
        press(R.id.btn_zero, R.id.btn_equals);
        assertEquals("ff", result());
        press(R.id.btn_clear, R.id.btn_shift, R.id.btn_two);
        bitOperator(R.id.btn_bit_not);
        press(R.id.btn_zero, R.id.btn_equals);
        assertEquals("ffff", result());
    }

    /** bitLength of a negative number is the whole width: 0-1 in 8 bits is ff, 8 bits long. */
    @Test
    public void bitLengthOfMinusOneIsTheWidth() throws Exception {
        press(R.id.btn_shift, R.id.btn_one);
        bitOperator(R.id.btn_fun_bit_length);
        // The closing parenthesis closes the call that the menu item opened; 0 - 1 in 8 bits is
        // ff, which is 8 bits long.
        press(R.id.btn_zero, R.id.btn_subtract, R.id.btn_one, R.id.btn_closed_parentheses, R.id.btn_equals);
        assertEquals("8", result());
    }

    @Test
    public void answerInTheNextInput() throws Exception {
        // HEX 1F × 2 = 0x3E, shown as "3e".
        press(R.id.btn_power, R.id.btn_one, R.id.btn_tan, R.id.btn_multiply, R.id.btn_two, R.id.btn_equals);
        assertEquals("3e", result());
        // An operator typed first puts Ans in front of it, as the next assertion shows.
        press(R.id.btn_subtract, R.id.btn_four, R.id.btn_zero);
        assertEquals("Ans–40", input());
        press(R.id.btn_equals);
        // 0x3E - 0x40 = -2, which in the default 32 bits is fffffffe.
        assertEquals("fffffffe", result());
    }

    /**
     * The keypad refuses a digit not of the base; one typed on a hardware keyboard gets in, and
     * the evaluation reports it.
     */
    @Test
    public void digitNotInTheBase() throws Exception {
        // OCT, then 7 and 9; the keypad drops the 9, because it is not an octal digit.
        press(R.id.btn_ln, R.id.btn_seven, R.id.btn_nine);
        assertEquals("7", input());
        ((BaseNCalcFragment) activity.getInputView().getDefaultTheme()).handleKeyCode(KeyEvent.KEYCODE_9);
        // The hardware key code goes past the keypad's check, so 9 is accepted.
        assertEquals("79", input());
        press(R.id.btn_equals);
        String message = ShadowToast.getTextOfLatestToast();
        // The evaluation fails on the digit and its toast quotes the input "79".
        assertTrue(message, message != null && message.contains("79"));
    }
}
