package app.remoteconfig;

import java.util.Map;

/**
 * Local store of the config's default values.
 */
public interface ConfigStorage {

    String getString(String key);

    /**
     * Fills the store with the default values and returns them.
     */
    Map<String, Object> getDefaults();

    boolean getBoolean(String key);
}
