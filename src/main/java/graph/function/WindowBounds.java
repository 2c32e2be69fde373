/*
 * A saved viewport window of x and y ranges that takes effect through drawing. On its first draw
 * it sets the viewport window, and later draws do nothing, so changes made to the viewport
 * afterwards are kept. It is saved to and restored from a bounds element. It is never visible: the
 * color is transparent and getPaint returns null.
 */
package graph.function;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.tool.calculator.casio.programmable.graph.GraphViewport;

import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class WindowBounds implements Plottable {
    public static final String XML_TAG = "bounds";
    private final double minX;
    private final double maxX;
    private final double minY;
    private final double maxY;
    private IOException ioError;
    /**
     * Per instance; a WindowBounds newly built from XML applies its window again on its first
     * draw.
     */
    private boolean applied = false;
    public OutOfMemoryError lastError;

    public WindowBounds(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    public WindowBounds(Element element) {
        // A non-numeric attribute makes Double.parseDouble throw NumberFormatException.
        this.minX = Double.parseDouble(element.getAttribute("minX"));
        this.maxX = Double.parseDouble(element.getAttribute("maxX"));
        this.minY = Double.parseDouble(element.getAttribute("minY"));
        this.maxY = Double.parseDouble(element.getAttribute("maxY"));
    }

    @Override
    public int getColor2() {
        return Color.TRANSPARENT;
    }

    @Override
    public void draw(GraphViewport metrics, Canvas canvas, boolean highQuality) {
        if (!applied) {
            applied = true;
            // The argument order here is minX, minY, maxX, maxY, unlike the constructor's minX,
            // maxX, minY, maxY; the two trailing 1 values are passed as they are.
            metrics.setWindow(minX, minY, maxX, maxY, 1, 1);
        }
    }

    @Override
    public void toXml(Document doc, Element base) {
        Element element = doc.createElement(XML_TAG);
        element.setAttribute("minX", String.valueOf(minX));
        element.setAttribute("maxX", String.valueOf(maxX));
        element.setAttribute("minY", String.valueOf(minY));
        element.setAttribute("maxY", String.valueOf(maxY));
        base.appendChild(element);
    }

    @Override
    public Paint getPaint() {
        // Returns null, so any caller that reads a plottable's paint must handle null for this
        // type.
        return null;
    }
}
