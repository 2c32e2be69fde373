/*
 * Draws a rectangular grid: vertical and horizontal lines with numeric labels at each multiple of
 * one tick spacing inside the viewport, then the axes. It relies on GridPainter for theme colors,
 * spacing, label text and axes; with both grid and axes off, only the theme colors are updated.
 */
package app.graph.grid;

import android.graphics.Canvas;

import com.tool.calculator.casio.programmable.graph.GraphViewport;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.ObjectStreamException;

import org.matheclipse.core.expression.F;

/**
 * {@link Plottable} that paints cartesian grid on a graph
 *
 */
public class CartesianGridPainter extends GridPainter {
    protected String caption;


    public CartesianGridPainter(boolean grid, boolean axes, boolean labels) {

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

            // Computed from the x range only and reused for the y lines, so both directions share
            // one world-unit spacing.
            double step = tickStep(maxX, minX, window.getWidth());

            // Starts at the first multiple of step at or above minX: minX -4 with step 2.5 gives
            // ceil(-1.6) = -1, so the first line is at -2.5.
            for (double x = Math.ceil(minX / step) * step; x <= maxX; x += step) {
                final int left = window.toScreenX(x);
                if (showGrid) {
                    canvas.drawLine(left, 0, left, height, gridPaint);
                }
                if (showLabels) {
                    // Pins labels to the x axis row, clamped so they stay on screen when the axis
                    // leaves the view; the baseline then sits one label height lower.
                    float y = Math.max(0, Math.min(window.toScreenY(0), height - labelHeight));
                    canvas.drawText(formatValue(x, step),
                            left,
                            y + labelHeight, labelPaint);
                }
            }

            for (double y = Math.ceil(minY / step) * step; y <= maxY; y += step) {
                // A y that F.isZero accepts gets no grid line and no label, leaving the "0" to the
                // x loop.
                if (F.isZero(y))
                    continue;

                final int top = window.toScreenY(y);
                if (showGrid) {
                    canvas.drawLine(0, top, width, top, gridPaint);
                }
                if (showLabels) {
                    int x = window.toScreenX(0);
                    String text = formatValue(y, step);
                    float w = labelPaint.measureText(text);
                    // One space right of the y axis, clamped between one space from the left edge
                    // and width minus text width, the left bound winning if both cannot hold.
                    float left = Math.max(labelSpace,
                            Math.min(x + labelSpace,
                                    width - w));
                    canvas.drawText(text,
                            left,
                            top, labelPaint);
                }
            }
            // Drawn last so the axes lie on top of the grid lines.
            super.drawAxes(window, canvas);
        }
    }

    public StringBuilder createBuilder() {
        return null;
    }

    private FileInputStream openSource() {
        return null;
    }

    public ObjectStreamException createException() {
        return null;
    }


    public BufferedOutputStream outputStream;




    private AssertionError buildError() {
        return null;
    }
}
