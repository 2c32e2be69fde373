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

    /**
     * The shown text: numbers in the decimal format and digits of settings, with its decimal mark
     * and digit group separators.
     */
    public String format(Settings settings) {
        StringBuilder builder = new StringBuilder();
        for (Token token : tokens) {
            if (token instanceof NumberToken && settings != null) {
                StringBuilder number = new StringBuilder();
                for (Token t : NumberFormats.formatWith((NumberToken) token,
                        settings.getDecimalFormatType(), settings)) {
                    number.append(text(t));
                }
                builder.append(separate(number.toString(), settings));
            } else {
                builder.append(text(token));
            }
        }
        return builder.toString();
    }

    /** The engine input, under config. */
    public String toText(EvaluateConfig config) {
        return MathEvaluator.toText(tokens, config);
    }

    /** A number's digits; another token's shown symbol, or its engine text if it shows none. */
    private static String text(Token token) {
        if (token instanceof NumberToken) {
            return token.toString();
        }
        String symbol = token.getSymbol();
        return symbol == null || symbol.isEmpty() ? token.displayString() : symbol;
    }

    /**
     * Puts the separators of settings into the leading digits of text (the mantissa; an exponent
     * part after it is left as it is): 1234567.891 with ',' and no thousandth separator gives
     * 1,234,567.891, or 12,34,567.891 with Indian grouping.
     */
    private static String separate(String text, Settings settings) {
        int end = 0;
        while (end < text.length() && (Character.isDigit(text.charAt(end)) || text.charAt(end) == '.'
                || (end == 0 && text.charAt(end) == '-'))) {
            end++;
        }
        String mantissa = text.substring(0, end);
        String sign = mantissa.startsWith("-") ? "-" : "";
        mantissa = mantissa.substring(sign.length());
        int dot = mantissa.indexOf('.');
        String integer = dot < 0 ? mantissa : mantissa.substring(0, dot);
        String fraction = dot < 0 ? null : mantissa.substring(dot + 1);
        StringBuilder out = new StringBuilder(sign);
        Character group = settings.getThousandSeparator();
        for (int i = 0; i < integer.length(); i++) {
            int left = integer.length() - i;
            boolean boundary = settings.isIndianDigitGrouping()
                    ? left == 3 || (left > 3 && (left - 3) % 2 == 0)
                    : left % 3 == 0;
            if (group != null && i > 0 && boundary) {
                out.append(group.charValue());
            }
            out.append(integer.charAt(i));
        }
        if (fraction != null) {
            out.append(settings.getDecimalSeparatorChar());
            Character thousandth = settings.getThousandthSeparator();
            for (int i = 0; i < fraction.length(); i++) {
                if (thousandth != null && i > 0 && i % 3 == 0) {
                    out.append(thousandth.charValue());
                }
                out.append(fraction.charAt(i));
            }
        }
        return out + text.substring(end);
    }
}
