package app.ads;

/**
 * Rewarded-video ads of an ads manager.
 */
public interface AdsProvider {

    /**
     * Starts loading a rewarded ad; the listener hears its events.
     */
    void createRewardAds(AdListenerWrapper listener);

    /**
     * Shows the rewarded ad, loading it first when needed.
     */
    void showRewardAds(AdListenerWrapper listener);
}
