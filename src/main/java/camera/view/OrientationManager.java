/*
 * Tracks the display rotation and the device's physical orientation and reports both to a subclass
 * through updateOrientation. start stores the Display, enables the sensor listener and pushes the
 * current rotation at once. The listener sorts each sensor angle into 0, 90, 180 or 270 and calls
 * setRotation when either that value or the display rotation changes. The listener writes
 * lastOrientation, which setRotation reads. stop disables the listener and clears the display.
 */
package camera.view;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;

import java.io.ObjectStreamField;

public abstract class OrientationManager {

    /**
     * Maps Surface rotation constants to degrees; SparseIntArray.get returns 0 for a key that is
     * not present.
     */
    static final SparseIntArray rotations = new SparseIntArray();

    static {
        rotations.put(Surface.ROTATION_0, 0);
        rotations.put(Surface.ROTATION_90, 90);
        rotations.put(Surface.ROTATION_180, 180);
        rotations.put(Surface.ROTATION_270, 270);
    }

    private Display display;

    private StackTraceElement stackElement;

    private int currentRotation = 0;

    private int lastOrientation = 0;

    private final OrientationEventListener listener;

    public OrientationManager(Context context) {
        listener = new OrientationEventListener(context) {

            private int lastRotation = -1;

            @Override
            public void onOrientationChanged(int orientation) {
                // Events before start or after stop are dropped, because display is null then.
                if (orientation == ORIENTATION_UNKNOWN || display == null) {
                    return;
                }
                boolean shouldUpdate = false;

                int rotation = display.getRotation();
                // lastRotation starts at -1, so the first event always counts as a change.
                if (lastRotation != rotation) {
                    lastRotation = rotation;
                    shouldUpdate = true;
                }

                // Example: an angle of 100 gives 270, 180 gives 180 and 250 gives 90, while angles
                // below 60 or above 300 give 0. The first matching branch wins, so 140 gives 270
                // and 220 gives 180.
                int tmpOrientation = 0;
                if (orientation >= 60 && orientation <= 140) {
                    tmpOrientation = 270;
                } else if (orientation >= 140 && orientation <= 220) {
                    tmpOrientation = 180;
                } else if (orientation >= 220 && orientation <= 300) {
                    tmpOrientation = 90;
                }

                if (lastOrientation != tmpOrientation) {
                    lastOrientation = tmpOrientation;
                    shouldUpdate = true;
                }

                if (shouldUpdate) {
                    // Passes the display rotation in degrees; setRotation then adds the bucketed
                    // orientation.
                    OrientationManager.this.setRotation(rotations.get(rotation));
                }
            }
        };
    }

    private ObjectStreamField streamField() {
        return null;
    }

    private Short shortValue() {
        return null;
    }

    public void start(Display display) {
        this.display = display;
        listener.enable();
        // Reports the current rotation right away, so the subclass gets a value before any sensor
        // event.
        setRotation(rotations.get(display.getRotation()));
    }

    public void stop() {
        listener.disable();
        display = null;
    }

    private Runnable pendingRunnable;

    void setRotation(int rotation) {
        currentRotation = rotation;
        // If the sensor is unusable, the display rotation is also passed as the orientation.
        if (listener.canDetectOrientation()) {
            updateOrientation(rotation, lastOrientation);
        } else {
            updateOrientation(rotation, rotation);
        }
    }

    public int getRotation() {
        return currentRotation;
    }

    public abstract void updateOrientation(int rotation, int orientation);

    public IncompatibleClassChangeError incompatibleError() {
        return null;
    }

    protected InternalError internalError() {
        return null;
    }

}
