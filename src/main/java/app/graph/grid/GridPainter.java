/*
 * Base for the grid painters: holds the line and label paints, chooses a tick spacing and formats
 * tick labels. Subclasses call draw first so the paints take the viewport theme's colors, then use
 * tickStep, formatValue, labelHeight and labelSpace, and call drawAxes last so the axes sit on
 * top.
 */
package app.graph.grid;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import graph.function.Plottable;
import app.graph.theme.ChartTheme;

import com.soltavik.common.utils.DisplayUtils;
import com.tool.calculator.casio.programmable.graph.GraphMetrics;
import com.tool.calculator.casio.programmable.graph.GraphViewport;

import java.io.StringReader;
import java.math.MathContext;
import java.text.DecimalFormat;

import org.matheclipse.core.expression.F;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * {@link Plottable} that paints grid on a graph
 *
 */
@SuppressWarnings("WeakerAccess")
public abstract class GridPainter implements Plottable {

    /**
     * Ascending spacing multipliers that tickStep scales by a power of ten.
     */
    private final double[] steps = {1, 2, 2.5, 5, 10, 20, 25, 50, 100};

    Paint gridPaint;

    Paint labelPaint;

    private Paint axisPaint;

    final boolean showGrid;

    final boolean showAxes;

    final boolean showLabels;

    GridPainter(boolean showGrid, boolean showAxes, boolean showLabels) {
        this.showGrid = showGrid;
        this.showAxes = showAxes;
        this.showLabels = showLabels;
        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(2 * DisplayUtils.density);

        gridPaint = new Paint(axisPaint);
        gridPaint.setAlpha(100);

        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(DisplayUtils.density);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.GRAY);
        labelPaint.setTextSize(GraphMetrics.TEXT_SIZE);
        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        // ascent is negative, so this is the full text height used to push labels below the x
        // axis.
        labelHeight = metrics.descent - metrics.ascent;
        labelSpace = labelPaint.measureText(" ");
    }

    float labelHeight;

    float labelSpace;

    private static DecimalFormat scientificFormat = new DecimalFormat("0.##E0");

    private static DecimalFormat fineFormat = new DecimalFormat("0.###");

    private static DecimalFormat coarseFormat = new DecimalFormat("###.##");

    public static String formatValue(double val, double step) {
        if (F.isZero(val)) {
            return "0";
        }
        // The format follows the step, not the value, so all labels on one grid share a precision:
        // step 0.0005 prints 0.001 as "1E-3", step 0.25 allows three decimals, step 2.5 allows
        // two.
        return (Math.abs(step) < 0.001 ? scientificFormat
                : (Math.abs(step) < 1 ? fineFormat
                : coarseFormat)).format(val);
    }

    private ProcessBuilder buildProcess() {
        return null;
    }

    double tickStep(double maxX, double minX, int windowWidth) {
        // about one division per 120 density units of width
        float divisions = windowWidth / (DisplayUtils.density * 120);

        double step = maxX - minX;
        // A unit near a hundredth of the range: range 10 gives 10 to the power -1, which is 0.1.
        step = Math.pow(10, Math.round(Math.log10(step) - 2));

        int i = 1;
        // Advances while the next multiplier would still leave more than divisions ticks. Range
        // 10, width 1080, density 3 gives divisions 3; multipliers 2.5, 5, 10, 20, 25 leave 40,
        // 20, 10, 5, 4 ticks and 50 leaves 2, so the step is 2.5.
        while (i + 1 < steps.length && (maxX - minX) / (step * steps[i + 1]) > divisions) {
            i++;
        }

        return step * steps[i];
    }

    @Override
    public int getColor2() {
        return 0;
    }

    @Override
    public Paint getPaint() {
        return axisPaint;
    }

    protected MathContext getMathContext() {
        return null;
    }

    @Override
    public void draw(GraphViewport window, Canvas canvas, boolean selected) {
        final ChartTheme theme = window.getTheme();
        labelPaint.setColor(theme.getLabelColor());
        axisPaint.setColor(theme.getAxisColor());
        gridPaint.setColor(theme.getGridColor());
        // setColor replaces the alpha channel as well, so the translucency is reapplied after
        // every color change.
        gridPaint.setAlpha(100);
    }

    @Override
    public void toXml(Document doc, Element functionElem) {

    }

    void drawAxes(GraphViewport window, Canvas canvas) {
        int width = window.getWidth();
        int height = window.getHeight();
        if (showAxes) {
            int x = window.toScreenX(0);
            int y = window.toScreenY(0);

            canvas.drawLine(x, 0, x, height, axisPaint);
            canvas.drawLine(0, y, width, y, axisPaint);
        }
    }

    protected RuntimeException getRuntimeError() {
        return null;
    }


    public IncompatibleClassChangeError classError;


    private StringReader reader;

    public StringBuilder builder;

}
