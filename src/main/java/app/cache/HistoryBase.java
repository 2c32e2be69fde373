/*
 * Declares a public class with one private Exception field and no methods.
 */
package app.cache;

public class HistoryBase {
    private Exception exception;
}
