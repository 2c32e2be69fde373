// Stand-in for the Google Mobile Ads SDK (legacy pre-v20 API):
// com.google.android.gms.ads.doubleclick.PublisherAdView, an Ad Manager banner. It never loads an ad
// and stays an empty view.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

public final class PublisherAdView extends FrameLayout {

    private AdSize[] adSizes;
    private String adUnitId;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(PublisherAdRequest publisherAdRequest) {
    }

    public void destroy() {
    }
}
