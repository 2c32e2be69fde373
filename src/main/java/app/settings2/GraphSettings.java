/*
 * Settings the graph view reads: angle and coordinate ranges, coordinate system, visibility of
 * axes, grid and labels, and the theme; AppPreferences implements it.
 */
package app.settings2;

import app.graph.theme.ChartTheme;

public interface GraphSettings {
    double getAngleMin();

    double getAngleMax();

    double getCoordinateMin();

    double getCoordinateMax();

    boolean isCartesianCoordinate();

    boolean isShowAxes();

    boolean isShowGrid();


    boolean isShowLabel();

    /**
     * @return the theme of graph
     */
    ChartTheme getGraphTheme();
}
