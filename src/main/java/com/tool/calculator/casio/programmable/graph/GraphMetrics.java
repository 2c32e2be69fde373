package com.tool.calculator.casio.programmable.graph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.graph.grid.CartesianGridPainter;
import app.graph.grid.GridPainter;
import app.graph.grid.PolarGridPainter;
import app.graph.theme.ChartTheme;
import app.graph.theme.LightTheme;
import app.settings2.GraphSettings;
import graph.function.CartesianFunction;
import graph.function.GraphFunction;
import graph.function.MathUtils;
import graph.function.Plottable;
import graph.function.PolarFunction;
import graph.function.RootPlot;
import graph.function.TangentPlot;
import graph.function.TracePlot;

import com.soltavik.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The graph view. It paints the grid of the settings' coordinate system, then the plottables added
 * to it, then the overlays for roots, intersections, tangent and trace. One finger pans the window
 * and two fingers zoom it; in tangent or trace mode one finger moves the tangent or the trace marker
 * along the function nearest to it instead. While a gesture runs, plottables are drawn fast.
 */
public class GraphMetrics extends View implements GraphViewport {
    public static final float STROKE_WIDTH = 2 * DisplayUtils.density;
    public static final float TEXT_SIZE = 14 * DisplayUtils.density;
    private static final double DEFAULT_COORDINATE_MIN = -20;
    private static final double DEFAULT_COORDINATE_MAX = 20;

    private final List<Plottable> functions = new ArrayList<>();
    /**
     * Root overlays of single functions and intersection overlays of pairs, rebuilt whenever the
     * functions or the flags change.
     */
    private final List<RootPlot> rootPlots = new ArrayList<>();
    /**
     * Null until setSettings; until then the view shows the default settings: a light theme and a
     * Cartesian grid with axes and labels.
     */
    private GraphSettings settings;
    private ChartTheme theme = new LightTheme();
    private GridPainter grid = new CartesianGridPainter(true, true, true);
    private boolean rootsShown;
    private boolean intersectionsShown;
    private boolean tangentEnabled;
    private boolean traceEnabled;
    private TangentPlot tangent;
    private TracePlot trace;
    private double minX = -10;
    private double maxX = 10;
    private double minY = -10;
    private double maxY = 10;
    private boolean drawFast;
    private float lastX;
    private float lastY;
    private double lastDistance = Double.NaN;

    public GraphMetrics(Context context) {
        this(context, null);
    }

