/*
 * Gives a Context whose resources use the language saved in preferences. applySavedLanguage reads
 * the stored code and returns the context unchanged when the value is empty or equals the
 * system-language entry; otherwise it builds a Locale and hands it to a helper chosen by API
 * level. On API 24 and above a new configuration context is returned, while older versions update
 * the existing Resources in place and return the same context. Both paths also change the JVM
 * default locale.
 */
package app.helpers;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import app.settings2.AppPreferences;

import com.tool.calculator.casio.programmable.R;

import java.util.Locale;

public class LocaleHelper {
    private static final String TAG = "LocaleHelper";


    @SuppressLint("ObsoleteSdkInt")
    public static Context applySavedLanguage(Context context) {
        String currentLanguage = AppPreferences.newInstance(context).getStringPref(context.getString(R.string.key_pref_language), "");
        if (currentLanguage.equals("") || currentLanguage.equals(context.getString(R.string.system_language))) {
            return context;
        }
        try {
            Log.d(TAG, "loadSetting: current language " + currentLanguage);
            Locale userLocale;
            if (currentLanguage.contains("_")) {
                String languageCode = currentLanguage.substring(0, currentLanguage.indexOf("_"));
                String countryCode = currentLanguage.substring(currentLanguage.indexOf("_") + 1);
                userLocale = new Locale(languageCode, countryCode);
            } else {
                userLocale = new Locale(currentLanguage);
            }
            return applyLocale(context, userLocale);
        } catch (Exception ex) {
            Log.e(TAG, "loadSetting: failed to set language " + currentLanguage);
            return context;
        }
    }

    private static Context applyLocale(Context context, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return applyLocaleNougat(context, locale);
        } else {
            return applyLocaleLegacy(context, locale);
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context applyLocaleNougat(Context context, Locale locale) {
        // Setting the default as well makes Locale-dependent formatting follow the chosen
        // language, not just resource lookup.
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        // Only the returned context carries the new locale, so the caller must use it in place of
        // the one passed in.
        return context.createConfigurationContext(configuration);
    }

    /**
     * Below API 24 the change is written into the shared Resources through updateConfiguration, so
     * the passed context itself changes and is returned. Layout direction is set only from API 17,
     * the first level where setLayoutDirection exists.
     */
    @SuppressLint("ObsoleteSdkInt")
    private static Context applyLocaleLegacy(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale);
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    protected ClassNotFoundException emptyClassNotFoundException() {
        return null;
    }

    protected UnknownError emptyUnknownError() {
        return null;
    }
}
