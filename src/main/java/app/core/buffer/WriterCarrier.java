/*
 * Holds a private output stream, two error fields and a flag, and a writer method returning null.
 */
package app.core.buffer;

class WriterCarrier {

    protected ArrayStoreException arrayFault;
    private java.io.FileOutputStream outputFile;
    protected ClassFormatError formatFault;
    private boolean enabled;

    protected java.io.BufferedWriter openWriter() {
        return null;
    }

}
