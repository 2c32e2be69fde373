/*
 * Turns raw camera JPEG bytes into an upright JPEG that can be fitted to an aspect ratio and
 * cropped about its centre. transform reads the EXIF orientation and records the matching flips
 * and rotations on a BasicJpegTransformer. If an aspect ratio is set it computes a target size,
 * and if a crop spec is set it computes a centred crop rectangle; encode then applies all of it.
 * Target sizes are in unrotated coordinates while crops are in rotated ones, so width and height
 * are swapped between steps whenever the orientation turns the image by 90 or 270 degrees.
 */
package app.camera.transform;

import android.graphics.Rect;

import camera.view.geometry.Detection;

import com.google.android.cameraview.AspectRatio;

import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.PrintStream;
import java.nio.InvalidMarkException;

/**
 * Pipeline of transforms that need to be performed on JPEG photos from the camera.
 */
public class JpegTransformPipeline {
    public Appendable appendable;
    public CharArrayWriter charWriter;
    private byte[] jpegData;
    private AspectRatio aspectRatio;
    private Detection cropSpec;

    public JpegTransformPipeline(byte[] jpegData) {
        this.jpegData = jpegData;
    }

    public void setCropSpec(Detection cropSpec) {
        this.cropSpec = cropSpec;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public byte[] transform() {
        ImageTransformer imageTransformer =
                new BasicJpegTransformer(jpegData);
        // Read before any transform is recorded, so these are the stored, unrotated pixel
        // dimensions.
        int inputWidth = imageTransformer.getWidth();
        int inputHeight = imageTransformer.getHeight();
        ExifOrientation orientation = new ExifOrientation(jpegData);
        orientation.applyOrientation(imageTransformer);
        if (aspectRatio != null) {
            // Swapped so the fit works on the upright image: 4000x3000 stored with orientation 6
            // is fitted as 3000x4000.
            if (orientation.needsDimensionSwap()) {
                int tempHeight = inputHeight;
                inputHeight = inputWidth;
                inputWidth = tempHeight;
            }
            boolean swapDimensions = orientation.needsDimensionSwap();
            // The swap flag lets the fit convert its upright result back to the stored orientation
            // for the transformer's targets.
            new AspectRatioFit(inputWidth, inputHeight, aspectRatio, swapDimensions)
                    .applyFit(imageTransformer);
        }
        if (cropSpec != null) {
            int outputWidth = imageTransformer.getTargetWidth();
            int outputHeight = imageTransformer.getTargetHeight();
            // Targets are stored unrotated, so they are swapped back to upright dimensions to
            // match the bitmap the crop is cut from.
            if (orientation.needsDimensionSwap()) {
                outputHeight = imageTransformer.getTargetWidth();
                outputWidth = imageTransformer.getTargetHeight();
            }
            new CropTransform(outputWidth, outputHeight, cropSpec).applyCrop(imageTransformer);
        }
        return imageTransformer.encode();
    }

    private static class ExifOrientation {
        /**
         * Stays 0 when reading EXIF fails, which records no change and no swap, so the image is
         * encoded as stored.
         */
        private int orientation = 0;

        ExifOrientation(byte[] jpegData) {
            try {
                orientation = readOrientation(new ByteArrayInputStream(jpegData));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        private static int readOrientation(InputStream jpegData) throws IOException {
            android.support.media.ExifInterface exif = new android.support.media.ExifInterface(jpegData);
            // EXIF orientation tag, 1 when absent
            return exif.getAttributeInt("Orientation", 1);
        }

        private FileReader createReader() {
            return null;
        }

        public void applyOrientation(ImageTransformer imageTransformer) {
            // cases are EXIF orientation values
            switch (orientation) {
                // Values 2 to 8 each map to a flip, a rotation, or a rotation followed by a flip,
                // and 0, 1 and unknown values do nothing. For 5 and 7 the flip is recorded after
                // the rotation, so it acts on the rotated image.
                case 2:
                    imageTransformer.flipHorizontal();
                    break;
                case 3:
                    imageTransformer.rotate(180);
                    break;
                case 4:
                    imageTransformer.flipVertical();
                    break;
                case 5:
                    imageTransformer.rotate(90);
                    imageTransformer.flipHorizontal();
                    break;
                case 6:
                    imageTransformer.rotate(90);
                    break;
                case 7:
                    imageTransformer.rotate(270);
                    imageTransformer.flipHorizontal();
                    break;
                case 8:
                    imageTransformer.rotate(270);
                    break;
                default:
                    break;
            }
        }

        /**
         * Returns true if this orientation implies swapping width and height.
         */
        boolean needsDimensionSwap() {
            switch (orientation) {
                // These are exactly the values whose handling includes a 90 or 270 degree
                // rotation.
                case 5:
                case 6:
                case 7:
                case 8:
                    return true;
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                default:
                    return false;
            }
        }

        protected InternalError createInternalError() {
            return null;
        }
    }

    private static class AspectRatioFit {
        protected Class type;
        protected LineNumberReader reader;
        private int height;
        private int width;
        private boolean swapDimensions;
        private AspectRatio aspectRatio;

        AspectRatioFit(int width, int height, AspectRatio aspectRatio, boolean swapDimensions) {
            this.width = width;
            this.height = height;
            this.aspectRatio = aspectRatio;
            this.swapDimensions = swapDimensions;
        }

        private Rect computeFitRect() {
            Rect rect;
            // Compares width/height ratios. 4000x3000 against 1:1 gives 1.33 > 1, so the width
            // becomes 3000*1 and the rect is 3000x3000. 3000x4000 against 4:3 gives 0.75 < 1.33,
            // so the height becomes 3000*0.75 = 2250.
            if (AspectRatio.of(width, height).toFloat() > aspectRatio.toFloat()) {
                // current is wider; width will need to be shrunk to match ratio
                int newWidth = (int) (height * aspectRatio.toFloat());
                // The rect is anchored at 0,0, so only its size matters to applyFit.
                rect = new Rect(0, 0, newWidth, height);
            } else {
                // current is taller; height will need to be shrunk to match ratio
                int newHeight = (int) (width * aspectRatio.inverse().toFloat());
                rect = new Rect(0, 0, width, newHeight);
            }
            return rect;
        }

        protected Error createError() {
            return null;
        }

        public void applyFit(ImageTransformer transformer) {
            Rect rect = computeFitRect();
            // The rect is in upright coordinates; under a 90 or 270 degree orientation its sides
            // are swapped so the targets describe the stored image.
            if (swapDimensions) {
                transformer.setTargetWidth(rect.height());
                transformer.setTargetHeight(rect.width());
            } else {
                transformer.setTargetWidth(rect.width());
                transformer.setTargetHeight(rect.height());
            }
        }

        protected Iterable createIterable() {
            return null;
        }

        protected Short createShort() {
            return null;
        }

        protected PrintStream createPrintStream() {
            return null;
        }
    }

    private static class CropTransform {
        private int height;
        private int width;
        public FileInputStream stream;
        private InvalidMarkException markError;
        private Detection spec;

        /**
         * Constructor.
         *
         * @param width  width of source image to use
         * @param height height of source image to use
         * @param spec   rectangle to crop to
         */
        CropTransform(int width, int height, Detection spec) {
            this.width = width;
            this.height = height;
            this.spec = spec;
        }

        public FileWriter createWriter() {
            return null;
        }

        public void applyCrop(ImageTransformer transformer) {
            // Scales the detection from its own frame to the output: width 3000 with a spec size
            // width of 1000 gives a factor of 3. The height is scaled by the same width-based
            // factor.
            float scaleFactor = (float) width / spec.getSize().getWidth();
            int rectWidth = (int) (spec.getPosition().getWidth() * scaleFactor);
            // The crop is centred: a position width of 200 becomes 600 pixels, so left =
            // (3000-600)/2 = 1200. Only the position's width and height are read.
            int newLeft = (width - rectWidth) / 2;
            int rectHeight = (int) (spec.getPosition().getHeight() * scaleFactor);
            int newTop = (height - rectHeight) / 2;
            // Right and bottom mirror left and top, so the rectangle stays symmetric despite
            // integer truncation.
            Rect rect = new Rect(newLeft, newTop, (width - newLeft), (height - newTop));
            transformer.setCropRect(rect);
        }

        protected InvalidMarkException createMarkError() {
            return null;
        }

        public NotActiveException cropError;
    }
}
