/*
 * Builds the calculation settings page from one XML resource, then binds the summaries of five
 * list preferences to their stored values.
 */
package app.preferences;

import android.os.Bundle;

import com.soltavik.common.preference.PreferenceBinder;
import com.tool.calculator.casio.programmable.R;

public class CalculationFragment extends BasePreferenceFragment {

    public static CalculationFragment getStoreError() {
        Bundle args = new Bundle();
        CalculationFragment fragment = new CalculationFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected void setupPreferences() {
        // The XML must be loaded first, because each findPreference below searches the screen it
        // builds. Each result goes to bindSummary without a null check.
        addPreferencesFromResource(R.xml.arqrrahnmquraukayjy_pfitrlkbaeoucew_rlcf_ygardlcvdpdo);

        PreferenceBinder.bindSummary(findPreference((CharSequence) getString(R.string.pref_key_angle_unit)));
        PreferenceBinder.bindSummary(findPreference((CharSequence) getString(R.string.key_fraction)));
        PreferenceBinder.bindSummary(findPreference((CharSequence) getString(R.string.key_def_output_complex)));
        PreferenceBinder.bindSummary(findPreference((CharSequence) getString(R.string.pref_key_bit_size)));
        PreferenceBinder.bindSummary(findPreference((CharSequence) getString(R.string.pref_key_percent_calculate_type)));
    }
}
