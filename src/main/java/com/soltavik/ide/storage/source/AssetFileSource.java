/*
 * Read-only FileSource backed by one named file in an app's assets. Each openInputStream call
 * opens a new stream on that asset, and openReader wraps a fresh stream in a reader. Writing is
 * refused with UnsupportedOperationException, and getUri returns null.
 */
package com.soltavik.ide.storage.source;

import android.content.res.AssetManager;
import android.net.Uri;

import java.io.CharArrayWriter;
import java.io.FilterReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public class AssetFileSource implements FileSource {
    protected FilterReader reader;
    private final AssetManager assets;
    private final String fileName;

    public AssetFileSource(AssetManager assets, String fileName) {
        this.assets = assets;
        this.fileName = fileName;
    }

    @Override
    public InputStream openInputStream() throws IOException {
        // Throws IOException when no asset has this name; each call opens a new stream, which the
        // caller must close.
        return assets.open(fileName);
    }

    @Override
    public Reader openReader() throws IOException {
        // No charset is given, so the platform default applies, which on Android is UTF-8.
        return new InputStreamReader(openInputStream());
    }

    @Override
    public Writer openWriter() {
        throw new UnsupportedOperationException();
    }

    @Override
    public OutputStream openOutputStream() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Uri getUri() {
        // Asset-backed sources return no URI, so callers must handle null here.
        return null;
    }

    // TODO: not implement
    private CharArrayWriter createBuffer() {
        return null;
    }
    protected StringBuffer readText() { return null; }
    public ArrayStoreException error;
}
