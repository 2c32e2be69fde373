package app.engine.rules.number;

import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IInteger;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

import app.calc.engine.rules.ExpressionTreeBuilder;
import c.f.a.a.tree.FunctionNode;
import c.f.a.a.tree.Node2;
import c.f.a.a.tree.ProductNode;
import c.f.a.a.tree.ValueNode;
import renlatia.expr.operator.BitFunctionFactory;
import renlatia.expr.operator.OperatorRegistry;

import app.engine.rules.EditorTheme;
import app.matrix.ExpressionList;
import calc.operator.OperatorBase;
import calc.token.Token;
import expr.config.EvaluateConfig;
import expr.error.NumberException;
import math.token.DigitToken;
import math.token.NumberToken;

/**
 * Evaluates integer expressions of the base-n calculator: digits are read in the input base,
 * the bitwise operators and functions act on whole numbers, the value is cut to a whole number
 * and, with a bit width, wrapped to that many bits (two's complement); the result shows in the
 * output base.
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
        BigInteger integer = valueOf(ExpressionTreeBuilder.build(readDigits(expr, inputBase)), width);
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

    /**
     * The whole-number value of an expression tree. The bitwise operators (OperatorRegistry) and
     * functions (BitFunctionFactory) are worked out here on their operands' values, innermost first,
     * and stand as numbers in the rest; the rest goes to the engine, cut to a whole number.
     */
    private static BigInteger valueOf(Node2<? extends Token> node, BitWidth width) {
        List<Node2<? extends Token>> children = node.getChildren();
        for (int i = 0; i < children.size(); i++) {
            if (hasBitwise(children.get(i))) {
                BigInteger value = valueOf(children.get(i), width);
                node.removeChild(i);
                node.insertChild(i, new ValueNode(new NumberToken(value.toString())));
            }
        }
        if (!isBitwise(node)) {
            IExpr value = EditorTheme.getInstance().evaluate("IntegerPart(" + node.render(EvaluateConfig.create()) + ")");
            if (!(value instanceof IInteger)) {
                throw new NumberException("Not an integer: " + value);
            }
            return ((IInteger) value).toBigNumerator();
        }
        int bits = width != null ? width.getBits() : 64;
        List<Node2<? extends Token>> operands = node instanceof FunctionNode ? node.getFirstChild().getChildren() : children;
        BigInteger a = valueOf(operands.get(0), width);
        BigInteger b = operands.size() > 1 ? valueOf(operands.get(1), width) : null;
        BigInteger mask = BigInteger.ONE.shiftLeft(bits).subtract(BigInteger.ONE);
        switch (symbolOf(node.getValue())) {
            case OperatorRegistry.AND: return a.and(b);
            case OperatorRegistry.NAND: return a.and(b).not();
            case OperatorRegistry.OR: return a.or(b);
            case OperatorRegistry.NOR: return a.or(b).not();
            case OperatorRegistry.XOR: return a.xor(b);
            case OperatorRegistry.XNOR: return a.xor(b).not();
            case OperatorRegistry.NOT: return a.not();
            case OperatorRegistry.SHIFT_LEFT: return a.shiftLeft(b.intValue());
            case OperatorRegistry.SHIFT_RIGHT: return a.shiftRight(b.intValue());
            case OperatorRegistry.UNSIGNED_SHIFT_RIGHT: return a.and(mask).shiftRight(b.intValue());
            case BitFunctionFactory.NEG: return a.negate();
            case BitFunctionFactory.BIT_COUNT: return BigInteger.valueOf(a.and(mask).bitCount());
            case BitFunctionFactory.BIT_LENGTH: return BigInteger.valueOf(a.and(mask).bitLength());
            default:
                // RotateLeft, RotateRight: by one place, or by the second argument, within the width
                int by = (b != null ? b.intValue() : 1) % bits;
                if (BitFunctionFactory.ROTATE_RIGHT.equals(node.getValue().getSymbol())) {
                    by = (bits - by) % bits;
                }
                BigInteger unsigned = a.and(mask);
                return unsigned.shiftLeft(by).or(unsigned.shiftRight(bits - by)).and(mask);
        }
    }

    /** An operator's own string (NAND, NOR and XNOR show their names), else the symbol. */
    private static String symbolOf(Token token) {
        return token instanceof OperatorBase ? ((OperatorBase) token).getOperatorString() : token.getSymbol();
    }

    private static boolean isBitwise(Node2<? extends Token> node) {
        String symbol = symbolOf(node.getValue());
        if (node instanceof FunctionNode) {
            return BitFunctionFactory.NEG.equals(symbol) || BitFunctionFactory.BIT_COUNT.equals(symbol)
                    || BitFunctionFactory.BIT_LENGTH.equals(symbol) || BitFunctionFactory.ROTATE_LEFT.equals(symbol)
                    || BitFunctionFactory.ROTATE_RIGHT.equals(symbol);
        }
        return node instanceof ProductNode && BIT_OPERATORS.contains(symbol);
    }

    private static final List<String> BIT_OPERATORS = Arrays.asList(OperatorRegistry.AND, OperatorRegistry.NAND,
            OperatorRegistry.OR, OperatorRegistry.NOR, OperatorRegistry.XOR, OperatorRegistry.XNOR,
            OperatorRegistry.NOT, OperatorRegistry.SHIFT_LEFT, OperatorRegistry.SHIFT_RIGHT,
            OperatorRegistry.UNSIGNED_SHIFT_RIGHT);

    private static boolean hasBitwise(Node2<? extends Token> node) {
        if (isBitwise(node)) {
            return true;
        }
        for (Node2<? extends Token> child : node.getChildren()) {
            if (hasBitwise(child)) {
                return true;
            }
        }
        return false;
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
