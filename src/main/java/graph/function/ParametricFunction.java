/*
 * Plots the curve traced by (x(t), y(t)) as t runs from startT to endT, with both coordinates
 * compiled from text against one shared t variable. draw samples t evenly, converts each point to
 * screen coordinates and joins the points into one path. It starts a new piece of path after an
 * invalid value or a sudden jump. toXml and the Element constructor round-trip the two
 * expressions, the color and the range.
 */
package graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.graph.ExpressionBinder;

import com.tool.calculator.casio.programmable.graph.GraphMetrics;
import com.tool.calculator.casio.programmable.graph.GraphViewport;

import f.a.a.a.d_2;
import f.a.a.a.k;
import f.a.a.a.r;

import java.math.BigDecimal;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ParametricFunction implements Plottable {

    public static final String XML_TAG = "parametric";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private final k context = new DefaultEngine();

    private d_2 paramX;
    private d_2 paramY;

    private double startT = -10d;
    private double endT = 10d;

    private String functionXString;
    private String functionYString;

    protected Double cachedValue;
    protected BigDecimal precision;
    protected AbstractMethodError pendingError;

    private Error lastError;

    /**
     * evaluateX and evaluateY each write t here before evaluating, so each call overwrites the
     * value the other one used.
     */
    private final r variableT = new r("t");

    public ParametricFunction(int color) {
        context.a(variableT);
        ExpressionBinder.bind(context);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(GraphMetrics.STROKE_WIDTH);
        paint.setColor(color);
    }

    public ParametricFunction(int color, String functionX,
                              String functionY, double startT,
                              double endT) {
        this(color);

        this.startT = startT;
        this.endT = endT;

        setFunctionX(functionX);
        setFunctionY(functionY);
    }

    public ParametricFunction(Element element) {
        this(Integer.parseInt(element.getAttribute("color")),
                element.getAttribute("functionX"),
                element.getAttribute("functionY"),
                Double.parseDouble(element.getAttribute(!element.hasAttribute
                        ("starT") ? "startT" : "starT")),
                Double.parseDouble(element.getAttribute("endT")));
    }

    private double evaluateX(double x) {
        variableT.a(x);
        return paramX.b();
    }

    private double evaluateY(double x) {
        variableT.a(x);
        return paramY.b();
    }

    @Override
    public int getColor2() {
        return paint.getColor();
    }

    @Override
    public void draw(GraphViewport p, Canvas g, boolean isDrawFast) {
        // Seeded at startT, so the first sample is compared with itself and never counts as a
        // jump.
        double xPrev = evaluateX(startT);
        double yPrev = evaluateY(startT);

        path.rewind();

        // A full draw over the default range of -10 to 10 uses 400 steps of 0.05. If endT is below
        // startT the loop never runs and an empty path is drawn.
        final int num = isDrawFast ? 200 : 400;
        final double step = (endT - startT) / num;
        boolean fromBegin = true;

        for (double i = startT; i <= endT; i += step) {
            double value1 = evaluateX(i);
            double value2 = evaluateY(i);

            // The line breaks on an invalid value, or when either coordinate leaps across the band
            // from -20 to 20 between samples, as when x goes from 25 to -25. The next good point
            // then starts a new piece with moveTo.
            if (MathUtils.isInvalid(value1) || MathUtils.isInvalid(value2) || (xPrev > 20 && value1 < -20) || (xPrev < -20 && value1 > 20)
                    || (yPrev > 20 && value2 < -20) || (yPrev < -20 && value2 > 20)) {
                fromBegin = true;
            } else {
                int x0 = p.toScreenX(value1);
                int y0 = p.toScreenY(value2);

                if (fromBegin) {
                    fromBegin = false;
                    path.moveTo(x0, y0);
                } else {
                    path.lineTo(x0, y0);
                }
            }

            // Updated even for rejected samples, so the jump test always compares two consecutive
            // samples.
            xPrev = value1;
            yPrev = value2;

            // Equal bounds give a step of 0, which would never move i forward, so only one sample
            // is taken.
            if (step == 0) break;
        }

        g.drawPath(path, paint);
    }

    /**
     * If compiling throws, neither paramX nor the stored text changes.
     */
    public void setFunctionX(String functionX) {
        paramX = context.a(functionX);
        functionXString = functionX;
    }

    public void setFunctionY(String functionY) {
        paramY = context.a(functionY);
        functionYString = functionY;
    }

    public String getFunctionXString() {
        return functionXString;
    }

    public String getFunctionYString() {
        return functionYString;
    }

    @Override
    public void toXml(Document document, Element parent) {
        // Nothing is written until both coordinates have expressions.
        if (functionXString == null || functionYString == null) return;

        final Element element = document.createElement(XML_TAG);
        element.setAttribute("functionX", functionXString);
        element.setAttribute("functionY", functionYString);
        // The variable name is written here, but the Element constructor does not read it back.
        element.setAttribute("variable", variableT.a());
        element.setAttribute("color", String.valueOf(getColor2()));
        element.setAttribute("startT", String.valueOf(startT));
        element.setAttribute("endT", String.valueOf(endT));

        parent.appendChild(element);
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    public double getStartT() {
        return startT;
    }

    /**
     * Takes effect on the next draw; nothing is redrawn here.
     */
    public void setStartT(double startT) {
        this.startT = startT;
    }

    public double getEndT() {
        return endT;
    }

    public void setEndT(double endT) {
        this.endT = endT;
    }

    @Override
    public String toString() {
        return "ParametricFunction{" +
                "variable=" + variableT +
                ", functionYString='" + functionYString + '\'' +
                ", functionXString='" + functionXString + '\'' +
                ", paramX=" + paramX +
                ", paramY=" + paramY +
                ", startT=" + startT +
                ", endT=" + endT +
                '}';
    }
}
