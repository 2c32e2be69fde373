package app.settings2;

import android.content.Context;

/**
 * Gives the settings of a context.
 */
public class SettingsProvider {

    /** The settings kept in the shared preferences of context. */
    public static CalculatorSettings fromContext(Context context) {
        return new AppPreferences(context);
    }
}
