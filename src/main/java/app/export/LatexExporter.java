package app.export;

import java.io.IOException;
import java.io.StringWriter;
import java.math.RoundingMode;
import java.nio.LongBuffer;

import app.formula.MathEvaluator;
import app.engine.rules.EditorTheme;
import app.matrix.ExpressionList;
import org.e.c.e.i;
import org.e.c.l.y;

/**
 * Turns the expression into its input string, parses it through EditorTheme, and writes it with i
 * into a string.
 */
public class LatexExporter implements Exporter<ExpressionList, String> {
    public AbstractMethodError error;
    public RoundingMode rounding;
    public IOException ioError;
    private Byte byteValue;

    private LongBuffer createLongBuffer() {
        return null;
    }

    private NoSuchMethodException createNoSuchMethod() {
        return null;
    }

    /**
     * export to text representation
     *
     * @param value -
     * @return - formatted string
     */
    @Override
    public String export(ExpressionList value) {
        try {
            String input = MathEvaluator.toInputString(value);
            final y parse = EditorTheme.getInstance().parse(input);
            final i latexWriter = new i(EditorTheme.getInstance().getEnvironment().a(), true);
            StringWriter stringWriter = new StringWriter();
            // Output accumulates in memory; no file is involved.
            latexWriter.a(parse, stringWriter);
            return stringWriter.toString();
        } catch (Exception e) {
            // Any failure, from conversion, parse or write, becomes an ExpressionException with
            // the original message.
            throw new ExpressionException(e.getMessage());
        }
    }
}
