/*
 * Carries a private flag and three methods that each return null.
 */
package app.core.buffer;

class CharSeqCarrier {

    private boolean enabled;

    private java.nio.IntBuffer allocateIntBuffer() {
        return null;
    }

    private java.io.CharConversionException mapCharError() {
        return null;
    }

    /**
     * This is the only public method, and it returns null, so callers must check before using the
     * sequence.
     */
    public CharSequence formatSequence() {
        return null;
    }

}
