// Part of the stand-in for the Google Mobile Ads SDK: posts the no-fill answer to a load request on
// the main thread, the thread the SDK calls its listeners on.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {

    private NoFill() {
    }

    static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    static int code() {
        return AdRequest.ERROR_CODE_NO_FILL;
    }
}
