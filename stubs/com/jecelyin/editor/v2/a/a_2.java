/*
 * Stand-in for the highlight run of the obfuscated editor engine (com.jecelyin.editor.v2.a.a_2),
 * which no registry serves. Own code written from its caller, SyntaxHighlighter: a run of the
 * document from offset a to offset b drawn in style c; the caller widens and clamps the fields.
 */
package com.jecelyin.editor.v2.a;

import com.soltavik.ide.editor.util.theme.StyleDefinition;

public class a_2 {
    public int a;
    public int b;
    public StyleDefinition c;

    public a_2(int start, int end, StyleDefinition style) {
        this.a = start;
        this.b = end;
        this.c = style;
    }
}