    public GraphMetrics(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the coordinate system, grid, axes, labels and theme from the settings.
     */
    public void setSettings(GraphSettings settings) {
        this.settings = settings;
        this.theme = settings.getGraphTheme();
        if (settings.isCartesianCoordinate()) {
            grid = new CartesianGridPainter(settings.isShowGrid(), settings.isShowAxes(), settings.isShowLabel());
        } else {
            grid = new PolarGridPainter(settings.isShowGrid(), settings.isShowAxes(), settings.isShowLabel());
        }
        invalidate();
    }

    /**
     * Removes every plottable and the overlays built on them. The modes stay as they are.
     */
    public void clear() {
        functions.clear();
        tangent = null;
        trace = null;
        updateRootPlots();
        invalidate();
    }

    public void addFunction(Plottable function) {
        functions.add(function);
        updateRootPlots();
        invalidate();
    }

    /**
     * Shows the settings' coordinate range across the width, and the same scale vertically,
     * centred on the same value.
     */
    public void resetWindow() {
        double min = settings != null ? settings.getCoordinateMin() : DEFAULT_COORDINATE_MIN;
        double max = settings != null ? settings.getCoordinateMax() : DEFAULT_COORDINATE_MAX;
        double half = (max - min) / 2;
        if (getWidth() > 0) {
            half = half * getHeight() / getWidth();
        }
        double centre = (min + max) / 2;
        setWindow(min, centre - half, max, centre + half, 1, 1);
    }

    /**
     * @return false when showing was asked for and there is no Cartesian function to show roots of
     */
    public boolean setRootsShown(boolean shown) {
        rootsShown = shown && !cartesianFunctions().isEmpty();
        updateRootPlots();
        invalidate();
        return rootsShown == shown;
    }

    public boolean isRootsShown() {
        return rootsShown;
    }

    /**
     * @return false when showing was asked for and there are fewer than two Cartesian functions
     */
    public boolean setIntersectionsShown(boolean shown) {
        intersectionsShown = shown && cartesianFunctions().size() >= 2;
        updateRootPlots();
        invalidate();
        return intersectionsShown == shown;
    }

    public boolean isIntersectionsShown() {
        return intersectionsShown;
    }

    /**
     * @return the mode in effect: false when it was turned off or there is no Cartesian function
     */
    public boolean setTangentEnabled(boolean enabled) {
        tangentEnabled = enabled && !cartesianFunctions().isEmpty();
        tangent = null;
        invalidate();
        return tangentEnabled;
    }

    public boolean isTangentEnabled() {
        return tangentEnabled;
    }

    /**
     * @return the mode in effect: false when it was turned off or there is no function to trace
     */
    public boolean setTraceEnabled(boolean enabled) {
        traceEnabled = enabled && !traceFunctions().isEmpty();
        trace = null;
        invalidate();
        return traceEnabled;
    }

    public boolean isTraceEnabled() {
        return traceEnabled;
    }

    /**
     * @return a new bitmap of the view's size with the graph drawn at full quality
     */
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        boolean fast = drawFast;
        drawFast = false;
        draw(new Canvas(bitmap));
        drawFast = fast;
        return bitmap;
    }

    public double toGraphX(float screenX) {
        return minX + screenX * (maxX - minX) / getWidth();
    }

    public double toGraphY(float screenY) {
        return maxY - screenY * (maxY - minY) / getHeight();
    }

    @Override
    public double getMinX() {
        return minX;
    }

    @Override
    public double getMaxX() {
        return maxX;
    }

    @Override
    public double getMinY() {
        return minY;
    }

    @Override
    public double getMaxY() {
        return maxY;
    }

    @Override
    public int toScreenX(double x) {
        return (int) Math.round((x - minX) / (maxX - minX) * getWidth());
    }

    @Override
    public int toScreenY(double y) {
        return (int) Math.round((maxY - y) / (maxY - minY) * getHeight());
    }

    @Override
    public int polarToScreenX(double theta, double r) {
        return toScreenX(r * Math.cos(theta));
    }

    @Override
    public int polarToScreenY(double theta, double r) {
        return toScreenY(r * Math.sin(theta));
    }

