package app.math.layout;

/**
 * Sets the padding of a view from its context and scale, each time the view is laid out.
 */
public interface PaddingHandler {
    void apply(MathView view);
}
