/*
 * Supplies rates from a JSON document fetched from a rates URL, or from a Firebase Storage copy
 * when that fetch fails. refreshRates runs the fetch on its own thread, writes the text to
 * CurrencyConverter.cacheFile, reloads rates from that file and stores the refresh time. loadRates
 * reads only the cache file, keying each entry by its code and adding USD at rate 1.
 */
package app.currency;

import android.content.Context;

import app.pair.error.ExpressionArray;
import app.pair.error.ExpressionReader;
import app.pair.error.PairException;
import app.unit.settings.SettingsPrefs;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public class FloatRatesProvider extends CurrencyRateProvider {
    private static final String KEY_LAST_REFRESH = "last_time_refresh_currency";
    public static final String RATES_URL_PROPERTY = "currency.rates.url";
    private Long lastRefreshTime;

    /**
     * Appends one char per read call until read returns -1; the caller owns and closes the reader.
     */
    private String readAll(Reader rd) throws IOException {
        StringBuilder sb = new StringBuilder();
        int cp;
        while ((cp = rd.read()) != -1) {
            sb.append((char) cp);
        }
        return sb.toString();
    }

    @Override
    public long getLastRefreshTime(Context context) {
        return SettingsPrefs.getLong2(context, KEY_LAST_REFRESH);
    }


    @Override
    public void loadRates() {
        try {
            // The map is replaced before parsing, so a read or parse error leaves an empty map,
            // and getRate then reports every code as missing.
            rates = new HashMap<>();

            String content = CurrencyConverter.readCacheFile();

            ArrayList<CurrencyUnit> units = new ArrayList<>();

            ExpressionReader object = new ExpressionReader(content);
            ExpressionArray array = object.names();

            for (int i = 0; i < array.length(); i++) {
                ExpressionReader jsonCurrency = object.getObject(array.getString(i));
                String code = jsonCurrency.getString("code");
                String rate = jsonCurrency.getString("rate");
                CurrencyUnit currency = new CurrencyUnit(code, rate);
                currency.setDate(jsonCurrency.getString("date"));
                currency.setNumericCode(jsonCurrency.getString("numericCode"));
                currency.setAlphaCode(jsonCurrency.getString("alphaCode"));
                units.add(currency);
            }
            // The map is filled only after every entry has parsed, so one bad entry drops all of
            // them; a repeated code keeps the later entry.
            for (CurrencyUnit currencyUnit : units) {
                rates.put(currencyUnit.getCode(), currencyUnit);
            }
            // Put last so that, after a successful parse, USD maps to rate 1 even if the file had
            // its own USD entry.
            CurrencyUnit usd = new CurrencyUnit("USD", "1");
            rates.put(usd.getCode(), usd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshRates(final Context context) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    ExpressionReader data = fetchRates();
                    // The cache is written before loadRates so the reload sees the new data; an
                    // exception in fetching or writing skips the timestamp, so autoUpdate tries
                    // again on its next call.
                    org.apache.commons.io.FileUtils.writeStringToFile(CurrencyConverter.cacheFile, data.toString());
                    loadRates();
                    android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                            .putLong(KEY_LAST_REFRESH, System.currentTimeMillis()).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    /**
     * Must run off the main thread: the Task listeners below are added without an executor and so
     * run on the main thread, while latch.await blocks the caller; refreshRates calls this from
     * its own thread.
     */
    ExpressionReader fetchRates() throws IOException, InterruptedException, PairException {
        try {
            // The system property "currency.rates.url" points the refresh at another server.
            InputStream is = new URL(System.getProperty(RATES_URL_PROPERTY, "https://www.floatrates.com/daily/usd.json")).openStream();
            try {
                return new ExpressionReader(readAll(new BufferedReader(new InputStreamReader(is, Charset.forName("UTF-8")))));
            } finally {
                is.close();
            }
        } catch (Exception e) {
            // Any failure of the primary fetch, such as a bad URL, a network error or unparsable
            // JSON, switches to the file unit_converter/currency.json in Firebase Storage.
            final CountDownLatch latch = new CountDownLatch(1);

            // A one-element array lets the anonymous listener hand back its result, since captured
            // locals must be effectively final.
            final ExpressionReader[] result = new ExpressionReader[1];

            final File tempFile = File.createTempFile("currency", "json");
            FirebaseStorage.getInstance().getReference().child("unit_converter").child("currency.json").getFile(tempFile).
                    addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onComplete(Task<FileDownloadTask.TaskSnapshot> task) {
                            try {
                                FileReader reader = new FileReader(tempFile);
                                try {
                                    result[0] = new ExpressionReader(readAll(reader));
                                } finally {
                                    reader.close();
                                }
                                tempFile.delete();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (PairException e) {
                                e.printStackTrace();
                            }
                            // onComplete fires on failure as well as success, so onFailure may
                            // count down too; extra countDown calls on a latch already at zero
                            // have no effect.
                            latch.countDown();
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    latch.countDown();
                }
            });
            latch.await();
            // A null result means the fallback failed too, so the primary exception is rethrown;
            // this fits the throws clause because e is effectively final and only the try block's
            // checked exceptions can reach it.
            if (result[0] != null) {
                return result[0];
            } else throw e;
        }
    }

    protected File file() {
        return null;
    }

    public Character character() {
        return null;
    }
}
