package com.tool.calculator.casio.programmable.view.display;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import app.engine.render.math.layout.FormulaView;
import app.matrix.ExpressionList;

/**
 * A read-only formula that scrolls sideways when it is wider than the view.
 */
public class ResultView extends HorizontalScrollView {
    private final FormulaView formulaView;

    public ResultView(Context context) {
        this(context, null);
    }

    public ResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        formulaView = new FormulaView(context);
        addView(formulaView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public FormulaView getFormulaView() {
        return formulaView;
    }

    public ExpressionList getExpression() {
        return formulaView.getExpression();
    }

    public void display(ExpressionList expression) {
        formulaView.setExpression(expression);
    }

    public void setTokens(ExpressionList expression) {
        display(expression);
    }
}
