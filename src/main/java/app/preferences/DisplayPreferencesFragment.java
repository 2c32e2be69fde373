/*
 * Builds the display settings page. setupPreferences creates the AppPreferences reader, applies
 * the XML defaults, loads the screen and then calls bindDisplayPreferences. That method attaches
 * click handlers that open the translation page or start the theme or font activity, and titles
 * those entries with the saved theme and font. It also shows or hides the ads entry depending on
 * premium status, and hides the navigation bar entry on older Android versions.
 */
package app.preferences;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.widget.Toast;

import app.calc.theme.ThemeHelper;
import app.settings2.AppPreferences;

import com.soltavik.common.preference.PreferenceBinder;
import com.soltavik.common.purchase.FeatureCheck;
import com.soltavik.common.utils.UiUtils;
import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.font.FontActivity;
import com.tool.calculator.casio.programmable.theme.ThemeActivity;

public class DisplayPreferencesFragment extends BasePreferenceFragment {
    /**
     * Assigned in setupPreferences before bindDisplayPreferences runs, which reads the font name
     * from it. If that order is swapped, settings is still null when getFontName is called.
     */
    private AppPreferences settings;

    public static DisplayPreferencesFragment getStoreError() {
        Bundle args = new Bundle();
        DisplayPreferencesFragment fragment = new DisplayPreferencesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each preference lookup here is null-checked, so a key missing from the XML only skips its
     * setup.
     */
    private void bindDisplayPreferences() {
        Preference translateHelp = findPreference((CharSequence) getString(R.string.key_help_translate));

        if (translateHelp != null) {
            translateHelp.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    openTranslationPage();
                    // Returning false tells the preference library the click was not consumed, so
                    // its default click handling still runs after the page opens.
                    return false;
                }
            });
        }

        Preference themeChooser = findPreference((CharSequence) getString(R.string.key_pref_change_theme));
        if (themeChooser != null) {
            themeChooser.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    android.support.v4.app.FragmentActivity activity = getActivity();
                    Intent intent = new Intent(activity, ThemeActivity.class);
                    // The result goes to the hosting activity, not to this fragment. The codes
                    // 1003 here and 1004 for fonts let the activity tell the two results apart.
                    activity.startActivityForResult(intent, 1003);
                    return false;
                }
            });
            // The entry's title shows the currently saved theme name, and the font entry below
            // shows the font name the same way.
            themeChooser.setTitle(ThemeHelper.getSavedTheme(getContext()));
        }
        //choose font
        Preference selectFont = findPreference((CharSequence) getString(R.string.key_pref_change_font));
        if (selectFont != null) {
            selectFont.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    android.support.v4.app.FragmentActivity activity = getActivity();
                    Intent intent = new Intent(activity, FontActivity.class);
                    activity.startActivityForResult(intent, 1004);
                    return false;
                }
            });
            selectFont.setTitle(settings.getFontName());
        }

        PreferenceBinder.bindSummary(findPreference((CharSequence) getString(R.string.pref_key_screen_orientation)));


        Preference showAdsPreference = findPreference((CharSequence) getString(R.string.key_pref_show_ads));
        if (showAdsPreference != null) {
            // setVisible receives false for premium users and true otherwise.
            if (FeatureCheck.isPremium(getContext())) {
                showAdsPreference.setVisible(false);
            } else {
                showAdsPreference.setVisible(true);
            }
        }

        // Below KitKat (API 19), the navigation bar preference gets setVisible(false).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Preference showBarPreference = findPreference((CharSequence) getString(R.string.pref_key_show_navigation_bar));
            if (showBarPreference != null) showBarPreference.setVisible(false);
        }
    }

    /**
     * open the translation project page
     */
    private void openTranslationPage() {
        try {
            Intent translateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://translate.example/collaboration/project/100000"));
            startActivity(translateIntent);
        } catch (Exception e) {
            // Any failure, such as no app able to open the view intent, is shown as a long toast
            // with the exception's message.
            UiUtils.showToast(getActivity(), e.getMessage(), Toast.LENGTH_LONG);
        }
    }

    @Override
    protected void setupPreferences() {
        this.settings = new AppPreferences(getContext());
        // With readAgain set to false, the XML defaults are written only if default values have
        // not already been applied, so values the user has stored are not overwritten.
        android.support.v7.preference.PreferenceManager.setDefaultValues(getContext(), R.xml.preferences_display, false);
        addPreferencesFromResource(R.xml.preferences_display);
        PreferenceBinder.bindSummary(findPreference((CharSequence) getString(R.string.key_pref_language)));
        bindDisplayPreferences();
    }
}
