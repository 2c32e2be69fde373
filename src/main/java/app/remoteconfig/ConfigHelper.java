package app.remoteconfig;

import android.app.Activity;

/**
 * Source of the remote-config values (ad network, banner switch, ad unit ids, ...). Obtained from
 * ConfigManager.getHelper().
 */
public interface ConfigHelper {

    /**
     * Starts fetching the values.
     */
    void initialize();

    /**
     * Sets up the config with the given activity as its host.
     */
    void attach(Activity activity);

    boolean getBoolean(String key);

    String getString(String key);
}
