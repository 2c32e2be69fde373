// Stand-in for the CameraView library: com.google.android.cameraview.Size, an immutable width x height
// in pixels.
package com.google.android.cameraview;

public final class Size {

    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
