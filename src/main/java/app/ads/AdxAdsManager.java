package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.purchase.FeatureCheck;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.nio.BufferOverflowException;

/**
 * Class for manage Google Doubleclick Ad Exchange ads
 */

public class AdxAdsManager extends AdsManagerImpl {
    private static final String              TAG          = "AdxAdsManager";
    private       InterstitialAd    interstitialAd;
    private       RewardedVideoAd rewardedAd;
    protected BufferOverflowException buffer;
    public InstantiationException extraHolder;

    public AdxAdsManager(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void bindBanner(View banner) {
        // The same cast rule as loadBanner applies here.
        destroyBanner((PublisherAdView) banner);
    }

    @Override
    public void attachBanner(ViewGroup container) {
        super.attachBanner(container);
    }

    @Override
    public View createBanner() {
        return createSmallBannerAds3();
    }

    public void loadBannerAd(PublisherAdView adView) {
        PublisherAdRequest.Builder builder =
                new PublisherAdRequest.Builder();
        configureAdRequest(builder);
        adView.loadAd(builder.build());
    }

    @Override
    public View createFormulaBanner() {
        return createFormulaAds2();
    }

    @Override
    public View createLargeBanner() {
        return createLargeBannerAds();
    }

    @Override
    public void initAds() {
        super.initAds();
    }

    /**
     * @return true if fullscreen ads are ready to show
     */
    @Override
    public boolean isFullscreenReady() {
        // Premium users never get a fullscreen ad, even if one was loaded earlier.
        if (FeatureCheck.isPremium(host)) return false;
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    /**
     * Each call replaces any previous interstitial and its listener, then starts a new load. It
     * returns true once the load is requested, not when it finishes. listener may be null.
     */
    @Override
    public boolean createFullscreenAds2(final AdListenerWrapper listener) {
        if (FeatureCheck.isPremium(host)) {
            if (DebugLog.DEBUG) DebugLog.log(TAG, (Object) "createFullscreenAds() returned: false");
            return false;
        }

        interstitialAd = new InterstitialAd(host.getApplicationContext());
        interstitialAd.setAdUnitId(AdUnitIds.getAdmobFullscreenId());
        // Forwards load, close and failure events to the caller's listener, when one is given.
        interstitialAd.setAdListener(new AdListenerWrapper() {
            @Override
            public void onAdsLoaded() {
                super.onAdsLoaded();
                if (listener != null)
                    listener.onAdsLoaded();
                if (DebugLog.DEBUG)
                    DebugLog.log(TAG, (Object) "AdxAdsManager.onLoaded");
            }

            @Override
            public void onAdsClosed() {
                super.onAdsClosed();
                if (listener != null)
                    listener.onAdsClosed();
            }

            @Override
            public void onAdsError() {
                super.onAdsError();
                if (listener != null)
                    listener.onAdsError();
            }
        });
        interstitialAd.loadAd(buildAdRequest());
        if (DebugLog.DEBUG) DebugLog.log(TAG, (Object) "createFullscreenAds() returned: true");
        return true;
    }

    @Override
    public boolean showFullscreenAds(final AdListenerWrapper listener,
                                     final boolean ignoreIrregularCheck) {
        // The interstitial is created on first use, with no caller listener. If creation fails,
        // nothing is shown.
        if (interstitialAd == null) {
            if (!createDefaultFullscreenAds()) {
                if (DebugLog.DEBUG)
                    DebugLog.warn(TAG, "showFullScreenAds: Ads isn't created, call createFullscreenAds first!");
                return false;
            }

            // if current is premium version, just return
            if (isPremium()) {
                if (DebugLog.DEBUG)
                    DebugLog.warn(TAG, "showFullScreenAds: Premium version, can't show ads");
                return false;
            }
        }

        // After a successful show, the caller's listener replaces the current one so that it
        // receives the close event.
        if (tryShowInterstitial(interstitialAd, ignoreIrregularCheck)) {
            interstitialAd.setAdListener(listener);
            return true;
        }

        // While interstitialAd.isLoaded() is false, the show is retried from onAdsLoaded. In that case the
        // caller only hears onAdsClosed, not load or failure events.
        if (!interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListenerWrapper() {
                @Override
                public void onAdsLoaded() {
                    tryShowInterstitial(interstitialAd, ignoreIrregularCheck);
                }

                @Override
                public void onAdsClosed() {
                    if (listener != null) {
                        listener.onAdsClosed();
                    }
                }

            });
        }

        if (DebugLog.DEBUG)
            DebugLog.log(TAG, (Object) "showFullScreenAds: Can't show ads in this time.");
        // This still returns false when a retry was set up above.
        return false;
    }


    /**
     * @param view - test if a view is a banner;
     * @return true if @param view is banner, your can show banner at this view
     */
    @Override
    public boolean isBanner(Object view) {
        return view instanceof PublisherAdView;
    }

    @Override
    public void loadBanner(View bannerView) {
        // Throws ClassCastException unless bannerView is a PublisherAdView. Check with isBanner
        // first.
        loadBannerAd(((PublisherAdView) bannerView));
    }

    /**
     * Each call takes the shared rewarded-video instance, installs the given listener and starts a
     * new load.
     */
    @Override
    public void createRewardAds(final AdListenerWrapper listener) {
        super.createRewardAds(listener);
        if (DebugLog.DEBUG) DebugLog.log(TAG, (Object) "AdxAdsManager.createRewardAds");
        rewardedAd = MobileAds.getRewardedVideoAdInstance(host);
        rewardedAd.setRewardedVideoAdListener(listener);
        PublisherAdRequest.Builder builder =
                new PublisherAdRequest.Builder();

        configureAdRequest(builder);

        rewardedAd.loadAd(AdUnitIds.getAdmobRewardId(), builder.build());
    }

    /**
     * If a reward ad exists, it is either shown now or this method runs again from onAdsLoaded. If
     * none exists, one is created and shown once it loads.
     */
    @Override
    public void showRewardAds(final AdListenerWrapper listener) {
        super.showRewardAds(listener);
        if (DebugLog.DEBUG) DebugLog.log(TAG, (Object) "AdxAdsManager.showRewardAds");
        if (rewardedAd != null) {
            if (rewardedAd.isLoaded()) {
                rewardedAd.setRewardedVideoAdListener(listener);
                rewardedAd.show();
            } else {
                rewardedAd.setRewardedVideoAdListener(new AdListenerWrapper() {
                    @Override
                    public void onAdsLoaded() {
                        super.onAdsLoaded();
                        showRewardAds(listener);
                    }
                });
            }
        } else {
            createRewardAds(new AdListenerWrapper() {

                @Override
                public void onAdsLoaded() {
                    showRewardAds(listener);
                }
            });

        }

    }

    /**
     * Configure the AdRequest builder with additional things we want to do.
     */
    private void configureAdRequest(PublisherAdRequest.Builder builder) {

    }

    /**
     * Builds the request used to load the interstitial.
     */
    private AdRequest buildAdRequest() {
        // Interstitials use a plain AdRequest from AdLoadListener. Banners and reward ads
        // use PublisherAdRequest instead.
        AdLoadListener configurator = new AdLoadListener();
        AdRequest.Builder builder = new AdRequest.Builder();
        configurator.setAdMobListener(builder);
        return builder.build();
    }

    @Override
    public void resumeAds() {
        // The rewarded ad is told first, then the base class. This is skipped when no reward ad
        // was created.
        if (rewardedAd != null) {
            rewardedAd.resume(host);
        }
        super.resumeAds();
    }

    @Override
    public void pauseAds() {
        if (rewardedAd != null) {
            rewardedAd.pause(host);
        }
        super.pauseAds();
    }

    @Override
    public void destroyAds() {
        if (rewardedAd != null) {
            rewardedAd.destroy(host);
        }
        super.destroyAds();
    }

    /**
     * @return true if manager has loaded and showed fullscreen ads
     */
    private boolean tryShowInterstitial(InterstitialAd interstitial,
                                        boolean ignoreIrregularCheck) {
        // When interstitial.isLoaded() is false, this returns at once and the frequency gate is left
        // untouched.
        if (!interstitial.isLoaded()) {
            return false;
        }

        //check
        if (shouldShow(ignoreIrregularCheck)) {
            //Can show ads
            AdFrequencyGate.markShown();
            // markShown has already run, so the gate records this attempt even if this call
            // throws.
            interstitial.show();
            return true;
        } else {
            //Can't show ads because the interval time since last time showing ads
            // isn't long enough
            if (DebugLog.DEBUG)
                DebugLog.warn(TAG, "show: Can't show ads in this time, the interval time " +
                        "isn't long enough since last time showing ads.");
            return false;
        }
    }

    /**
     * destroy banner
     */
    protected void destroyBanner(final PublisherAdView banner) {
        banner.destroy();
    }

    /**
     * @return new banner, with small size
     */
    public PublisherAdView createSmallBannerAds3() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, (Object) "createSmallBannerAds() called");

        PublisherAdView adView = new PublisherAdView(host);
        // Each call returns a new banner with no request sent. loadBanner has to be called to fill
        // it.
        adView.setAdSizes(AdSize.BANNER);
        adView.setAdUnitId(AdUnitIds.getAdmobBannerId());

        return adView;
    }

    /**
     * @return banner for formula
     */
    public PublisherAdView createFormulaAds2() {
        if (DebugLog.DEBUG)
            DebugLog.log(TAG, (Object) "createFormulaAds() called");

        PublisherAdView view = new PublisherAdView(host);
        view.setAdSizes(AdSize.FLUID);
        view.setAdUnitId(AdUnitIds.getAdmobNativeId());
        return view;
    }

    /**
     * @return new large banner
     */
    public PublisherAdView createLargeBannerAds() {
        PublisherAdView adView = new PublisherAdView(host);
        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(AdUnitIds.getAdmobBigBannerId());
        return adView;
    }

    /**
     * Create fullscreen ads
     *
     * @return true if can create fullscreen ads, false if current is premium version
     */
    @Override
    public boolean createDefaultFullscreenAds() {
        // No caller listener is passed, so load events only reach the wrapper's own handlers.
        return createFullscreenAds2(null);
    }

}
