/*
 * Holds one token style and compares styles by value: two definitions are equal when both colours
 * match and their fonts give the same number from fontStyle, and hashCode mixes those same values
 * so equal styles hash alike.
 */
package com.soltavik.ide.editor.util.theme;

import org.b.a.a.a.a_2;

/**
 * How one kind of token is drawn: a text colour, a background colour (0 for none) and a font
 * style (null for the plain font).
 */
public class StyleDefinition {
    private final int foregroundColor;
    private final int backgroundColor;
    private final a_2 font;

    public StyleDefinition(int foregroundColor, int backgroundColor, a_2 font) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.font = font;
    }

    public int getForegroundColor() {
        return foregroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public a_2 getFont() {
        return font;
    }

    /**
     * A null font counts as 0, so equals and hashCode need no null checks and two styles without a
     * font compare equal.
     */
    private int fontStyle() {
        return font == null ? 0 : font.a();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StyleDefinition)) {
            return false;
        }
        StyleDefinition that = (StyleDefinition) o;
        return foregroundColor == that.foregroundColor
                && backgroundColor == that.backgroundColor
                && fontStyle() == that.fontStyle();
    }

    @Override
    public int hashCode() {
        // Uses the same three values as equals, so styles that are equal always give equal hashes.
        return (foregroundColor * 31 + backgroundColor) * 31 + fontStyle();
    }
}
