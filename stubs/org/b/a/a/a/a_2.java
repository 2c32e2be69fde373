/*
 * Stand-in for the font-style type of the obfuscated syntax engine (org.b.a.a.a.a_2), which no
 * registry serves. Own code written from its callers: a style definition holds one of these, and
 * a() gives the android.graphics.Typeface style (NORMAL, BOLD, ITALIC, BOLD_ITALIC) to draw with.
 */
package org.b.a.a.a;

public class a_2 {
    private final int style;

    public a_2(int style) {
        this.style = style;
    }

    public int a() {
        return style;
    }
}
