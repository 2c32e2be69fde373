package app.engine.rules.model;

import app.matrix.ExpressionList;
import app.settings2.Settings;
import calc.token.Token;
import expr.config.EvaluateConfig;
import app.formula.MathEvaluator;
import math.token.NumberToken;
import numberformat.NumberFormats;

/**
 * Writes a token list as text: as shown, with numbers in the number format of the settings, or
 * as engine input.
 */
public class ExpressionFormatter {
    private final ExpressionList tokens;

    public ExpressionFormatter(ExpressionList tokens) {
        this.tokens = tokens;
    }

    /** The shown text, numbers in the decimal format and digits of settings. */
    public String format(Settings settings) {
        StringBuilder builder = new StringBuilder();
        for (Token token : tokens) {
            if (token instanceof NumberToken && settings != null) {
                for (Token t : NumberFormats.formatWith((NumberToken) token,
                        settings.getDecimalFormatType(), settings)) {
                    builder.append(t.getSymbol());
                }
            } else if (token instanceof NumberToken) {
                builder.append(token.toString());
            } else {
                builder.append(token.getSymbol());
            }
        }
        return builder.toString();
    }

    /** The engine input, under config. */
    public String toText(EvaluateConfig config) {
        return MathEvaluator.toText(tokens, config);
    }
}
