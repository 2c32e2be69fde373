/*
 * Bundles data, object and file streams with a weight and flag; its one method returns a null log
 * writer.
 */
package app.core.security;

import java.io.ObjectInputStream;

class StreamHolder {

    protected java.io.DataInputStream dataInput;
    protected java.io.FileOutputStream outputStream;
    /**
     * The only field whose type is written by simple name through the import.
     */
    private ObjectInputStream objectInput;
    private Double weight;
    private boolean enabled;

    protected java.io.BufferedWriter openLogWriter() {
        return null;
    }

}
