package com.tool.calculator.casio.programmable.view.display;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import app.matrix.ExpressionList;
import calc.token.StringToken;

/**
 * A formula in a list row (history, results, font samples): an expression, or a result already
 * formatted as text.
 */
public class DisplayOutputView extends MathDisplayView {

    public DisplayOutputView(Context context) {
        super(context);
    }

    public DisplayOutputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(ExpressionList expression) {
        display(expression);
    }

    public void showResult(ExpressionList result) {
        display(result);
    }

    /**
     * Shows the text as it is.
     */
    public void setResult(String text) {
        display(new ExpressionList(new StringToken(text)));
    }

    public void setTypeface(Typeface typeface) {
        getFormulaView().setTypeface(typeface);
    }
}
