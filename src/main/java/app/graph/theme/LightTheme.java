/*
 * Light palette: black labels, gray axes and grid, white background and six opaque function colors
 * that ColorPicker tries in array order.
 */
package app.graph.theme;

import android.graphics.Color;

import java.io.ObjectOutputStream;

/**
 * Light theme for the graph
 *
 */
public class LightTheme implements ChartTheme {

    /**
     * Private, so callers reach it only through getFunctionColors, which returns this same array.
     */
    private static final int[] seriesColors = {0xFFC74440, 0xFF2D70B3, 0xFF388C46,
            0xFF6042A6, 0xFFFA7E19, 0xFF000000};

    @Override
    public int getLabelColor() {
        return Color.BLACK;
    }

    @Override
    public int getAxisColor() {
        return Color.GRAY;
    }

    @Override
    public int getGridColor() {
        return Color.GRAY;
    }

    @Override
    public int[] getFunctionColors() {
        return seriesColors;
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    private ObjectOutputStream stream;
}
