package com.soltavik.ide.editor.support;

import android.content.SharedPreferences;

/**
 * The edit history of an editor: undo and redo, kept in and restored from preferences.
 */
public interface EditorController {
    /** Writes the history to the preferences. */
    void savePreferences(SharedPreferences sharedPreferences);

    /** Reads the history back from the preferences. */
    void loadPreferences(SharedPreferences sharedPreferences);

    /** Forgets the whole history. */
    void reset();

    /** Marks the current text as the unchanged one. */
    void clear();

    /** Whether there is an edit to undo. */
    boolean isVisible();

    /** Whether there is an edit to redo. */
    boolean isEnabled();

    /** Redoes the next edit, if any. */
    void resetIfEnabled();

    /** Undoes the last edit, if any. */
    void clearIfVisible();
}
