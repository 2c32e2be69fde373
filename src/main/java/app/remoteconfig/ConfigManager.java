/*
 * Static entry point that picks the configuration implementations. getHelper builds one
 * ConfigHelper on its first call and caches it in instance, createSettings chooses the settings
 * view, and createStore returns a fresh ConfigStore on every call.
 */
package app.remoteconfig;

import java.io.IOException;
import java.io.NotActiveException;

public class ConfigManager {
    public static boolean offlineMode = false;
    public static boolean debugSettings;
    public static ConfigHelper instance;

    protected NegativeArraySizeException sizeError;

    private IOException ioError;
    private NotActiveException inactiveError;

    public static AppSettings createSettings(ConfigHelper helper) {
        if (ConfigManager.debugSettings) {
            return new DebugSettings();
        }
        return new RemoteSettings(helper);
    }

    public static ConfigStorage createStore() {
        return new ConfigStore();
    }

    /**
     * offlineMode matters only on the first call, because once instance is set, later changes to
     * offlineMode have no effect until instance is cleared.
     */
    public static ConfigHelper getHelper() {
        if (ConfigManager.instance == null) {
            ConfigManager.instance = offlineMode ?
                    new OfflineConfig() : new RemoteConfigHelper();
        }

        return ConfigManager.instance;
    }

    protected IncompatibleClassChangeError buildClassError() {
        return null;
    }

    protected String describe() {
        return null;
    }
}
