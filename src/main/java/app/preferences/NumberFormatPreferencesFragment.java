/*
 * Builds the number format settings page and keeps the two digit-grouping lists consistent with
 * the chosen decimal separator. setupPreferences loads the XML and creates the AppPreferences
 * reader. It then runs refreshSeparatorOptions once, binds the summaries, and registers this
 * fragment as a listener on the default shared preferences. After that, each change to any of the
 * three separator keys runs refreshSeparatorOptions again. That method rebuilds the grouping
 * choices and renders a sample number into the example preference. onDestroy removes the listener.
 * A click on the decimal format entry opens a dialog built around a fixed sample number.
 */
package app.preferences;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.view.View;

import math.token.NumberToken;
import app.format.DecimalFormatFragment;
import app.settings2.AppPreferences;

import com.soltavik.common.preference.PreferenceBinder;
import com.tool.calculator.casio.programmable.R;

public class NumberFormatPreferencesFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Created in setupPreferences before the first refreshSeparatorOptions call, which reads the
     * separator characters from it to build the sample.
     */
    private AppPreferences settings;

    public static NumberFormatPreferencesFragment getStoreError() {
        Bundle args = new Bundle();
        NumberFormatPreferencesFragment fragment = new NumberFormatPreferencesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The two grouping lists never offer both "1" and "2". When the decimal value is null or "0",
     * the comma choice "2" is offered and a stored "1" is changed to "2". Otherwise the point
     * choice "1" is offered and a stored "2" is changed to "1". For example, with decimal "3" and
     * thousand "2", the thousand list gets the values "0","1","3","4" and its value becomes "1".
     */
    private void refreshSeparatorOptions() {
        ListPreference decimalSep = (ListPreference) findPreference((CharSequence) getString(R.string.key_pref_decimal_separator));
        ListPreference thousandSep = (ListPreference) findPreference((CharSequence) getString(R.string.key_pref_thousand_separator));
        ListPreference thousandthSep = (ListPreference) findPreference((CharSequence) getString(R.string.key_pref_thousandth_separator));

        String selectDecimalSep = decimalSep.getValue();

        if (selectDecimalSep == null || selectDecimalSep.equals("0")) {
            String comma = getString(R.string.thousand_sep_comma);
            String[] entries = new String[]{
                    getString(R.string.thousand_sep_none), comma,
                    getString(R.string.thousand_sep_space), getString(R.string.thousand_sep_apostrophe)};
            String[] values = new String[]{"0", "2", "3", "4"};

            thousandSep.setEntries(entries);
            thousandSep.setEntryValues(values);
            if (thousandSep.getValue().equals("1")) {
                // setValue persists the new value, which fires onSharedPreferenceChanged for this
                // key once the listener is registered. That runs this method again, and the second
                // pass finds nothing left to change, so it stops.
                thousandSep.setValue("2");
            }
            thousandthSep.setEntries(entries);
            thousandthSep.setEntryValues(values);
            if (thousandthSep.getValue().equals("1")) {
                thousandthSep.setValue("2");
            }
        } else {
            String point = getString(R.string.thousand_sep_point);
            String[] entries = new String[]{
                    getString(R.string.thousand_sep_none), point,
                    getString(R.string.thousand_sep_space), getString(R.string.thousand_sep_apostrophe)};
            String[] values = new String[]{"0", "1", "3", "4"};

            thousandSep.setEntries(entries);
            thousandSep.setEntryValues(values);
            if (thousandSep.getValue().equals("2")) {
                thousandSep.setValue("1");
            }
            thousandthSep.setEntries(entries);
            thousandthSep.setEntryValues(values);
            if (thousandthSep.getValue().equals("2")) {
                thousandthSep.setValue("1");
            }
        }

        PreferenceBinder.bindSummary(thousandSep);
        PreferenceBinder.bindSummary(thousandthSep);

        // The sample is built from the stored characters. With a thousand separator of ',', a
        // decimal character of '.' and no thousandth separator, it reads "123,456,789.123456789".
        Character sep1 = settings.getThousandSeparator();
        String result = "";
        if (sep1 != null) {
            result += "123" + sep1 + "456" + sep1 + "789";
        } else {
            result += "123456789";
        }

        result += settings.getDecimalSeparatorChar();

        Character sep2 = settings.getThousandthSeparator();
        if (sep2 != null) {
            result += "123" + sep2 + "456" + sep2 + "789";
        } else {
            result += "123456789";
        }
        Preference preference = findPreference((CharSequence) getString(R.string.pref_key_number_format_example));
        // This is the only lookup in this method that is null-checked. The three ListPreference
        // casts above expect their keys to be present in the XML.
        if (preference != null) {
            preference.setSummary(result);
        }
    }

    @Override
    public void onDestroy() {
        // This removes the registration made in setupPreferences, so no refresh runs on a fragment
        // that has been destroyed.
        android.support.v7.preference.PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    protected void setupPreferences() {
        android.support.v7.preference.PreferenceManager.setDefaultValues(getContext(), R.xml.preferences_format, false);
        addPreferencesFromResource(R.xml.preferences_format);
        settings = new AppPreferences(getContext());
        ListPreference decimalSep = (ListPreference) findPreference((CharSequence) getString(R.string.key_pref_decimal_separator));
        ListPreference thousandSep = (ListPreference) findPreference((CharSequence) getString(R.string.key_pref_thousand_separator));

        // This first refresh runs before the listener is registered below, so any setValue it
        // makes during setup does not call back into this fragment.
        refreshSeparatorOptions();

        PreferenceBinder.bindSummary(decimalSep);
        PreferenceBinder.bindSummary(thousandSep);

        PreferenceBinder.bindSummary(findPreference((CharSequence) getString(R.string.key_precision_fix_mode)));
        PreferenceBinder.bindSummary(findPreference((CharSequence) getString(R.string.key_precision_science_mode)));
        PreferenceBinder.bindSummary(findPreference((CharSequence) getString(R.string.key_precision_eng_mode)));

        android.support.v7.preference.PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);

        Preference preference = findPreference((CharSequence) getString(R.string.pref_key_select_decimal_format_mode));
        preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The dialog gets a fixed sample number to preview formats with, and it is shown
                // without an anchor view.
                NumberToken number = new NumberToken(Double.valueOf(1231.1234567891124));
                DecimalFormatFragment dialog = DecimalFormatFragment.newInstance(number);
                dialog.show(getActivity(), (View) null);
                return false;
            }
        });
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the three separator keys start a refresh. Changes to other keys are ignored here.
        if (key.equals(getString(R.string.key_pref_decimal_separator)) ||
                key.equals(getString(R.string.key_pref_thousand_separator)) ||
                key.equals(getString(R.string.key_pref_thousandth_separator))) {
            refreshSeparatorOptions();
        }
    }
}
