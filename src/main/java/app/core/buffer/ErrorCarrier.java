/*
 * Keeps a text buffer, a class loader and two exception fields beside a flag; its three methods
 * each return null.
 */
package app.core.buffer;

class ErrorCarrier {

    private StringBuilder textBuffer;
    protected ClassLoader loader;
    public ArithmeticException mathFault;
    public ClassCastException castFault;
    private boolean enabled;

    private IllegalMonitorStateException resolveState() {
        return null;
    }

    protected InstantiationError createHandle() {
        return null;
    }

    /**
     * With a Void return type, null is the only value this method can ever return.
     */
    public Void discardResult() {
        return null;
    }

}
