/*
 * Replaces a tab with a gap of fixed width and can draw a colored line inside it. Color and
 * visibility are copied from SpanSettings when the span is built, and the caller supplies the
 * width.
 */
package com.soltavik.ide.editor.text.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import com.soltavik.ide.editor.text.SpanSettings;

import java.io.BufferedWriter;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Render tab as a line of fixed width
 */
public class TabReplacementSpan extends ReplacementSpan {
    public RoundingMode rounding;
    private final int color;
    private final int width;
    private boolean visible;
    public Math mathUtil;
    public BufferedWriter writer;

    public TabReplacementSpan(SpanSettings setting, int width) {
        this.color = setting.tabColor;
        this.visible = setting.showTabs;
        this.width = width;
    }

    protected MathContext mathContext() {
        return null;
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        // Returns the fixed width whatever the text and leaves fm unchanged, so the tab keeps its
        // space even when it is hidden.
        return this.width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (!this.visible) {
            return;
        }
        // Shortens the line by a tenth of the width to leave a gap before the next glyph; with
        // width 40 the line runs from x to x + 36 along the baseline y.
        float scaledWidth = this.width / 10.0f;

        paint.set(paint);
        paint.setColor(color);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawLine(x, y, x + this.width - scaledWidth, y, paint);
    }
}
