/*
 * Calculator key that shows its label as text. Every ButtonView call for commands, modes and
 * labels is passed to a MultiButtonViewImpl built around this view, so the view itself only
 * handles text sizing. Each constructor records the text size in effect once the superclass has
 * applied any XML attributes and style, and setTextSizeScale always scales from that recorded
 * size.
 */
package com.tool.calculator.casio.programmable.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.ArrayList;

import app.calculator.keyboard.ButtonLabel;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonMode;
import app.ui.button.ButtonView;
import app.ui.button.MultiButtonViewImpl;

/**
 * A keypad key drawn as text. Its commands and labels are kept by a MultiButtonViewImpl.
 */
public class TextButtonView extends TextView implements ButtonView {
    private final MultiButtonViewImpl button = new MultiButtonViewImpl(this);
    private float baseTextSize;

    public TextButtonView(Context context) {
        super(context);
        baseTextSize = getTextSize();
    }

    public TextButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseTextSize = getTextSize();
    }

    public TextButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseTextSize = getTextSize();
    }

    @Override
    public void selectCommand(ButtonMode mode) {
        button.selectCommand(mode);
    }

    @Override
    public void addCommands(ButtonDescriptor... action) {
        button.addCommands(action);
    }

    @Override
    public boolean canExecute() {
        return button.canExecute();
    }

    @Override
    public void clearCommands() {
        button.clearCommands();
    }

    @Override
    public void setCommands(ArrayList<ButtonDescriptor> commands) {
        button.setCommands(commands);
    }

    @Override
    public void setLabel(ButtonLabel label) {
        button.setLabel(label);
    }

    /**
     * Scales the text size the key was laid out with.
     */
    @Override
    public void setTextSizeScale(float scale) {
        // Scaling from the stored base rather than the current size keeps calls from compounding:
        // with a 40px base, scale 0.5 gives 20px and a later scale 1 gives 40px again, not 20px.
        // getTextSize reports pixels, hence the pixel unit here.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * scale);
    }
}
