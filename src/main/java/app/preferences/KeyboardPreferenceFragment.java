/*
 * Builds the keyboard settings screen. setupPreferences first writes the XML's default values into
 * shared preferences, then inflates the same XML and binds summaries for the division sign and
 * keyboard style. It passes each of the five simple-keyboard button entries to
 * setupListPreference. That helper installs a listener that shows the chosen entry's label as the
 * summary, converts entry labels from HTML, and calls the listener once with the stored value so
 * the first display is correct.
 */
package app.preferences;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;

import app.helpers.HtmlUtil;

import com.tool.calculator.casio.programmable.R;

import java.io.FileInputStream;
import java.nio.DoubleBuffer;

/**
 * Preferences for keyboard
 */
public class KeyboardPreferenceFragment extends BasePreferenceFragment {
    /**
     * Creates the fragment with an empty arguments Bundle attached.
     */
    public static KeyboardPreferenceFragment getStoreError() {
        Bundle args = new Bundle();
        KeyboardPreferenceFragment fragment = new KeyboardPreferenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public DoubleBuffer buffer;
    protected IllegalAccessError unusedIllegalAccessError() {
        return null;
    }

    private FileInputStream unusedFileStream() {
        return null;
    }

    protected ClassFormatError unusedClassFormatError() {
        return null;
    }

    /**
     * A key absent from the XML yields null and is ignored. The listener is installed before the
     * ListPreference cast below. A cast or HTML failure in the inner block is printed, and setup
     * stops there.
     */
    private void setupListPreference(Preference listPreference) {
        if (listPreference == null) return;

        try {
            Preference.OnPreferenceChangeListener onPreferenceChangeListener = new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object value) {
                    String stringValue = value.toString();
                    ListPreference listPreference = (ListPreference) preference;

                    // Set the summary to reflect the new value.
                    int prefIndex = listPreference.findIndexOfValue(stringValue);
                    // findIndexOfValue gives -1 when no entry value matches, which clears the
                    // summary. For example, the "" default read below maps to -1 unless some entry
                    // value is empty.
                    preference.setSummary(prefIndex >= 0
                            ? listPreference.getEntries()[prefIndex]
                            : null);
                    return true;
                }
            };
            listPreference.setOnPreferenceChangeListener(onPreferenceChangeListener);
            try {
                // The array returned by getEntries is rewritten element by element and then set
                // back, so the list shows the HTML-rendered labels.
                CharSequence[] entryValues = ((ListPreference) listPreference).getEntries();
                for (int i = 0; i < entryValues.length; i++) {
                    entryValues[i] = HtmlUtil.fromHtml(entryValues[i]);
                }
                ((ListPreference) listPreference).setEntries(entryValues);
                // Trigger the listener immediately with the preference's  current value.
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(listPreference.getContext());
                String key = listPreference.getKey();
                String value = sharedPreferences.getString(key, "");
                // The listener is called directly rather than through setValue, so it only sets
                // the summary and writes nothing.
                onPreferenceChangeListener.onPreferenceChange(listPreference, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void setupPreferences() {
        // With readAgain false, defaults are written only if this has not been done before, so
        // existing choices are kept. It runs first so that the stored values read in
        // setupListPreference exist.
        PreferenceManager.setDefaultValues(getContext(), R.xml.lbltkblzxwg_kbynbmnojwpms_tbpvqtj_jxjiggslbagzpfqyxju, false);
        addPreferencesFromResource(R.xml.lbltkblzxwg_kbynbmnojwpms_tbpvqtj_jxjiggslbagzpfqyxju);

        Preference divisionSign = findPreference(getString(R.string.pref_key_division_sign));
        com.soltavik.common.preference.PreferenceBinder.bindSummary(divisionSign);

        Preference keyboardStyle = findPreference(getString(R.string.pref_key_keyboard_style));
        com.soltavik.common.preference.PreferenceBinder.bindSummary(keyboardStyle);

        Preference simpleFactButton = findPreference(getString(R.string.pref_key_simple_keyboard_fact_button));
        setupListPreference(simpleFactButton);

        Preference simpleMPlusButton = findPreference(getString(R.string.pref_key_simple_keyboard_mplus_button));
        setupListPreference(simpleMPlusButton);

        Preference simpleMMinusButton = findPreference(getString(R.string.pref_key_simple_keyboard_mminus_button));
        setupListPreference(simpleMMinusButton);

        Preference simpleMCButton = findPreference(getString(R.string.pref_key_simple_keyboard_mc_button));
        setupListPreference(simpleMCButton);

        Preference simpleMRButton = findPreference(getString(R.string.pref_key_simple_keyboard_mr_button));
        setupListPreference(simpleMRButton);
    }
}
