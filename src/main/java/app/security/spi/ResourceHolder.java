/*
 * Holds two public error fields and a private flag. None of its three methods reads them, and each
 * returns null.
 */
package app.security.spi;

import java.io.File;
import java.io.InputStream;
import java.nio.ReadOnlyBufferException;

class ResourceHolder {
    public ReadOnlyBufferException bufferError;
    public UnsupportedClassVersionError versionError;
    private boolean enabled;

    public File getCacheFile() {
        return null;
    }

    protected Float computeRatio() {
        return null;
    }

    private InputStream openStream() {
        return null;
    }
}
