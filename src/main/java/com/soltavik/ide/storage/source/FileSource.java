/*
 * A file reachable through a Uri, which can be opened for reading or writing as bytes or as
 * characters; each open may throw IOException.
 */
package com.soltavik.ide.storage.source;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

/**
 * A file the editor reads from or writes to.
 */
public interface FileSource {
    InputStream openInputStream() throws IOException;

    Reader openReader() throws IOException;

    Writer openWriter() throws IOException;

    OutputStream openOutputStream() throws IOException;

    Uri getUri();
}
