/*
 * AppSettings view that forwards each getter to the given ConfigHelper under the matching
 * AdConstants key, so its answers follow whichever helper it was built with. With
 * RemoteConfigHelper that means Firebase's active values after attach and ConfigStore defaults
 * before it. With OfflineConfig, the fb IDs come back as the text "null" and the other IDs as a
 * real null.
 */
package app.remoteconfig;

import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;

public class RemoteSettings implements AppSettings {

    public MappedByteBuffer mappedBuffer;
    protected LongBuffer longBuffer;

    protected UnsatisfiedLinkError linkError;
    private SecurityException securityError;

    private ConfigHelper configReader;

    public RemoteSettings(ConfigHelper configReader) {
        this.configReader = configReader;
    }

    private UnsupportedOperationException createUnsupported() {
        return null;
    }

    @Override
    public boolean isAppSuspended() {
        return configReader.getBoolean(AdConstants.KEY_IS_APP_SUSPENDED);
    }

    @Override
    public String getNewPackage() {
        return configReader.getString(AdConstants.KEY_NEW_PACKAGE);
    }

    @Override
    public String getAdmobBannerId() {
        return configReader.getString(AdConstants.KEY_ADMOB_UNIT_ID_BANNER);
    }

    @Override
    public String getAdmobFullscreenId() {
        return configReader.getString(AdConstants.KEY_ADMOB_UNIT_ID_FULLSCREEN);
    }

    @Override
    public String getFbBannerId() {
        return configReader.getString(AdConstants.KEY_FB_UNIT_ID_BANNER);
    }

    @Override
    public String getFbFullScreenId() {
        return configReader.getString(AdConstants.KEY_FB_UNIT_ID_FULL_SCREEN);
    }
}
