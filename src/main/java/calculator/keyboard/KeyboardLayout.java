package calculator.keyboard;

/**
 * The layout a keypad fragment inflates.
 */
public interface KeyboardLayout {
    int getLayoutId();
}
