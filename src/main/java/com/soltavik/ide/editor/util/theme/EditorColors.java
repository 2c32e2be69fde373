package com.soltavik.ide.editor.util.theme;

/**
 * An editor colour theme: the editor's text, background and separator colours, and a style table
 * indexed by the token id of the syntax engine (an empty entry leaves that token uncoloured).
 */
public class EditorColors {
    private final String name;
    private final int textColor;
    private final int backgroundColor;
    private final SeparatorStyle separatorStyle;
    private final StyleDefinition[] styles;

    public EditorColors(String name, int textColor, int backgroundColor, int separatorColor,
                        StyleDefinition[] styles) {
        this.name = name;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.separatorStyle = new SeparatorStyle(separatorColor);
        this.styles = styles;
    }

    public String getName() {
        return name;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public SeparatorStyle getSeparatorStyle() {
        return separatorStyle;
    }

    public StyleDefinition[] getStyles() {
        return styles;
    }

    /** Two readings of the same theme are the same theme. */
    @Override
    public boolean equals(Object o) {
        return o instanceof EditorColors && name.equals(((EditorColors) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    /** The colour of the lines that separate parts of the editor. */
    public static class SeparatorStyle {
        private final int color;

        SeparatorStyle(int color) {
            this.color = color;
        }

        public int getColor() {
            return color;
        }
    }
}
