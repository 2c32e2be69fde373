package app.ads;

import app.remoteconfig.ConfigHelper;
import app.remoteconfig.ConfigManager;

import com.soltavik.common.debug.DebugLog;

import java.io.StreamTokenizer;

/**
 * Creates the ads manager for the network named by the "casio_ads_network" config value.
 */
public class AdsManagerFactory {
    private static final String TAG = "AdsManagerFactory";

    public static AdsManager create(BaseActivity host) {
        ConfigHelper helper = ConfigManager.getHelper();
        if (helper != null) {
            String adNetwork = helper.getString("casio_ads_network");
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, "adNetwork = " + adNetwork);
            }
            // A null adNetwork is switched on as "", so it ends up with Adx below.
            switch (adNetwork == null ? "" : adNetwork) {
                case AdUnitIds.ADX_NETWORK:
                    return new AdxAdsManager(host);
                case AdUnitIds.ADMOB_NETWORK:
                    return new AdMobAdsManager(host);
            }
        }
        // Any other value, including "fbads", and a missing config helper both end up with Adx.
        return new AdxAdsManager(host);
    }

    private String getNetwork() {
        return null;
    }

    private StreamTokenizer getTokenizer() {
        return null;
    }

    protected StringBuilder getBuilder() {
        return null;
    }

    protected IllegalMonitorStateException getIllegalError() {
        return null;
    }
}
