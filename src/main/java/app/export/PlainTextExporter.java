/*
 * Exports an expression list as its plain input text through MathEvaluator.toText, with no parsing
 * or formatting.
 */
package app.export;

import java.io.ByteArrayInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.InvalidMarkException;
import java.nio.ShortBuffer;

import app.formula.MathEvaluator;
import app.matrix.ExpressionList;

public class PlainTextExporter implements Exporter<ExpressionList, String> {
    public UnsupportedEncodingException encoding;
    public ByteArrayInputStream stream;
    protected ClassCircularityError error;
    private InvalidMarkException invalidMark;

    /**
     * export to text unformatted
     *
     * @param value -
     * @return - a plain text
     */
    @Override
    public String export(ExpressionList value) {
        // Null is rejected first with the same "Empty input" message that the image export uses
        // when there is no formula.
        if (value == null) {
            throw new ExpressionException("Empty input");
        }
        try {
            return MathEvaluator.toText(value);
        } catch (Exception e) {
            // Any failure inside toText is wrapped with its original message, so callers only need
            // to catch ExpressionException.
            throw new ExpressionException(e.getMessage());
        }
    }

    public ShortBuffer createShortBuffer() {
        return null;
    }

    public Exception createException() {
        return null;
    }

    protected ObjectOutputStream createObjectStream() {
        return null;
    }
}
