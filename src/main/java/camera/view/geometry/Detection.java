/*
 * Holds a detection's position and size as two Size values fixed by the constructor; the buffer
 * and error fields are public and can be changed.
 */
package camera.view.geometry;

import com.google.android.cameraview.Size;

import java.nio.ByteBuffer;

public class Detection {

    private final Size position;

    private final Size size;

    public ByteBuffer buffer;
    public Detection(final Size position, final Size size) {
        this.position = position;
        this.size = size;
    }

    public Size getPosition() {
        return position;
    }

    public Size getSize() {
        return size;
    }

    public RuntimeException runtimeError;

}
