/*
 * A plottable that also updates its own state from touch events mapped through the graph metrics.
 */
package graph.function;

import android.view.MotionEvent;

import com.tool.calculator.casio.programmable.graph.GraphMetrics;

public interface TouchablePlottable extends Plottable {
    void onTouch(GraphMetrics metrics, MotionEvent event);
}
