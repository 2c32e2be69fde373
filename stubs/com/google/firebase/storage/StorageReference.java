// Stand-in for Firebase Storage: com.google.firebase.storage.StorageReference, a path in the bucket.
// getFile copies the object from the local folder that the system property "firebase.storage.dir"
// names (see FirebaseStorage) into the given file.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = trimSlashes(pathString);
        if (child.isEmpty()) {
            return this;
        }
        return new StorageReference(path.isEmpty() ? child : path + "/" + child);
    }

    private static String trimSlashes(String s) {
        int start = 0;
        int end = s.length();
        while (start < end && s.charAt(start) == '/') {
            start++;
        }
        while (end > start && s.charAt(end - 1) == '/') {
            end--;
        }
        return s.substring(start, end);
    }

    /**
     * Unlike Firebase Storage, which downloads in the background, this stub copies the file on the
     * calling thread before it returns the task, so the caller waits for the whole copy.
     */
    public FileDownloadTask getFile(File destinationFile) {
        try {
            copy(source(), destinationFile);
            return new FileDownloadTask(null);
        } catch (IOException e) {
            return new FileDownloadTask(e);
        }
    }

    private File source() throws FileNotFoundException {
        String dir = System.getProperty(FirebaseStorage.DIR_PROPERTY);
        if (dir == null || dir.isEmpty()) {
            throw new FileNotFoundException("No storage folder: the system property "
                    + FirebaseStorage.DIR_PROPERTY + " is not set.");
        }
        File file = new File(dir, path);
        if (path.isEmpty() || !file.isFile()) {
            throw new FileNotFoundException("Object does not exist at location: " + path);
        }
        return file;
    }

    private static void copy(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
