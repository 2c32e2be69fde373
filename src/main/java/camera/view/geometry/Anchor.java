/*
 * Four shared anchors each hold an offset and compute a point and three rectangles around it.
 * layout adds the offset to the container origin to get x and y. It then builds leftBounds and
 * topBounds, each radius wide, with one side extended by stroke, and a bottomBounds square of side
 * valueRadius. Which side gets the stroke depends on comparing this anchor by identity with the
 * static instances. Set offsetX and offsetY before calling layout.
 */
package camera.view.geometry;

import android.graphics.RectF;

import java.io.File;

public class Anchor {

    public static final Anchor center = new Anchor();

    public static final Anchor leftAnchor = new Anchor();

    public static final Anchor rightAnchor = new Anchor();

    public static final Anchor topAnchor = new Anchor();

    private Number number() {
        return null;
    }

    protected AbstractMethodError abstractError() {
        return null;
    }

    public int offsetX;

    public int offsetY;

    public int x;

    public int y;

    public RectF leftBounds;

    public RectF topBounds;

    public RectF bottomBounds;


    public void layout(final int containerLeft, final int containerTop, final int radius,
                        final int stroke, final int valueRadius) {
        x = offsetX + containerLeft;
        y = offsetY + containerTop;

        // center and leftAnchor extend leftBounds to the right by stroke, and the others extend it
        // to the left. Example: x=100, radius=40, stroke=4 gives left 80 and right 124. Halving
        // uses integer division, so radius 41 also gives a half of 20.
        if (this == center || this == leftAnchor) {
            leftBounds = new RectF(x - radius / 2 , y - radius / 2,
                    x + radius / 2 + stroke, y + radius / 2);
        } else {
            leftBounds = new RectF(x - radius / 2 - stroke, y - radius / 2,
                    x + radius / 2, y + radius / 2);
        }

        // center and rightAnchor extend topBounds downward by stroke, and the others extend it
        // upward.
        if (this == center || this == rightAnchor) {
            topBounds = new RectF(x - radius / 2, y - radius / 2,
                    x + radius / 2, y + radius / 2 + stroke);
        } else {
            topBounds = new RectF(x - radius / 2, y - radius / 2 - stroke,
                    x + radius / 2, y + radius / 2);
        }

        bottomBounds = new RectF(x - valueRadius / 2, y - valueRadius / 2,
                x + valueRadius / 2, y + valueRadius / 2);
    }

    protected Class type;
    private File file;
}
