// Stand-in for the Google Mobile Ads SDK (legacy pre-v20 API): com.google.android.gms.ads.AdListener.
// The stand-in ads never load, so the only callback they make is onAdFailedToLoad with the no-fill code.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
