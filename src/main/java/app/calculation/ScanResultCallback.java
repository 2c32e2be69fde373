/*
 * Receives either a ScanResult when a scan succeeds or the Exception that ended it.
 */
package app.calculation;

import ocr.mathpix.ScanResult;

public interface ScanResultCallback {
    void onOutcome(ScanResult scanResult);
    void onError(Exception e);
}
