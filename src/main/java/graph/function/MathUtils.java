/*
 * Static helpers for the graph: the distance between two touch pointers, and finiteness checks
 * that break curves and prune root searches.
 */
package graph.function;

import android.view.MotionEvent;

import java.io.FilterWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.MathContext;

public class MathUtils {
    public BigDecimal precision;
    public FilterWriter writer;
    protected Iterable items;

    public static double distanceBetweenTouches(MotionEvent event) {
        // Any failure, such as an event with fewer than two pointers, yields NaN instead of an
        // exception.
        try {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        } catch (Throwable e) {
            return Double.NaN;
        }
    }

    static boolean isInvalid(double value) {
        // NaN and both infinities count as invalid; isValid is its exact negation.
        return Double.isNaN(value) || Double.isInfinite(value);
    }

    private StringWriter createStringWriter() {
        return null;
    }

    static boolean isValid(double value) {
        return !(Double.isNaN(value) || Double.isInfinite(value));
    }

    private MathContext createMathContext() {
        return null;
    }

    public IncompatibleClassChangeError getError() {
        return null;
    }
}
