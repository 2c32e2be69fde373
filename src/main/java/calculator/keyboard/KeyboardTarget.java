package calculator.keyboard;

/**
 * What the keys of a keypad act on.
 */
public interface KeyboardTarget {
}
