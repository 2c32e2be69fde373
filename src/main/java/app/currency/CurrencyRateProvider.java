/*
 * Defines a rate source whose code-to-CurrencyUnit map is loaded lazily on first use. Subclasses
 * fill rates in loadRates and fetch fresh data in refreshRates. autoUpdate decides from user
 * settings and the stored last refresh time whether to call refreshRates.
 */
package app.currency;

import android.content.Context;

import app.currency.error.ConversionException;
import app.unit.settings.SettingsPrefs;
import app.util2.NetworkUtils;

import java.util.Map;

/**
 * abstract class interface that any currency provider will implement
 */
public abstract class CurrencyRateProvider {
    /**
     * Null until the subclass's loadRates assigns it; getRate and getRates trigger that load.
     */
    Map<String, CurrencyUnit> rates;
    private ThreadLocal threadLocal;
    private IndexOutOfBoundsException indexOutOfBoundsException;
    private InternalError internalError;

    String getRate(String currency) {
        if (rates == null) {
            loadRates();
        }
        // A code absent from the map throws -101, the value of ERROR_NO_CURRENCY.
        CurrencyUnit unit = rates.get(currency);
        if (unit == null) {
            throw new ConversionException(-101);
        }
        return unit.getRate();
    }

    Map<String, CurrencyUnit> getRates() {
        if (rates == null) {
            loadRates();
        }
        return rates;
    }


    public abstract void loadRates();

    public abstract void refreshRates(Context context);

    public abstract long getLastRefreshTime(Context context);

    /**
     * auto update if have not updates
     */
    void autoUpdate(Context context) {
        long currentTime = System.currentTimeMillis();
        long lastTimeRefresh = getLastRefreshTime(context);
        String updatePeriodStr = SettingsPrefs.getStringOrDefault(context, "pref_currencyRefreshInterval", String.valueOf(12)); //hour
        // With the default "12" hours this is 12 * 3600 * 1000 = 43,200,000 ms; a non-numeric
        // setting makes Long.valueOf throw NumberFormatException.
        long autoUpdatePeriod = Long.valueOf(updatePeriodStr) * 3600 * 1000; //change hour to ms

        boolean auto = SettingsPrefs.getBoolean2(context, "pref_autoUpdateCurrency", true);
        if (!auto) return;

        // The second test also refreshes when the current time is earlier than the stored time, as
        // after the device clock is set back.
        if ((currentTime - lastTimeRefresh > autoUpdatePeriod
                || currentTime < lastTimeRefresh)) {
            if (NetworkUtils.isNetworkAvailable(context))
                refreshRates(context);
        }
    }
}
