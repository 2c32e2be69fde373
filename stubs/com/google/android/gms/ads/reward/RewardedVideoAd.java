// Stand-in for the Google Mobile Ads SDK (legacy pre-v20 API):
// com.google.android.gms.ads.reward.RewardedVideoAd (got from MobileAds.getRewardedVideoAdInstance).
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

public interface RewardedVideoAd {

    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void loadAd(String adUnitId, AdRequest adRequest);

    void loadAd(String adUnitId, PublisherAdRequest publisherAdRequest);

    boolean isLoaded();

    void show();

    void pause(Context context);

    void resume(Context context);

    void destroy(Context context);
}
