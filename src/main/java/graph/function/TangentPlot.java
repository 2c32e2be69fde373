/*
 * Draws a dashed tangent line to a function at the last touched x and labels the slope there.
 * onTouch stores the touch x, the function value and the derivative at that x, and draw reads
 * them. Because the derivative starts at 0, nothing is drawn before the first touch, and a zero
 * slope is not drawn either. The line paint copies the function's paint at construction time.
 */
package graph.function;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.tool.calculator.casio.programmable.graph.GraphMetrics;
import com.tool.calculator.casio.programmable.graph.GraphViewport;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TangentPlot implements Plottable, TouchablePlottable {
    private final GraphFunction function;
    private final Rect textBounds = new Rect();
    private double touchX;
    private double touchY;
    private Paint linePaint;
    private Paint textPaint;
    private double derivative;
    private Runnable onUpdate;

    public TangentPlot(GraphFunction function) {
        this.function = function;

        linePaint = new Paint(function.getPaint());
        // Dashes are 15 units on and 5 off, with a phase of 15.
        linePaint.setPathEffect(new DashPathEffect(new float[]{15.0F, 5.0F}, 15.0F));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(GraphMetrics.TEXT_SIZE);
        textPaint.setColor(function.getPaint().getColor());
    }

    @Override
    public int getColor2() {
        return function.getColor2();
    }

    @Override
    public void draw(GraphViewport metrics, Canvas canvas, boolean highQuality) {
        // A zero slope would divide by zero in the end-point math below, so such tangents are not
        // drawn.
        if (derivative == 0) {
            return;
        }
        // Solves touchY + derivative * (x - touchX) = minY for x; with a touch at (1, 1), slope 2
        // and minY -5, x = 1 + (-6) / 2 = -2.
        final int start = metrics.toScreenX(touchX + (metrics.getMinY() - touchY) / derivative);
        final int end = metrics.toScreenX(touchX + (metrics.getMaxY() - touchY) / derivative);
        // Goes from the bottom of the screen to its top, so the line spans the full view height.
        canvas.drawLine(start, metrics.getHeight(), end, 0, linePaint);
        // Rounds x to three decimals and the slope to four, so 1.23456 shows as 1.235.
        final double x = (Math.round(touchX * 1000) / 1000.0);
        final double y = (Math.round(derivative * 10000) / 10000.0);
        String text = "f'(" + x + ")=" + y;
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        canvas.drawText(text, 20.0F, textBounds.height() * 3, textPaint);
    }

    @Override
    public void onTouch(GraphMetrics metrics, MotionEvent event) {
        // Only the horizontal touch position is used; the point's y comes from the function, not
        // from the finger.
        touchX = metrics.toGraphX(event.getX());
        touchY = function.evaluate(touchX);
        derivative = function.evaluateDerivative(touchX);
    }

    @Override
    public void toXml(Document doc, Element base) {
    }

    @Override
    public Paint getPaint() {
        return linePaint;
    }

    public GraphFunction getFunction() {
        return function;
    }

    protected ClassCastException createCastError() {
        return null;
    }
}
