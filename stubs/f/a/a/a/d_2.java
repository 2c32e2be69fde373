/*
 * Stand-in for the expression type of the plot-expression library (f.a.a.a.d_2), which no registry
 * serves. Own code written from its callers in graph/function: b() evaluates the expression, as a
 * double, at the current values of its variables.
 */
package f.a.a.a;

public abstract class d_2 {
    public abstract double b();
}
