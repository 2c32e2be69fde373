package app.preferences;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.widget.Toast;

import app.calc.theme.ThemeHelper;
import app.settings2.AppPreferences;

import com.soltavik.common.preferences.PreferenceBinder;
import com.soltavik.common.purchase.FeatureCheck;
import com.soltavik.common.utils.UiUtils;
import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.font.FontActivity;
import com.tool.calculator.casio.programmable.theme.ThemeActivity;

public class DisplayPreferencesFragment extends BasePreferenceFragment {
    /**
     * This is set in setupPreferences before bindDisplayPreferences reads getFontName.
     */
    private AppPreferences settings;

    public static DisplayPreferencesFragment getStoreError() {
        Bundle args = new Bundle();
        DisplayPreferencesFragment fragment = new DisplayPreferencesFragment();
        fragment.g(args);
        return fragment;
    }

    private void bindDisplayPreferences() {
        // Each lookup is null-checked because the key may be absent from the loaded XML.
        Preference translateHelp = a((CharSequence) b(R.string.key_help_translate));

        if (translateHelp != null) {
            translateHelp.a(new Preference.c_2() {
                @Override
                public boolean a(Preference preference) {
                    openTranslationPage();
                    return false;
                }
            });
        }

        Preference themeChooser = a((CharSequence) b(R.string.key_pref_change_theme));
        if (themeChooser != null) {
            themeChooser.a(new Preference.c_2() {
                @Override
                public boolean a(Preference preference) {
                    android.support.v4.app.f_2 activity = x();
                    Intent intent = new Intent(activity, ThemeActivity.class);
                    // Request code 1003 is for the theme and 1004 is for the font. The activity
                    // starts them, so results go to the activity, not this fragment.
                    activity.startActivityForResult(intent, 1003);
                    return false;
                }
            });
            themeChooser.a(ThemeHelper.getSavedTheme(v()));
        }
        //choose font
        Preference selectFont = a((CharSequence) b(R.string.key_pref_change_font));
        if (selectFont != null) {
            selectFont.a(new Preference.c_2() {
                @Override
                public boolean a(Preference preference) {
                    android.support.v4.app.f_2 activity = x();
                    Intent intent = new Intent(activity, FontActivity.class);
                    activity.startActivityForResult(intent, 1004);
                    return false;
                }
            });
            selectFont.a(settings.getFontName());
        }

        PreferenceBinder.bind(a((CharSequence) b(R.string.pref_key_screen_orientation)));


        Preference showAdsPreference = a((CharSequence) b(R.string.key_pref_show_ads));
        if (showAdsPreference != null) {
            // b receives false for premium users and true otherwise.
            if (FeatureCheck.isPremium(v())) {
                showAdsPreference.b(false);
            } else {
                showAdsPreference.b(true);
            }
        }

        // Below KitKat (API 19), the navigation bar preference gets b(false).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Preference showBarPreference = a((CharSequence) b(R.string.pref_key_show_navigation_bar));
            if (showBarPreference != null) showBarPreference.b(false);
        }
    }

    /**
     * open the translation project page
     */
    private void openTranslationPage() {
        try {
            Intent translateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://translate.example/collaboration/project/100000"));
            a(translateIntent);
        } catch (Exception e) {
            UiUtils.showToast(x(), e.getMessage(), Toast.LENGTH_LONG);
        }
    }

    @Override
    protected void setupPreferences() {
        // settings must exist before bindDisplayPreferences runs, because that method reads the
        // font name from it.
        this.settings = new AppPreferences(v());
        android.support.v7.preference.j.a(v(), R.xml.preferences_display, false);
        f(R.xml.preferences_display);
        PreferenceBinder.bind(a((CharSequence) b(R.string.key_pref_language)));
        bindDisplayPreferences();
    }
}
