/*
 * Wraps an exact fraction, held both as a BigFraction and as a token list built by
 * ElementListUtils.fromPair. The constructor also splits the value into a whole part and a proper
 * fraction, kept in mixedParts only when the absolute value is at least one. asMixed uses that
 * split to build a MixedFractionResult, and asFraction returns this same object. asSymbolic hands
 * the BigFraction to SymbolicResultFactory. The one fraction token list serves as both input and
 * tokens.
 */
package app.model;

import android.content.Context;

import com.tool.calculator.casio.programmable.R;

import java.io.FilterOutputStream;
import java.io.ObjectInputStream;
import java.math.BigInteger;

import org.matheclipse.core.interfaces.IFraction;

import expr.config.EvaluateConfig;
import app.formula.ElementListUtils;
import math.token.NumberToken;
import calc.operator.OperatorFactory2;
import app.matrix.ExpressionList;

public final class FractionResult extends BaseResult {

    private final ExpressionList fraction;
    private ExpressionList mixedParts;
    private FilterOutputStream outputStream;
    private final org.hipparchus.fraction.BigFraction bigFraction;

    public FractionResult(org.hipparchus.fraction.BigFraction fraction) {
        this.fraction = ElementListUtils.fromPair(fraction);
        this.bigFraction = fraction;
        splitMixed(bigFraction);
    }

    /**
     * The IFraction is converted to a BigFraction and goes through the main constructor, so the
     * mixed split runs here as well.
     */
    public FractionResult(IFraction fraction) {
        this(fraction.toBigFraction());
    }

    @Override
    public CalcResult asFraction(EvaluateConfig preferences) {
        return this;
    }

    private void splitMixed(org.hipparchus.fraction.BigFraction fraction) {
        // A value that compares below zero is split through fraction.negate(), and its sign returns
        // later as a leading subtract token.
        boolean isFractionNegative = fraction.compareTo(new org.hipparchus.fraction.BigFraction(new BigInteger("0"))) < 0;
        if (isFractionNegative) {
            fraction = fraction.negate();
        }
        BigInteger numerator = fraction.getNumerator();
        BigInteger denominator = fraction.getDenominator();
        // BigInteger division truncates, so for 7/3 the quotient is 2.
        BigInteger quotient = numerator.divide(denominator);
        // Values below one, such as 2/3 with quotient 0, leave mixedParts null, so asMixed returns
        // null for them.
        if (quotient.compareTo(new BigInteger("1")) >= 0) {
            // For 7/3 the remainder is 7 - 2*3 = 1, giving the tokens 2 and the pair 1/3. For -7/3
            // a subtract token comes first.
            BigInteger remainder = numerator.subtract(quotient.multiply(denominator));
            mixedParts = new ExpressionList();
            if (isFractionNegative) {
                mixedParts.add(OperatorFactory2.createSubtract());
            }
            mixedParts.add(new NumberToken(quotient));
            org.hipparchus.fraction.BigFraction part = new org.hipparchus.fraction.BigFraction(remainder, denominator);
            mixedParts.addAll(ElementListUtils.fromPair(part));
        }
    }

    protected ObjectInputStream getInputStream() {
        return null;
    }

    @Override
    public String getDisplayName(Context context) {
        String displayName = "output_format_fraction";
        if (context != null) {
            displayName = context.getString(R.string.output_format_fraction);
        }
        return displayName;
    }

    @Override
    public ExpressionList getInput() {
        return fraction;
    }

    @Override
    public CalcResult asMixed(EvaluateConfig preferences) {
        // The plain fraction tokens go in as the first argument and the split tokens as the
        // second. MixedFractionResult returns the first from getInput and the second from
        // getTokens.
        return mixedParts != null ? new MixedFractionResult(fraction, mixedParts) : null;
    }

    @Override
    public ExpressionList getTokens() {
        return fraction;
    }

    @Override
    public CalcResult asSymbolic(EvaluateConfig preferences) {
        return SymbolicResultFactory.fromFraction(bigFraction);
    }

    @Override
    public String toString() {
        return "FractionResult{" +
                "fraction=" + fraction +
                ", bigFraction=" + bigFraction +
                ", mixedFraction=" + mixedParts +
                '}';
    }
}
