package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.purchase.FeatureCheck;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.io.StringReader;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.ByteOrder;

public class AdMobAdsManager extends AdsManagerImpl<AdView> {
    private static final String TAG2 = "AdMobAdsManager";

    AdMobAdsManager(BaseActivity host) {
        super(host);
    }

    private InterstitialAd fullscreenAd;
    private RewardedVideoAd rewardAd;

    @Override
    public AdView createBanner() {
        return createSmallBannerAds2();
    }

    @Override
    public void initAds() {
        super.initAds();
    }

    @Override
    public AdView createFormulaBanner() {
        return createNativeBannerAds();
    }

    @Override
    public AdView createLargeBanner() {
        return createLargeBannerAds();
    }

    /**
     * Premium users always get false, whatever state the ad is in.
     */
    @Override
    public boolean isFullscreenReady() {
        if (FeatureCheck.isPremium(host)) {
            return false;
        }
        return fullscreenAd != null && fullscreenAd.isLoaded();
    }

    private void applyListener(AdRequest.Builder builder) {
    }

    @Override
    public boolean createFullscreenAds2(final AdListenerWrapper listener) {
        if (FeatureCheck.isPremium(host)) {
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG2, "createFullscreenAds() returned: " + false);
            }
            return false;
        }
        fullscreenAd = new InterstitialAd(host.getApplicationContext());
        fullscreenAd.setAdUnitId(AdUnitIds.getAdmobFullscreenId());
        fullscreenAd.setAdListener(new AdListenerWrapper() {
            @Override
            public void onAdsLoaded() {
                if (DebugLog.DEBUG) {
                    DebugLog.log(TAG2, "AdmobAdsManager.onLoaded");
                }
                if (listener != null) {
                    listener.onAdsLoaded();
                }
            }

            @Override
            public void onAdsClosed() {
                if (DebugLog.DEBUG) {
                    DebugLog.log(TAG2, "onClosed() called");
                }
                if (listener != null) {
                    listener.onAdsClosed();
                }
            }

            @Override
            public void onAdsError() {
                if (DebugLog.DEBUG) {
                    DebugLog.log(TAG2, "onError() called");
                }
                if (listener != null) {
                    listener.onAdsError();
                }
            }
        });
        AdRequest request = buildAdRequest();
        fullscreenAd.loadAd(request);
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG2, "createFullscreenAds() returned: " + true);
        }
        return true;
    }

    private AdRequest buildAdRequest() {
        AdLoadListener listener = new AdLoadListener();
        AdRequest.Builder builder = new AdRequest.Builder();
        listener.setAdMobListener(builder);
        return builder.build();
    }

    @Override
    public boolean isBanner(Object object) {
        return object instanceof AdView;
    }

    @Override
    public void loadBanner(AdView banner) {
        requestBannerAd(banner);
    }

    public void requestBannerAd(AdView banner) {
        AdRequest adRequest = new AdRequest.Builder().build();
        banner.loadAd(adRequest);
    }

    /**
     * Creates the interstitial on demand. It shows at once if the ad and gate allow it. If the ad
     * is not yet loaded, a listener is armed to retry on load. Returns true when shown or armed,
     * and false when the ad is loaded but refused.
     */
    @Override
    public boolean showFullscreenAds(final AdListenerWrapper listener, final boolean force) {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG2, "showFullScreenAds() called");
        }
        if (fullscreenAd == null) {
            boolean created = createDefaultFullscreenAds();
            if (!created) {
                if (DebugLog.DEBUG) {
                    DebugLog.warn(TAG2, "showFullScreenAds: Ads isn't created, call createFullscreenAds first!");
                }
                return false;
            }
            // Only reached after a successful create, which already returned false for premium
            // users.
            if (isPremium()) {
                if (DebugLog.DEBUG) {
                    DebugLog.warn(TAG2, "showFullScreenAds: Premium version, can't show ads");
                }
                return false;
            }
        }
        if (canShowFullscreen(fullscreenAd, force)) {
            // The caller's listener is set only after the show call in canShowFullscreen has run.
            fullscreenAd.setAdListener(listener);
            return true;
        }
        // The retry goes through canShowFullscreen again on load, so the interval gate and
        // activity state are checked at that moment. Only the close callback reaches the caller's
        // listener.
        if (!fullscreenAd.isLoaded()) {
            // Show the ad as soon as it finishes loading
            fullscreenAd.setAdListener(new AdListenerWrapper() {
                @Override
                public void onAdsLoaded() {
                    super.onAdsLoaded();
                    canShowFullscreen(fullscreenAd, force);
                }

                @Override
                public void onAdsClosed() {
                    super.onAdsClosed();
                    if (listener != null) {
                        listener.onAdsClosed();
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Builds a new rewarded ad on every call, replacing any earlier one and its listener.
     */
    @Override
    public void createRewardAds(final AdListenerWrapper listener) {
        super.createRewardAds(listener);
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG2, "AdxAdsManager.createRewardAds");
        }
        rewardAd = MobileAds.getRewardedVideoAdInstance(host);
        rewardAd.setRewardedVideoAdListener(listener);
        AdRequest.Builder builder = new AdRequest.Builder();
        applyListener(builder);
        rewardAd.loadAd(AdUnitIds.getAdmobRewardId(), builder.build());
    }

    @Override
    public void showRewardAds(final AdListenerWrapper listener) {
        super.showRewardAds(listener);
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG2, "AdxAdsManager.showRewardAds");
        }
        // If the ad is not loaded, the wrapper calls showRewardAds again on load, and that call
        // takes the show branch.
        if (rewardAd != null) {
            if (rewardAd.isLoaded()) {
                rewardAd.setRewardedVideoAdListener(listener);
                rewardAd.show();
            } else {
                rewardAd.setRewardedVideoAdListener(new AdListenerWrapper() {
                    @Override
                    public void onAdsLoaded() {
                        super.onAdsLoaded();
                        showRewardAds(listener);
                    }
                });
            }
        } else {
            // There is no reward ad yet, so it is created with a wrapper that retries the show
            // once it loads.
            createRewardAds(new AdListenerWrapper() {
                @Override
                public void onAdsLoaded() {
                    super.onAdsLoaded();
                    showRewardAds(listener);
                }
            });
        }
    }

    @Override
    protected void bindBanner(AdView view) {
        refreshBanner(view);
    }

    @Override
    public void attachBanner(ViewGroup container) {
        super.attachBanner(container);
    }

    @Override
    public void resumeAds() {
        if (rewardAd != null) {
            // Passes the host to the reward ad before the base resume.
            rewardAd.resume(host);
        }
        super.resumeAds();
    }

    @Override
    public void pauseAds() {
        if (rewardAd != null) {
            // Passes the host to the reward ad before the base pause.
            rewardAd.pause(host);
        }
        super.pauseAds();
    }

    protected void refreshBanner(AdView banner) {
        banner.destroy();
    }

    @Override
    public boolean createDefaultFullscreenAds() {
        return createFullscreenAds2(null);
    }

    /**
     * Shows only if the ad reports ready and shouldShow passes. markShown runs before the show
     * call, so the interval is counted from the attempt.
     */
    private boolean canShowFullscreen(InterstitialAd fullscreenAd, boolean force) {
        if (!fullscreenAd.isLoaded()) {
            return false;
        }
        if (shouldShow(force)) {
            AdFrequencyGate.markShown();
            fullscreenAd.show();
            return true;
        } else {
            if (DebugLog.DEBUG) {
                DebugLog.warn(TAG2, "show: Can't show ads in this time, the interval time isn't long enough since last time showing ads.");
            }
            return false;
        }
    }

    public AdView createSmallBannerAds2() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG2, "createSmallBannerAds() called");
        }
        AdView bannerAdView = new AdView(host);
        bannerAdView.setAdSize(AdSize.BANNER);
        bannerAdView.setAdUnitId(AdUnitIds.getAdmobBannerId());
        return bannerAdView;
    }

    public AdView createLargeBannerAds() {
        AdView bannerAdView = new AdView(host);
        bannerAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        bannerAdView.setAdUnitId(AdUnitIds.getAdmobBigBannerId());
        return bannerAdView;
    }

    public AdView createNativeBannerAds() {
        AdView mAdView = new AdView(host);
        mAdView.setAdSize(AdSize.LARGE_BANNER);
        // Uses the big-banner unit id even though this is the formula banner.
        mAdView.setAdUnitId(AdUnitIds.getAdmobBigBannerId());
        return mAdView;
    }

    public SecurityException securityError;

    public Void getVoidValue() {
        return null;
    }

    public RoundingMode roundingMode;

    protected BigInteger getBigValue() {
        return null;
    }

    private StringReader reader;

    public Float getFloatValue() {
        return null;
    }

    protected Exception getException() {
        return null;
    }

    protected ByteOrder byteOrder;

    @Override
    public void destroyAds() {
        if (rewardAd != null) {
            // Releases the reward ad with the host before the cached banners are processed.
            rewardAd.destroy(host);
        }
        super.destroyAds();
    }
}
