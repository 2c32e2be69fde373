/*
 * Plots a polar curve r(t) with t running from startPolar to endPolar, which default to -π and π,
 * and also answers value and derivative queries at a given t. setFunction compiles the text and
 * derives a second expression from it; both evaluate methods set the shared t variable before
 * evaluating. draw samples about one angle per pixel of width and converts each (angle, radius)
 * pair through the viewport's polar mapping. It joins the points into a path and breaks the path
 * on invalid radii or sudden jumps.
 */
package graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.graph.ExpressionBinder;

import com.tool.calculator.casio.programmable.graph.GraphMetrics;
import com.tool.calculator.casio.programmable.graph.GraphViewport;

import f.a.a.a.d_2;
import f.a.a.a.f_2;
import f.a.a.a.k;
import f.a.a.a.r;

import java.math.BigDecimal;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PolarFunction implements GraphFunction {

    public static final String XML_TAG = "polar";

    private final Paint paint;
    private final Path path;
    private final k context = new DefaultEngine();

    private f_2 function;
    /**
     * Obtained from function.b(variableT) in setFunction and evaluated by evaluateDerivative.
     */
    private d_2 derivative;

    private double startPolar = -Math.PI;
    private double endPolar = Math.PI;

    private String functionString;

    private final r variableT = new r("t");

    public PolarFunction(int color) {
        path = new Path();

        context.a(variableT);
        ExpressionBinder.bind(context);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(GraphMetrics.STROKE_WIDTH);
        paint.setColor(color);
    }

    public PolarFunction(String functionString, int color,
                         double startPolar, double endPolar) {
        this(color);

        this.functionString = functionString;
        this.startPolar = startPolar;
        this.endPolar = endPolar;

        setFunction(functionString);
    }

    public PolarFunction(Element element) {
        this(element.getAttribute("function"),
                Integer.parseInt(element.getAttribute("color")),
                Double.parseDouble(element.getAttribute("startPolar")),
                Double.parseDouble(element.getAttribute("endPolar")));
    }

    private IllegalAccessError getIllegalAccessError() {
        return null;
    }

    private BigDecimal getBigDecimal() {
        return null;
    }

    @Override
    public double evaluate(double x) {
        variableT.a(x);
        return function.b();
    }

    @Override
    public int getColor2() {
        return paint.getColor();
    }

    @Override
    public void draw(GraphViewport p, Canvas g, boolean isDrawFast) {
        double value1;
        double value2;
        int x0;
        int y0;
        boolean fromBegin = true;

        path.rewind();

        // A full draw takes one step per pixel of width and a fast draw one per three pixels, so a
        // width of 1080 gives 1080 or 360 steps. A fast draw on a viewport under 3 pixels wide
        // divides by zero steps, the step becomes infinite and the loop does not run.
        final int num = isDrawFast ? p.getWidth() / 3 : p.getWidth();
        // Stops one step short of endPolar so the look-ahead sample at i plus one step stays
        // inside the range.
        for (double i = startPolar; i <= endPolar -
                (endPolar - startPolar) / num; i += (endPolar
                - startPolar) / num) {
            value1 = evaluate(i);
            // Radius at the next angle, used only to spot a jump between this sample and the next.
            value2 = evaluate((endPolar - startPolar) /
                    num + i);

            // Unlike ParametricFunction, the jump test looks forward: a radius above 20 followed
            // by one below -20, or the reverse, ends the current piece at this sample.
            if (MathUtils.isValid(value1) && !(value1 > 20 && value2 < -20)
                    && !(value1 < -20 && value2 > 20)) {
                x0 = p.polarToScreenX(i, value1);
                y0 = p.polarToScreenY(i, value1);

                if (fromBegin) {
                    fromBegin = false;
                    path.moveTo(x0, y0);
                } else {
                    path.lineTo(x0, y0);
                }
            } else {
                fromBegin = true;
            }

            // Equal bounds make the step 0, which would never move i forward, so the loop stops
            // after one sample.
            if (endPolar == startPolar) break;
        }

        g.drawPath(path, paint);
    }

    /**
     * The text is stored only after both expressions compile, so toXml never writes text whose
     * compilation threw.
     */
    public void setFunction(String functionString) {
        function = context.a(functionString);
        derivative = function.b(variableT);

        this.functionString = functionString;
    }

    @Override
    public void toXml(Document document, Element parent) {
        if (functionString == null) return;

        final Element element = document.createElement(XML_TAG);
        element.setAttribute("function", functionString);
        element.setAttribute("color", String.valueOf(getColor2()));
        element.setAttribute("startPolar", String.valueOf(startPolar));
        element.setAttribute("endPolar", String.valueOf(endPolar));

        parent.appendChild(element);
    }

    /**
     * Sets t, then evaluates the expression derived in setFunction.
     */
    @Override
    public double evaluateDerivative(double x) {
        variableT.a(x);
        return derivative.b();
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    @Override
    public String getExpression() {
        return functionString;
    }

    /**
     * Takes effect on the next draw.
     */
    public void setStartPolar(double startPolar) {
        this.startPolar = startPolar;
    }

    public double getStartPolar() {
        return startPolar;
    }

    public void setEndPolar(double endPolar) {
        this.endPolar = endPolar;
    }

    public double getEndPolar() {
        return endPolar;
    }

    public ProcessBuilder getProcessBuilder() {
        return null;
    }

    @Override
    public String toString() {
        return "PolarFunction{" +
                "variable=" + variableT +
                ", startPolar=" + startPolar +
                ", endPolar=" + endPolar +
                ", functionString='" + functionString + '\'' +
                ", function=" + function +
                ", derivative=" + derivative +
                '}';
    }
}
