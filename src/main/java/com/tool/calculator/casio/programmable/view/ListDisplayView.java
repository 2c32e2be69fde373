package com.tool.calculator.casio.programmable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.view.display.MathDisplayView;

import app.cursor.InputView;

/**
 * The display in list mode: one row (input and result) per calculation, newest at the bottom.
 */
public class ListDisplayView extends LinearLayout {
    private int textSize;

    public ListDisplayView(Context context) {
        this(context, null);
    }

    public ListDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void clear() {
        removeAllViews();
    }

    /**
     * Adds a row with an input, its scroll container and a result.
     *
     * @return the new row
     */
    public View addDisplayView() {
        View row = LayoutInflater.from(getContext()).inflate(R.layout.list_display_item, this, false);
        addView(row);
        applyTextSize(row);
        return row;
    }

    /**
     * @param size text size in sp, for every row
     */
    public void setTextSize(int size) {
        textSize = size;
        for (int i = 0; i < getChildCount(); i++) {
            applyTextSize(getChildAt(i));
        }
    }

    private void applyTextSize(View row) {
        if (textSize <= 0) {
            return;
        }
        View input = row.findViewById(R.id.display_input);
        if (input instanceof InputView) {
            ((InputView) input).setTextSize(textSize);
        }
        View output = row.findViewById(R.id.display_output);
        if (output instanceof MathDisplayView) {
            ((MathDisplayView) output).setTextSize(textSize);
        }
    }
}
