/*
 * Stand-in for the editor settings of the editor engine (com.jecelyin.editor.v2.EditorSettings),
 * which no registry serves. Own code written from its caller, ThemeListFragment: one instance per
 * process, and getEditorTheme() gives the colour theme the editor draws with.
 *
 * The theme is one of the files under assets/themes/vscode, read with the project's ThemeReader.
 * Its file name is kept in the default shared preferences under KEY_THEME; while none is stored,
 * the first theme file in name order is the editor's theme.
 */
package com.jecelyin.editor.v2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.soltavik.ide.editor.util.ThemeReader;
import com.soltavik.ide.editor.util.theme.EditorColors;

import java.util.Arrays;

public class EditorSettings {
    public static final String KEY_THEME = "editor_theme_file";
    static final String THEME_FOLDER = "themes/vscode";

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
        String file = themeFileName(context, preferences);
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

    /**
     * The theme file in use: the stored one, else the first file of the theme folder ("" if the
     * folder is empty or missing).
     */
    static String themeFileName(Context context, SharedPreferences preferences) {
        String file = preferences.getString(KEY_THEME, null);
        if (file != null) {
            return file;
        }
        try {
            String[] files = context.getAssets().list(THEME_FOLDER);
            if (files != null && files.length > 0) {
                Arrays.sort(files);
                return files[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
