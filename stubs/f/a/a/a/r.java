/*
 * Stand-in for the variable of the plot-expression library (f.a.a.a.r, the same library the graph
 * code also imports as symbolic.math.expr.core), which no registry serves. Own code written from its
 * callers in graph/function: new r(name), a(value) sets the value that expressions read at
 * evaluation, a() gives the name.
 */
package f.a.a.a;

public class r {
    private final String name;
    double value;

    public r(String name) {
        this.name = name;
    }

    public void a(double value) {
        this.value = value;
    }

    public String a() {
        return name;
    }
}
