/*
 * Stand-in for the document buffer of the obfuscated editor engine (com.jecelyin.editor.v2.a.b_2),
 * which no registry serves. Own code written from its callers in com.soltavik.ide.editor
 * (EditorTextWatcher, SyntaxHighlighter):
 *   a(Mode, Context)      sets the edit mode that marks tokens
 *   a(Editable)           binds the editor's text, which the buffer reads
 *   a(start, length)      the text lost length characters at start
 *   a(start, text)        text was inserted at start
 *   a()                   the line manager
 *   b()                   whether tokens can be marked (a mode and a text are set)
 *   a(line, handler)      marks the tokens of a line
 *   a(line, segment)      gives the text of a line, without its newline, at segment offset 0
 * The removal and insertion calls only move the line structure; the characters are always read from
 * the bound text. When the line structure and the text disagree (a text bound after it already had
 * content), the lines are rebuilt from the text.
 */
package com.jecelyin.editor.v2.a;

import android.content.Context;
import android.text.Editable;

import org.b.a.a.b.Mode;

public class b_2 {
    private final org.b.a.a.b_2 lines = new org.b.a.a.b_2();
    private final org.b.a.a.d_2 scratch = new org.b.a.a.d_2();
    private Editable text;
    private Mode mode;
    private boolean synced;

    public b_2() {
    }

    public void a(Mode mode, Context context) {
        this.mode = mode;
        // token states of another mode mean nothing to this one
        synced = false;
    }

    public void a(Editable text) {
        if (this.text != text) {
            this.text = text;
            synced = false;
        }
    }

    public void a(int start, int length) {
        if (synced) {
            lines.contentRemoved(start, length);
        }
    }

    public void a(int start, CharSequence inserted) {
        if (synced) {
            lines.contentInserted(start, inserted);
        }
    }

    public org.b.a.a.b_2 a() {
        sync();
        return lines;
    }

    public boolean b() {
        return mode != null && text != null;
    }

    public void a(int line, org.b.a.a.b.a_2 handler) {
        sync();
        if (mode == null) {
            // nothing marked: the handler's chain holds only its END token
            return;
        }
        if (line < 0 || line >= lines.a()) {
            scratch.c = 0;
            mode.markTokens(scratch, Mode.STATE_NORMAL, handler);
            return;
        }
        // bring the line states up to the line before this one
        int first = line;
        while (first > 0 && !lines.isStateValid(first - 1)) {
            first--;
        }
        int state = first > 0 ? lines.getState(first - 1) : Mode.STATE_NORMAL;
        for (int k = first; k < line; k++) {
            a(k, scratch);
            state = mode.markTokens(scratch, state, new org.b.a.a.b.a_2());
            lines.setState(k, state);
        }
        org.b.a.a.d_2 segment = new org.b.a.a.d_2();
        a(line, segment);
        lines.setState(line, mode.markTokens(segment, state, handler));
    }

    public void a(int line, org.b.a.a.d_2 segment) {
        sync();
        int start = lines.b(line);
        int end = lines.c(line);
        if (end > start && end <= text.length() && text.charAt(end - 1) == '\n') {
            end--;
        }
        int length = Math.max(0, end - start);
        if (segment.a.length < length) {
            segment.a = new char[length];
        }
        if (length > 0) {
            text.getChars(start, end, segment.a, 0);
        }
        segment.b = 0;
        segment.c = length;
    }

    private void sync() {
        if (text == null) {
            if (lines.length() != 0 || !synced) {
                lines.reset(null);
                synced = true;
            }
            return;
        }
        if (!synced || lines.length() != text.length()) {
            lines.reset(text);
            synced = true;
        }
    }
}
