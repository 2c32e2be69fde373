package app.font;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the display fonts: "monospace", the fonts in assets/fonts, or a font file kept in the
 * app's files/fonts folder. There is no download here; a font found in neither place loads as
 * monospace.
 */
public class FontDownloader {

    public interface LoadCallback {
        void onFontLoaded(Typeface typeface);
    }

    /** Loads the font on a background thread and hands it to callback. */
    public static void loadFont(final Context context, final String name, final LoadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onFontLoaded(loadTypeface(context, name));
            }
        }).start();
    }

    public static Typeface loadTypeface(Context context, String name) {
        if (name == null || name.isEmpty() || "monospace".equals(name)) {
            return Typeface.MONOSPACE;
        }
        try {
            if (isAsset(context, name)) {
                return Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
            }
            File file = fontFile(context, name);
            if (file.exists()) {
                return Typeface.createFromFile(file);
            }
        } catch (RuntimeException e) {
            // an unreadable font file
            e.printStackTrace();
        }
        return Typeface.MONOSPACE;
    }

    public static boolean isFontAvailable(Context context, String name) {
        if ("monospace".equals(name)) {
            return true;
        }
        return isAsset(context, name) || fontFile(context, name).exists();
    }

    private static boolean isAsset(Context context, String name) {
        try {
            InputStream stream = context.getAssets().open("fonts/" + name);
            stream.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static File fontFile(Context context, String name) {
        return new File(new File(context.getFilesDir(), "fonts"), name);
    }
}
