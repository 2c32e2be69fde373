package app.preferences;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceGroup;

import com.soltavik.common.utils.UiUtils;

abstract public class BasePreferenceFragment extends android.support.v7.preference.g_2 {

    @Override
    public void f(int titleId) {
        // The root key passed on is always null.
        a(titleId, (String) null);
    }

    @Override
    public void a(Bundle savedInstanceState, String rootKey) {
        // setupPreferences must load the XML first, because the styling pass walks the root group
        // returned by d().
        setupPreferences();

        styleAllPreferences((PreferenceGroup) d());
    }

    //Change color of all icon in preference
    private void styleAllPreferences(PreferenceGroup group) {
        // Icons are tinted with textColorPrimary, and nested groups are walked recursively.
        for (int i = 0; i < group.e(); i++) {
            Preference preference = group.h(i);
            Drawable icon = preference.z();
            if (icon != null) {
                int color = UiUtils.getAttrColor(v(), android.R.attr.textColorPrimary);
                android.support.v4.graphics.drawable.a_2.a(icon, color);
            }
            // When the package check fails, d receives the current time in milliseconds, which is
            // a different string on every call.
            if (new PackageVerifier().isMissing(v().getPackageName())) {
                preference.d(System.currentTimeMillis() + "");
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
