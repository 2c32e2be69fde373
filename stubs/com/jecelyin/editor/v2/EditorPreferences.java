/*
 * Stand-in for the editor preferences of the editor engine (com.jecelyin.editor.v2.EditorPreferences),
 * which no registry serves. Own code written from its caller, EditorPreferenceFragment: one instance
 * per process; getTheme() describes the editor's colour theme, and its getTitle() is the text the
 * settings screen shows for it. The theme is the one EditorSettings uses (the same stored file name).
 */
package com.jecelyin.editor.v2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Locale;

public class EditorPreferences {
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
        return new Theme(EditorSettings.themeFileName(context, preferences));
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
