package app.remoteconfig;

/**
 * The app's settings as read from the config.
 */
public interface AppSettings {

    /**
     * True when this app is retired and users should install the app named by getNewPackage.
     */
    boolean isAppSuspended();

    String getNewPackage();

    String getAdmobBannerId();

    String getAdmobFullscreenId();

    String getFbBannerId();

    String getFbFullScreenId();
}
