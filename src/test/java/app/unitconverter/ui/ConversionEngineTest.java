package app.unitconverter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.DefaultCategories;
import app.currency.CurrencyConverter;
import app.formula.MathEvaluator;
import app.units.Category;
import app.units.labels.LabeledUnit;
import expr.config.EvaluateConfig;

/**
 * Conversions between the catalogue's units, as the converter screen runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversionEngineTest {

    private static Category category(String code) {
        for (Category category : DefaultCategories.createDefaults()) {
            if (category.getCode().equals(code)) {
                return category;
            }
        }
        throw new AssertionError(code);
    }

    private static String convert(String value, String category, String from, String to) {
        Category units = category(category);
        return MathEvaluator.toText(ConversionEngine.convert(MathEvaluator.parse(value),
                EvaluateConfig.fromContext(RuntimeEnvironment.getApplication()),
                units.findUnit(from), units.findUnit(to)).getTokens());
    }

    @Test
    public void lengthAndTemperature() {
        assertEquals(1.609344, Double.parseDouble(convert("1", "length", "Mile", "Kilometer")), 1e-12);
        assertEquals(212, Double.parseDouble(convert("100", "temperature", "Celsius", "Fahrenheit")), 1e-9);
    }

    @Test
    public void currencyFromTheSeededRates() {
        CurrencyConverter.setCacheDirectory(RuntimeEnvironment.getApplication());
        Category currency = category("currency");
        // As UnitRepository labels the currency units: by their upper-case codes.
        ((LabeledUnit) currency.findUnit("usd").getConversionUnit()).setLabel("USD");
        ((LabeledUnit) currency.findUnit("eur").getConversionUnit()).setLabel("EUR");
        String euros = MathEvaluator.toText(ConversionEngine.convert(MathEvaluator.parse("100"),
                EvaluateConfig.fromContext(RuntimeEnvironment.getApplication()),
                currency.findUnit("usd"), currency.findUnit("eur")).getTokens());
        assertEquals(95, Double.parseDouble(euros), 1e-9);
    }

    @Test
    public void belowAbsoluteZeroIsTheConvertersError() {
        try {
            convert("-300", "temperature", "Celsius", "Fahrenheit");
            fail("no error");
        } catch (RuntimeException e) {
            assertEquals("ConversionException", e.getClass().getSimpleName());
        }
    }
}
