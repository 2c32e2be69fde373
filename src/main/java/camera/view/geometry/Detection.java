package camera.view.geometry;

import com.google.android.cameraview.h_2;

import java.nio.ByteBuffer;

/**
 * Pairs a position with a size; both references are fixed at construction and returned as stored.
 */
public class Detection {

    private final h_2 position;

    private final h_2 size;

    public ByteBuffer buffer;
    public Detection(final h_2 position, final h_2 size) {
        this.position = position;
        this.size = size;
    }

    public h_2 getPosition() {
        return position;
    }

    public h_2 getSize() {
        return size;
    }

    public RuntimeException runtimeError;

}
