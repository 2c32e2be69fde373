/*
 * Holds a task and a thread together with two error fields and a flag; its three methods each
 * return null.
 */
package app.core.buffer;

class ThreadWriterCarrier {

    public IncompatibleClassChangeError linkFault;
    protected java.io.CharConversionException charFault;
    /**
     * The public task and the protected thread are separate fields, and nothing here links them.
     */
    public Runnable task;
    protected Thread thread;
    private boolean enabled;

    private Character pickCharacter() {
        return null;
    }

    /**
     * Named like a field but is a method.
     */
    public java.nio.ReadOnlyBufferException bufferFault() {
        return null;
    }

    protected java.io.OutputStreamWriter createWriter() {
        return null;
    }

}
