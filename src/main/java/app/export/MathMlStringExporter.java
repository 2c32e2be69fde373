/*
 * Converts an expression list to MathML markup held in a string.
 */
package app.export;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;

import app.formula.MathEvaluator;
import app.engine.rules.EditorTheme;
import app.matrix.ExpressionList;
import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.eval.MathMLUtilities;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Same flow as the LaTeX export, but it parses with env.parse and writes with MathMLUtilities.
 */
public class MathMlStringExporter implements Exporter<ExpressionList, String> {
    protected Math math;
    protected ByteArrayInputStream stream;
    private ThreadLocal threadLocal;

    protected IllegalThreadStateException createThreadState() {
        return null;
    }

    /**
     * export equation to a formatted string
     *
     * @param value -
     * @return - the formatted string
     */
    @Override
    public String export(ExpressionList value) {
        try {
            String input = MathEvaluator.toText(value);
            // One evaluator from the EditorTheme singleton supplies both the parser and the engine
            // for the writer, so parsing and output use the same environment.
            final ExprEvaluator env = EditorTheme.getInstance().getEnvironment();
            final IExpr parse = env.parse(input);
            final MathMLUtilities mathMlWriter = new MathMLUtilities(env.getEvalEngine(), false, true);
            StringWriter stringWriter = new StringWriter();
            mathMlWriter.toMathML(parse, stringWriter);

            return stringWriter.toString();
        } catch (Exception e) {
            // Parse and write failures of any kind reach the caller as ExpressionException with
            // the original message.
            throw new ExpressionException(e.getMessage());
        }
    }

    public IllegalThreadStateException getThreadStateError() {
        return null;
    }
}
