/*
 * Robolectric tests that convert through ConversionEngine with the currency category and drive
 * rate refreshes against a local RatesServer. Before each test, seed prepares the converter's
 * cache directory and the currency units. convert turns a typed value into a double via
 * MathEvaluator. refresh points FloatRatesProvider at a loopback port, captures System.err and
 * polls until the refresh time changes or an exception is printed. defaultUrl clears the URL
 * property after each test.
 */
package app.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.tool.calculator.casio.programmable.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.Locale;

import app.core2.DefaultCategories;
import app.currency.error.ConversionErrorMessages;
import app.currency.error.ConversionException;
import app.formula.MathEvaluator;
import app.unitconverter.ui.ConversionEngine;
import app.units.Category;
import app.units.ConversionUnit;
import app.units.labels.LabeledUnit;
import expr.config.EvaluateConfig;
import ratesserver.RatesServer;

/**
 * The currency converter: the rates seeded from R.raw.usd into files/currency, their refresh from
 * the rate service (its loopback replacement, stubs/ratesserver) and what stays when it is down.
 * The currency category is taken from DefaultCategories: UnitRepository's anti-tamper trimming
 * (kept) leaves it out of the app's catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrencyRatesTest {
    private Context context;
    private Category currency;

    @Before
    public void seed() {
        context = RuntimeEnvironment.getApplication();
        CurrencyConverter.setCacheDirectory(context);
        for (Category category : DefaultCategories.createDefaults()) {
            if (category.getCode().equals("currency")) {
                currency = category;
            }
        }
        // As UnitRepository labels the currency units: by their upper-case codes.
        for (ConversionUnit unit : currency.getConversionUnitList()) {
            ((LabeledUnit) unit.getConversionUnit()).setLabel(unit.getCode().toUpperCase(Locale.US));
        }
    }

    @After
    public void defaultUrl() {
        System.clearProperty(FloatRatesProvider.RATES_URL_PROPERTY);
    }

    private double convert(String value, String from, String to) {
        // Parses the value, converts it between the units found by code in the currency category,
        // then reads the result tokens back as text and parses that as a double.
        return Double.parseDouble(MathEvaluator.toText(ConversionEngine.convert(MathEvaluator.parse(value),
                EvaluateConfig.fromContext(context), currency.findUnit(from), currency.findUnit(to)).getTokens()));
    }

    private static int freePort() throws Exception {
        // Port 0 asks the system for any free port. The socket is closed on return, so nothing
        // listens there until startServer uses it, and a connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Points the rate service at the port and runs the refresh (as the converter's "Refresh rates"
     * does) or the update the converter home starts when it opens; waits up to the given
     * time until the refresh time is saved or the refresh has printed its error. Gives what was
     * printed.
     */
    private String refresh(int port, boolean auto, int millis) throws Exception {
        System.setProperty(FloatRatesProvider.RATES_URL_PROPERTY, "http://127.0.0.1:" + port + "/daily/usd.json");
        // The refresh time before the call; a change from it marks a finished refresh.
        long saved = new FloatRatesProvider().getLastRefreshTime(context);
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Refresh failures show up on System.err, so it is captured both to detect them and to
        // return them. Autoflush makes each print visible at once.
        System.setErr(new PrintStream(printed, true));
        try {
            if (auto) {
                CurrencyConverter.autoUpdateRates(context);
            } else {
                CurrencyConverter.refreshRates(context);
            }
            // Polls every 50 ms, at most millis / 50 times (300 for 15000 ms, 20 for 1000 ms).
            // Each pass idles the main looper so posted work can run, and the loop stops early on
            // a new refresh time or a printed exception.
            for (int i = 0; i < millis / 50 && new FloatRatesProvider().getLastRefreshTime(context) == saved
                    && !printed.toString().contains("Exception"); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
        } finally {
            // Restored in finally so a failure does not leave System.err captured for later tests.
            System.setErr(err);
        }
        return printed.toString();
    }

    private String refreshFrom(int port) throws Exception {
        return refresh(port, false, 15000);
    }

    private int startServer() throws Exception {
        int port = freePort();
        RatesServer.main(new String[]{String.valueOf(port), "stubs/ratesserver/rates.json"});
        return port;
    }

    @Test
    public void dollarsToEurosAndYenFromTheSeededRates() {
        assertEquals(95, convert("100", "usd", "eur"), 1e-9);
        assertEquals(15000, convert("100", "usd", "jpy"), 1e-9);
    }

    @Test
    public void refreshFromTheServerGivesTheNewRate() throws Exception {
        refreshFrom(startServer());
        assertTrue(new FloatRatesProvider().getLastRefreshTime(context) > 0);
        assertEquals(92, convert("100", "usd", "eur"), 1e-9);
    }

    @Test
    public void nextOpenWaitsForTheRefreshInterval() throws Exception {
        // From the fresh state the automatic update tries the service and fails to connect, since
        // nothing listens on the free port.
        assertTrue(refresh(freePort(), true, 15000).contains("java.net.ConnectException"));
        refreshFrom(startServer());
        long saved = new FloatRatesProvider().getLastRefreshTime(context);
        // After a successful refresh, the automatic update prints nothing within a second and
        // leaves the saved time alone, so it did not contact the unreachable port.
        assertEquals("", refresh(freePort(), true, 1000));
        assertEquals(saved, new FloatRatesProvider().getLastRefreshTime(context));
    }

    @Test
    public void serverDownKeepsTheCachedRates() throws Exception {
        String printed = refreshFrom(freePort());
        assertTrue(printed, printed.contains("java.net.ConnectException"));
        // A failed refresh saves no refresh time, and the seeded rate still applies.
        assertEquals(0, new FloatRatesProvider().getLastRefreshTime(context));
        assertEquals(95, convert("100", "usd", "eur"), 1e-9);
    }

    @Test
    public void currencyWithoutRateIsLeftOut() throws Exception {
        refreshFrom(startServer());
        // Once refreshed from the served data, NZD is not among the codes, and converting to it
        // raises ConversionException with the no-currency message.
        assertTrue(CurrencyConverter.getCurrencyCodes(context).contains("EUR"));
        assertFalse(CurrencyConverter.getCurrencyCodes(context).contains("NZD"));
        try {
            convert("100", "usd", "nzd");
            fail("no error");
        } catch (ConversionException e) {
            assertEquals(context.getString(R.string.msg_no_currency), ConversionErrorMessages.getErrorMessage(e, context));
        }
    }
}
