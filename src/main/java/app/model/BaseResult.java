package app.model;

import android.content.Context;

import org.hipparchus.fraction.BigFraction;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IRational;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import app.calc.engine.rules.ExpressionTreeBuilder;
import app.engine.rules.DmsConverter;
import app.engine.rules.EditorTheme;
import app.formula.MathEvaluator;
import app.matrix.ExpressionList;
import app.settings2.Settings;
import calc.token.Token;
import expr.config.CalculateType;
import expr.config.ComplexMode;
import expr.config.EvaluateConfig;
import math.token.NumberToken;
import numberformat.CalcMode;
import numberformat.NumberFormats;

/**
 * Base of the results: the token form with the number format applied, and the conversions to the
 * other forms, which evaluate the input again under a changed config. A conversion that gives no
 * other form returns null.
 * <p>
 * getTokens and getDisplayExpression name the same list, as do getInput and
 * getEvaluatedExpression; a subclass overrides one of each pair.
 */
public abstract class BaseResult implements CalcResult {

    @Override
    public ExpressionList getTokens() {
        return getDisplayExpression();
    }

    @Override
    public ExpressionList getInput() {
        return getEvaluatedExpression();
    }

    /** The expression that was evaluated to give this result. */
    public ExpressionList getEvaluatedExpression() {
        return getInput();
    }

    /** The expression shown for this result. */
    public ExpressionList getDisplayExpression() {
        return getTokens();
    }

    /** The list shown when no other form is chosen. */
    public ExpressionList getDefault() {
        return getTokens();
    }

    @Override
    public ExpressionList toTokens(Settings property) {
        return formatTokens(getTokens(), property);
    }

    /**
     * Formats the numbers of tokens. A decimal value (the list is one number, perhaps negative)
     * and every number written with a decimal point or exponent take the decimal format of
     * settings (Normal, Fix, Sci, Eng) with its digits; the whole numbers of an exact expression
     * (2 and 3 of 2√3) stay as they are, in Normal. Null settings leave the tokens as they are.
     */
    protected ExpressionList formatTokens(ExpressionList tokens, Settings settings) {
        if (settings == null || tokens == null) {
            return tokens;
        }
        int size = tokens.size();
        boolean single = size == 1 || (size == 2 && tokens.get(0).isInfixOperator()
                && "-".equals(tokens.get(0).displayString()));
        ExpressionList result = new ExpressionList();
        for (Token token : tokens) {
            if (token instanceof NumberToken && !token.getValueString().equals(((NumberToken) token).getText())) {
                // A number shown in another radix (base-n results) keeps its digits in that radix.
                for (char c : token.getValueString().toCharArray()) {
                    result.add(NumberFormats.charElement(c));
                }
            } else if (token instanceof NumberToken) {
                String text = ((NumberToken) token).getText();
                boolean decimal = single || text.contains(".") || text.contains("E") || text.contains("e");
                result.addAll(NumberFormats.formatWith((NumberToken) token,
                        decimal ? settings.getDecimalFormatType() : CalcMode.NORMAL, settings));
            } else {
                result.add(token);
            }
        }
        return result;
    }

    /** The result as a decimal number. */
    public CalcResult asNumeric(EvaluateConfig config) {
        EvaluateConfig copy = EvaluateConfig.copyOf(config);
        copy.setCalculateType(CalculateType.DECIMAL);
        return EditorTheme.evaluate(getInput(), copy);
    }

    /** The result in exact form. */
    public CalcResult asSymbolic(EvaluateConfig config) {
        EvaluateConfig copy = EvaluateConfig.copyOf(config);
        copy.setCalculateType(CalculateType.SYMBOLIC);
        return EditorTheme.evaluate(getInput(), copy);
    }

    /** The result in polar form r∠θ. */
    public CalcResult asPolar(EvaluateConfig config) {
        EvaluateConfig copy = EvaluateConfig.copyOf(config);
        copy.setComplexMode(true);
        copy.setOutputFormat(ComplexMode.POLAR_COORDINATES);
        copy.setComplexOutputFormat(ComplexMode.POLAR_COORDINATES);
        return EditorTheme.evaluate(getInput(), copy);
    }

    public CalcResult asFraction(EvaluateConfig config) {
        return null;
    }

    public CalcResult asMixed(EvaluateConfig config) {
        return null;
    }

    public CalcResult asMatrix(EvaluateConfig config) {
        return null;
    }

    @Override
    public CalcResult toDms(EvaluateConfig config) {
        ExpressionList input = getInput();
        return new DmsConverter().toDms(input, ExpressionTreeBuilder.build(input), config);
    }

    /**
     * Only a rational value has this form: the digits of its long division, the part that repeats
     * put in brackets; e.g. 7/6 gives 1.1(6). A value that is not rational gives null.
     */
    @Override
    public CalcResult toRepeatedDecimal(EvaluateConfig config) {
        IExpr value = EditorTheme.getInstance().evaluate(MathEvaluator.toText(getInput(), config));
        if (!value.isRational()) {
            return null;
        }
        BigFraction fraction = ((IRational) value).toBigFraction();
        BigInteger numerator = fraction.getNumerator().abs();
        BigInteger denominator = fraction.getDenominator();
        StringBuilder text = new StringBuilder();
        if (fraction.signum() < 0) {
            text.append('-');
        }
        BigInteger[] division = numerator.divideAndRemainder(denominator);
        text.append(division[0]);
        BigInteger remainder = division[1];
        if (remainder.signum() != 0) {
            text.append('.');
            // the position at which each remainder first came; a remainder seen again starts the
            // repeating part there
            Map<BigInteger, Integer> seen = new HashMap<>();
            while (remainder.signum() != 0 && !seen.containsKey(remainder)) {
                seen.put(remainder, text.length());
                division = remainder.multiply(BigInteger.TEN).divideAndRemainder(denominator);
                text.append(division[0]);
                remainder = division[1];
            }
            if (remainder.signum() != 0) {
                text.insert((int) seen.get(remainder), '(');
                text.append(')');
            }
        }
        ExpressionList tokens = new ExpressionList();
        for (int i = 0; i < text.length(); i++) {
            tokens.add(NumberFormats.charElement(text.charAt(i)));
        }
        return new ExpressionResult(getInput(), tokens);
    }

    @Override
    public boolean isExact() {
        return false;
    }

    @Override
    public boolean isApproximate() {
        return false;
    }

    @Override
    public String getDisplayName(Context context) {
        return "";
    }

    /** Results of the same class whose tokens compare equal (ExpressionList.compareTo) are equal. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExpressionList tokens = getTokens();
        ExpressionList other = ((CalcResult) o).getTokens();
        return tokens == null ? other == null : other != null && tokens.compareTo(other) == 0;
    }

    @Override
    public int hashCode() {
        ExpressionList tokens = getTokens();
        return tokens == null ? 0 : tokens.size();
    }
}
