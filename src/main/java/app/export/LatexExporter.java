package app.export;

import java.io.IOException;
import java.io.StringWriter;
import java.math.RoundingMode;
import java.nio.LongBuffer;

import app.formula.MathEvaluator;
import app.engine.rules.EditorTheme;
import app.matrix.ExpressionList;
import org.matheclipse.core.eval.TeXUtilities;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Turns the expression into its input string, parses it through EditorTheme, and writes it with TeXUtilities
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
            String input = MathEvaluator.toText(value);
            final IExpr parse = EditorTheme.getInstance().parse(input);
            final TeXUtilities latexWriter = new TeXUtilities(EditorTheme.getInstance().getEnvironment().getEvalEngine(), true);
            StringWriter stringWriter = new StringWriter();
            // Output accumulates in memory; no file is involved.
            latexWriter.toTeX(parse, stringWriter);
            return stringWriter.toString();
        } catch (Exception e) {
            // Any failure, from conversion, parse or write, becomes an ExpressionException with
            // the original message.
            throw new ExpressionException(e.getMessage());
        }
    }
}
