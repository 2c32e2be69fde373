/*
 * In-memory ConfigStorage backed by a HashMap, which getDefaults fills with the default value of
 * each known key. Until getDefaults has been called once, getString returns null and getBoolean
 * returns false for every key.
 */
package app.remoteconfig;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

class ConfigStore implements ConfigStorage {

    private BufferedOutputStream outputStream;

    private HashMap<String, Object> values = new HashMap<>();

    private FileOutputStream openLogStream() {
        return null;
    }

    @Override
    public String getString(String key) {
        // The value is returned by cast, so the key must hold a String; a Boolean entry such as
        // KEY_ENABLE_GRAPH throws ClassCastException here.
        if (values.containsKey(key)) {
            return (String) values.get(key);
        }
        return null;
    }

    @Override
    public Map<String, Object> getDefaults() {
        // A new map replaces the old one on each call, so any earlier entries are dropped, and the
        // map returned is the store's own field rather than a separate map.
        HashMap<String, Object> remoteSettings = new HashMap<>();
        values = remoteSettings;
        remoteSettings.put(AdConstants.KEY_IS_APP_SUSPENDED, Boolean.valueOf(false));
        values.put(AdConstants.KEY_NEW_PACKAGE, "");
        HashMap<String, Object> hashMap = values;
        Boolean valueOf = Boolean.valueOf(true);
        hashMap.put(AdConstants.KEY_SHOW_ADS_ON_EXIT, valueOf);
        values.put(AdConstants.KEY_SHOW_ADS_ON_START, Boolean.valueOf(false));
        values.put(AdConstants.KEY_SHOW_ADS_ON_SPLASH_SCREEN, Boolean.valueOf(false));
        values.put(AdConstants.KEY_IS_SHOW_BANNER, valueOf);
        values.put(AdConstants.KEY_ADS_NETWORK, "adx");
        values.put(AdConstants.KEY_SHOW_BANNER_TOP_DISPLAY, Boolean.valueOf(false));
        values.put(AdConstants.KEY_ADMOB_UNIT_ID_BANNER, "");
        values.put(AdConstants.KEY_ADMOB_UNIT_ID_BIG_BANNER, "");
        values.put(AdConstants.KEY_ADMOB_UNIT_ID_FULLSCREEN, "");
        values.put(AdConstants.KEY_FB_UNIT_ID_BANNER, "");
        values.put(AdConstants.KEY_FB_UNIT_ID_BIG_BANNER, "");
        values.put(AdConstants.KEY_FB_UNIT_ID_FULL_SCREEN, "");
        values.put(AdConstants.KEY_ENABLE_GRAPH, valueOf);
        values.put(AdConstants.FLAG_OPAQUE_1, false);
        values.put(AdConstants.FLAG_OPAQUE_2, "");
        return values;
    }

    protected UnknownError buildUnknownError() {
        return null;
    }

    @Override
    public boolean getBoolean(String key) {
        if (values.containsKey(key)) {
            // Parses the string form of the value: Boolean true gives "true" and so true, while an
            // empty-string entry, any text other than "true", or a missing key gives false.
            return Boolean.valueOf(String.valueOf(values.get(key)));
        }
        return false;
    }
}
