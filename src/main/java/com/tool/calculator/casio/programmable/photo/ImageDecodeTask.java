/*
 * Runs image recognition off the main thread and reports the outcome to a callback on the main
 * thread. The background step hands the first byte array to MathpixClient; on failure it stores
 * the exception and returns null, so the main-thread step sends null to onError with that stored
 * exception. Nothing is delivered if the task was cancelled or no callback was given.
 */
package com.tool.calculator.casio.programmable.photo;

import android.os.AsyncTask;

import app.calculation.ScanResultCallback;
import ocr.mathpix.MathpixClient;
import ocr.mathpix.ScanResult;

class ImageDecodeTask extends AsyncTask {
    private ScanResultCallback callback;
    private Exception error;

    ImageDecodeTask(ScanResultCallback callback) {
        this.callback = callback;
    }

    protected ScanResult decodeImage(byte[]... images) {
        try {
            // Only the first image is read; an empty params array throws here and is reported
            // through onError.
            return new MathpixClient(images[0]).recognize();
        } catch (Exception e) {
            // Kept for delivery on the main thread
            this.error = e;
            return null;
        }
    }

    protected void deliverResult(ScanResult result) {
        super.onPostExecute(result);
        if (!isCancelled() && this.callback != null) {
            if (result != null) {
                this.callback.onOutcome(result);
            } else {
                this.callback.onError(this.error);
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The untyped params are copied into a byte[][], so passing anything other than byte
        // arrays fails before recognition starts.
        return decodeImage(java.util.Arrays.copyOf(params, params.length, byte[][].class));
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((ScanResult) result);
    }
}
