/*
 * Marks zeros of one function, or intersections of two, by root-finding a helper function built as
 * main minus secondary. On every draw the roots are recomputed for the current viewport into a
 * reused list, and each one is drawn on the primary curve with a coordinate label. When there is a
 * secondary function, an outlined ring in its color surrounds each point. Nothing is written to
 * XML.
 */
package graph.function;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.DisplayUtils;
import com.tool.calculator.casio.programmable.graph.GraphMetrics;
import com.tool.calculator.casio.programmable.graph.GraphViewport;

import java.io.LineNumberReader;
import java.nio.ReadOnlyBufferException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class RootPlot implements Plottable {
    private final static String LOG_TAG = "FunctionRoot";

    protected LineNumberReader reader;
    /**
     * Cleared and refilled on every draw; findRoots stops adding once it holds more than 40
     * entries.
     */
    private final ArrayList<Double> roots = new ArrayList<>();

    /**
     * Up to three decimals with no trailing zeros, so 2.5 prints as 2.5 and 1.23456 as 1.235.
     */
    private final DecimalFormat formatter = new DecimalFormat("###.###");

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint;
    private final CartesianFunction primary;
    private final CartesianFunction secondary;
    private final CartesianFunction base;
    private float textHeight;

    public RootPlot(CartesianFunction main, CartesianFunction secondary) {
        pointPaint.setTextSize(GraphMetrics.TEXT_SIZE);
        pointPaint.setStyle(Paint.Style.FILL);
        // The copy takes pointPaint's text size and fill style before the shadow and gray color
        // are applied only to the label paint.
        textPaint = new Paint(pointPaint);
        textPaint.setShadowLayer(1, 0, 0, Color.BLACK);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The full line height, used to lift each label clear of its point.
        textHeight = (fm.descent - fm.ascent);
        textPaint.setColor(Color.GRAY);

        // The helper function takes main's color. The parentheses keep the secondary's sign: x^2
        // and x+1 give x^2-(x+1), whose zeros are the intersections.
        this.base = new CartesianFunction(main.getColor2());
        if (secondary != null) {
            this.base.setExpression(main.getExpression() + "-(" + secondary.getExpression() + ")");
        } else {
            this.base.setExpression(main.getExpression());
        }

        this.primary = main;
        this.secondary = secondary;
    }

    private String formatValue(double value) {
        return formatter.format(value);
    }

    @Override
    public int getColor2() {
        return base.getColor2();
    }

    @Override
    public void draw(GraphViewport metrics, Canvas canvas, boolean highQuality) {
        final long start = System.currentTimeMillis();

        final float r = base.getPaint().getStrokeWidth() * 1.5f;

        roots.clear();
        // The int cast truncates; a 1080-pixel width gives log2 of about 10.08, so smallDepth is 9
        // and the view is cut into 512 pieces before any sign test.
        final int smallDepth = (int) ((Math.log(metrics.getWidth()) / Math.log(2)) - 1.0);
        // log2 of 10^7 is about 23.25, so largeDepth is 25 and the deepest intervals are the view
        // width divided by 2^25.
        final int largeDepth = (int) ((Math.log(10000000) / Math.log(2)) + 2.0);
        base.findRoots(roots, metrics.getMinX(), metrics.getMaxX(), 0, smallDepth, largeDepth);
        final long end = System.currentTimeMillis();

        if (DebugLog.DEBUG) {
            DebugLog.log(LOG_TAG, "draw: time = " + (end - start) + " ms");
        }

        for (Double value : roots) {
            final double x = value;
            // y comes from the primary function rather than from the helper, so the point sits on
            // the primary curve, where the helper is zero.
            final double y = primary.evaluate(x);
            pointPaint.setColor(primary.getColor2());
            pointPaint.setStyle(Paint.Style.FILL);
            final int cx = metrics.toScreenX(x);
            final int cy = metrics.toScreenY(y);
            canvas.drawCircle(cx, cy, r, pointPaint);

            if (secondary != null) {
                pointPaint.setColor(secondary.getColor2());
                pointPaint.setStyle(Paint.Style.STROKE);
                pointPaint.setStrokeWidth(DisplayUtils.density * 2);
                canvas.drawCircle(cx, cy, r + 3 * DisplayUtils.density, pointPaint);
            }

            final String text = "(" + formatValue(x) + ";" + formatValue(y) + ")";

            // Centers the label horizontally on the point, with its baseline one text height above
            // it.
            canvas.drawText(text, cx - textPaint.measureText(text) / 2, cy - textHeight, textPaint);
        }
    }

    @Override
    public void toXml(Document doc, Element base) {

    }

    @Override
    public Paint getPaint() {
        return pointPaint;
    }

    public CartesianFunction getSecondary() {
        return secondary;
    }

    public CartesianFunction getPrimary() {
        return primary;
    }

    protected ReadOnlyBufferException createBufferError() {
        return null;
    }
}
