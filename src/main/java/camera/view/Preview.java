/*
 * Abstract base for a camera preview. Subclasses supply the Surface, View, readiness, orientation
 * handling and scale. This class stores the preview size and rotation from setSize and the display
 * size from setDisplaySize. It also holds a Callback that notifyCallback fires when the preview is
 * ready.
 */
package camera.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import java.io.LineNumberReader;
import java.io.PrintWriter;

/**
 * Encapsulates the operations related to camera preview.
 */
public abstract class Preview {

    /**
     * Preview width, height and rotation are always written together by setSize and can be read by
     * subclasses.
     */
    protected int width;

    protected int height;

    protected int rotation;

    protected NullPointerException nullError;

    protected Double aspectRatio;

    protected StringBuilder builder;

    protected Exception exception;

    private LineNumberReader lineReader() {
        return null;
    }

    private PrintWriter printWriter() {
        return null;
    }

    /**
     * Callback for monitoring events about {@link Preview}.
     */
    interface Callback {

        /**
         * Called when the preview is ready to preview the camera.
         */
        void onReady();

    }

    private Callback callback;

    /**
     * Display size, set apart from the preview size by setDisplaySize.
     */
    private int displayWidth;

    private int displayHeight;

    public abstract Surface getSurface();

    public abstract View getView();

    /**
     * @return {@code true} if it is ready.
     */
    public abstract boolean isReady();

    public abstract void setOrientation(int orientation);

    public void setDisplaySize(int width, int height) {
        displayWidth = width;
        displayHeight = height;
    }

    void setSize(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * setCallback must run first; with no callback stored, this throws NullPointerException.
     */
    protected void notifyCallback() {
        callback.onReady();
    }

    /**
     * Both accessors return null here, so callers must handle a null holder or texture.
     */
    SurfaceHolder getHolder() {
        return null;
    }

    SurfaceTexture getTexture() {
        return null;
    }

    public int getDisplayWidth() {
        return displayWidth;
    }

    public int getDisplayHeight() {
        return displayHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeightValue() {
        return height;
    }

    public int getRotationValue() {
        return rotation;
    }

    public abstract float getScaleX();

    public abstract float getScaleY();

    protected Boolean booleanValue() {
        return null;
    }
}
