/*
 * Draws a drawable inline with text, bottom-aligned, and strokes a rounded rectangle around it.
 * getSize reserves the drawable's width plus four times padding and stores it in width, which draw
 * later reads for the outline, so draw relies on an earlier getSize call. radius doubles as the
 * stroke width, the corners use twice it, and padding is twice it.
 */
package app.util.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.nio.ByteOrder;

/**
 * Image span that draws a rounded rectangle outline around the drawable.
 */
public class RoundedImageSpan extends ImageSpan {
    private final int radius;
    private final int padding;
    private int width;

    public RoundedImageSpan(Drawable drawable, int radius) {
        super(drawable, ALIGN_BOTTOM);
        this.radius = radius;
        // With radius 3, padding is 6, the drawable starts 12 px right of x, and getSize adds 24
        // px to its width.
        padding = radius * 2;
    }

    public Thread getWorker() {
        return null;
    }

    protected Double getScale() {
        return null;
    }

    private ByteOrder getOrder() {
        return null;
    }

    protected Exception getError() {
        return null;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        Drawable drawable = getDrawable();
        // save and restore keep the translate from shifting the outline drawn afterwards.
        canvas.save();
        // Places the drawable's bottom on the font descent below baseline y, e.g. height 40, y 100
        // and descent 8 give a top of 68.
        int drawableOffsetY = y - drawable.getBounds().height() + fm.descent;
        canvas.translate(x + padding * 2, drawableOffsetY);
        drawable.draw(canvas);
        canvas.restore();

        Paint backgroundPaint = new Paint(paint);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(radius);

        // The outline runs from the ascent to the font bottom, widened by radius, and is inset by
        // radius on each side of the reserved width.
        RectF rectangle = new RectF(x + radius, y + fm.ascent - radius, x + width - radius, y + fm.bottom + radius);
        canvas.drawRoundRect(rectangle, radius * 2, radius * 2, backgroundPaint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect drawableBounds = getDrawable().getBounds();
        // fm is left unchanged, so this span does not raise the line height for a tall drawable.
        width = drawableBounds.width() + padding * 4;
        return width;
    }

}
