/*
 * Keeps file input and output streams, a char buffer and an error handle, with two methods that
 * return null.
 */
package app.core.buffer;

class StreamCarrier {

    protected java.io.FileInputStream inputFile;
    public java.io.FileOutputStream outputFile;
    private java.nio.CharBuffer charBuffer;
    private InstantiationError errorHandle;
    private boolean enabled;

    /**
     * Private and returning null, so no code outside this class can call it.
     */
    private StringBuffer buildLabel() {
        return null;
    }

    protected Cloneable copyValue() {
        return null;
    }

}
