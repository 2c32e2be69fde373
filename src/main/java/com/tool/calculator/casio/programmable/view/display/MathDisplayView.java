package com.tool.calculator.casio.programmable.view.display;

import android.content.Context;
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

    public void showExpression(ExpressionList expression) {
        display(expression);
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
