package app.keypad.bindings;

/**
 * Puts the fragments of one calculator mode into the host screen.
 */
public interface FragmentInstaller<T> {
    void installFragment(T host);
}
