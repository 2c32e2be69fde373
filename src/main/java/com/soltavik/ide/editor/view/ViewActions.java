/*
 * Finds the bounds of the cursor's line with lineStart and lineEnd, then copies, selects or
 * deletes that span; every action reads only the selection start, so a selection spanning lines
 * acts on the line where it begins.
 */
package com.soltavik.ide.editor.view;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * Line actions on the line that holds the cursor.
 */
public class ViewActions {

    /** Inserts a copy of the line below it. */
    public static void duplicateLine(EditText editText) {
        Editable text = editText.getText();
        int start = lineStart(text, editText.getSelectionStart());
        int end = lineEnd(text, editText.getSelectionStart());
        text.insert(end, "\n" + text.subSequence(start, end));
    }

    /** Selects the line, without its line break. */
    public static void selectLine(EditText editText) {
        Editable text = editText.getText();
        int start = lineStart(text, editText.getSelectionStart());
        int end = lineEnd(text, editText.getSelectionStart());
        editText.setSelection(start, end);
    }

    /** Deletes the line with its line break. */
    public static void deleteLine(EditText editText) {
        Editable text = editText.getText();
        int start = lineStart(text, editText.getSelectionStart());
        int end = lineEnd(text, editText.getSelectionStart());
        // Takes the following line break; on the last line, which has none, takes the break before
        // it instead, so no empty line is left. E.g. "a\nb" with the cursor in b deletes offsets 1
        // to 3, leaving "a".
        if (end < text.length()) {
            end++;
        } else if (start > 0) {
            start--;
        }
        text.delete(start, end);
    }

    private static int lineStart(CharSequence text, int offset) {
        offset = Math.max(0, Math.min(offset, text.length()));
        int newline = TextUtils.lastIndexOf(text, '\n', offset - 1);
        return newline + 1;
    }

    private static int lineEnd(CharSequence text, int offset) {
        offset = Math.max(0, Math.min(offset, text.length()));
        int newline = TextUtils.indexOf(text, '\n', offset);
        return newline < 0 ? text.length() : newline;
    }
}
