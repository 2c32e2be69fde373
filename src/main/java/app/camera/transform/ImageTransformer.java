package app.camera.transform;

import android.graphics.Rect;

/**
 * Interface for the image transform steps.
 */
public interface ImageTransformer {
    /**
     * Flips the image horizontally.
     */
    void flipHorizontal();

    /**
     * Flips the image vertically.
     */
    void flipVertical();

    /**
     * Rotates the image.
     *
     * @param rotateDegrees rotation angle in degrees
     */
    void rotate(int rotateDegrees);

    /**
     * Encode back to JPEG.
     *
     * @return output of the transform JPEG
     */
    byte[] encode();

    /**
     * Gets the target image width.
     */
    int getTargetWidth();

    /**
     * Gets the target image height.
     */
    int getTargetHeight();

    /**
     * Gets the current image width.
     */
    int getWidth();

    /**
     * Gets the current image height.
     */
    int getHeight();

    /**
     * Sets the target image width after processing.
     *
     * @param width after processing
     */
    void setTargetWidth(int width);

    /**
     * Sets the target image height after processing.
     *
     * @param height after processing
     */
    void setTargetHeight(int height);

    /**
     * Sets a rectangle of the image to crop to.
     *
     * @param rect the rectangle to set
     */
    void setCropRect(Rect rect);
}
