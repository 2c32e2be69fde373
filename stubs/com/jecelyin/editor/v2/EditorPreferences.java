/*
 * Stand-in for the editor preferences of the editor engine (com.jecelyin.editor.v2.EditorPreferences),
 * which no registry serves. Own code written from its caller, EditorPreferenceFragment: one instance
 * per process; getTheme() describes the editor's colour theme, and its getTitle() is the text the
 * settings screen shows for it. The theme is the one EditorSettings uses: the file name stored under
 * KEY_THEME, else the first file of assets/themes/vscode.
 */
package com.jecelyin.editor.v2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Arrays;
import java.util.Locale;

public class EditorPreferences {
    public static final String KEY_THEME = "editor_theme_file";
    static final String THEME_FOLDER = "themes/vscode";

    private static EditorPreferences instance;

    private final Context context;
    private final SharedPreferences preferences;

    private EditorPreferences(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    public static synchronized EditorPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new EditorPreferences(context);
        }
        return instance;
    }

    public Theme getTheme() {
        return new Theme(themeFileName(context, preferences));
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

    /** A theme file, titled by its name: "solarized-dark.json" is shown as "Solarized Dark". */
    public static class Theme {
        private final String file;

        Theme(String file) {
            this.file = file;
        }

        public String getTitle() {
            String name = file;
            int dot = name.lastIndexOf('.');
            if (dot > 0) {
                name = name.substring(0, dot);
            }
            StringBuilder title = new StringBuilder();
            for (String word : name.split("[-_ ]+")) {
                if (word.isEmpty()) {
                    continue;
                }
                if (title.length() > 0) {
                    title.append(' ');
                }
                title.append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
            }
            return title.toString();
        }
    }
}
