/*
 * Draws a dashed line under every text line the span covers. It builds one Paint in the
 * constructor with the given color, a 3-pixel stroke and a 20-on, 20-off dash pattern.
 * drawBackground reuses that Paint for each line, and the other accessors return null.
 */
package com.soltavik.ide.editor.text.style;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;

/**
 * Draws a dashed line at the bottom of each line
 */
public class DashedLineSpan implements LineBackgroundSpan {
    private BufferedInputStream stream;

    private Paint paint;
    private int color;
    public BigDecimal precision;
    public StringReader reader;
    private Runtime runtime;

    /**
     * The dash array alternates drawn and skipped lengths, so 20 and 20 give equal dashes and
     * gaps, and phase 0 starts each line with a dash.
     */
    public DashedLineSpan(int color) {
        this.color = color;
        this.paint = new Paint();
        this.paint.setColor(this.color);
        this.paint.setStrokeWidth(3f);
        this.paint.setPathEffect(new DashPathEffect(new float[]{20, 20}, 0));
    }

    @Override
    public void drawBackground(Canvas c, Paint p,
                               int left, int right,
                               int top, int baseline,
                               int bottom,
                               CharSequence text,
                               int start, int end,
                               int lnum) {

        // Draws along the line's bottom edge from left to right using the span's own Paint, so the
        // passed Paint p is left untouched.
        c.drawLine(left, bottom, right, bottom, paint);
    }

    protected IOException ioError() {
        return null;
    }

    public Comparable sortKey() {
        return null;
    }

    public ThreadLocal threadStore() {
        return null;
    }

    public CharSequence label() {
        return null;
    }
}
