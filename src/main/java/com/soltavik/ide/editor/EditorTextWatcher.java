/*
 * Keeps the colouring of an EditorView in step with its text. The watcher registers itself on the
 * view, passes each edit to editorModel, and asks SyntaxHighlighter to recolour only the lines the
 * edit touched. setCurrentText hands whole new text to the model and recolours every line.
 * highlightRange and highlightLines recolour a range on request, the latter with error spans. The
 * highlighter and span cache live as long as the watcher, so spans set in one pass are found and
 * removed by the next pass over the same line.
 */
package com.soltavik.ide.editor;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import com.soltavik.ide.editor.util.theme.EditorColors;
import com.soltavik.ide.editor.view.EditorView;
import com.jecelyin.editor.v2.a.b_2;

import java.io.FileReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class EditorTextWatcher implements TextWatcher {
    private final EditorView editorView;
    private final SyntaxHighlighter highlighter;
    private final b_2 editorModel;
    private final Context context;
    /**
     * Per-line lists of spans set by SyntaxHighlighter, keyed by zero-based line index; the
     * highlighter uses it to remove a line's earlier spans before adding new ones.
     */
    private final HashMap<Integer, ArrayList<? extends CharacterStyle>> spanCache;
    private String currentText;
    private int lineCount;



    public EditorTextWatcher(Context context, EditorView editorView) {
        this.context = context;
        spanCache = new HashMap<>();
        highlighter = new SyntaxHighlighter();
        editorModel = new b_2();
        this.editorView = editorView;
        lineCount = 1;

        editorView.addTextChangedListener(this);
        editorView.setInitLineNumber(1);
    }

    /**
     * Takes colours from the field and text from the argument; setCurrentText passes the field
     * itself, so both come from one view.
     */
    private void highlightAll(EditorView editorView) {
        EditorColors colorScheme = this.editorView.getEditorTheme();
        Editable editable = editorView.getEditableText();
        try {
            highlighter.highlightRangeChecked(editorModel, colorScheme, spanCache, editable, 0, lineCount - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns only what setCurrentText stored; typing in the view does not change it.
     */
    public String getCurrentText() {
        return currentText;
    }

    // TODO: not implement
    public BigDecimal computeWidth() {
        return null;
    }

    /**
     * Lines are zero-based and inclusive, passed through unchanged, unlike highlightLines which
     * converts from one-based numbers.
     */
    public void highlightRange(int startLine, int endLine) {
        EditorColors colorScheme = editorView.getEditorTheme();
        Editable editable = editorView.getEditableText();
        try {
            highlighter.highlightWithFlag(editorModel, colorScheme, spanCache, (Spannable) editable, startLine, endLine, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // TODO: not implement
    public FileReader getReader() {
        return null;
    }

    /**
     * lineCount is not refreshed here, so the full recolour covers the line count left by the last
     * onTextChanged, or 1 before any edit.
     */
    public void setCurrentText(String text) {
        this.currentText = text;
        editorModel.a(org.b.a.a.b.d_2.a()
                .a(text), context);
        highlightAll(editorView);
    }


    public int getLineCount() {
        return lineCount;
    }

    public void highlightLines(int lineFrom, int lineTo) {
        EditorColors colorScheme = editorView.getEditorTheme();
        Editable editable = editorView.getEditableText();
        try {
            // We decrease both of these since we receive human line numbers instead of zero indexed ones
            highlighter.applyErrorSpans(editorModel, colorScheme, spanCache, editable, lineFrom - 1, lineTo - 1, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        try {
            Editable editable = editorView.getEditableText();

            // Update the editor model
            editorModel.a(editable);

            if (before > 0) {
                editorModel.a(start, before);
            }

            if (count > 0) {
                CharSequence region = charSequence.subSequence(start, start + count);
                editorModel.a(start, region);
            }

            // lineCount is refreshed on every edit, before the b() check, so it stays current even
            // when colouring is skipped.
            lineCount = editorModel.a().a();
            org.b.a.a.b_2 lineModel = editorModel.a();

            int firstLine = lineModel.a(start);
            int lastLine = lineModel.a(start + count);
            int lineStart = lineModel.b(firstLine);
            int lineEnd = lineModel.c(lastLine);

            // We can only do this after we get a model
            if (!editorModel.b()) {
                return;
            }

            // Clear the color spans of everything we are about to color
            for (ForegroundColorSpan span : editable.getSpans(lineStart, lineEnd, ForegroundColorSpan.class)) {
                editable.removeSpan(span);
            }

            EditorColors colorScheme = editorView.getEditorTheme();
            highlighter.highlightRangeChecked(editorModel, colorScheme, spanCache, editable, firstLine, lastLine);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public b_2 getEditorModel() {
        return editorModel;
    }

}
