/*
 * Carries a single public Thread reference and has no behavior of its own.
 */
package app.units.convert;

public class ThreadHolder {

    public Thread thread;
}