    @Override
    public void setWindow(double minX, double minY, double maxX, double maxY, int xScale, int yScale) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        invalidate();
    }

    @Override
    public ChartTheme getTheme() {
        return theme;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first layout gives the size the default window needs.
        if (oldw == 0 || oldh == 0) {
            resetWindow();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(theme.getBackgroundColor());
        grid.draw(this, canvas, drawFast);
        for (Plottable function : functions) {
            function.draw(this, canvas, drawFast);
        }
        for (RootPlot rootPlot : rootPlots) {
            rootPlot.draw(this, canvas, drawFast);
        }
        if (tangentEnabled && tangent != null) {
            tangent.draw(this, canvas, drawFast);
        }
        if (traceEnabled && trace != null) {
            trace.draw(this, canvas, drawFast);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                if (tangentEnabled || traceEnabled) {
                    touchFunction(event, true);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = MathUtils.distanceBetweenTouches(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                drawFast = true;
                if (event.getPointerCount() >= 2) {
                    zoom(event);
                } else if (tangentEnabled || traceEnabled) {
                    touchFunction(event, false);
                } else {
                    pan(event);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP: {
                // The finger that stays goes on panning from where it is.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                lastDistance = Double.NaN;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drawFast = false;
                lastDistance = Double.NaN;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void pan(MotionEvent event) {
        double dx = (event.getX() - lastX) * (maxX - minX) / getWidth();
        double dy = (event.getY() - lastY) * (maxY - minY) / getHeight();
        lastX = event.getX();
        lastY = event.getY();
        setWindow(minX - dx, minY + dy, maxX - dx, maxY + dy, 1, 1);
    }

    /**
     * Scales the window by the change of the distance between the first two fingers, around the
     * point between them.
     */
    private void zoom(MotionEvent event) {
        double distance = MathUtils.distanceBetweenTouches(event);
        if (Double.isNaN(lastDistance)) {
            lastDistance = distance;
            return;
        }
        if (Double.isNaN(distance) || distance <= 0 || lastDistance <= 0) {
            return;
        }
        double factor = lastDistance / distance;
        lastDistance = distance;
        double x = toGraphX((event.getX(0) + event.getX(1)) / 2);
        double y = toGraphY((event.getY(0) + event.getY(1)) / 2);
        setWindow(x - (x - minX) * factor, y - (y - minY) * factor,
                x + (maxX - x) * factor, y + (maxY - y) * factor, 1, 1);
    }

    /**
     * Hands the touch to the tangent and trace overlays. A new touch picks the function nearest to
     * the finger.
     */
    private void touchFunction(MotionEvent event, boolean down) {
        if (tangentEnabled && !cartesianFunctions().isEmpty()) {
            if (down || tangent == null) {
                GraphFunction function = nearest(cartesianFunctions(), event);
                if (tangent == null || tangent.getFunction() != function) {
                    tangent = new TangentPlot(function);
                }
            }
            tangent.onTouch(this, event);
        }
        if (traceEnabled && !traceFunctions().isEmpty()) {
            if (down || trace == null) {
                GraphFunction function = nearest(traceFunctions(), event);
                if (trace == null || trace.getFunction() != function) {
                    trace = new TracePlot(function);
                }
            }
            trace.onTouch(this, event);
        }
        invalidate();
    }

    private GraphFunction nearest(List<? extends GraphFunction> candidates, MotionEvent event) {
        GraphFunction nearest = candidates.get(0);
        double best = Double.POSITIVE_INFINITY;
        for (GraphFunction function : candidates) {
            double distance;
            if (function instanceof PolarFunction) {
                double theta = Math.atan2(toGraphY(event.getY()), toGraphX(event.getX()));
                double r = function.evaluate(theta);
                distance = Math.hypot(polarToScreenX(theta, r) - event.getX(),
                        polarToScreenY(theta, r) - event.getY());
            } else {
                distance = Math.abs(toScreenY(function.evaluate(toGraphX(event.getX()))) - event.getY());
            }
            if (distance < best) {
                best = distance;
                nearest = function;
            }
        }
        return nearest;
    }

    private List<CartesianFunction> cartesianFunctions() {
        List<CartesianFunction> result = new ArrayList<>();
        for (Plottable function : functions) {
            if (function instanceof CartesianFunction && ((CartesianFunction) function).getExpression() != null) {
                result.add((CartesianFunction) function);
            }
        }
        return result;
    }

    /**
     * Cartesian and polar functions, the ones a trace can follow.
     */
    private List<GraphFunction> traceFunctions() {
        List<GraphFunction> result = new ArrayList<>();
        for (Plottable function : functions) {
            if (function instanceof GraphFunction && ((GraphFunction) function).getExpression() != null) {
                result.add((GraphFunction) function);
            }
        }
        return result;
    }

    private void updateRootPlots() {
        rootPlots.clear();
        List<CartesianFunction> cartesian = cartesianFunctions();
        if (rootsShown) {
            for (CartesianFunction function : cartesian) {
                rootPlots.add(new RootPlot(function, null));
            }
        }
        if (intersectionsShown) {
            for (int i = 0; i < cartesian.size(); i++) {
                for (int j = i + 1; j < cartesian.size(); j++) {
                    rootPlots.add(new RootPlot(cartesian.get(i), cartesian.get(j)));
                }
            }
        }
    }
}
