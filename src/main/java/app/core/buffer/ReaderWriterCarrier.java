/*
 * Holds a file reader and flag, with four methods that each return null.
 */
package app.core.buffer;

class ReaderWriterCarrier {

    protected java.io.FileReader fileReader;
    private boolean enabled;

    /**
     * With a Void return type, null is the only value this method can ever return.
     */
    private Void clearLog() {
        return null;
    }

    public StringBuilder buildMessage() {
        return null;
    }

    public java.io.FilterReader wrapFilter() {
        return null;
    }

    public java.math.BigDecimal computeAmount() {
        return null;
    }

}
