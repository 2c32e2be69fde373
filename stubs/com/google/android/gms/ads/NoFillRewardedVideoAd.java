// Part of the stand-in for the Google Mobile Ads SDK: the RewardedVideoAd that MobileAds hands out.
// loadAd reports no fill to the listener set at that moment; isLoaded stays false and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

final class NoFillRewardedVideoAd implements RewardedVideoAd {

    private RewardedVideoAdListener listener;

    @Override
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd(String adUnitId, AdRequest adRequest) {
        reportNoFill();
    }

    @Override
    public void loadAd(String adUnitId, PublisherAdRequest publisherAdRequest) {
        reportNoFill();
    }

    private void reportNoFill() {
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoAdFailedToLoad(NoFill.code());
                }
            }
        });
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public void show() {
    }

    @Override
    public void pause(Context context) {
    }

    @Override
    public void resume(Context context) {
    }

    @Override
    public void destroy(Context context) {
    }
}
