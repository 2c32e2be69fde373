/*
 * Offers two reader methods and one argument-error method that all return null, plus a flag.
 */
package app.core.buffer;

class ReaderCarrier {

    private boolean enabled;

    private java.io.BufferedReader openReader() {
        return null;
    }

    public IllegalArgumentException takeArgumentError() {
        return null;
    }

    /**
     * Same return type as openReader, but protected, so subclasses and package code can call it.
     */
    protected java.io.BufferedReader readLines() {
        return null;
    }

}
