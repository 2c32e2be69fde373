/*
 * Checks that token lists from MathEvaluator.parse, evaluated by EditorTheme.evaluate under an
 * EvaluateConfig built from the Robolectric application, give the expected text in exact and
 * decimal modes and in both angle units. It also checks that malformed input surfaces as the
 * parser's exception types. A decimal CalcResult is re-rendered through AppPreferences to show
 * that format and precision settings change only how the value is written. A token list with a
 * matrix appended is serialized and read back to compare equal. Every evaluation takes its
 * settings from config(), and every result is turned into text by text().
 */
package app.engine.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.formula.MathEvaluator;
import app.math.matrix.MatrixFactory;
import app.matrix.ExpressionList;
import app.model.CalcResult;
import app.settings2.AppPreferences;
import expr.config.CalculateType;
import expr.config.EvaluateConfig;
import expr.config.AngleUnit;
import expr.error.parse.BracketException;
import expr.error.parse.ParseException;
import numberformat.CalcMode;

/**
 * Token expressions evaluated through the Symja facade, and their stored form read back.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

    /**
     * Only the result's token list is turned into text, and that text form is what the assertions
     * compare.
     */
    private static String text(CalcResult result) {
        return MathEvaluator.toText(result.getTokens());
    }

    /**
     * Each evaluation asks for the config again from the application context, so it reflects the
     * settings stored at that moment.
     */
    private static EvaluateConfig config() {
        return EvaluateConfig.fromContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void exactDecimalAndComplexResults() {
        // Without setCalculateType the result stays exact: Sqrt(8) = Sqrt(4*2) becomes 2*Sqrt(2),
        // and I^2 reduces to the integer -1.
        assertEquals("2*Sqrt(2)", text(EditorTheme.evaluate(MathEvaluator.parse("Sqrt(8)"), config())));
        assertEquals("-1", text(EditorTheme.evaluate(MathEvaluator.parse("I^2"), config())));
        EvaluateConfig decimal = config().setCalculateType(CalculateType.DECIMAL);
        // In DECIMAL mode 1/3 comes back as a rounded decimal; only the prefix is checked, so the
        // number of trailing digits printed does not matter.
        assertTrue(text(EditorTheme.evaluate(MathEvaluator.parse("1/3"), decimal)).startsWith("0.3333333333"));
    }

    @Test
    public void decimalResultTakesTheFormatAndDigitsOfTheSettings() {
        AppPreferences settings = new AppPreferences(RuntimeEnvironment.getApplication());
        // The value is evaluated once, before any setting changes; each toTokens call below
        // re-renders that same result with the settings current at that call.
        CalcResult twoThirds = EditorTheme.evaluate(MathEvaluator.parse("2/3"), config().setCalculateType(CalculateType.DECIMAL));
        settings.setDecimalFormatType(CalcMode.FIXED);
        settings.setPrecision(CalcMode.FIXED, 3);
        // FIXED with 3 digits: 0.6666… rounds to 0.667.
        assertEquals("0.667", MathEvaluator.toText(twoThirds.toTokens(settings)));
        settings.setDecimalFormatType(CalcMode.SCI);
        settings.setPrecision(CalcMode.SCI, 3);
        // SCI with 3 digits: 2/3 = 6.667 × 10^-1, and the negative exponent is written as (-)*1,
        // with the sign as its own token.
        assertEquals("6.667*(10^((-)*1))", MathEvaluator.toText(twoThirds.toTokens(settings)));
        settings.setDecimalFormatType(CalcMode.ENG);
        settings.setPrecision(CalcMode.ENG, 3);
        // ENG keeps the exponent a multiple of 3, so 0.6667 becomes 666.667 × 10^-3.
        assertEquals("666.667*(10^((-)*3))", MathEvaluator.toText(twoThirds.toTokens(settings)));
    }

    @Test
    public void constantsEvaluateInTheAngleUnit() {
        // In radians Cos(Pi) = -1 and Log(E) = 1, so -1 + 1 - 1 = -1.
        assertEquals("-1", text(EditorTheme.evaluate(MathEvaluator.parse("Cos(Pi)+Log(E)-1"), config().setAngleUnit(AngleUnit.RADIAN))));
        // In degrees, 30 is read as 30°, and the exact sine comes back as the fraction 1/2.
        assertEquals("1/2", text(EditorTheme.evaluate(MathEvaluator.parse("Sin(30)"), config().setAngleUnit(AngleUnit.DEGREE))));
    }

    @Test
    public void incompleteExpressionIsTheParsersError() {
        // Both parse and evaluate sit inside the try, so whichever one rejects the trailing
        // operator, the test only requires a ParseException.
        try {
            EditorTheme.evaluate(MathEvaluator.parse("2*"), config());
            fail("no error");
        } catch (Exception e) {
            assertTrue(e.toString(), e instanceof ParseException);
        }
    }

    @Test
    public void unbalancedBracketIsTheParsersError() {
        // 1) closes a bracket that was never opened; a BracketException is expected, whether parse
        // or evaluate raises it.
        try {
            EditorTheme.evaluate(MathEvaluator.parse("1)"), config());
            fail("no error");
        } catch (Exception e) {
            assertTrue(e.toString(), e instanceof BracketException);
        }
    }

    @Test
    public void storedExpressionReadsBackEqual() throws Exception {
        // The text ends in a bare + and uses the variable A; it is never evaluated, so the round
        // trip must keep even an incomplete expression.
        ExpressionList tokens = MathEvaluator.parse("2*Sin(Pi/4)+(1.5-A)^2+Sqrt(E)+");
        // Appending a 2x2 matrix token checks that non-text tokens also survive serialize and
        // fromText.
        tokens.add(MatrixFactory.wrap(MatrixFactory.createMatrix(2, 2)));
        ExpressionList back = MathEvaluator.fromText(MathEvaluator.serialize(tokens));
        // compareWith returns 0 for equal token lists; the text comparison that follows shows both
        // forms as strings if they differ.
        assertEquals(0, tokens.compareWith(back));
        assertEquals(MathEvaluator.toText(tokens), MathEvaluator.toText(back));
    }
}
