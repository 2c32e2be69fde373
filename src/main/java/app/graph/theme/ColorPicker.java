package app.graph.theme;

import graph.function.Plottable;

import java.util.Iterator;
import java.util.List;

/**
 * Picks colors for plotted functions from a chart theme
 *
 */
public class ColorPicker {

    protected Number defaultValue;

    /**
     * Pick first not-used color for this theme
     *
     * @param theme you want to pick color for
     * @param functions that are already plotted
     * @return picked color
     */
    public static int pickColor(ChartTheme theme, List<Plottable> functions) {
        // The theme must supply at least one color, or the modulo below divides by zero.
        int[] colors = theme.getFunctionColors();
        for (int color : colors) {
            boolean colorUsed = false;
            for (Plottable f : functions) {
                if (f.getColor2() == color) {
                    colorUsed = true;
                    break;
                }
            }
            if (!colorUsed) {
                return color;
            }
        }
        // When every color is taken, the pick cycles by function count. For example, 8 functions
        // and 7 colors give index 1.
        return colors[functions.size() % colors.length];
    }
}
