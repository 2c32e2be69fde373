/*
 * Stand-in for the variable of the plot-expression library (symbolic.math.expr.core.Variable, the
 * same library the graph code also imports as f.a.a.a.*), which no registry serves. Own code written
 * from its caller, CartesianFunction: new Variable(name), setValue(value). It is the f.a.a.a.r of
 * that library, so that one parser serves both names.
 */
package symbolic.math.expr.core;

import f.a.a.a.r;

public class Variable extends r {
    public Variable(String name) {
        super(name);
    }

    public void setValue(double value) {
        a(value);
    }
}
