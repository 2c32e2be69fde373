/*
 * A horizontally scrolling container around one FormulaView that shows an expression read-only.
 * display, setTokens and getExpression all go straight to that FormulaView, and subclasses reach
 * it through getFormulaView. A long press opens the export popup menu, acting on this view.
 */
package com.tool.calculator.casio.programmable.view.display;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.tool.calculator.casio.programmable.R;

import app.cursor.ExportMenuHandler;
import app.engine.render.math.layout.FormulaView;
import app.matrix.ExpressionList;

/**
 * A read-only formula that scrolls sideways when it is wider than the view.
 */
public class ResultView extends HorizontalScrollView {
    private final FormulaView formulaView;

    public ResultView(Context context) {
        // Delegates so that both constructors build and attach the FormulaView.
        this(context, null);
    }

    public ResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        formulaView = new FormulaView(context);
        // Wrap-content width lets the formula grow wider than this view, which gives the scroll
        // view something to scroll.
        addView(formulaView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A long press offers the formula's export menu (copy as LaTeX, MathML, text; image; paste).
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                PopupMenu menu = new PopupMenu(getContext(), ResultView.this);
                menu.inflate(R.menu.menu_export);
                menu.setOnMenuItemClickListener(new ExportMenuHandler(ResultView.this));
                menu.show();
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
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
