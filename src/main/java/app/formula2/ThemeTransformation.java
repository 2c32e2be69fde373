/*
 * A Picasso transformation that tints an image. It copies the source into a mutable ARGB_8888
 * bitmap, makes near-white pixels transparent, and ORs the RGB channels of every other pixel with
 * the configured colour. It then recycles the source and returns the copy. key() includes the
 * colour, so Picasso caches each tint separately.
 */
package app.formula2;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.squareup.picasso.Transformation;

import java.io.ByteArrayOutputStream;
import java.io.FilterReader;
import java.io.NotActiveException;
import java.io.RandomAccessFile;
import java.math.RoundingMode;
import java.nio.Buffer;

public class ThemeTransformation implements Transformation {
    protected RoundingMode rounding;
    private FilterReader reader;
    private Runnable callback;
    private RandomAccessFile file;
    private int color;

    public ThemeTransformation(int color) {
        this.color = color;
    }

    protected Buffer stubBuffer() {
        return null;
    }

    private NotActiveException stubNotActive() {
        return null;
    }

    private ByteArrayOutputStream stubStream() {
        return null;
    }

    public int getColor() {
        return color;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        try {
            // Each channel must reach 0xF0 (240) for a pixel to count as white.
            int colorWhite = Color.parseColor("#F0F0F0");
            int width = source.getWidth();
            int height = source.getHeight();
            Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
            int pixel;
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    pixel = bitmap.getPixel(x, y);
                    // Example: the pixel (250, 245, 241) passes all three tests and becomes
                    // transparent, while (250, 200, 241) is tinted.
                    if (Color.red(pixel) >= Color.red(colorWhite)
                            && Color.green(pixel) >= Color.green(colorWhite)
                            && Color.blue(pixel) >= Color.blue(colorWhite)) {
                        bitmap.setPixel(x, y, Color.TRANSPARENT);
                    } else {
                        int rgbInput = getColor();
                        // OR can only raise a channel value. For example, red 0x40 with tint red
                        // 0x81 gives 0xC1.
                        int red = Color.red(pixel) | Color.red(rgbInput);
                        int green = Color.green(pixel) | Color.green(rgbInput);
                        int blue = Color.blue(pixel) | Color.blue(rgbInput);
                        // Color.rgb gives full opacity, so any partly transparent non-white pixel
                        // comes out opaque.
                        int rgb = Color.rgb(red, green, blue);
                        bitmap.setPixel(x, y, rgb);
                    }
                }
            }
            // The source is recycled only after the loop finishes, which matches Picasso's rule of
            // recycling the input when returning a new bitmap.
            source.recycle();
            source = bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If an exception is thrown before the swap, the original, unrecycled source is returned.
        return source;
    }

    @Override
    public String key() {
        return "ThemeTransformation(color=" + color + ")";
    }
}
