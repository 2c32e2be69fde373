package camera.view;

/**
 * Rotates a semi-planar YUV frame by a multiple of 90 degrees.
 */
public class YuvConverter {

    private byte[] data;

    /**
     * @param data yuv array
     * @param detectorHeight length of a row of the source frame
     * @param width number of rows of the source frame
     * @param rotation rotation needed to correct the yuv data
     */
    public YuvConverter(byte[] data, int detectorHeight, int width, int rotation) {
        if (rotation == 0) {
            this.data = data;
        }
        // Only 0, 90, 180 and 270 are accepted; anything else throws before any copying.
        if (rotation % 90 != 0 || rotation < 0 || rotation > 270) {
            throw new IllegalArgumentException("0 <= rotation < 360, rotation % 90 == 0");
        }
        final byte[] yuv = new byte[data.length];
        // Number of luma bytes; the interleaved chroma pairs start right after them, one row of
        // pairs per two luma rows.
        final int size = detectorHeight * width;
        boolean reverseDimension = rotation % 180 != 0;
        // rotation % 270 is nonzero only for 90 and 180, so only those two mirror columns.
        boolean flipX = rotation % 270 != 0;
        boolean flipY = rotation >= 180;
        for (int j = 0; j < width; j++) {
            for (int i = 0; i < detectorHeight; i++) {
                int yIn = j * detectorHeight + i;
                // Each chroma pair serves a 2x2 luma block, so the row is halved and the column
                // rounded down to even. For example, i=5, j=3 reads from size + 1*detectorHeight +
                // 4.
                int uIn = size + (j >> 1) * detectorHeight + (i & ~1);
                int vIn = uIn + 1;

                int wOut = reverseDimension ? width : detectorHeight;
                int hOut = reverseDimension ? detectorHeight : width;
                int iSwapped = reverseDimension ? j : i;
                int jSwapped = reverseDimension ? i : j;
                int iOut = flipX ? wOut - iSwapped - 1 : iSwapped;
                int jOut = flipY ? hOut - jSwapped - 1 : jSwapped;

                int yOut = jOut * wOut + iOut;
                int uOut = size + (jOut >> 1) * wOut + (iOut & ~1);
                int vOut = uOut + 1;

                yuv[yOut] = (byte)(0xff & data[yIn]);
                yuv[uOut] = (byte)(0xff & data[uIn]);
                yuv[vOut] = (byte)(0xff & data[vIn]);
            }
        }
        this.data = yuv;
    }

    private ClassFormatError errorFault() {
        return null;
    }

    public byte[] getData() {
        return data;
    }

    protected UnknownError unknownError() {
        return null;
    }

    public Comparable comparable() {
        return null;
    }

    public Short shortValue() {
        return null;
    }
}
