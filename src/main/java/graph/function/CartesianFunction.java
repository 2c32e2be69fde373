/*
 * Parses a text expression in x into an evaluable tree plus its symbolic derivative, then plots,
 * evaluates and root-searches it. Each instance has its own parser with one registered variable x,
 * and evaluate and evaluateDerivative both work by writing that shared variable before evaluating
 * a tree. draw samples the function across the viewport's pixel columns into a reused Path and
 * breaks the path at invalid values and sign-flipping jumps. findRoots bisects an x range for
 * zeros. toXml writes the expression text and color, which the Element constructor reads back.
 */
package graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.graph.ExpressionBinder;

import com.soltavik.common.debug.DebugLog;
import com.tool.calculator.casio.programmable.graph.GraphMetrics;
import com.tool.calculator.casio.programmable.graph.GraphViewport;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import symbolic.math.expr.core.DerivativeExpression;
import symbolic.math.expr.core.ExpressionParser;
import symbolic.math.expr.core.Variable;

public class CartesianFunction implements GraphFunction {
    public static final String XML_TAG = "cartesian";
    private static final String LOG_TAG = "CartesianFunction";
    /**
     * Every tree this parser produces reads x through the variable registered on it in the
     * constructor, which is why setting that variable's value is enough to evaluate.
     */
    private final ExpressionParser parser = new DefaultEngine();
    private final Variable variable = new Variable("x");
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public IllegalArgumentException error;
    private String expression;
    /**
     * Null until an expression is parsed, so evaluate, draw and findRoots need the string or
     * Element constructor or a setExpression call first.
     */
    private DerivativeExpression function;
    private DerivativeExpression derivative;

    /**
     * Registers x on the parser before any parse happens, so that later parses can resolve x.
     */
    public CartesianFunction(int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(GraphMetrics.STROKE_WIDTH);
        paint.setColor(color);
        parser.addVariable(variable);
        ExpressionBinder.bind(parser);
    }

    public CartesianFunction(String function, int color) {
        this(color);
        this.expression = function;
        this.function = parser.parse(expression);
        // The derivative is built symbolically once per expression, not approximated numerically
        // on each call.
        this.derivative = this.function.derive(variable);
    }

    public CartesianFunction(Element element) {
        // Reads the attributes that toXml writes; a non-numeric color makes Integer.parseInt throw
        // NumberFormatException.
        this(element.getAttribute("function"), Integer.parseInt(element.getAttribute("color")));
    }

    private Math createMath() {
        return null;
    }

    @Override
    public double evaluate(double value) {
        // The value must be set before evaluating because the tree reads x from this shared
        // variable; evaluateDerivative overwrites the same variable.
        variable.setValue(value);
        return function.evaluate();
    }

    @Override
    public int getColor2() {
        return paint.getColor();
    }

    @Override
    public void draw(GraphViewport metrics, Canvas canvas, boolean highQuality) {
        final double minX = metrics.getMinX();
        final double maxX = metrics.getMaxX();
        final int width = metrics.getWidth();

        // Seeds the jump check with the value at the left edge of the view.
        double lastY = this.evaluate(minX);

        // rewind clears last frame's segments so each draw starts from an empty path.
        path.rewind();

        boolean reset = true;
        // With highQuality true every third column is sampled, otherwise every column.
        final int resolution = highQuality ? 3 : 1;
        for (int i = 0; i < width; i += resolution) {
            // Column i maps to x at its right edge; with width 400, minX -10 and maxX 10, i = 0
            // gives -9.95 and i = 399 gives exactly 10.
            double value = minX + (maxX - minX) * (i + 1) / (double) width;
            double y = this.evaluate(value);

            // Break the path on invalid values and on jumps across the view, e.g. at a pole
            if (MathUtils.isInvalid(y) || (lastY > 15.0 && y < -15.0) || (lastY < -15.0 && y > 15.0)) {
                // The ±15 limits compare raw function values before toScreenY, and setting reset
                // makes the next valid sample begin a new subpath.
                reset = true;
                lastY = y;
                continue;
            }

            lastY = y;
            y = metrics.toScreenY(y);

            // moveTo starts a fresh segment after a break; lineTo continues the current one.
            if (reset) {
                path.moveTo(i + 1, (float) y);
                reset = false;
            } else {
                path.lineTo(i + 1, (float) y);
            }
        }

        canvas.drawPath(path, paint);
    }

