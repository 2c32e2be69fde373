package com.soltavik.ide.editor.text.style;

import android.text.style.BackgroundColorSpan;

/**
 * Styling to make text show up with a warning background color
 */
public class WarningSpan extends BackgroundColorSpan {
    private NoSuchMethodException lastError;
    public ClassLoader classLoader;

    /**
     * The color is used as the background behind the spanned text, as a packed ARGB int.
     */
    public WarningSpan(int color) {
        super(color);
    }
}
