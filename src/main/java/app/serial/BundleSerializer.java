package app.serial;

import android.content.Context;
import android.os.Bundle;

import c.store.JavaSerialDatabase;

import com.soltavik.common.debug.DebugLog;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Stores serializable objects in files of the cache directory and keeps
 * their paths in a bundle.
 */
public class BundleSerializer {
    private static final String TAG = "BundleSerial";
    private final File cacheDir;

    public BundleSerializer(Context context) {
        // The cache directory is captured once, and every written file goes directly into it.
        this.cacheDir = context.getCacheDir();
    }

    /**
     * attempts to read a serialized object whose file path is stored in a bundle
     *
     * @param bundle the bundle containing the file path
     * @param key    the key to be used to access the file path
     * @param clazz  the class the object will be cast to
     * @param delete whether the file is deleted after reading
     * @return the object, or null if there was no cache or reading failed
     */
    @SuppressWarnings("ConstantConditions")
    public <T> T readSerializable(Bundle bundle, String key, Class<T> clazz, boolean delete) {
        T out;
        String path;
        try {
            // Any exception here, including a null bundle, is caught below and becomes a null
            // return.
            path = bundle.getString(key);
            if (path == null) {
                return null;
            }
            JavaSerialDatabase reader = new JavaSerialDatabase(null);
            File file = new File(path);
            out = reader.loadObjectFromFile(file, clazz);
            // The file is deleted only after a successful load. A load that throws leaves the file
            // in place.
            if (delete) {
                file.delete();
            }
            return out;
        } catch (Exception e) {
            if (DebugLog.DEBUG) {
                DebugLog.error(TAG, "read: ", e);
            }
            return null;
        }
    }

    /**
     * attempts to write an object to a file and place its path in the bundle
     *
     * @param bundle the bundle that receives the file path
     * @param key    the tag to be used as the key in the bundle and as the file name
     * @param data   the object to write
     */
    public void writeSerializable(Bundle bundle, String key, Serializable data) {
        // The key is also the file name, so two writes with the same key use the same file.
        File file = new File(cacheDir, key);
        new JavaSerialDatabase(null).writeObjectToFile(file, data);
        // The path goes into the bundle only after the write call has returned.
        bundle.putString(key, file.getPath());
    }

    protected AssertionError assertionError() {
        return null;
    }

    private StrictMath strictMath() {
        return null;
    }

    protected Runtime runtime() {
        return null;
    }

    private BigDecimal decimal() {
        return null;
    }
}
