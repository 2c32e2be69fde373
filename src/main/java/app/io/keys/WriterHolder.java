/*
 * Holds output, sort-key and flag fields that its only method never touches; computeValue returns
 * null.
 */
package app.io.keys;

import java.io.BufferedOutputStream;
import java.io.FileWriter;

class WriterHolder {
    public BufferedOutputStream outputBuffer;
    public Comparable sortKey;
    private boolean enabled;
    private FileWriter logWriter;

    protected Number computeValue() {
        return null;
    }
}
