package app.ui.button;

/**
 * The keypad layer a key command belongs to.
 */
public enum ButtonMode {
    NORMAL,
    SHIFT,
    ALPHA,
    STORE
}
