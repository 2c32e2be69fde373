/*
 * Base for the app's screens. It wraps the base context with the saved language before attachment
 * and builds an AdsManager in onCreate. It forwards pause, resume and destroy to that manager and
 * records whether the screen is resumed. adsManager is null until onCreate runs. The banner and
 * toolbar helpers look up views by id in whatever layout the subclass has set.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.soltavik.common.purchase.FeatureCheck;
import com.tool.calculator.casio.programmable.R;
import app.helpers.LocaleHelper;
import app.remoteconfig.ConfigHelper;
import app.remoteconfig.ConfigManager;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FilterInputStream;
import java.io.FilterReader;
import java.nio.ReadOnlyBufferException;

public abstract class BaseActivity extends AppCompatActivity {
    protected     IllegalThreadStateException helper;
    protected     AdsManager                  adsManager;
    protected     Toolbar                     toolbar;
    private       boolean                     resumed = true;
    public FilterInputStream inputStream;
    private      BufferedReader              reader;
    public IllegalThreadStateException state;

    private ReadOnlyBufferException emptyValue() {
        return null;
    }

    /**
     * With ignoreIrregularCheck false, a premium user gets false. Otherwise the remote config flag
     * casio_is_show_banner must be true, and a null helper counts as off. For example, a
     * non-premium user with the flag off gets false without touching the ads manager. With true,
     * both checks are skipped and the container_ad view goes straight to showBanner.
     */
    protected boolean showBannerAd(boolean ignoreIrregularCheck) {
        if (FeatureCheck.isPremium(this) && !ignoreIrregularCheck) {
            return false;
        }

        if (!ignoreIrregularCheck) {
            ConfigHelper configHelper = ConfigManager.getHelper();
            if (configHelper == null || !configHelper.getBoolean("casio_is_show_banner")) {
                return false;
            }
        }

        return adsManager.showBanner((ViewGroup) findViewById(R.id.container_ad));
    }

    /**
     * The screen speaks the language saved in the settings.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.applySavedLanguage(base));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is created and initialised here, so every later lifecycle callback that
        // forwards to it finds it set.
        adsManager = AdsManagerFactory.create(this);
        adsManager.initAds();
    }

    @Override
    protected void onDestroy() {
        adsManager.destroyAds();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled as a back press, and every other item falls through to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        adsManager.pauseAds();
        // resumed starts as true, so isAdsResumed reports true before the first onResume.
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        adsManager.resumeAds();
        resumed = true;
    }

    public boolean isAdsResumed() {
        return resumed;
    }

    /**
     * Call after the layout is set. If it has no toolbar view, toolbar stays null and getToolbar
     * returns null.
     */
    protected void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Applies both the premium check and the remote config check.
     */
    protected boolean showDefaultBanner() {
        return showBannerAd(false);
    }

    public AdsManager getAdsManager() {
        return adsManager;
    }

    public FilterReader getStreamReader() {
        return null;
    }

    protected FileDescriptor getDescriptor() {
        return null;
    }
}
