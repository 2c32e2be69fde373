/*
 * Plots the set of points (x, y) where a relation between two expressions holds, such as
 * x^2+y^2<=4. setFunction splits the text at its comparison operator, compiles each side, and uses
 * the final token to decide which sign of left minus right counts as inside and whether the
 * boundary belongs to the set. A full draw walks a quadtree over the viewport, tests that
 * difference at cell corners and paints into an offscreen bitmap. A fast draw skips evaluation and
 * stretches that bitmap to fit the current viewport.
 */
package graph.function;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.graph.ExpressionBinder;

import com.tool.calculator.casio.programmable.graph.GraphMetrics;
import com.tool.calculator.casio.programmable.graph.GraphViewport;

import f.a.a.a.f_2;
import f.a.a.a.k;
import f.a.a.a.r;

import java.io.ObjectStreamException;
import java.math.MathContext;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ImplicitFunction implements Plottable {

    public static final String XML_TAG = "implicit";

    private final Paint paint;

    private f_2 fx;
    private f_2 fy;

    /**
     * Compared with Double.compare of fx minus fy: -1 for less-than relations, 1 for greater-than,
     * and 0 when the operator code matches none of the four cases.
     */
    private int expectedSign;
    private boolean hasEqualOperator;

    private String functionString;

    /**
     * x and y are registered with this engine so compiled expressions can read them; evaluate
     * writes both before each evaluation.
     */
    private final k context = new DefaultEngine();
    private final r variableX = new r("x");
    private final r variableY = new r("y");


    private Bitmap buffer;
    private Canvas bufferCanvas;

    /**
     * Viewport bounds at the last full render, used to map the cached bitmap onto a viewport that
     * has since moved or zoomed.
     */
    private double originX;
    private double originY;
    private double spanX;
    private double spanY;

    /**
     * Levels below coarseDepth always split; a cell whose corners differ in sign keeps splitting
     * until fineDepth. draw resets both values before each full render.
     */
    private int coarseDepth = 5;
    private int fineDepth = 8;

    public ImplicitFunction(int color) {
        ExpressionBinder.bind(context);

        context.a(variableX);
        context.a(variableY);

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setStrokeWidth(GraphMetrics.STROKE_WIDTH);
    }

    public ImplicitFunction(String functionString, int color) {
        this(color);
        setFunction(functionString);
    }

    public ImplicitFunction(Element element) {
        this(element.getAttribute("function"),
                Integer.parseInt(element.getAttribute("color")));
    }

    private double evaluate(double x, double y) {
        variableX.a(x);
        variableY.a(y);

        return fx.b() - fy.b();
    }

    private int signOf(double value) {
        return Double.compare(value, 0);
    }

    // Subdivides the cell recursively; cells where fx - fy has the expected sign
    // are filled, cells crossed by the curve are drawn when equality is allowed.
    private void drawQuadTree(GraphViewport p, Canvas g,
                              double x, double y,
                              double w, double h, int level)
    {
        // Forced splitting: with coarseDepth 6, corners are first tested on a 64 by 64 grid of
        // 4096 cells, not on the whole viewport at once.
        if (level < coarseDepth) {

            final double hw = w / 2;
            final double hh = h / 2;

            drawQuadTree(p, g, x, y, hw, hh, level + 1);
            drawQuadTree(p, g, x + hw, y, hw, hh, level + 1);
            drawQuadTree(p, g, x, y + hh, hw, hh, level + 1);
            drawQuadTree(p, g, x + hw, y + hh, hw, hh, level + 1);

        } else {

            final double f1 = evaluate(x, y + h);
            final double f2 = evaluate(x + w, y + h);
            final double f3 = evaluate(x, y);
            final double f4 = evaluate(x + w, y);

            // The same sign at all four corners is read as the whole cell lying on one side, so a
            // curve that enters and leaves between two corners is not drawn.
            if (signOf(f3) == signOf(f4) && signOf(f3) == signOf(f1)
                    && signOf(f3) == signOf(f2)) {
                if (signOf(f3) == expectedSign) {
                    // Inside cells are filled translucent, at 100 of 255, so the opaque boundary
                    // cells stand out against them.
                    paint.setAlpha(100);
                    g.drawRect(p.toScreenX(x), p.toScreenY(y + h), p.toScreenX(x + w), p.toScreenY(y),
                            paint);
                }
                return;
            }

            if (level < fineDepth) {
                final double hw = w / 2;
                final double hh = h / 2;

                drawQuadTree(p, g, x, y, hw, hh, level + 1);
                drawQuadTree(p, g, x + hw, y, hw, hh, level + 1);
                drawQuadTree(p, g, x, y + hh, hw, hh, level + 1);
                drawQuadTree(p, g, x + hw, y + hh, hw, hh, level + 1);
            } else {
                // At full depth this is a boundary cell; strict relations leave out the boundary,
                // so nothing is painted.
                if (!hasEqualOperator) {
                    return;
                }
                paint.setAlpha(255);
                g.drawRect(p.toScreenX(x), p.toScreenY(y + h), p.toScreenX(x + w), p.toScreenY(y),
                        paint);
            }
        }
    }

    private Void getVoid() {
        return null;
    }

    private ObjectStreamException getStreamException() {
        return null;
    }

    @Override
    public int getColor2() {
        return paint.getColor();
    }

    @Override
    public void draw(GraphViewport p, Canvas g, boolean isDrawFast) {
        // Maps the cached bitmap from the old viewport onto the new one with a canvas transform;
        // nothing is drawn if no full render has run yet.
        if (isDrawFast) {

            if (buffer != null) {
                g.save();

                final double uw = p.getMaxX() - p.getMinX();
                final double uh = p.getMaxY() - p.getMinY();

                // Old span divided by new span: zooming in until the new span is half the old
                // gives a scale of 2.
                final float sx = (float) (spanX / uw);
                final float sy = (float) (spanY / uh);

                final float tx = (float) (p.getMinX() - originX);
                final float ty = (float) (p.getMinY() - originY);

                g.scale(sx, sy, 0, buffer.getHeight());
                // tx and ty are shifts in graph units. Dividing by the scale and multiplying by
                // pixels per unit turns them into pixel offsets; x is negated and y is not,
                // because screen y grows downward.
                g.translate((float) (-(tx / sx) * (p.getWidth() / uw)),
                        (float) ((ty / sy) * (p.getHeight() / uh)));
                g.drawBitmap(buffer, 0, 0, null);
                g.restore();
            }

        } else {
            coarseDepth = 6;
            // Takes log2 of the pixel width, capped at 9. A width of 1080 gives about 10.08 and so
            // 9, making the deepest cells about 2 pixels wide; a width of 300 gives about 8.23 and
            // so 8.
            fineDepth = (int) Math.min(9,
                    Math.log(p.getWidth()) / Math.log(2));

            originX = p.getMinX();
            originY = p.getMinY();
            spanX = p.getMaxX() - p.getMinX();
            spanY = p.getMaxY() - p.getMinY();

            // A new bitmap is made only when the size changes, and the old one is recycled.
            // Otherwise the bitmap is cleared to transparent so the previous plot does not show
            // through.
            if (buffer == null || buffer.getWidth() != p.getWidth()
                    || buffer.getHeight() != p.getHeight()) {
                if (buffer != null) buffer.recycle();

                buffer = Bitmap.createBitmap(p.getWidth(),
                        p.getHeight(), Bitmap.Config.ARGB_8888);
                bufferCanvas = new Canvas(buffer);
            } else {
                buffer.eraseColor(0);
            }

            drawQuadTree(p, bufferCanvas,
                    originX, originY, spanX, spanY, 0);

            g.drawBitmap(buffer, 0, 0, null);
        }
    }

    public void setFunction(String functionString) {
        final f_2 expression =
                context.b(functionString);

        // Two-character operators come before their one-character prefixes, so "x^2+y^2<=4" splits
        // into "x^2+y^2" and "4". Text with no operator gives one piece, and functions[1] then
        // throws ArrayIndexOutOfBoundsException.
        final String[] functions = functionString.split("(<" +
                "=)|(>=)|=|<|>");
        fx = context.a(functions[0]);
        fy = context.a(functions[1]);

        final int tokenCount = expression.c();
        final int[] types = expression.d();
        final int lastToken =
                types[tokenCount - 1];

        // -8 and -9 are strict comparisons; -9 and -11 expect a positive sign, -8 and -10 a negative one
        hasEqualOperator = lastToken != -8 &&
                lastToken != -9;

        if (lastToken == -10 || lastToken == -8) {
            expectedSign = -1;
        } else if (lastToken == -11 || lastToken == -9) {
            expectedSign = 1;
        } else {
            expectedSign = 0;
        }

        // Stored last, so toXml keeps the previous text if any step above throws.
        this.functionString = functionString;
    }

    @Override
    public void toXml(Document document, Element parent) {
        if (functionString == null) return;

        final Element element = document.createElement(XML_TAG);
        element.setAttribute("function", functionString);
        // The color is written as a signed decimal int, which Integer.parseInt in the Element
        // constructor reads back.
        element.setAttribute("color", String.valueOf(getColor2()));

        parent.appendChild(element);
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    public String getFunctionString() {
        return functionString;
    }

    public IllegalMonitorStateException getMonitorStateException() {
        return null;
    }

    protected MathContext getMathContext() {
        return null;
    }

    @Override
    public String toString() {
        return "ImplicitFunction{" +
                "fx=" + fx +
                ", fy=" + fy +
                ", expectedSign=" + expectedSign +
                ", hasEqualOperator=" + hasEqualOperator +
                ", functionString='" + functionString + '\'' +
                '}';
    }
}
