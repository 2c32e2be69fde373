/*
 * Stacks child views from top to bottom. measure lays out each child at this view's scale and
 * takes the widest child that does not match the parent as the content width. It then stretches
 * each child to that width and records its offsets in childX and childY. onDraw only reads those
 * offsets, so measure must run before drawing. The axis is the y offset of one chosen child plus
 * that child's own axis.
 */
package app.math.layout;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import app.math.context.MathContext;

/**
 * Views stacked from top to bottom (the parts of a fraction, a symbol with its limits). Views
 * that match the width (a fraction bar) are stretched over the widest one.
 */
public class VerticalView extends MathView implements ContainerView {
    protected final ArrayList<MathView> children = new ArrayList<>();
    /**
     * 0 left, 1 centred, 2 right.
     */
    private int horizontalAlignment;
    /**
     * The child whose axis is the axis of this view; -1 for the last one.
     */
    private int verticalAlignment = -1;
    /**
     * These arrays run parallel to children and are sized again by each measure.
     */
    private int[] childX = new int[0];
    private int[] childY = new int[0];

    public VerticalView(MathContext context) {
        super(context);
    }

    public VerticalView(MathContext context, ArrayList<MathView> views) {
        super(context);
        children.addAll(views);
    }

    public void setHorizontalAlignment(int horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    public void setVerticalAlignment(int verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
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
        childY = new int[count];
        int width = 0;
        for (MathView child : children) {
            child.setParentScale(getScale());
            child.layout();
            // A child that matches the parent width is left out here, so a fraction bar takes the
            // width of the widest other part. If every child matches the parent, the width stays
            // 0.
            if (child.getVerticalParams().width != VerticalGroup.MATCH_PARENT) {
                width = Math.max(width, child.getWidth());
            }
        }
        int y = 0;
        for (int i = 0; i < count; i++) {
            MathView child = children.get(i);
            // The stretch needs the final width, so it has to wait until the first loop has
            // measured every child.
            child.stretch(width, -1);
            childY[i] = y;
            // With a width of 10 and a child 4 wide, centring puts the child at 3 and right
            // alignment puts it at 6. Any other alignment value puts it at 0.
            switch (horizontalAlignment) {
                case 1:
                    childX[i] = (width - child.getWidth()) / 2;
                    break;
                case 2:
                    childX[i] = width - child.getWidth();
                    break;
                default:
                    childX[i] = 0;
                    break;
            }
            y += child.getHeight();
        }
        contentWidth = width;
        contentHeight = y;
        // An index out of range falls back to the last child: 5 with three children picks child 2.
        // With no children the axis is 0.
        int axisChild = verticalAlignment < 0 || verticalAlignment >= count ? count - 1 : verticalAlignment;
        contentAxis = axisChild < 0 ? 0 : childY[axisChild] + children.get(axisChild).getAxis();
    }

    @Override
    protected void onDraw(Canvas canvas, int left, int top) {
        // Children added since the last measure have no offsets and are not drawn.
        for (int i = 0; i < children.size() && i < childX.length; i++) {
            children.get(i).draw(canvas, left + childX[i], top + childY[i]);
        }
    }

    @Override
    public void collectSymbols(List<SymbolView> symbols) {
        for (MathView child : children) {
            child.collectSymbols(symbols);
        }
    }
}
