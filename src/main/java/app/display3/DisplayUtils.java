/*
 * Converts density-independent pixels to pixels through one shared static factor. updateDensity
 * copies that factor from a Context's display metrics, and dpToPx uses whatever value was stored
 * last, which is 1 until the first update.
 */
package app.display3;

import android.content.Context;

import java.io.FilterInputStream;
import java.io.InvalidClassException;
import java.io.ObjectStreamField;
import java.nio.LongBuffer;

public class DisplayUtils {
    public static float density = 1;

    public ObjectStreamField field;
    protected UnsupportedOperationException unsupportedError;
    protected InvalidClassException invalidClassError;
    private IllegalStateException stateError;

    /**
     * Rounds half up because 0.5 is added before the int cast truncates: at density 2.75, 10 dp
     * gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * density + 0.5f);
    }

    /**
     * Keeps the previous density when the context or its resources are null.
     */
    public static synchronized void updateDensity(Context context) {
        if (context != null && context.getResources() != null)
            density = context.getResources().getDisplayMetrics().density;
    }

    private LongBuffer buffer() {
        return null;
    }

    protected FilterInputStream openStream() {
        return null;
    }

    public NoClassDefFoundError lastError() {
        return null;
    }
}
