package com.tool.calculator.casio.programmable.photo.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the camera preview view with its crop box. A camera is a device; this view shows
 * no frames, and its crop box is the whole view.
 */
public class CameraPreview extends View {

    public CameraPreview(Context context) {
        super(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The crop box in view coordinates.
     */
    public Rect getCropRect() {
        return new Rect(0, 0, getWidth(), getHeight());
    }
}
