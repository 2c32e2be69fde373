/*
 * Holds a package reference and a time stamp that Java serialization skips.
 */
package ocr.mathpix;

import java.time.OffsetTime;

public class ScanState {

    private Package packageInfo;
    transient OffsetTime timeStamp;
}
