package com.tool.calculator.casio.programmable.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;

import app.calculator.keyboard.ButtonLabel;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonMode;
import app.ui.button.ButtonView;
import app.ui.button.MultiButtonViewImpl;

/**
 * A keypad key drawn as an icon. Its commands and labels are kept by a MultiButtonViewImpl.
 */
public class ImageButtonView extends ImageView implements ButtonView {
    private final MultiButtonViewImpl button = new MultiButtonViewImpl(this);

    public ImageButtonView(Context context) {
        super(context);
    }

    public ImageButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tints the icon, as a text key takes its text colour.
     */
    public void setTextColor(int color) {
        setColorFilter(color);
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
     * The icon keeps its size.
     */
    @Override
    public void setTextSizeScale(float scale) {
    }
}
