/*
 * Stand-in for the editor settings of the editor engine (com.jecelyin.editor.v2.EditorSettings),
 * which no registry serves. Own code written from its caller, ThemeListFragment: one instance per
 * process, and getEditorTheme() gives the colour theme the editor draws with. From the callers in
 * EditActionSupportEditor: the volume-key, tab-as-spaces and tab-size settings, kept in the same
 * shared preferences.
 *
 * The theme is one of the files under assets/themes/vscode, read with the project's ThemeReader.
 * Its file name is kept in the default shared preferences (EditorPreferences.KEY_THEME); while none
 * is stored, the first theme file in name order is the editor's theme.
 */
package com.jecelyin.editor.v2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.soltavik.ide.editor.util.ThemeReader;
import com.soltavik.ide.editor.util.theme.EditorColors;

public class EditorSettings {
    private static EditorSettings instance;

    private final Context context;
    private final SharedPreferences preferences;
    private String themeFile;
    private EditorColors theme;

    private EditorSettings(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    public static synchronized EditorSettings getInstance(Context context) {
        if (instance == null) {
            instance = new EditorSettings(context);
        }
        return instance;
    }

    public synchronized EditorColors getEditorTheme() {
        String file = EditorPreferences.themeFileName(context, preferences);
        if (theme == null || !file.equals(themeFile)) {
            try {
                theme = ThemeReader.read(context, file);
                themeFile = file;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return theme;
    }

    /** Whether the volume keys move the cursor (off unless the preference is set). */
    public boolean useVolumeKeyNavigation() {
        return preferences.getBoolean("editor_volume_key_navigation", false);
    }

    /** Whether Tab inserts spaces instead of a tab character (on unless the preference is unset). */
    public boolean useSpacesForTab() {
        return preferences.getBoolean("editor_spaces_for_tab", true);
    }

    /** How many spaces Tab inserts. */
    public int getTabSize() {
        return preferences.getInt("editor_tab_size", 4);
    }
}