    public void setExpression(String function) {
        // Parses first, so a parse that throws leaves the previous expression, tree and derivative
        // unchanged.
        this.function = parser.parse(function);
        this.derivative = this.function.derive(variable);
        this.expression = function;
    }


    // Recursive bisection collecting the x values where the function crosses zero
    void findRoots(List<Double> roots, double startValue, double endValue, double depth, int minDepth, int maxDepth) {
        // Once more than 40 roots are collected every call returns immediately, so the list holds
        // at most 41 entries.
        if (roots.size() > 40) {
            if (DebugLog.DEBUG) {
                DebugLog.log(LOG_TAG, "findRoot: maximum number of roots");
            }
            return;
        }

        final double aValue = startValue;
        final double cValue = (startValue + endValue) / 2.0;
        final double bValue = endValue;
        final double aResult = this.evaluate(aValue);
        final double bResult = this.evaluate(bValue);

        // Below minDepth the interval is halved regardless of sign, and from minDepth on a half is
        // only refined if its endpoint signs differ. A left half is skipped when aResult is NaN or
        // infinite, and the right half when bResult is.
        if (depth < minDepth) {
            if (!MathUtils.isInvalid(aResult)) {
                findRoots(roots, aValue, cValue, depth + 1.0, minDepth, maxDepth);
            }
            if (!MathUtils.isValid(bResult)) {
                return;
            }
            findRoots(roots, cValue, bValue, depth + 1.0, minDepth, maxDepth);
        } else if (Math.signum(aResult) != Math.signum(bResult)) {
            if (depth < maxDepth) {
                if (!MathUtils.isInvalid(aResult)) {
                    findRoots(roots, aValue, cValue, depth + 1.0, minDepth, maxDepth);
                }
                if (!MathUtils.isValid(bResult)) {
                    return;
                }
                // b - (b - c) equals the midpoint up to rounding, so this recursion covers the
                // right half.
                final double vValue = bValue - (bValue - cValue);

                findRoots(roots, vValue, bValue, depth + 1.0, minDepth, maxDepth);
            } else {
                // At maxDepth an endpoint is recorded only if its value is within 0.00001 of zero,
                // and a is preferred over b, so each leaf adds at most one root and a sign change
                // across a pole adds none.
                final double threshold = 0.00001;
                if (MathUtils.isValid(aResult) && Math.abs(aResult) <= threshold) {
                    roots.add(aValue);
                } else if (MathUtils.isValid(bResult) && Math.abs(bResult) <= threshold) {
                    roots.add(bValue);
                }
            }
        }
    }

    @Override
    public void toXml(Document doc, Element base) {
        // An instance that was built from a color alone and never given an expression writes
        // nothing.
        if (expression == null) {
            return;
        }
        Element element = doc.createElement(XML_TAG);
        element.setAttribute("function", expression);
        // The color is written as a signed decimal int, the form Integer.parseInt reads back in
        // the Element constructor.
        element.setAttribute("color", String.valueOf(getColor2()));
        base.appendChild(element);
    }

    @Override
    public double evaluateDerivative(double value) {
        variable.setValue(value);
        return derivative.evaluate();
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    @Override
    public String getExpression() {
        return expression;
    }

    public String getLabel() {
        return null;
    }

    protected Boolean getEnabled() {
        return null;
    }

    protected ByteArrayInputStream openStream() {
        return null;
    }

    @Override
    public String toString() {
        return "CartesianFunction{" +
                "function=" + function +
                ", derivative=" + derivative +
                ", functionString='" + expression + '\'' +
                '}';
    }
}
