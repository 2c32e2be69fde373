package com.tool.calculator.casio.programmable.photo.camera;

/**
 * Stand-in for the camera's picture size in pixels. A camera is a device; nothing here takes
 * pictures, the size is the one it is given.
 */
public class PictureSize {
    private final int width;
    private final int height;

    public PictureSize(int width, int height) {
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
