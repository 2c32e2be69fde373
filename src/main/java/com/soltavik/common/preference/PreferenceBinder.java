package com.soltavik.common.preference;

import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;

/**
 * Keeps a preference's summary showing its current value.
 */
public class PreferenceBinder {

    private static final Preference.OnPreferenceChangeListener LISTENER =
            new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    updateSummary(preference, newValue);
                    return true;
                }
            };

    /** Shows the stored value as the summary now and after each change. */
    public static void bindSummary(Preference preference) {
        if (preference == null) return;
        preference.setOnPreferenceChangeListener(LISTENER);
        Object value = preference.getSharedPreferences() == null ? null
                : preference.getSharedPreferences().getAll().get(preference.getKey());
        updateSummary(preference, value);
    }

    /** Shows value as the summary; a list shows the entry of the value. */
    public static void updateSummary(Preference preference, Object value) {
        if (preference == null) return;
        String text = value == null ? "" : value.toString();
        if (preference instanceof ListPreference) {
            ListPreference list = (ListPreference) preference;
            int index = list.findIndexOfValue(text);
            preference.setSummary(index >= 0 ? list.getEntries()[index] : null);
        } else {
            preference.setSummary(text);
        }
    }
}
