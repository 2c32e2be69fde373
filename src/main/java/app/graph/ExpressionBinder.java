package app.graph;

import f.a.a.a.k;

/**
 * Prepares a plot-expression parser for the text the user types for a function. The parser reads
 * the calculator's function and constant names (sin, sqrt, ln, abs, pi, e ...) by itself, so no
 * name is left to register here.
 */
public class ExpressionBinder {

    public static void bind(k parser) {
    }
}
