/*
 * Dark palette read by GridPainter.draw and ColorPicker: white labels, gray axes and grid, black
 * background and seven function colors. getFunctionColors returns the public static array itself,
 * so a write to it by any caller changes the palette for every later reader.
 */
package app.graph.theme;

import android.graphics.Color;

import java.io.StreamTokenizer;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;

/**
 * Dark theme for the graph
 *
 */
public class DarkTheme implements ChartTheme {

    /**
     * All entries are opaque ARGB values; ColorPicker tries them in this order.
     */
    public static final int[] seriesColors = {
            0xFFD50000,
            0xFF2979FF,
            0xFFAA00FF,
            0xFF00E5FF,
            0xFFFFEA00,
            0xFF76FF03,
            0xFFFFC400
    };

    @Override
    public int getLabelColor() {
        return Color.WHITE;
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
        return Color.BLACK;
    }

    public UnsupportedClassVersionError loadFailure() {
        return null;
    }


    public IntBuffer getBuffer() {
        return null;
    }


    protected DoubleBuffer valueBuffer;

    private IllegalArgumentException argError;

    public StreamTokenizer tokenizer;
}
