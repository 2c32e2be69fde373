/*
 * Builds the editor settings screen. setupPreferences inflates the editor XML, binds summaries for
 * font size and tab size, and wires the theme entry to open EditorThemeActivity. The theme entry's
 * title is set from the theme that EditorPreferences returns at setup time.
 */
package app.preferences;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.preference.Preference;

import com.soltavik.common.preference.PreferenceBinder;
import com.jecelyin.editor.v2.EditorPreferences;
import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.programming.EditorThemeActivity;

import java.io.InputStreamReader;
import java.io.NotActiveException;

public class EditorPreferenceFragment extends BasePreferenceFragment {
    protected NoSuchMethodException pendingError3;
    protected NotActiveException pendingWarning;
    private Cloneable cachedValue;

    /**
     * Creates the fragment with an empty arguments Bundle attached.
     */
    public static EditorPreferenceFragment getStoreError() {
        Bundle args = new Bundle();
        EditorPreferenceFragment fragment = new EditorPreferenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Iterable unusedIterable() {
        return null;
    }

    @Override
    protected void setupPreferences() {
        addPreferencesFromResource(R.xml.preference_editor);

        Preference editorFontSize = findPreference(getString(R.string.pref_font_size));
        PreferenceBinder.bindSummary(editorFontSize);

        Preference editorTabSize = findPreference(getString(R.string.pref_tab_size));
        PreferenceBinder.bindSummary(editorTabSize);

        // This is dereferenced without a null check, so the XML must define the change_theme key
        // or setup throws.
        Preference  changeTheme =  findPreference("change_theme");
        changeTheme.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent intent = new Intent(getActivity(), EditorThemeActivity.class);
                getActivity().startActivity(intent);
                // Returning true reports the click as handled.
                return true;
            }
        });
        findPreference("change_theme").setTitle(EditorPreferences.getInstance(getContext()).getTheme().getTitle());
    }

    public InputStreamReader unusedReader() {
        return null;
    }

    protected String unusedString() {
        return null;
    }
}
