// Stand-in for the Google Mobile Ads SDK (legacy pre-v20 API): com.google.android.gms.ads.AdRequest.
// A request carries nothing; the stand-in ads answer every request with no fill.
package com.google.android.gms.ads;

public final class AdRequest {

    static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
