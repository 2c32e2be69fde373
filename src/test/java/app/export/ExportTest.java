/*
 * Parses 1/3 once and passes the same token list to all three exporters. LaTeX and plain text are
 * matched exactly, while MathML is checked only for its fraction element, so any surrounding
 * markup is allowed.
 */
package app.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.formula.MathEvaluator;
import app.matrix.ExpressionList;

/**
 * A result exported as LaTeX, MathML and plain text.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    @Test
    public void fractionInEachTextForm() {
        ExpressionList third = MathEvaluator.parse("1/3");
        assertEquals("\\frac{1}{3}", new LatexExporter().export(third));
        assertTrue(new MathMlStringExporter().export(third).contains("<mfrac><mn>1</mn><mn>3</mn></mfrac>"));
        assertEquals("1/3", new PlainTextExporter().export(third));
    }
}
