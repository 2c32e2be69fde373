/*
 * Overloads setAdMobListener for standard and publisher request builders, and neither body touches
 * the builder.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

public class AdLoadListener {

    public void setAdMobListener(AdRequest.Builder builder) {
    }

    public void setAdMobListener(PublisherAdRequest.Builder publisherBuilder) {
    }
}
