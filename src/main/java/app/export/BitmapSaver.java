package app.export;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap as a PNG file, making the file's folder when it is missing.
 */
public class BitmapSaver {

    /**
     * @return true when the whole image was written
     */
    public boolean save(File file, Bitmap bitmap) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            FileOutputStream output = new FileOutputStream(file);
            try {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            } finally {
                output.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
