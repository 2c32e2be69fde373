/*
 * Base for ad managers that are generic over the banner view type. showBanner and attachBanner
 * build a banner through the subclass, cache it, make it the container's only child and load it.
 * addBanner instead finds banners already inside a view tree and reloads them. destroyAds hands
 * every cached banner to bindBanner. Premium users get hidden containers and no loading, and
 * shouldShow combines activity state, premium status and the shared AdFrequencyGate.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.purchase.FeatureCheck;

import java.io.PrintStream;
import java.nio.DoubleBuffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

abstract class AdsManagerImpl<Banner extends View> implements AdsManager<Banner> {
    private static final String TAG = "AdsManagerImpl";

    /**
     * Maps each created banner to itself, and destroyAds walks its values.
     */
    protected final WeakHashMap<Object, Banner> bannerCache = new WeakHashMap<>();
    protected final BaseActivity host;

    AdsManagerImpl(BaseActivity host) {
        this.host = host;
    }

    /**
     * Searches depth-first: a child accepted by isBanner is collected and not searched further,
     * while other ViewGroups are descended into, so nested banners are found in child order.
     */
    private void collectBanners(ViewGroup container, ArrayList<Banner> collectedBanners) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View childAt = container.getChildAt(i);
            if (isBanner(childAt)) {
                collectedBanners.add((Banner) childAt);
            } else if (childAt instanceof ViewGroup) {
                collectBanners((ViewGroup) childAt, collectedBanners);
            }
        }
    }

    @Override
    public void attachBanner(ViewGroup container) {
        if (container == null) {
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, "addNativeAds() returned: " + false);
            }
            return;
        }
        // For premium users, the container is hidden instead of being left as an empty slot.
        if (FeatureCheck.isPremium(host)) {
            container.setVisibility(View.GONE);
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, "addNativeAds() returned: " + false);
            }
            return;
        }
        container.setVisibility(View.VISIBLE);
        Banner view = createFormulaBanner();
        // The banner is cached before it is attached and loaded so that destroyAds can later reach
        // it.
        bannerCache.put(view, view);
        // Clearing the container first keeps one banner per container, so a repeat call replaces
        // the earlier view instead of stacking.
        container.removeAllViews();
        container.addView(view);
        loadBanner(view);
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "addNativeAds() returned: " + true);
        }
    }

    protected abstract void bindBanner(Banner banner);

    /**
     * Check whether ads should be shown, respecting premium status and frequency gate.
     * If forceShow is true, bypasses the activity state check.
     */
    protected boolean shouldShow(boolean forceShow) {
        // Example: with forceShow false and a finishing host, this returns false before premium or
        // the gate is checked. With forceShow true, only this check is skipped, and premium and
        // the four-minute gate still apply.
        if (!forceShow && (host.isFinishing() || !host.isAdsResumed())) return false;
        return !isPremium() && AdFrequencyGate.canShowAd(host);
    }

    @Override
    public void createRewardAds(AdListenerWrapper listener) {

    }

    @Override
    public final boolean showBanner(ViewGroup container) {
        if (container == null) {
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, "addBannerAds() returned: " + false);
            }
            return false;
        }
        // Like attachBanner, this calls FeatureCheck directly rather than isPremium, so a subclass
        // override of isPremium does not change it.
        if (FeatureCheck.isPremium(host)) {
            container.setVisibility(View.GONE);
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, "addBannerAds() returned: " + false);
            }
            return false;
        }
        container.setVisibility(View.VISIBLE);
        Banner view = createBanner();
        bannerCache.put(view, view);
        container.removeAllViews();
        container.addView(view);
        loadBanner(view);
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "addBannerAds() returned: " + true);
        }
        return true;
    }

    @Override
    public void showRewardAds(AdListenerWrapper listener) {

    }

    @Override
    public final boolean addBanner(ViewGroup container) {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "loadAds() called with: container = [" + container + "]");
        }
        if (container == null) {
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, "loadAds() returned: " + false);
            }
            return false;
        }
        // Unlike showBanner, this goes through isPremium, which subclasses may override.
        if (isPremium()) {
            container.setVisibility(View.GONE);
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, "loadAds() returned: " + false);
            }
            return false;
        }
        // Nothing is created or cached here, since existing banners are only reloaded, so
        // destroyAds reaches them only if they were cached by showBanner or attachBanner.
        ArrayList<Banner> views = new ArrayList<>();
        collectBanners(container, views);
        for (Banner view : views) {
            loadBanner(view);
        }
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "loadAds() returned: " + true);
        }
        return true;
    }

    public abstract Banner createBanner();

    @Override
    public void resumeAds() {

    }

    protected PrintStream logStream;

    @Override
    public void pauseAds() {

    }

    @Override
    public void initAds() {

    }

    @Override
    public void destroyAds() {
        // Every cached banner goes to bindBanner; in AdMobAdsManager that destroys the banner.
        for (Map.Entry<Object, Banner> entry : bannerCache.entrySet()) {
            if (entry.getValue() != null) {
                bindBanner(entry.getValue());
            }
        }
    }

    public Thread thread;

    /**
     * Used by addBanner and shouldShow, while showBanner and attachBanner query FeatureCheck
     * themselves.
     */
    protected boolean isPremium() {
        return FeatureCheck.isPremium(host);
    }

    protected DoubleBuffer createBuffer() {
        return null;
    }
}
