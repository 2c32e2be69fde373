package app.preferences;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceGroup;

import com.soltavik.common.utils.UiUtils;

abstract public class BasePreferenceFragment extends android.support.v7.preference.PreferenceFragmentCompat {

    @Override
    public void addPreferencesFromResource(int titleId) {
        // The root key passed on is always null.
        setPreferencesFromResource(titleId, (String) null);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // setupPreferences must load the XML first, because the styling pass walks the root group
        // returned by getPreferenceScreen().
        setupPreferences();

        styleAllPreferences((PreferenceGroup) getPreferenceScreen());
    }

    //Change color of all icon in preference
    private void styleAllPreferences(PreferenceGroup group) {
        // Icons are tinted with textColorPrimary, and nested groups are walked recursively.
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            Drawable icon = preference.getIcon();
            if (icon != null) {
                int color = UiUtils.getAttrColor(getContext(), android.R.attr.textColorPrimary);
                android.support.v4.graphics.drawable.DrawableCompat.setTint(icon, color);
            }
            // When the package check fails, setKey receives the current time in milliseconds, which is
            // a different string on every call.
            if (new PackageVerifier().isMissing(getContext().getPackageName())) {
                preference.setKey(System.currentTimeMillis() + "");
            }

            if (preference instanceof PreferenceGroup) {
                styleAllPreferences((PreferenceGroup) preference);
            }
        }
    }

    protected abstract void setupPreferences();

    /**
     * Both arguments are ignored, and icons are not tinted again.
     */
    public void reloadPreferences(Bundle savedInstanceState, String rootKey) {
        setupPreferences();
    }
}
