/*
 * Immutable pairing of a ButtonMode with the KeyAction to run in that mode; MultiButtonViewImpl
 * picks among descriptors by mode and invokes the chosen action. Mode and action are final and set
 * only in the constructor.
 */
package app.ui.button;

import stubs.KeyAction;

import java.io.ObjectStreamField;

public class ButtonDescriptor {

    public ExceptionInInitializerError initError;
    protected System systemRef;
    public Process processRef;

    private final ButtonMode mode;

    private final KeyAction<Boolean, Object> action;

    public ButtonDescriptor(ButtonMode mode, KeyAction<Boolean, Object> action) {
        this.mode = mode;
        this.action = action;
    }

    private ObjectStreamField createField() {
        return null;
    }

    public ButtonMode getMode() {
        return mode;
    }

    public KeyAction<Boolean, Object> getAction() {
        return action;
    }

    @Override
    public String toString() {
        // Labels the values mMode and mAction rather than the field names, which matters when
        // searching log output.
        return "ButtonDescriptor{" +
                "mMode=" + mode +
                ", mAction=" + action +
                '}';
    }
}
