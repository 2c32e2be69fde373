/*
 * Checks how premium status, ads and remote config show in the calculator, the upgrade screen and
 * the settings about page. Premium is a static flag set through FeatureCheck.setPremium, so the
 * @After method sets it back to false. The remote config defaults and the DebugLog switch are
 * restored in finally blocks, because each is global state that later tests would otherwise see.
 */
package com.tool.calculator.casio.programmable.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.purchase.FeatureCheck;
import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.settings.SettingsActivity;
import com.tool.calculator.casio.programmable.main.CalculatorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.ads.AdMobAdsManager;
import app.ads.AdUnitIds;
import app.remoteconfig.AdConstants;
import app.remoteconfig.ConfigManager;

/**
 * Premium, ads and remote config as the calculator meets them. Billing answers unpaid; only these
 * tests set premium (and reset it).
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @After
    public void unpaid() {
        FeatureCheck.setPremium(false);
    }

    private static CalculatorActivity calculator() {
        return Robolectric.buildActivity(CalculatorActivity.class).setup().get();
    }

    /**
     * Measures the list and lays it out in a 1000×10000 box so that its rows are created before it
     * is read.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        return list;
    }

    @Test
    public void upgradeScreenListsFeaturesAndPurchaseAnswersUnpaid() {
        CalculatorActivity calc = calculator();
        // The small upgrade button starts the upgrade screen, and the started Intent is used to
        // build that activity.
        calc.findViewById(R.id.btn_upgrade_small).performClick();
        Intent intent = Shadows.shadowOf(calc).getNextStartedActivity();
        PremiumFeaturesActivity upgrade = (PremiumFeaturesActivity) Robolectric.buildActivity(
                PremiumFeaturesActivity.class, intent).setup().get();
        assertEquals(4, laidOut((RecyclerView) upgrade.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        upgrade.findViewById(R.id.btn_upgrade).performClick();
        // Buying answers with the premium-only message, and the user stays unpaid.
        assertEquals(upgrade.getString(R.string.feature_only_available_in_premium_version), ShadowToast.getTextOfLatestToast());
        assertFalse(FeatureCheck.isPremium(upgrade));
    }

    /** The about page of the settings: the free version offers the upgrade; premium set by a test hides it. */
    @Test
    public void aboutPageFollowsPremium() {
        // Both states run in one test, and a new settings activity is built for each so that it
        // reads the current flag.
        for (boolean premium : new boolean[]{false, true}) {
            FeatureCheck.setPremium(premium);
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                    new Intent().putExtra(SettingsActivity.EXTRA_PAGE, 8)).setup().get();
            // A FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so
            // page 8 is found by this tag.
            View about = settings.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + 8).getView();
            assertTrue(((TextView) about.findViewById(R.id.txt_version)).getText().toString()
                    .endsWith(premium ? " Premium" : " Free"));
            // With premium the upgrade container is GONE; in the free version it is VISIBLE.
            assertEquals(premium ? View.GONE : View.VISIBLE, about.findViewById(R.id.container_upgrade).getVisibility());
        }
    }

    @Test
    public void bannerShowsUnlessPremium() {
        ViewGroup ad = (ViewGroup) calculator().findViewById(R.id.container_ad);
        assertTrue(ad.getChildAt(0) instanceof PublisherAdView);
        // A new calculator is built after the flag changes; with premium its ad container is left
        // without children.
        FeatureCheck.setPremium(true);
        ad = (ViewGroup) calculator().findViewById(R.id.container_ad);
        assertEquals(0, ad.getChildCount());
    }

    @Test
    public void backAsksWithTheExitDialog() {
        CalculatorActivity calc = calculator();
        // Back opens the exit dialog instead of finishing the activity.
        calc.onBackPressed();
        ShadowLooper.idleMainLooper();
        DialogFragment exit = (DialogFragment) calc.getSupportFragmentManager().findFragmentByTag("ExitAdsFragment");
        // The exit dialog carries one ad view in its own container.
        assertTrue(((ViewGroup) exit.getView().findViewById(R.id.container_ad)).getChildCount() == 1);
        assertFalse(calc.isFinishing());
        exit.getView().findViewById(R.id.btn_exit).performClick();
        assertTrue(calc.isFinishing());
    }

    @Test
    public void remoteConfigDefaultsChooseTheAdNetwork() {
        calculator();
        // The defaults turn the banner on and choose the ADX network.
        assertTrue(ConfigManager.getHelper().getBoolean(AdConstants.KEY_IS_SHOW_BANNER));
        assertEquals(AdUnitIds.ADX_NETWORK, ConfigManager.getHelper().getString(AdConstants.KEY_ADS_NETWORK));
        // A copy of the defaults with the network switched to AdMob is installed before a new
        // calculator is built, and that calculator then uses AdMobAdsManager.
        Map<String, Object> defaults = ConfigManager.createStore().getDefaults();
        defaults.put(AdConstants.KEY_ADS_NETWORK, AdUnitIds.ADMOB_NETWORK);
        FirebaseRemoteConfig.getInstance().setDefaults(defaults);
        try {
            assertTrue(calculator().getAdsManager() instanceof AdMobAdsManager);
        } finally {
            // The defaults from a fresh store put the ADX network back for later tests.
            FirebaseRemoteConfig.getInstance().setDefaults(ConfigManager.createStore().getDefaults());
        }
    }

    @Test
    public void startupSelfCheckLogsNothingForCos20() throws Exception {
        // DEBUG makes the startup logs appear; the loop waits up to 600 × 50 ms = 30 s for the
        // "StartSystem complete" line.
        DebugLog.DEBUG = true;
        try {
            calculator();
            boolean done = false;
            for (int i = 0; i < 600 && !done; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DebugLog")) {
                    // Every pass rescans all DebugLog entries, and the |= keeps done true once the
                    // line has been seen.
                    done |= "StartSystem complete".equals(item.msg);
                }
            }
            assertTrue(done);
            // None of the analytics events logged during startup may start with wrong_angle_unit.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
                assertFalse(item.msg, item.msg.startsWith("wrong_angle_unit"));
            }
        } finally {
            DebugLog.DEBUG = false;
        }
    }
}
