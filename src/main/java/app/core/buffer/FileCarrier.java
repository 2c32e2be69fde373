/*
 * Pairs two error fields with a flag and three methods for input, ratio and file lookup, each
 * returning null.
 */
package app.core.buffer;

class FileCarrier {

    public java.nio.ReadOnlyBufferException bufferFault;
    private boolean enabled;
    public UnsupportedClassVersionError versionFault;

    private java.io.InputStream openInput() {
        return null;
    }

    protected Float computeRatio() {
        return null;
    }

    /**
     * Callers must treat the null result as no file.
     */
    public java.io.File locateFile() {
        return null;
    }

}
