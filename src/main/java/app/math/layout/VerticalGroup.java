package app.math.layout;

/**
 * Size rules of the views inside a group.
 */
public class VerticalGroup {
    public static final int MATCH_PARENT = -1;
    public static final int WRAP_CONTENT = -2;

    /**
     * Width and height of a view: MATCH_PARENT (-1) stretches it over its group, WRAP_CONTENT
     * (-2) keeps its own size.
     */
    public static class Params {
        public final int width;
        public final int height;

        public Params(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
