/*
 * A plottable that can be evaluated at a point and whose derivative and source text can be
 * queried.
 */
package graph.function;

import android.graphics.Paint;

public interface GraphFunction extends Plottable {

    double evaluate(double value);

    @Override
    Paint getPaint();

    String getExpression();

    double evaluateDerivative(double value);
}
