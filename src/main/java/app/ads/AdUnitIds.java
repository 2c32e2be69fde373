/*
 * Supplies ad unit ids and network names read from remote config. Each getter takes the shared
 * helper from ConfigManager, reads one config key and returns a hard-coded fallback when the
 * helper is absent or the value is null or empty. As a result, no getter ever returns null or an
 * empty string. AdsManagerFactory compares the network constants against the configured network
 * value.
 */
package app.ads;

import app.remoteconfig.ConfigHelper;
import app.remoteconfig.ConfigManager;

import java.io.CharArrayReader;
import java.io.FileDescriptor;
import java.io.NotActiveException;
import java.nio.BufferOverflowException;

public class AdUnitIds {
    /**
     * A configured value equal to this string, or a missing or unmatched value, makes
     * AdsManagerFactory build an AdxAdsManager.
     */
    public static final String ADX_NETWORK = "adx";
    public static final String ADMOB_NETWORK = "admob";
    /**
     * This value is not a case in AdsManagerFactory's switch, so it too ends with the Adx manager.
     */
    public static final String FB_NETWORK = "fbads";
    /**
     * These identifiers are kept exactly as given, and no method in this class reads them.
     */
    public static final String[] TEST_DEVICE_HASHES = {
            "264BF369EDA6E285D44F753047848C13",
            "7EB6303393F46DBD09DEB5F901E4E38F",
            "A3E09933A050FFF66167B4CA280A8B21",
            "1F747981898A3D27898498DE55FA9F83",
            "A66EECCC21EA0331EDCD852C6CC2756A"
    };

    /**
     * Example: if the helper is present but the key is unset, getString yields null or empty and
     * the fallback literal is restored. A set value is returned as is, and since isEmpty does not
     * trim, whitespace counts as a value.
     */
    public static String getAdmobBannerId() {
        String s = "YOUR_BANNER_AD_UNIT_ID";
        ConfigHelper helper = ConfigManager.getHelper();
        // Without a helper, the fallback is returned and config is never read.
        if (helper == null) return s;
        s = helper.getString("casio_admob_unit_id_banner");
        if (s == null || s.isEmpty()) {
            s = "YOUR_BANNER_AD_UNIT_ID";
        }
        return s;
    }

    public static String getAdmobBigBannerId() {
        String s = "YOUR_BANNER_AD_UNIT_ID";
        ConfigHelper helper = ConfigManager.getHelper();
        if (helper == null) return s;
        s = helper.getString("casio_admob_unit_id_big_banner");
        if (s == null || s.isEmpty()) {
            s = "YOUR_BANNER_AD_UNIT_ID";
        }
        return s;
    }

    /**
     * This getter falls back to the same literal as the two banner getters.
     */
    public static String getAdmobNativeId() {
        String s = "YOUR_BANNER_AD_UNIT_ID";
        ConfigHelper helper = ConfigManager.getHelper();
        if (helper == null) return s;
        s = helper.getString("casio_admob_unit_id_native");
        if (s == null || s.isEmpty()) {
            s = "YOUR_BANNER_AD_UNIT_ID";
        }
        return s;
    }

    public static String getAdmobFullscreenId() {
        // The fullscreen getter has its own fallback literal, distinct from the banner ones.
        String s = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        ConfigHelper helper = ConfigManager.getHelper();
        if (helper == null) return s;
        s = helper.getString("casio_admob_unit_id_fullscreen");
        if (s == null || s.isEmpty()) {
            s = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        }
        return s;
    }

    public static String getAdmobRewardId() {
        // The rewarded getter also has its own fallback literal, applied both when the helper is
        // missing and when the value is blank.
        String s = "YOUR_REWARDED_AD_UNIT_ID";
        ConfigHelper helper = ConfigManager.getHelper();
        if (helper == null) return s;
        s = helper.getString("casio_admob_unit_id_reward");
        if (s == null || s.isEmpty()) {
            s = "YOUR_REWARDED_AD_UNIT_ID";
        }
        return s;
    }

    public static String getFbFullscreenId() {
        // The fallback is the four-letter text "null", not a null reference, so a caller testing
        // the result against null never sees a miss.
        String s = "null";
        ConfigHelper helper = ConfigManager.getHelper();
        if (helper == null) return s;
        s = helper.getString("casio_fb_unit_id_full_screen");
        if (s == null || s.isEmpty()) {
            s = "null";
        }
        return s;
    }

    public static String getFbBannerId() {
        String s = "null";
        ConfigHelper helper = ConfigManager.getHelper();
        if (helper == null) return s;
        s = helper.getString("casio_fb_unit_id_banner");
        if (s == null || s.isEmpty()) {
            s = "null";
        }
        return s;
    }

    public static String getFbBigBannerId() {
        String s = "null";
        ConfigHelper helper = ConfigManager.getHelper();
        if (helper == null) return s;
        s = helper.getString("casio_fb_unit_id_big_banner");
        if (s == null || s.isEmpty()) {
            s = "null";
        }
        return s;
    }

    public static String getDefaultFbId() {
        // This method delegates, so it follows the big-banner key and its fallback.
        return getFbBigBannerId();
    }

    public static String getFbRewardId() {
        String s = "null";
        ConfigHelper helper = ConfigManager.getHelper();
        if (helper == null) return s;
        s = helper.getString("casio_fb_unit_id_reward");
        if (s == null || s.isEmpty()) {
            s = "null";
        }
        return s;
    }

    public CharArrayReader getReader() {
        return null;
    }

    protected NumberFormatException getFormatError() {
        return null;
    }

    private FileDescriptor descriptor;

    private Integer retryCount;

    protected BufferOverflowException getOverflowError() {
        return null;
    }

    public NotActiveException lastError;

    public StringBuffer logBuffer;
}
