package com.soltavik.ide.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

import com.jecelyin.editor.v2.EditorSettings;
import com.soltavik.ide.editor.util.theme.EditorColors;

/**
 * The text view of the code editor: it completes words and draws with an editor colour theme, the
 * one set with setTheme, else the theme of the editor settings.
 */
public class EditorView extends MultiAutoCompleteTextView {
    private EditorColors theme;
    /** The number shown for the first line. */
    private int initLineNumber = 1;

    public EditorView(Context context) {
        super(context);
        applyColors(getEditorTheme());
    }

    public EditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyColors(getEditorTheme());
    }

    public EditorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyColors(getEditorTheme());
    }

    public void setInitLineNumber(int lineNumber) {
        this.initLineNumber = lineNumber;
    }

    public EditorColors getEditorTheme() {
        if (theme != null) {
            return theme;
        }
        return EditorSettings.getInstance(getContext()).getEditorTheme();
    }

    public void setTheme(EditorColors theme) {
        this.theme = theme;
        applyColors(getEditorTheme());
    }

    private void applyColors(EditorColors colors) {
        if (colors == null) {
            return;
        }
        setTextColor(colors.getTextColor());
        setBackgroundColor(colors.getBackgroundColor());
    }
}
