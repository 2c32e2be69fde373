package com.tool.calculator.casio.programmable.graph;

import app.graph.theme.ChartTheme;

/**
 * The visible window of the graph: the graph ranges shown, the size in pixels, the mapping from
 * graph to screen coordinates and the theme. Plottables draw themselves through it.
 */
public interface GraphViewport {

    double getMinX();

    double getMaxX();

    double getMinY();

    double getMaxY();

    int getWidth();

    int getHeight();

    int toScreenX(double x);

    int toScreenY(double y);

    /**
     * Screen x of the polar point (radius r, angle theta in radians).
     */
    int polarToScreenX(double theta, double r);

    /**
     * Screen y of the polar point (radius r, angle theta in radians).
     */
    int polarToScreenY(double theta, double r);

    /**
     * Shows the given graph ranges. xScale and yScale, the tick spacing of a view window, are not
     * used: the grid works out its own step from the ranges.
     */
    void setWindow(double minX, double minY, double maxX, double maxY, int xScale, int yScale);

    ChartTheme getTheme();
}
