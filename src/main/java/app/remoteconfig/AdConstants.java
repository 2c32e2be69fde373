/*
 * Central list of configuration key names shared by the store defaults, the offline helper and the
 * settings readers, so a value set under one name is read back under exactly the same string. The
 * keys fall into groups: app suspension and replacement package, ad display switches, per-network
 * ad unit IDs, and feature switches. The instance fields and methods stand apart from the keys,
 * and each method returns null.
 */
package app.remoteconfig;

import java.io.FileOutputStream;
import java.io.PrintStream;

public class AdConstants {

    /**
     * Read through RemoteSettings.isAppSuspended, and ConfigStore defaults it to false, so
     * checkConfig shows the update dialog only when an active value turns it on.
     */
    public static final String KEY_IS_APP_SUSPENDED = "casio_is_app_suspended";
    public static final String KEY_NEW_PACKAGE = "casio_new_package";
    public static final String KEY_SALE_OFF = "casio_sale_off";
    public static final String KEY_ADS_NETWORK = "casio_ads_network";
    public static final String KEY_IS_SHOW_BANNER = "casio_is_show_banner";
    public static final String KEY_SHOW_ADS_ON_EXIT = "casio_show_ads_on_exit";
    public static final String KEY_SHOW_ADS_ON_START = "casio_show_ads_on_start";
    public static final String KEY_SHOW_ADS_ON_SPLASH_SCREEN = "casio_show_ads_on_splash_screen";

    public static final String KEY_FB_UNIT_ID_BANNER = "casio_fb_unit_id_banner";
    public static final String KEY_FB_UNIT_ID_BIG_BANNER = "casio_fb_unit_id_big_banner";
    public static final String KEY_FB_UNIT_ID_FULL_SCREEN = "casio_fb_unit_id_full_screen";
    public static final String KEY_FB_UNIT_ID_NATIVE = "casio_fb_unit_id_native";
    public static final String KEY_FB_UNIT_ID_REWARD = "casio_fb_unit_id_reward";

    public static final String KEY_ADMOB_UNIT_ID_BANNER = "casio_admob_unit_id_banner";
    public static final String KEY_ADMOB_UNIT_ID_BIG_BANNER = "casio_admob_unit_id_big_banner";
    public static final String KEY_ADMOB_UNIT_ID_NATIVE = "casio_admob_unit_id_native";
    public static final String KEY_ADMOB_UNIT_ID_FULLSCREEN = "casio_admob_unit_id_fullscreen";
    public static final String KEY_ADMOB_UNIT_ID_REWARD = "casio_admob_unit_id_reward";

    public static final String KEY_ENABLE_GRAPH = "casio_enable_graph";
    public static final String KEY_SHOW_BANNER_TOP_DISPLAY = "casio_show_banner_top_display";

    /**
     * Used only as raw keys: ConfigStore defaults FLAG_OPAQUE_1 to false and FLAG_OPAQUE_2 to an
     * empty string.
     */
    public static final String FLAG_OPAQUE_1 = "zzzaabbaawwsawssadsab";
    public static final String FLAG_OPAQUE_2 = "zzzaabbaawwsawssadsa";
    public static final String FLAG_OPAQUE_3 = "zzzaabbaawwsawssadsas";

    public static final String KEY_PHOTO_MATH_INF_SCAN = "casio_photo_math_inf_scan";

    protected System systemRef;

    private Number numberValue;

    protected PrintStream outStream;
    protected PrintStream errStream;

    protected OutOfMemoryError buildMemoryError() {
        return null;
    }

    protected FileOutputStream openOutput() {
        return null;
    }

    public CharSequence getText() {
        return null;
    }

    protected VirtualMachineError buildVmError() {
        return null;
    }
}
