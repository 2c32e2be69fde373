package com.soltavik.ide.editor.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.jecelyin.editor.v2.EditorSettings;
import com.soltavik.ide.editor.TextPosition;

/**
 * The editor view with the editing actions its subclasses supply, the editor settings, and a
 * mapping from text lines to the lines of the wrapped layout.
 */
public abstract class GestureSupportEditor extends EditorView {
    protected final LineManager lineManager = new LineManager();
    protected final EditorSettings editorSettings;

    public GestureSupportEditor(Context context) {
        super(context);
        editorSettings = EditorSettings.getInstance(context);
    }

    public GestureSupportEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        editorSettings = EditorSettings.getInstance(context);
    }

    public GestureSupportEditor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        editorSettings = EditorSettings.getInstance(context);
    }

    /** The position of a 1-based line and column, or null if there is none. */
    public abstract TextPosition getPosition(int line, int column);

    public abstract void undo();

    public abstract void redo();

    public abstract void gotoLine(int line);

    public abstract void saveHistory(SharedPreferences settings);

    public abstract void restoreHistory(SharedPreferences settings);

    public abstract void insert(CharSequence text);

    public abstract boolean copySelection();

    public abstract boolean pasteFromClipboard();

    public abstract boolean cutSelection();

    public abstract void duplicateLine();

    public abstract void clearHistory();

    public abstract void markSaved();

    public abstract void selectLine();

    public abstract void deleteLine();

    public abstract void setReadOnly(boolean readOnly);

    protected class LineManager {
        /**
         * The layout line on which the 1-based text line starts (a text line wraps over one or
         * more layout lines), or -1 if there is no layout or no such line.
         */
        public int findLayoutLine(int line) {
            Layout layout = getLayout();
            if (layout == null || line <= 0) {
                return -1;
            }
            CharSequence text = getText();
            int offset = 0;
            for (int n = 1; n < line; n++) {
                int newline = TextUtils.indexOf(text, '\n', offset);
                if (newline < 0) {
                    return -1;
                }
                offset = newline + 1;
            }
            return layout.getLineForOffset(offset);
        }
    }
}
