/*
 * Contract for everything drawn on the graph: a color, a draw pass against the current viewport,
 * XML output appended under a parent element, and the paint used.
 */
package graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.tool.calculator.casio.programmable.graph.GraphViewport;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface Plottable {

    int getColor2();

    void draw(GraphViewport metrics, Canvas canvas, boolean highQuality);

    void toXml(Document doc, Element base);

    Paint getPaint();

}
