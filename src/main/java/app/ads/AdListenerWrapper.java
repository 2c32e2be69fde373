/*
 * Adapts both the banner or interstitial AdListener callbacks and the rewarded-video callbacks
 * into four overridable hooks: onAdsLoaded, onAdsError, onAdsClosed and onRewarded. Every SDK
 * callback apart from onRewarded is final, so a subclass can react only through these hooks. The
 * rewarded callbacks log when DebugLog.DEBUG is on before they forward. onAdImpression and
 * onAdOpened defer to the superclass, and the click and left-application callbacks do nothing.
 */
package app.ads;

import com.soltavik.common.debug.DebugLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.NotActiveException;
import java.io.OutputStreamWriter;
import java.math.BigInteger;

public abstract class AdListenerWrapper extends AdListener implements AdEventListener, RewardedVideoAdListener {
    private static final String TAG = "AdListenerWrapper";

    /**
     * Empty by default and reached from both onAdLoaded and onRewardedVideoAdLoaded, so an
     * override fires for either ad type.
     */
    @Override
    public void onAdsLoaded() {

    }

    /**
     * Reached from both failure callbacks, which drop their error codes, so an override cannot
     * tell one failure cause from another.
     */
    @Override
    public void onAdsError() {

    }

    /**
     * Also called from onRewardedVideoCompleted() with a null RewardItem, so overrides must accept null.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        // onRewarded is also the SDK's own reward callback, so an override may get a real item
        // from the SDK or null from onRewardedVideoCompleted.
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "AdListenerWrapper.onRewarded");
        }
    }

    /**
     * Reached from onAdClosed and from onRewardedVideoAdClosed, so one override handles closing
     * for both ad kinds.
     */
    @Override
    public void onAdsClosed() {

    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        // The errorCode argument is ignored here.
        onAdsError();
    }

    @Override
    public final void onAdClicked() {

    }

    @Override
    public final void onAdClosed() {
        // Forwards to the same close hook as onRewardedVideoAdClosed().
        onAdsClosed();
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdLeftApplication() {

    }

    @Override
    public final void onAdLoaded() {
        // Forwards to the same loaded hook as onRewardedVideoAdLoaded().
        onAdsLoaded();
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public final void onRewardedVideoAdOpened() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "AdListenerWrapper.onRewardedVideoAdOpened");
        }
    }

    @Override
    public final void onRewardedVideoStarted() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "AdListenerWrapper.onRewardedVideoStarted");
        }
    }

    @Override
    public final void onRewardedVideoAdClosed() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "AdListenerWrapper.onRewardedVideoAdClosed");
        }
        // The close is logged first and then shares the onAdsClosed hook with the non-rewarded
        // close callback.
        onAdsClosed();
    }

    @Override
    public final void onRewardedVideoAdLeftApplication() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "AdListenerWrapper.onRewardedVideoAdLeftApplication");
        }
    }

    @Override
    public final void onRewardedVideoCompleted() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "AdListenerWrapper.onRewardedVideoCompleted");
        }
        // A finished video is treated as a reward, and null is passed because this callback
        // carries no RewardItem.
        onRewarded(null);
    }

    @Override
    public final void onRewardedVideoAdLoaded() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "AdListenerWrapper.onRewardedVideoAdLoaded");
        }
        onAdsLoaded();
    }

    private IllegalAccessError accessError;

    public NotActiveException getNotActive() {
        return null;
    }

    @Override
    public final void onRewardedVideoAdFailedToLoad(int i) {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "AdListenerWrapper.onRewardedVideoAdFailedToLoad");
        }
        // The int code is ignored here too, matching onAdFailedToLoad.
        onAdsError();
    }

    private OutputStreamWriter writer;

    private Number currentValue() {
        return null;
    }

    protected BigInteger createBigInt() {
        return null;
    }

    protected FileOutputStream createStream() {
        return null;
    }

    private ByteArrayInputStream input;

    private ExceptionInInitializerError initError;
}
