package app.ads;

/**
 * The three ad events that AdListenerWrapper hands on to its subclasses.
 */
public interface AdEventListener {

    void onAdsLoaded();

    void onAdsError();

    void onAdsClosed();
}
