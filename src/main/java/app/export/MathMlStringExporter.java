package app.export;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;

import app.formula.MathEvaluator;
import app.engine.rules.EditorTheme;
import app.matrix.ExpressionList;
import org.e.c.e.d_2;
import org.e.c.e.f_2;
import org.e.c.l.y;

/**
 * Same flow as the LaTeX export, but it parses with env.b and writes with f_2.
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
            String input = MathEvaluator.toInputString(value);
            // The same environment supplies both the parser and the writer's argument.
            final d_2 env = EditorTheme.getInstance().getEnvironment();
            final y parse = env.b(input);
            final f_2 mathMlWriter = new f_2(env.a(), false, true);
            StringWriter stringWriter = new StringWriter();
            mathMlWriter.a(parse, stringWriter);

            return stringWriter.toString();
        } catch (Exception e) {
            // Any failure becomes an ExpressionException with the original message.
            throw new ExpressionException(e.getMessage());
        }
    }

    public IllegalThreadStateException getThreadStateError() {
        return null;
    }
}
