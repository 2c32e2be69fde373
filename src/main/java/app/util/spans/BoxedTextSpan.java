/*
 * Replaces a run of text with a copy of it inside a stroked rounded rectangle. The text layout
 * calls getSize first, which measures the run and stores the box width and the text's horizontal
 * offset in fields; draw then reads those fields, so it depends on getSize having run for the same
 * span. The first and last characters of the run count toward the width but are not drawn, so they
 * act as markers.
 */
package app.util.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import java.io.FilterWriter;

/**
 * Simple text span that draws a round rectangle box around the text.
 */
public class BoxedTextSpan extends ReplacementSpan {
    /**
     * Stroke width in pixels; it also insets the box on each side and sets the corner radius to
     * twice its value.
     */
    private final int offset;
    private int width;
    private int textOffset;


    public BoxedTextSpan(int offset) {
        this.offset = offset;
    }

    protected FilterWriter getWriter() {
        return null;
    }

    public Cloneable getTag() {
        return null;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();

        Paint backgroundPaint = new Paint(paint);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(offset);

        // The box top sits offset above the ascent and its bottom offset below the descent, inset
        // by offset on each side, e.g. offset 2 and width 40 span x+2 to x+38.
        RectF rectangle = new RectF(x + offset, y + fm.ascent - offset, x + width - offset, y + fm.descent + offset);
        canvas.drawRoundRect(rectangle, offset * 2, offset * 2, backgroundPaint);
        // start+1 and end-1 drop the first and last characters, so a run such as "[A]" draws only
        // "A".
        canvas.drawText(text, start + 1, end - 1, x + textOffset, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        try {
            width = (int) paint.measureText(text, start, end);

            // fm is null when only the width is requested; -1 then keeps the check below from ever
            // widening the box.
            int minHeight = fm != null ? fm.bottom - fm.top : -1;
            // Narrow runs are widened to the line height, e.g. width 10 with height 30 gives width
            // 30 and an offset of 10 plus half the gap between the full and inner text widths.
            if (width < minHeight) {
                int textWidth = width;
                width = minHeight;
                textOffset = (width - textWidth) / 2 + (int) (textWidth - paint.measureText(text, start + 1, end - 1)) / 2;
            } else {
                textOffset = (int) (width - paint.measureText(text, start + 1, end - 1)) / 2;
            }
        } catch (Exception e) {
            // On any measuring error the span takes no horizontal space.
            width = 0;
        }
        return width;
    }
}
