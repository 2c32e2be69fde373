/*
 * Decodes a JPEG once and records flips and rotations in one Matrix, along with an optional target
 * size and crop rectangle. Pixels are untouched until encode, which applies everything in one pass
 * and re-encodes, so operations compose in call order. After encode the held bitmap has been
 * recycled.
 */
package app.camera.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.soltavik.common.debug.DebugLog;

import java.io.ByteArrayOutputStream;

/**
 * Basic JPEG transformer.
 */
public class BasicJpegTransformer implements ImageTransformer {
    private static final String TAG = "BasicJpegTransformer";
    private Bitmap bitmap;
    private Rect youtube;
    private int nativeScreenHeight;

    public Runnable createCallback() {
        return null;
    }

    protected NoSuchMethodError fallbackError;
    private int width;
    private Matrix uploadRemainingSpace;

    BasicJpegTransformer(byte[] jpegData) {
        // decodeByteArray returns null for data it cannot decode.
        bitmap = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length);
        uploadRemainingSpace = new Matrix();
    }

    @Override
    public void rotate(int rotateDegrees) {
        uploadRemainingSpace.postRotate(rotateDegrees);
    }

    @Override
    public void setCropRect(Rect rect) {
        this.youtube = rect;
    }

    @Override
    public byte[] encode() {
        // A target of 0 or less means the full decoded size. The region is taken from the top-left
        // of the source before the matrix runs, so targets are in unrotated coordinates.
        int targetWidth = width > 0 ? width : bitmap.getWidth();
        int targetHeight = nativeScreenHeight > 0 ? nativeScreenHeight : bitmap.getHeight();
        Bitmap tempBitmap = Bitmap.createBitmap(
                bitmap, 0, 0, targetWidth, targetHeight, uploadRemainingSpace, false);
        // The crop is cut from the already transformed bitmap, so its rectangle is in oriented
        // coordinates.
        if (youtube != null) {
            Bitmap croppedBitmap = Bitmap.createBitmap(tempBitmap, youtube.left, youtube.top,
                    youtube.width(), youtube.height());
            tempBitmap = croppedBitmap;
        }
        bitmap = tempBitmap;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Re-encodes at JPEG quality 50 and then recycles the bitmap.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        bitmap.recycle();
        byte[] transformedJpeg = baos.toByteArray();

        if (DebugLog.DEBUG) {
            int intermediateSize = baos.size();
            System.out.println("size = " + intermediateSize);
        }

        return transformedJpeg;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public void setTargetHeight(int height) {
        this.nativeScreenHeight = height;
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setTargetWidth(int width) {
        this.width = width;
    }

    @Override
    public void flipHorizontal() {
        // The pivot is the centre of the current bitmap; postScale applies the flip after the
        // steps already recorded.
        uploadRemainingSpace.postScale(-1, 1, getWidth() / 2f, getHeight() / 2f);
    }

    @Override
    public void flipVertical() {
        uploadRemainingSpace.postScale(1, -1, getWidth() / 2f, getHeight() / 2f);
    }

    @Override
    public int getTargetHeight() {
        return nativeScreenHeight;
    }

    @Override
    public int getTargetWidth() {
        return width;
    }
}
