/*
 * Draws one fixed point in graph coordinates as a filled circle and stores it as a point element.
 * The coordinates are boxed so that an instance built from a color alone has no position; both
 * draw and toXml do nothing until setX and setY have both been called. The Element constructor
 * reads back the x, y and color attributes written by toXml. getX and getY can return null, so
 * callers must handle an unset point.
 */
package graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.tool.calculator.casio.programmable.graph.GraphMetrics;
import com.tool.calculator.casio.programmable.graph.GraphViewport;

import java.io.FilterWriter;
import java.io.PrintStream;
import java.io.Writer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PointPlot implements Plottable {
    public static final String XML_TAG = "point";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null means unset; both coordinates are required before anything is drawn or saved.
     */
    private Double xValue;
    private Double yValue;

    public PointPlot(double x, double y, int color) {
        // Delegates paint setup to the color constructor, then sets the coordinates.
        this(color);
        xValue = x;
        yValue = y;
    }

    public PointPlot(int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    public PointPlot(Element element) {
        // A non-numeric attribute makes the parse calls throw NumberFormatException.
        this(Double.parseDouble(element.getAttribute("x")), Double.parseDouble(element.getAttribute("y")), Integer.parseInt(element.getAttribute("color")));
    }

    private Writer createWriter() {
        return null;
    }

    private PrintStream createStream() {
        return null;
    }

    @Override
    public int getColor2() {
        return paint.getColor();
    }

    public void setX(double x) {
        this.xValue = x;
    }

    @Override
    public void draw(GraphViewport metrics, Canvas canvas, boolean highQuality) {
        if (xValue != null && yValue != null) {
            // The radius is 1.5 times the shared stroke width, the same marker size TracePlot
            // uses.
            float circleRadius = GraphMetrics.STROKE_WIDTH * 1.5f;
            canvas.drawCircle(metrics.toScreenX(xValue), metrics.toScreenY(yValue), circleRadius, paint);
        }
    }

    @Override
    public void toXml(Document doc, Element base) {
        if (xValue != null && yValue != null) {
            Element element = doc.createElement(XML_TAG);
            // String.valueOf on a Double produces text that Double.parseDouble restores exactly,
            // so positions survive a save and load.
            element.setAttribute("x", String.valueOf(xValue));
            element.setAttribute("y", String.valueOf(yValue));
            element.setAttribute("color", String.valueOf(getColor2()));
            base.appendChild(element);
        }
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    public void setY(double y) {
        this.yValue = y;
    }

    public Double getX() {
        return xValue;
    }

    public Double getY() {
        return yValue;
    }

    protected FilterWriter createFilterWriter() {
        return null;
    }

    protected Boolean getEnabled() {
        return null;
    }

    @Override
    public String toString() {
        return "GraphPoint{" +
                "x=" + xValue +
                ", y=" + yValue +
                '}';
    }
}
