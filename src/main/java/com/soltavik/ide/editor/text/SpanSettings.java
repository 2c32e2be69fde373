package com.soltavik.ide.editor.text;

/**
 * How tab characters are drawn: whether they are shown, and in which colour.
 */
public class SpanSettings {
    public int tabColor;
    public boolean showTabs;
}
