// Stand-in for the Google Mobile Ads SDK (legacy pre-v20 API):
// com.google.android.gms.ads.doubleclick.PublisherAdRequest. A request carries nothing; the stand-in
// ads answer every request with no fill.
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {

    private PublisherAdRequest() {
    }

    public static final class Builder {

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
