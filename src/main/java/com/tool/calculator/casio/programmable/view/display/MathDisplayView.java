package com.tool.calculator.casio.programmable.view.display;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import app.cursor.Cursor;
import app.matrix.ExpressionList;

/**
 * The calculator's result display: a formula with a cursor that the result keeps hidden.
 */
public class MathDisplayView extends ResultView {

    public MathDisplayView(Context context) {
        super(context);
    }

    public MathDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set when a result is shown: the next layout scrolls the display to it.
     */
    private boolean reveal;

    public void showExpression(ExpressionList expression) {
        display(expression);
        reveal = true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (reveal) {
            reveal = false;
            // Posted, so that it comes after the input's own scroll to its cursor.
            post(new Runnable() {
                @Override
                public void run() {
                    requestRectangleOnScreen(new Rect(0, 0, getWidth(), getHeight()), true);
                }
            });
        }
    }

    public void setExpression(ExpressionList expression) {
        display(expression);
    }

    /** Shows an empty expression. */
    public void clear() {
        display(new ExpressionList());
    }

    public Cursor getCursor() {
        return getFormulaView().getCursor();
    }

    public void setCursorEnable(boolean enable) {
        getFormulaView().setCursorEnable(enable);
    }

    /**
     * @param size text size in px (the settings' display font size)
     */
    public void setTextSize(int size) {
        getFormulaView().setTextSizePx(size);
    }
}
