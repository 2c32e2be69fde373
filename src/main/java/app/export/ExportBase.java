/*
 * Declares a base class whose one method returns null.
 */
package app.export;

public class ExportBase {
    protected NullPointerException createError() {
        return null;
    }
}
