package app.ads;

import android.view.View;
import android.view.ViewGroup;

/**
 * Interface to contract with subclass that will add ads into app
 */
public interface AdsManager<Banner extends View> extends AdsProvider {

    /**
     * attach banner to screen
     */
    public void attachBanner(ViewGroup adContainerView);

    /**
     * @return true if fullscreen ads are ready to show
     */
    boolean isFullscreenReady();

    /**
     * Starts loading an interstitial with the listener. In AdxAdsManager this returns false for
     * premium users and true once the load is requested.
     */
    boolean createFullscreenAds2(AdListenerWrapper listener);

    /**
     * @param ignoreIrregularCheck - if true, ignore check request ads rule of the app
     * @return true if fullscreen ads were shown
     */
    boolean showFullscreenAds(AdListenerWrapper listener, boolean ignoreIrregularCheck);

    /**
     * @param view - test if a view is a banner;
     * @return true if @param view is banner, your can show banner at this view
     */
    boolean isBanner(Object view);

    /**
     * Show ads on this banner view
     *
     * @param bannerView - real banner view
     *         created from
     * @see #createBanner()
     * @see #createFormulaBanner()
     * @see #createLargeBanner()
     */
    void loadBanner(Banner bannerView);

    /**
     * Initialize ads when the screen is created
     */
    void initAds();

    Banner createFormulaBanner();

    Banner createLargeBanner();

    /**
     * Create fullscreen ads
     *
     * @return true if fullscreen ads were created
     */
    boolean createDefaultFullscreenAds();

    /**
     * BaseActivity.showBannerAd passes the R.id.container_ad view here and returns the result
     * unchanged.
     */
    boolean showBanner(ViewGroup bannerContainer);

    boolean addBanner(ViewGroup container);

    /**
     * BaseActivity calls this from onResume, after super.onResume.
     */
    void resumeAds();

    /**
     * BaseActivity calls this from onPause, after super.onPause.
     */
    void pauseAds();

    /**
     * BaseActivity calls this from onDestroy, before super.onDestroy.
     */
    void destroyAds();
}
