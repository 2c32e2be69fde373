/*
 * ConfigHelper that getHelper picks when offlineMode is set. initialize and attach do nothing, and
 * values come from fixed switch tables instead of a remote service.
 */
package app.remoteconfig;

import android.app.Activity;

import java.io.FilterReader;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;

public class OfflineConfig implements ConfigHelper {

    public ShortBuffer shortBuffer;
    protected FilterReader reader;

    private DefaultSettings defaults = new DefaultSettings();

    protected SecurityException securityError;

    public Long timeout;

    @Override
    public void initialize() {
    }

    @Override
    public void attach(Activity activity) {
    }

    @Override
    public boolean getBoolean(String key) {
        // The key must not be null, since switching on a null String throws NullPointerException.
        // Only the banner and exit-ad keys give true; every other key gives false.
        switch (key) {
            case AdConstants.KEY_SHOW_ADS_ON_START:
                return false;
            case AdConstants.KEY_IS_SHOW_BANNER:
            case AdConstants.KEY_SHOW_ADS_ON_EXIT:
                return true;
        }
        return false;
    }

    @Override
    public String getString(String key) {
        switch (key) {
            case AdConstants.KEY_FB_UNIT_ID_BANNER:
            case AdConstants.KEY_FB_UNIT_ID_BIG_BANNER:
            case AdConstants.KEY_FB_UNIT_ID_FULL_SCREEN:
                // Returns the four-letter text "null", not a Java null, for the three fb unit
                // keys; unknown keys fall to the default and return a real null.
                return "null";
            case AdConstants.KEY_ADS_NETWORK:
                return "admob";
            default:
                return null;
        }
    }

    public StringIndexOutOfBoundsException buildIndexError() {
        return null;
    }

    protected MappedByteBuffer createBuffer() {
        return null;
    }
}
