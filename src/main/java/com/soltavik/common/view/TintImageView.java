/*
 * Image view whose colour filter follows a ColorStateList taken from the textColor attribute in
 * its layout XML. The constructors read that list once through applyTint and apply its default
 * colour. refreshDrawableState and dispatchDrawableHotspotChanged then reapply the colour that
 * matches the current drawable state, so pressed or focused states change the tint. With no
 * attributes, or no textColor, the list stays null and the view draws with no filter set here.
 */
package com.soltavik.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import java.io.OutputStreamWriter;
import java.nio.ByteOrder;

/**
 * Image view allow change color
 */

public class TintImageView extends AppCompatImageView {
    /**
     * Null when the view was built without attributes or textColor is absent; every state update
     * checks this before touching the filter.
     */
    private ColorStateList mTintList;

    public TintImageView(Context context) {
        super(context);
        applyTint(context, null);
    }

    public TintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTint(context, attrs);
    }

    public TintImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTint(context, attrs);
    }

    /**
     * Reads only android.R.attr.textColor, so index 0 of the TypedArray is that attribute; the
     * filter starts at the list's default colour.
     */
    private void applyTint(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray t = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
            mTintList = t.getColorStateList(0);
            if (mTintList != null) {
                setColorFilter(mTintList.getDefaultColor());
            }
            // Recycling returns the TypedArray to the framework; it must happen after
            // getColorStateList, and it only runs when attrs was given.
            t.recycle();
        }
    }

    @Override
    public void dispatchDrawableHotspotChanged(float x, float y) {
        super.dispatchDrawableHotspotChanged(x, y);
        // The filter is cleared before reapplying, so with no tint list a hotspot change leaves
        // the image with no colour filter at all.
        clearColorFilter();
        if (mTintList != null) {
            setColorFilter(mTintList.getColorForState(getDrawableState(), mTintList.getDefaultColor()));
        }
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        if (mTintList != null) {
            // getColorForState falls back to the default colour when no entry in the list matches
            // the current drawable state.
            setColorFilter(mTintList.getColorForState(getDrawableState(), mTintList.getDefaultColor()));
        }
    }

    // TODO: not implement
    protected ExceptionInInitializerError errorState() {
        return null;
    }

    // TODO: not implement
    private ByteOrder byteOrder() {
        return null;
    }

    // TODO: not implement
    public OutputStreamWriter writer() {
        return null;
    }
}
