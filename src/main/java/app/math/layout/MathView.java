package app.math.layout;

import android.graphics.Canvas;

import java.util.List;

import app.math.context.MathContext;

/**
 * One box of a laid-out formula. layout() measures it (and its children), draw() paints it at a
 * position. The axis is the line a row aligns its views on: the middle of plain text, the bar of
 * a fraction.
 */
public abstract class MathView {
    /**
     * Text scale of each size level: 0 normal, 1 slightly smaller, 3 for exponents and limits.
     */
    private static final float[] LEVEL_SCALES = {1f, 0.9f, 0.8f, 0.7f};

    protected final MathContext context;
    private float parentScale = 1f;
    private int level;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private PaddingHandler paddingHandler;
    private VerticalGroup.Params verticalParams =
            new VerticalGroup.Params(VerticalGroup.WRAP_CONTENT, VerticalGroup.WRAP_CONTENT);
    private Alignment alignment = Alignment.BASELINE;
    /**
     * Size without padding, and the axis measured from the top of that content.
     */
    protected int contentWidth;
    protected int contentHeight;
    protected int contentAxis;
    private int drawLeft;
    private int drawTop;

    protected MathView(MathContext context) {
        this.context = context;
    }

    public MathContext getContext() {
        return context;
    }

    /**
     * @return the text scale: the parent's scale times this view's level
     */
    public float getScale() {
        return parentScale * LEVEL_SCALES[level];
    }

    protected void setParentScale(float parentScale) {
        this.parentScale = parentScale;
    }

    /**
     * Sets the size level, 0 to 3; each level draws smaller than the one before.
     */
    public void setBaseline(int level) {
        this.level = Math.max(0, Math.min(LEVEL_SCALES.length - 1, level));
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingHandler(PaddingHandler paddingHandler) {
        this.paddingHandler = paddingHandler;
    }

    /**
     * Resets the padding, then lets the padding handler set it.
     */
    public void applyPadding() {
        setPadding(0, 0, 0, 0);
        if (paddingHandler != null) {
            paddingHandler.apply(this);
        }
    }

    public void setVerticalParams(VerticalGroup.Params params) {
        this.verticalParams = params;
    }

    public VerticalGroup.Params getVerticalParams() {
        return verticalParams;
    }

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public Alignment getAlignment() {
        return alignment;
    }

    /**
     * Applies the padding and measures the view.
     */
    public void layout() {
        applyPadding();
        measure();
    }

    /**
     * Sets contentWidth, contentHeight and contentAxis.
     */
    protected abstract void measure();

    /**
     * Gives a view that matches its group's width or height that size (padding included). A value
     * below 0 leaves that side as measured.
     */
    protected void stretch(int width, int height) {
        if (width >= 0 && verticalParams.width == VerticalGroup.MATCH_PARENT) {
            contentWidth = Math.max(0, width - paddingLeft - paddingRight);
        }
        if (height >= 0 && verticalParams.height == VerticalGroup.MATCH_PARENT) {
            contentHeight = Math.max(0, height - paddingTop - paddingBottom);
            contentAxis = contentHeight / 2;
        }
    }

    public int getWidth() {
        return contentWidth + paddingLeft + paddingRight;
    }

    public int getHeight() {
        return contentHeight + paddingTop + paddingBottom;
    }

    /**
     * @return the distance from the top of this view to its axis
     */
    public int getAxis() {
        return paddingTop + contentAxis;
    }

    /**
     * Draws the view with its top left corner at (left, top).
     */
    public void draw(Canvas canvas, int left, int top) {
        drawLeft = left;
        drawTop = top;
        onDraw(canvas, left + paddingLeft, top + paddingTop);
    }

    /**
     * Draws the content with its top left corner at (left, top).
     */
    protected abstract void onDraw(Canvas canvas, int left, int top);

    /**
     * @return where the view was drawn last
     */
    public int getDrawLeft() {
        return drawLeft;
    }

    public int getDrawTop() {
        return drawTop;
    }

    /**
     * Adds the symbol views of this view, in drawing order.
     */
    public void collectSymbols(List<SymbolView> symbols) {
    }
}
