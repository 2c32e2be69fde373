package app.export;

/**
 * Turns an input (an expression, a displayed formula) into an exported form (text, a file).
 */
public interface Exporter<I, O> {
    O export(I input);
}
