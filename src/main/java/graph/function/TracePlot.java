/*
 * Places a trace marker on a function at the touched position and shows the input and value as
 * text. onTouch turns the touch into an input, either the graph x for an ordinary function or the
 * angle of the touched point for a PolarFunction, and then evaluates the function there. draw
 * places the marker through plain or polar screen mapping and prints the rounded pair in the
 * top-left corner. Before any touch both stored values are 0.
 */
package graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.soltavik.common.utils.DisplayUtils;
import com.tool.calculator.casio.programmable.graph.GraphMetrics;
import com.tool.calculator.casio.programmable.graph.GraphViewport;

import java.io.IOException;
import java.nio.LongBuffer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TracePlot implements TouchablePlottable {
    private final GraphFunction function;
    private final Rect textBounds = new Rect();
    protected UnsupportedOperationException unsupportedError;
    private double touchX;
    private double touchY;
    private final Paint paint;
    private IOException ioError;
    private LongBuffer buffer;
    protected NullPointerException nullError;

    public TracePlot(GraphFunction function) {
        this.function = function;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(GraphMetrics.TEXT_SIZE);
    }

    @Override
    public int getColor2() {
        return function.getColor2();
    }

    @Override
    public void draw(GraphViewport metrics, Canvas canvas, boolean highQuality) {
        // Rounds the input to three decimals and the value to four for the label.
        final double x = (Math.round(touchX * 1000) / 1000.0);
        final double y = (Math.round(touchY * 10000) / 10000.0);
        // For a polar function touchX is the angle and touchY the radius.
        final boolean polar = function instanceof PolarFunction;
        // Polar points map through the angle and radius together; other points map each axis
        // independently.
        final int cx = polar ? metrics.polarToScreenX(touchX, touchY) : metrics.toScreenX(touchX);
        final int cy = polar ? metrics.polarToScreenY(touchX, touchY) : metrics.toScreenY(touchY);

        // The color is read from the function on each draw, so a changed function color shows on
        // the next draw.
        paint.setColor(function.getColor2());
        paint.setStyle(Paint.Style.FILL);
        float radius = GraphMetrics.STROKE_WIDTH * 1.5f;
        canvas.drawCircle(cx, cy, radius, paint);
        // The outline ring sits two density-scaled pixels outside the filled dot. Fill is restored
        // afterwards because drawText below uses this same paint.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DisplayUtils.density);
        canvas.drawCircle(cx, cy, radius + 2 * DisplayUtils.density, paint);
        paint.setStyle(Paint.Style.FILL);

        String text = "f(" + x + ")=" + y;
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // The label sits 20 pixels in from the left, with its baseline one and a half text heights
        // down.
        canvas.drawText(text, 20.0F, (float) (textBounds.height() + textBounds.height() / 2.0), paint);
    }

    @Override
    public void onTouch(GraphMetrics metrics, MotionEvent event) {
        final double touchTheta;
        if (function instanceof PolarFunction) {
            // Angle of the touched point; shifted by pi when x is not positive
            final double tempX = metrics.toGraphX(event.getX());
            final double tempY = metrics.toGraphY(event.getY());
            // For x > 0, atan gives the angle directly. A point at (-1, 1) gives atan(-1) + pi =
            // 3pi/4, and (-1, -1) gives atan(1) + pi = 5pi/4.
            if (tempX > 0) {
                touchTheta = Math.atan(tempY / tempX);
            } else if (tempY > 0) {
                touchTheta = Math.PI + Math.atan(tempY / tempX);
            } else if (tempY == 0) {
                touchTheta = Math.PI + Math.atan(tempY / tempX);
            } else {
                touchTheta = Math.PI + Math.atan(tempY / tempX);
            }
        } else {
            touchTheta = metrics.toGraphX(event.getX());
        }

        // For a polar function touchX holds this angle, which is what draw and the label use.
        touchX = touchTheta;
        touchY = function.evaluate(touchX);
    }

    @Override
    public void toXml(Document doc, Element base) {

    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    public GraphFunction getFunction() {
        return function;
    }
}
