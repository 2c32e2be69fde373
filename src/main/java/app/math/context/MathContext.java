package app.math.context;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.calc.expr.math.context.DigitGrouping;

/**
 * What a formula is laid out and drawn with: the text size, typeface and colour, the separators,
 * and the spacings, which grow with the text size.
 */
public class MathContext {
    /**
     * Spacings, each a fraction of the text size.
     */
    public enum Dimension {
        HOR_TEXT_PADDING(0.15f),
        HOR_SYMBOL_PADDING(0.05f),
        VERT_TERM_PADDING(0.1f),
        MATRIX_COLUMN_PADDING(0.3f),
        LINE_WIDTH(0.06f),
        CURSOR_WIDTH(0.08f);

        private final float factor;

        Dimension(float factor) {
            this.factor = factor;
        }
    }

    private final Context context;
    private final DigitGrouping digitGrouping;
    private float textSize;
    private Typeface typeface;
    private int color = 0xff000000;

    public MathContext(Context context, float textSize, DigitGrouping digitGrouping) {
        this.context = context;
        this.digitGrouping = digitGrouping;
        this.textSize = textSize;
    }

    public Context getAndroidContext() {
        return context;
    }

    public DigitGrouping getDigitGrouping() {
        return digitGrouping;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * @return the spacing in pixels for text drawn at the given scale, at least 1
     */
    public int getDimension(Dimension dimension, float scale) {
        return Math.max(1, Math.round(textSize * scale * dimension.factor));
    }

    /**
     * A paint for text and lines at the given scale.
     */
    public Paint getPaint(float scale) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize * scale);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        paint.setColor(color);
        paint.setStrokeWidth(getDimension(Dimension.LINE_WIDTH, scale));
        return paint;
    }
}
