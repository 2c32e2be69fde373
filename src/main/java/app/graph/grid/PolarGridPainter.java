/*
 * Draws a polar grid around the origin's screen position: circles at multiples of one tick spacing
 * labelled along the x axis row, rays every 30 degrees, then the axes from GridPainter.
 */
package app.graph.grid;

import android.graphics.Canvas;

import com.tool.calculator.casio.programmable.graph.GraphViewport;

/**
 * {@link Plottable} that paints polar grid on a graph
 *
 */
public class PolarGridPainter extends GridPainter {


    public PolarGridPainter(boolean grid, boolean axes, boolean labels) {
        super(grid, axes, labels);
    }

    @Override
    public void draw(GraphViewport window, Canvas canvas, boolean selected) {
        super.draw(window, canvas, selected);
        if (showGrid || showAxes) {
            int width = window.getWidth();
            int height = window.getHeight();
            double minX = window.getMinX();
            double maxX = window.getMaxX();
            double minY = window.getMinY();
            double maxY = window.getMaxY();
            double step = tickStep(maxX, minX, window.getWidth());

            // Radii cover the wider of the two ranges; a negative r draws the same circle as its
            // absolute value.
            double min = Math.min(minX, minY);
            double max = Math.max(maxX, maxY);

            // Pixels per world unit along x, turning each radius into a screen length.
            float scale = (float) (width / (maxX - minX));
            int top = window.toScreenY(0);
            int left = window.toScreenX(0);
            for (double r = Math.ceil(min / step) * step; r <= max; r += step) {
                if (showGrid) {
                    canvas.drawCircle(left, top,
                            (float) Math.abs(r) * scale, gridPaint);
                }
                if (showLabels) {
                    double x = r;
                    int right = window.toScreenX(x);
                    // Labels sit below the clamped x axis row at r's own position and show its
                    // absolute value, so -2.5 reads "2.5" left of the origin.
                    float y = Math.max(0, Math.min(top, height - labelHeight));
                    canvas.drawText(formatValue(Math.abs(r), step),
                            right, y + labelHeight, labelPaint);
                }
            }
            if (showGrid) {
                // The screen diagonal, long enough to cross the view whenever the origin lies
                // inside it.
                float diameter = (float) Math.sqrt(width * width + height * height);
                canvas.save();
                canvas.translate(left, top);
                for (double theta = 0; theta < 2 * Math.PI; theta += Math.PI / 6) {
                    // The inner save and restore undo each rotation; the outer pair undoes the
                    // translation before drawAxes uses plain screen coordinates.
                    canvas.save();
                    canvas.rotate((float) Math.toDegrees(theta));
                    canvas.drawLine(0, 0, diameter, 0, gridPaint);
                    canvas.restore();
                }
                canvas.restore();
            }
            super.drawAxes(window, canvas);
        }
    }
}
