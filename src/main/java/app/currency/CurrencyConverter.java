/*
 * Converts amounts between currencies using per-code rates read from a cached JSON file in the
 * app's files directory. setCacheDirectory must run first: it fixes the static cacheFile and seeds
 * it from the bundled raw rates when it is missing or empty. Every public operation builds a fresh
 * FloatRatesProvider, which parses that file through readCacheFile; refreshes rewrite the file
 * from the network.
 */
package app.currency;

import android.content.Context;

import com.soltavik.common.io.StreamUtils;
import com.tool.calculator.casio.programmable.R;

import app.currency.error.ConversionException;
import app.units2.NumberUtils;
import app.units.labels.LabeledUnit;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.NotActiveException;
import java.math.BigDecimal;
import java.util.Set;

import static app.currency.error.ConversionException.ConversionErrorCodes.ERROR_INVALID_NUMBER;
import static app.currency.error.ConversionException.ConversionErrorCodes.ERROR_NO_CURRENCY;

/**
 * class with static methods for currency unit conversions
 */
public class CurrencyConverter {
    final static String KEY_CACHE_MARKER = "key_currency_cached";
    private final static String CACHE_FILE_NAME = "currency_cached.json";
    final static String CURRENCY_DIR_NAME = "currency";

    /**
     * Assigned only by setCacheDirectory; readCacheFile and seedCacheFromRaw both depend on it
     * being set.
     */
    static File cacheFile;

    protected StackTraceElement stackTraceElement;
    public AbstractMethodError abstractMethodError;
    private Error error;


    /**
     * Returns the whole cache file as text; before setCacheDirectory runs, cacheFile is null and
     * the FileInputStream constructor throws NullPointerException.
     */
    static String readCacheFile() throws IOException {
        FileInputStream inputStream = new FileInputStream(cacheFile);
        String s = StreamUtils.readString(inputStream);
        inputStream.close();
        return s;
    }

    public static BigDecimal convert(BigDecimal valueToConvert, LabeledUnit from, LabeledUnit to) {
        // Equal units skip the rate lookup, so the value comes back unchanged apart from the zero
        // normalisation below.
        if (!from.equals(to)) {
            // Each createRateProvider call yields a provider with no loaded rates, so the two
            // lookups below each parse the cache file separately.
            CurrencyRateProvider provider = createRateProvider();
            String base = provider.getRate(from.getLabel());
            String converted = createRateProvider().getRate(to.getLabel());
            // An unknown code has already thrown -101 inside getRate; here a known code whose rate
            // text is not numeric raises ERROR_INVALID_NUMBER.
            if (!NumberUtils.isNumeric(base) || !NumberUtils.isNumeric(converted))
                throw new ConversionException(ERROR_INVALID_NUMBER);
            // convert to USD then to currency
            BigDecimal baseRate = new BigDecimal(base);
            BigDecimal convertedRate = new BigDecimal(converted);
            // A zero rate is reported with the same ERROR_NO_CURRENCY code as an unknown currency.
            if (BigDecimal.ZERO.compareTo(baseRate) == 0 ||
                    BigDecimal.ZERO.compareTo(convertedRate) == 0)
                throw new ConversionException(ERROR_NO_CURRENCY);
            valueToConvert = from.divide(valueToConvert, baseRate);
            valueToConvert = to.multiply(valueToConvert, convertedRate);
        }
        // compareTo ignores scale, so a zero result such as 0.000 is replaced by BigDecimal.ZERO
        // with scale 0.
        if (BigDecimal.ZERO.compareTo(valueToConvert) == 0)
            valueToConvert = BigDecimal.ZERO;
        return valueToConvert;
    }

    /**
     * The cache path is currency/currency_cached.json inside context.getFilesDir().
     */
    public static void setCacheDirectory(Context context) {
        cacheFile = new File(context.getFilesDir(), CURRENCY_DIR_NAME + "/" + CACHE_FILE_NAME);
        seedCacheFromRaw(context);
    }

    public static void refreshRates(Context context) {
        CurrencyRateProvider provider = createRateProvider();
        provider.refreshRates(context);
    }

    public static void autoUpdateRates(Context context) {
        CurrencyRateProvider provider = createRateProvider();
        provider.autoUpdate(context);
    }

    private static CurrencyRateProvider createRateProvider() {
        return new FloatRatesProvider();
    }

    public static Set<String> getCurrencyCodes(Context context) {
        CurrencyRateProvider provider = createRateProvider();
        return provider.getRates().keySet();
    }

    private NotActiveException notActiveException() {
        return null;
    }

    /**
     * An existing non-empty cache is kept; a missing file, empty content or failed read leads to
     * overwriting it with the R.raw.usd resource.
     */
    private static void seedCacheFromRaw(Context context) {
        if (cacheFile == null) {
            throw new RuntimeException("initData not called");
        }
        // Starts true so that a missing file and a read exception both fall through to seeding.
        boolean emptyCache = true;
        if (cacheFile.exists()) {
            try {
                FileInputStream inputStream = new FileInputStream(cacheFile);
                String content = StreamUtils.readString(inputStream);
                inputStream.close();
                emptyCache = content.isEmpty();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (emptyCache) {
            try {
                InputStream inputStream = context.getResources().openRawResource(R.raw.usd);
                String content = StreamUtils.readString(inputStream);
                inputStream.close();
                StreamUtils.writeString(cacheFile, content);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    protected ThreadLocal threadLocal() {
        return null;
    }

    public AssertionError assertionError() {
        return null;
    }
}
