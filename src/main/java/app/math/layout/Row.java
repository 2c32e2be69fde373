/*
 * Lays out children left to right. measure lays out each child at the row's scale and places the
 * children that do not match the row's height vertically by their alignment, relative to the axis.
 * From these it derives how far the row reaches above and below the axis. It then stretches the
 * matching children, such as brackets, to that full height and assigns x positions. onDraw reads
 * the childX and childTop arrays that measure fills, so layout must run before draw.
 */
package app.math.layout;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import app.math.context.MathContext;

/**
 * Views side by side, aligned on a common axis. Views that match the row's height (brackets) are
 * stretched over the others.
 */
public class Row extends MathView implements ContainerView {
    protected final ArrayList<MathView> children = new ArrayList<>();
    /**
     * These arrays run parallel to children and are rebuilt on each measure. onDraw stops at the
     * shorter of the two, so a child added after measure is not drawn until the next layout.
     */
    private int[] childX = new int[0];
    private int[] childTop = new int[0];

    public Row(MathContext context) {
        super(context);
    }

    public Row(MathContext context, ArrayList<MathView> views) {
        super(context);
        children.addAll(views);
    }

    /**
     * Size rules of this row as a cell of a table.
     */
    public void setCellParams(TableRowView.Params params) {
        setVerticalParams(params);
    }

    @Override
    public void addView(MathView view) {
        children.add(view);
    }

    @Override
    public void insertView(int index, MathView view) {
        children.add(index, view);
    }

    @Override
    public int getChildCount() {
        return children.size();
    }

    @Override
    public MathView getChildAt(int index) {
        return children.get(index);
    }

    @Override
    protected void measure() {
        int count = children.size();
        childX = new int[count];
        childTop = new int[count];
        // Tops are first taken relative to the axis; above is the extent over it, below under it.
        int above = 0;
        int below = 0;
        int previousTop = 0;
        int previousHeight = 0;
        boolean hasPrevious = false;
        for (int i = 0; i < count; i++) {
            MathView child = children.get(i);
            child.setParentScale(getScale());
            child.layout();
            // Height-matching children are left out of this first pass, so they do not count
            // toward the height they will later be stretched to.
            if (child.getVerticalParams().height == VerticalGroup.MATCH_PARENT) {
                continue;
            }
            int top;
            switch (child.getAlignment()) {
                case TOP_OF_PREVIOUS:
                    // The child's bottom sits at the middle of the previous view. For a previous
                    // top of -10 and height 20 and a child of height 8, top = -10 + 10 - 8 = -8.
                    top = hasPrevious ? previousTop + previousHeight / 2 - child.getHeight()
                            : -child.getHeight();
                    break;
                case BELOW_THE_PREVIOUS:
                    top = hasPrevious ? previousTop + previousHeight / 2 : 0;
                    break;
                default:
                    top = -child.getAxis();
                    break;
            }
            childTop[i] = top;
            // above and below start at 0, so the axis always lies within the row's height.
            above = Math.max(above, -top);
            below = Math.max(below, top + child.getHeight());
            previousTop = top;
            previousHeight = child.getHeight();
            hasPrevious = true;
        }
        if (above == 0 && below == 0) {
            // An empty row (or one of brackets only) is as tall as a line of text.
            Paint paint = context.getPaint(getScale());
            int textHeight = (int) Math.ceil(paint.descent() - paint.ascent());
            above = textHeight / 2;
            below = textHeight - above;
        }
        int x = 0;
        for (int i = 0; i < count; i++) {
            MathView child = children.get(i);
            if (child.getVerticalParams().height == VerticalGroup.MATCH_PARENT) {
                // A stretched child spans from the row's top to its bottom. -1 leaves its width as
                // measured.
                child.stretch(-1, above + below);
                childTop[i] = -above;
            }
            childX[i] = x;
            x += child.getWidth();
        }
        for (int i = 0; i < count; i++) {
            // This shifts tops from axis-relative to content-relative. With above = 12, a top of
            // -12 becomes 0.
            childTop[i] += above;
        }
        contentWidth = x;
        contentHeight = above + below;
        contentAxis = above;
    }

    @Override
    protected void onDraw(Canvas canvas, int left, int top) {
        for (int i = 0; i < children.size() && i < childX.length; i++) {
            children.get(i).draw(canvas, left + childX[i], top + childTop[i]);
        }
    }

    @Override
    public void collectSymbols(List<SymbolView> symbols) {
        for (MathView child : children) {
            child.collectSymbols(symbols);
        }
    }
}
