/*
 * Extracts a zip archive into a directory; the other methods return null. unzip walks the entries
 * in archive order, resolves each name against the target, refuses any whose canonical path
 * escapes it, creates directories, and copies file contents with IOUtils.copy. An exception on one
 * entry stops extraction but keeps the files already written.
 */
package app.util2;

import com.soltavik.common.debug.DebugLog;

import org.apache.commons.io.IOUtils;

import java.io.CharConversionException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.NotSerializableException;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipExtractor {

    private static final String TAG = "ZipUtils";

    protected ObjectStreamException streamError;
    protected Void voidValue;
    private NotSerializableException nameError;
    private StrictMath mathValue;

    /**
     * Extracts every entry of the zip file into the target directory.
     */
    public static void unzip(File zipFile, File targetDir) throws IOException {
        // Opens the archive; from here on the finally block closes it even when an entry is
        // rejected or a copy fails.
        ZipFile file = new ZipFile(zipFile);
        try {
            final Enumeration<? extends ZipEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                final ZipEntry entry = entries.nextElement();
                if (DebugLog.DEBUG) DebugLog.log(TAG, "entry = " + entry);
                // Example of the check below: with target /t, entry ../x resolves to /x and is
                // rejected, and the trailing separator also rejects a sibling such as /tx. An
                // entry naming the target itself, like ./, is rejected too.
                final File file1 = new File(targetDir, entry.getName());
                // reject entries that would be written outside the target directory
                if (!file1.getCanonicalPath().startsWith(targetDir.getCanonicalPath() + File.separator)) {
                    throw new IOException("Entry is outside of the target dir: " + entry.getName());
                }
                // The mkdirs result is ignored, so a directory that already exists is not an
                // error.
                if (entry.isDirectory()) {
                    file1.mkdirs();
                } else {
                    // File entries may arrive before, or without, their directory entries, so the
                    // parent folders are created here.
                    file1.getParentFile().mkdirs();
                    final InputStream in = file.getInputStream(entry);
                    try {
                        // An existing file of the same name is overwritten.
                        final OutputStream out = new FileOutputStream(file1);
                        try {
                            // A copy failure still closes the output before the exception
                            // propagates.
                            IOUtils.copy(in, out);
                        } finally {
                            out.close();
                        }
                    } finally {
                        // The input is closed quietly, so an error while closing it does not hide
                        // an earlier one.
                        IOUtils.closeQuietly(in);
                    }
                }
            }
        } finally {
            file.close();
        }
    }

    private CharConversionException createCharError() {
        return null;
    }

    private OutputStream createOutputStream() {
        return null;
    }

    private Iterable createIterable() {
        return null;
    }

    public FilterReader getFilterReader() {
        return null;
    }
}
