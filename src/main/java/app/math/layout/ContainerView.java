package app.math.layout;

/**
 * A view made of other views.
 */
public interface ContainerView {
    void addView(MathView view);

    void insertView(int index, MathView view);

    int getChildCount();

    MathView getChildAt(int index);

    void setBaseline(int level);
}
