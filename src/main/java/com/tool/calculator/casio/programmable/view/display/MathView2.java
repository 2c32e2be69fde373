package com.tool.calculator.casio.programmable.view.display;

import android.content.Context;
import android.util.AttributeSet;

import io.github.kexanie.library.MathView;

/**
 * Shows TeX ("$$...$$") through the MathView library; a row of the roots dialog scrolls it
 * sideways by its scroll range.
 */
public class MathView2 extends MathView {

    public MathView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int computeHorizontalScrollRange() {
        return super.computeHorizontalScrollRange();
    }
}
