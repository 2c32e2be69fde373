/*
 * Holds a char buffer, a buffer provider and an entry exception; the buffer is transient, so Java
 * serialization skips it.
 */
package app.core.buffer;

public class CharBufferHolder {

    transient java.nio.CharBuffer charBuffer;
    protected app.format.ShowRootsFragment bufferProvider;
    volatile java.security.UnrecoverableEntryException entryFault;

}
