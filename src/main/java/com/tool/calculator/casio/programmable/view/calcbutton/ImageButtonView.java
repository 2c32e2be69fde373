package com.tool.calculator.casio.programmable.view.calcbutton;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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
        // the icon takes the colour of the text keys beside it
        android.content.res.TypedArray colors = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        setTextColor(colors.getColor(0, Color.BLACK));
        colors.recycle();
    }

    public ImageButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A label that is a word, not an icon (HEX on this key in Base-N), is drawn as that word.
     */
    @Override
    public void setImageResource(int resId) {
        if (!"string".equals(getResources().getResourceTypeName(resId))) {
            super.setImageResource(resId);
            return;
        }
        String word = getResources().getString(resId);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) paint.measureText(word)),
                (int) (paint.descent() - paint.ascent()), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(word, 0, -paint.ascent(), paint);
        setImageBitmap(bitmap);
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
