/*
 * Converts values between units with ConversionEngine.convert, looking each category up by code in
 * DefaultCategories.createDefaults() and each unit through findUnit, then parsing the result text
 * as a double. Expected values follow standard factors: one mile is 1.609344 km, and 100 °C is 212
 * °F. A temperature below absolute zero must raise a ConversionException whose message, mapped
 * through ConversionErrorMessages, is the low-temperature string resource.
 */
package app.unitconverter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.tool.calculator.casio.programmable.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.DefaultCategories;
import app.currency.error.ConversionErrorMessages;
import app.currency.error.ConversionException;
import app.formula.MathEvaluator;
import app.units.Category;
import expr.config.EvaluateConfig;

/**
 * The converter's conversions (ConversionEngine, as ConverterPresenter runs them) between units of
 * the whole catalogue. In the app, UnitRepository's anti-tamper trimming (kept) cuts the catalogue at
 * random, so these units are taken from DefaultCategories itself.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversionEngineTest {

    /**
     * Walks a fresh set of default categories to find the one with the given code; if none
     * matches, the AssertionError names the missing category instead of failing later with a null
     * unit.
     */
    private static double convert(String value, String category, String from, String to) {
        for (Category units : DefaultCategories.createDefaults()) {
            if (units.getCode().equals(category)) {
                // The result tokens are printed as text and parsed as a double, so the converter
                // has to return a plain decimal rather than a fraction or the token form of a
                // power of ten.
                return Double.parseDouble(MathEvaluator.toText(ConversionEngine.convert(MathEvaluator.parse(value),
                        EvaluateConfig.fromContext(RuntimeEnvironment.getApplication()),
                        units.findUnit(from), units.findUnit(to)).getTokens()));
            }
        }
        throw new AssertionError(category);
    }

    @Test
    public void mileToKilometerAndSwapped() {
        assertEquals(1.609344, convert("1", "length", "Mile", "Kilometer"), 1e-12);
        assertEquals(1, convert("1.609344", "length", "Kilometer", "Mile"), 1e-12);
    }

    @Test
    public void celsiusToFahrenheitAndBelowAbsoluteZero() {
        assertEquals(212, convert("100", "temperature", "Celsius", "Fahrenheit"), 1e-9);
        try {
            // -300 °C lies below absolute zero, -273.15 °C.
            convert("-300", "temperature", "Celsius", "Fahrenheit");
            fail("no error");
        } catch (ConversionException e) {
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_temperature_exceeded_low_value),
                    ConversionErrorMessages.getErrorMessage(e, RuntimeEnvironment.getApplication()));
        }
    }

    @Test
    public void gibibyteInMegabytes() {
        // One gibibyte is 2^30 = 1,073,741,824 bytes, which at 10^6 bytes per megabyte is
        // 1073.741824.
        assertEquals(1073.741824, convert("1", "data", "Gibibyte", "Megabyte"), 1e-9);
    }

    @Test
    public void fuelSpeedPressureAndDataRate() {
        // 10 km/L × 3.785411784 L per US gallon ÷ 1.609344 km per mile ≈ 23.521458.
        assertEquals(23.521458, convert("10", "fuel", "KilometerPerLiter", "MilePerUsGallon"), 1e-6);
        // 100 ÷ 1.609344 ≈ 62.137119.
        assertEquals(62.137119, convert("100", "speed", "KilometerPerHour", "MilePerHour"), 1e-6);
        assertEquals(101.325, convert("1", "pressure", "Atmosphere", "Kilopascal"), 1e-9);
        // One byte is 8 bits, so 1 MB/s equals 8 Mbit/s.
        assertEquals(8, convert("1", "data_rate", "MegabytePerSecond", "MegabitPerSecond"), 1e-9);
    }
}
