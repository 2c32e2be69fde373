package app.graph.theme;

/**
 * Colours of the graph: labels, axes, grid, background and the palette for plotted functions.
 */
public interface ChartTheme {

    int getLabelColor();

    int getAxisColor();

    int getGridColor();

    /**
     * @return the palette new functions take their colour from, in pick order
     */
    int[] getFunctionColors();

    int getBackgroundColor();
}
