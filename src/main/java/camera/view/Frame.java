package camera.view;

/**
 * Stand-in for a frame of the camera preview. A camera is a device; no camera is attached here,
 * so no frame is ever produced.
 */
public class Frame {
}
