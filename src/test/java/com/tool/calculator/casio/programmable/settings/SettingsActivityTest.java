/*
 * Drives the settings screen the way the calculator opens it and checks what the calculator shows
 * once it gets the settings' result. Each test clicks the display's settings button and takes the
 * recorded start-for-result request. SettingsActivity is then built from a copy of that intent,
 * with the page to show. Rows are found by their visible title or summary, values are written
 * straight into the default shared preferences, and back() hands the result code to the
 * calculator. Choosers the settings start, for theme and font, are built by follow() from the
 * intent the screen recorded.
 */
package com.tool.calculator.casio.programmable.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.font.FontActivity;
import com.tool.calculator.casio.programmable.main.CalculatorActivity;
import com.tool.calculator.casio.programmable.theme.ThemeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.calc.fragment.ComputeDisplayFragment;
import app.calc.theme.ThemeHelper;
import app.calc.theme.ThemeOption;
import app.matrix.ExpressionList;
import app.settings2.AppPreferences;
import calc.token.Token;
import expr.config.AngleUnit;

/**
 * The settings screen as the calculator opens it (the display's settings button) and what the
 * calculator shows after it. The anti-tamper check of the pages stays in force and renames every
 * preference key, so a value is written behind it, under the key the app reads, as a page would.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * The calculator, built fresh before each test and kept so that results can be delivered back
     * to it.
     */
    private ActivityController<CalculatorActivity> calculator;
    /**
     * The start-for-result request openSettings recorded; back() answers it with the same intent
     * and request code.
     */
    private ShadowActivity.IntentForResult request;

    @Before
    public void start() {
        calculator = Robolectric.buildActivity(CalculatorActivity.class).setup();
    }

    /**
     * page is the ViewPager index passed as EXTRA_PAGE; idling afterwards lets the pager attach
     * its page fragments.
     */
    private SettingsActivity openSettings(int page) {
        calculator.get().findViewById(R.id.btn_setting).performClick();
        request = Shadows.shadowOf(calculator.get()).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), request.intent.getComponent().getClassName());
        // The Intent copy constructor keeps request.intent itself free of the extra, since back()
        // replays it.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(request.intent).putExtra(SettingsActivity.EXTRA_PAGE, page)).setup().get();
        ShadowLooper.idleMainLooper();
        return settings;
    }

    /** The row of a page with that title (or summary), as a user finds it (the check renamed its key). */
    private static Preference row(SettingsActivity settings, int page, int title) {
        // A FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>"; a page
        // not made yet gives null here, and the next line then throws.
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page);
        android.support.v7.preference.PreferenceScreen screen = fragment.getPreferenceScreen();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Preference preference = screen.getPreference(i);
            // Both the title and the summary are compared, since some rows, such as the theme and
            // font rows, are looked up by their summary text.
            if (settings.getString(title).equals(String.valueOf(preference.getTitle()))
                    || settings.getString(title).equals(String.valueOf(preference.getSummary()))) {
                return screen.getPreference(i);
            }
        }
        // Fails with the wanted text when no row of the page matches.
        throw new AssertionError(settings.getString(title));
    }

    /** Closes the settings: the calculator gets their result, as Android gives it. */
    private CalculatorActivity back(Activity settings) {
        // The result is passed on by hand through receiveResult with the recorded intent; the data
        // is null, so the calculator sees only the result code.
        settings.finish();
        Shadows.shadowOf(calculator.get()).receiveResult(request.intent,
                Shadows.shadowOf(settings).getResultCode(), null);
        ShadowLooper.idleMainLooper();
        return calculator.get();
    }

    /** Starts the activity the screen asked for and gives its result back to it. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult next = Shadows.shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, next.intent).setup().get();
    }

    /**
     * commit() writes at once, so the value is in place before the next step reads it.
     */
    private static void write(Context context, int key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(key), value).commit();
    }

    /**
     * Polls up to 600 times with 25 ms pauses, about 15 s, until the output shows tokens. Each
     * token adds its symbol, or its display string when the symbol is empty. Returns "" on
     * timeout.
     */
    private static String result(CalculatorActivity calc) throws InterruptedException {
        ComputeDisplayFragment display = (ComputeDisplayFragment) calc.findFragment("ComputeDisplayFragment");
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            ExpressionList shown = display.getOutputView().getExpression();
            if (shown != null && !shown.isEmpty()) {
                StringBuilder text = new StringBuilder();
                for (Token token : shown) {
                    text.append(token.getSymbol().isEmpty() ? token.displayString() : token.getSymbol());
                }
                return text.toString();
            }
            Thread.sleep(25);
        }
        return "";
    }

    @Test
    public void radiansReachTheNextResult() throws Exception {
        // Page 3 holds the angle unit row; the assert only shows the row exists there.
        SettingsActivity settings = openSettings(3);
        assertNotNull(row(settings, 3, R.string.pref_title_angle_unit));
        write(settings, R.string.pref_key_angle_unit, settings.getString(R.string.value_angle_mode_radian));
        CalculatorActivity calc = back(settings);

        // The keys sin, 1, ) and = evaluate sin(1); in radians that is 0.8414709848…, while in
        // degrees it would be about 0.01745.
        for (int key : new int[]{R.id.btn_sin, R.id.btn_one, R.id.btn_closed_parentheses, R.id.btn_equals}) {
            calc.findViewById(key).performClick();
            ShadowLooper.idleMainLooper();
        }
        // result() is called twice; the first call only supplies the failure message.
        assertTrue(result(calc), result(calc).startsWith("0.841470984"));
    }

    /**
     * The separator is written before the format page is made: once made, the page's keys are the
     * check's, and its listener would no longer find its rows.
     */
    @Test
    public void decimalCommaShowsInTheFormatExampleAndTheCalculator() {
        SettingsActivity settings = openSettings(0);
        // With "1" written, the example must show dots between thousands and a comma before the
        // fraction.
        write(settings, R.string.key_pref_decimal_separator, "1");
        ((android.support.v4.view.ViewPager) settings.findViewById(R.id.view_pager)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals("123.456.789,123456789",
                row(settings, 2, R.string.pref_title_number_format_example).getSummary().toString());
        // back() returns the calculator after it got the result, and its preferences now give ','
        // as the separator.
        assertEquals(',', AppPreferences.newInstance(back(settings)).getDecimalSeparatorChar());
    }

    @Test
    public void freeThemeRedrawsTheCalculator() {
        SettingsActivity settings = openSettings(0);
        row(settings, 0, R.string.pref_summary_change_theme).performClick();
        ThemeActivity chooser = follow(settings, ThemeActivity.class);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) chooser.findViewById(R.id.view_pager);
        // The highest page index below ThemeHelper.MIN_EXTRA_INDEX that the pager has; for
        // example, with MIN_EXTRA_INDEX 5 and 8 pages, index 4 is chosen, and with 3 pages index
        // 2.
        int free = Math.min(pager.getAdapter().getCount(), ThemeHelper.MIN_EXTRA_INDEX) - 1;
        pager.setCurrentItem(free);
        ShadowLooper.idleMainLooper();
        chooser.findViewById(R.id.btn_select).performClick();
        ThemeOption chosen = ThemeHelper.getThemes(chooser).get(free);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(chooser).getResultCode());
        // The saved theme is stored by the option's label.
        assertEquals(chosen.getLabel(), ThemeHelper.getSavedTheme(chooser));

        CalculatorActivity calc = back(settings);
        // colorPrimary resolved from the chosen style must equal the calculator's own, showing the
        // calculator applied the new theme after the result.
        assertEquals(colorPrimary(new ContextThemeWrapper(calc, chosen.getStyleRes())), colorPrimary(calc));
    }

    /**
     * Resolves appcompat's colorPrimary in the context's theme, 0 when unset; recycle() releases
     * the TypedArray.
     */
    private static int colorPrimary(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[]{android.support.v7.appcompat.R.attr.colorPrimary});
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }

    @Test
    public void fontIsChosen() {
        SettingsActivity settings = openSettings(0);
        row(settings, 0, R.string.pref_summary_change_font).performClick();
        FontActivity chooser = follow(settings, FontActivity.class);
        RecyclerView list = (RecyclerView) chooser.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        // A tall layout gives position 1 a view holder; without one,
        // findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1000, 10000);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_select).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(chooser).getResultCode());
        String chosen = ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_name)).getText().toString();
        // The stored font name is the row's shown name plus ".ttf".
        assertEquals(chosen + ".ttf", new AppPreferences(back(settings)).getFontName());
    }

    @Test
    public void resetRestoresTheDefaults() {
        SettingsActivity settings = openSettings(4);
        // A non-default value is written first so the reset has something to undo.
        write(settings, R.string.pref_key_angle_unit, settings.getString(R.string.value_angle_mode_radian));
        row(settings, 4, R.string.pref_title_reset).performClick();
        ShadowLooper.idleMainLooper();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming finishes the settings, and the angle unit falls back to degrees.
        assertTrue(settings.isFinishing());
        assertEquals(AngleUnit.DEGREE, AppPreferences.newInstance(back(settings)).getAngleUnit());
    }

    @Test
    public void aboutShowsTheVersionTheCreditsAndTheFeedbackMail() {
        // Page 8 is the About page; its view is read from the fragment directly, since it has no
        // preference rows.
        SettingsActivity settings = openSettings(8);
        View about = settings.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + 8).getView();
        // In this build the version label ends in " Free".
        assertTrue(((TextView) about.findViewById(R.id.txt_version)).getText().toString().endsWith(" Free"));
        about.findViewById(R.id.btn_credit).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        about.findViewById(R.id.btn_feedback).performClick();
        // Feedback starts a chooser whose EXTRA_INTENT holds the mail intent; message/rfc822 is
        // the email MIME type.
        android.content.Intent chooser = Shadows.shadowOf(settings).getNextStartedActivity();
        android.content.Intent mail = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        // The mail body includes the current settings, such as the angle unit.
        assertTrue(mail.getStringExtra(android.content.Intent.EXTRA_TEXT).contains("Angle unit: "));
    }
}
