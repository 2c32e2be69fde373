package app.math.layout;

/**
 * Size rules of the rows of a table.
 */
public class TableGroup {
    public static class Params extends VerticalGroup.Params {
        public Params(int width, int height) {
            super(width, height);
        }
    }
}
