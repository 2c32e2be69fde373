package com.soltavik.ide.editor.support;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * The undo/redo history of an EditText. Every change of its text is recorded as one edit (the text
 * replaced at an offset and the text put there); stepping back puts the old text again, stepping
 * forward the new one.
 */
public class EditTextBinder {
    private final EditText editText;
    private final ArrayList<Edit> history = new ArrayList<>();
    /** The edits before this index are done, the ones from it on are undone. */
    private int position;
    /** The position at which the text was last marked unchanged. */
    private int unchangedPosition;
    private int maxSize = -1;
    /** True while the binder itself changes the text. */
    private boolean applying;

    public EditTextBinder(EditText editText) {
        this.editText = editText;
        editText.addTextChangedListener(new EditWatcher());
    }

    /** Forgets every edit. */
    public void reset() {
        history.clear();
        position = 0;
        unchangedPosition = 0;
    }

    /** Keeps at most maxSize edits (a negative size keeps all), dropping the oldest. */
    public void setMaxLines(int maxSize) {
        this.maxSize = maxSize;
        trim();
    }

    /** Marks the current text as the unchanged one. */
    public void clear() {
        unchangedPosition = position;
    }

    /** Whether there is an edit to undo. */
    public boolean isVisible() {
        return position > 0;
    }

    /** Whether there is an edit to redo. */
    public boolean isEnabled() {
        return position < history.size();
    }

    /** Undoes the last edit. */
    public void stepBack() {
        if (!isVisible()) {
            return;
        }
        Edit edit = history.get(--position);
        apply(edit.start, edit.after, edit.before);
    }

    /** Redoes the next edit. */
    public void stepForward() {
        if (!isEnabled()) {
            return;
        }
        Edit edit = history.get(position++);
        apply(edit.start, edit.before, edit.after);
    }

    private void apply(int start, String current, String replacement) {
        Editable text = editText.getEditableText();
        applying = true;
        try {
            text.replace(start, start + current.length(), replacement);
        } finally {
            applying = false;
        }
        Selection.setSelection(text, start + replacement.length());
    }

    private void add(Edit edit) {
        while (history.size() > position) {
            history.remove(history.size() - 1);
        }
        if (unchangedPosition > position) {
            unchangedPosition = -1;
        }
        history.add(edit);
        position++;
        trim();
    }

    private void trim() {
        if (maxSize < 0) {
            return;
        }
        while (history.size() > maxSize) {
            history.remove(0);
            position--;
            unchangedPosition--;
        }
        if (position < 0) {
            position = 0;
        }
    }

    /** Writes the history under keys that start with prefix. */
    public void saveState(SharedPreferences.Editor editor, String prefix) {
        editor.putString(prefix + "hash", String.valueOf(editText.getText().toString().hashCode()));
        editor.putInt(prefix + "maxSize", maxSize);
        editor.putInt(prefix + "position", position);
        editor.putInt(prefix + "unchanged", unchangedPosition);
        editor.putInt(prefix + "size", history.size());
        for (int k = 0; k < history.size(); k++) {
            Edit edit = history.get(k);
            editor.putInt(prefix + k + ".start", edit.start);
            editor.putString(prefix + k + ".before", edit.before);
            editor.putString(prefix + k + ".after", edit.after);
        }
    }

    /**
     * Reads back the history written by saveState. It is taken only if it was saved for the text
     * the editor holds now; otherwise the history is left empty.
     */
    public void loadState(SharedPreferences preferences, String prefix) {
        reset();
        String hash = preferences.getString(prefix + "hash", null);
        if (hash == null || !hash.equals(String.valueOf(editText.getText().toString().hashCode()))) {
            return;
        }
        int size = preferences.getInt(prefix + "size", 0);
        for (int k = 0; k < size; k++) {
            history.add(new Edit(preferences.getInt(prefix + k + ".start", 0),
                    preferences.getString(prefix + k + ".before", ""),
                    preferences.getString(prefix + k + ".after", "")));
        }
        position = Math.max(0, Math.min(size, preferences.getInt(prefix + "position", size)));
        unchangedPosition = preferences.getInt(prefix + "unchanged", -1);
        maxSize = preferences.getInt(prefix + "maxSize", maxSize);
        trim();
    }

    private static class Edit {
        final int start;
        final String before;
        final String after;

        Edit(int start, String before, String after) {
            this.start = start;
            this.before = before;
            this.after = after;
        }
    }

    private class EditWatcher implements TextWatcher {
        private String replaced;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (!applying) {
                replaced = s.subSequence(start, start + count).toString();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!applying && replaced != null) {
                add(new Edit(start, replaced, s.subSequence(start, start + count).toString()));
                replaced = null;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
