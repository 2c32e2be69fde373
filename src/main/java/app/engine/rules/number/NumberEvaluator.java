package app.engine.rules.number;

import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IInteger;

import java.math.BigInteger;

import app.engine.rules.EditorTheme;
import app.formula.MathEvaluator;
import app.matrix.ExpressionList;
import calc.token.Token;
import expr.config.EvaluateConfig;
import expr.error.NumberException;
import math.token.DigitToken;
import math.token.NumberToken;

/**
 * Evaluates integer expressions of the base-n calculator: digits are read in the input base,
 * the value is cut to a whole number and, with a bit width, wrapped to that many bits (two's
 * complement); the result shows in the output base.
 */
public class NumberEvaluator {

    /** The word sizes of the base-n calculator. */
    public enum BitWidth {
        BIT_8(8),
        BIT_16(16),
        BIT_32(32),
        BIT_64(64);

        private final int bits;

        BitWidth(int bits) {
            this.bits = bits;
        }

        public int getBits() {
            return bits;
        }
    }

    /** The value of expr, without a word size, as a list of one number token. */
    public ExpressionList evaluate(ExpressionList expr, NumberBase inputBase, NumberBase outputBase) {
        return new ExpressionList(new Token[]{evaluate(expr, inputBase, outputBase, null)});
    }

    /** The value of expr wrapped to width (none if null), shown in outputBase. */
    public NumberToken evaluate(ExpressionList expr, NumberBase inputBase, NumberBase outputBase,
                                BitWidth width) {
        String text = MathEvaluator.toText(readDigits(expr, inputBase), EvaluateConfig.create());
        IExpr value = EditorTheme.getInstance().evaluate("IntegerPart(" + text + ")");
        if (!(value instanceof IInteger)) {
            throw new NumberException("Not an integer: " + value);
        }
        BigInteger integer = ((IInteger) value).toBigNumerator();
        if (width == null) {
            return new NumberToken(integer.toString(), outputBase.getRadix());
        }
        BigInteger modulus = BigInteger.ONE.shiftLeft(width.getBits());
        BigInteger wrapped = integer.mod(modulus);
        if (wrapped.testBit(width.getBits() - 1)) {
            wrapped = wrapped.subtract(modulus);
        }
        return new NumberToken(wrapped.toString(), outputBase.getRadix(), width.getBits());
    }

    /** Runs of digit tokens read in base become number tokens (which keep decimal text). */
    private static ExpressionList readDigits(ExpressionList expr, NumberBase base) {
        ExpressionList result = new ExpressionList();
        StringBuilder digits = new StringBuilder();
        for (Token token : expr) {
            if (token instanceof DigitToken) {
                digits.append(token.displayString());
                continue;
            }
            if (digits.length() > 0) {
                result.add(new NumberToken(new BigInteger(digits.toString(), base.getRadix()).toString()));
                digits.setLength(0);
            }
            result.add(token);
        }
        if (digits.length() > 0) {
            result.add(new NumberToken(new BigInteger(digits.toString(), base.getRadix()).toString()));
        }
        return result;
    }
}
