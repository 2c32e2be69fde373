package app.engine.rules.number;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.matrix.ExpressionList;
import calc.operator.OperatorFactory2;
import calc.token.Token;
import math.token.TokenFactory;
import renlatia.expr.brackets.Brackets;
import renlatia.expr.operator.BitFunctionFactory;
import renlatia.expr.operator.OperatorRegistry;

/**
 * The base-n evaluation: digits read in the input base, the bitwise operators and functions on
 * whole numbers within the bit width, the rest by the engine.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberEvaluatorTest {
    private final NumberEvaluator evaluator = new NumberEvaluator();

    private String value(NumberBase in, NumberBase out, NumberEvaluator.BitWidth width, Token... tokens) {
        return evaluator.evaluate(new ExpressionList(tokens), in, out, width).getValueString();
    }

    @Test
    public void bitwisePartsInsideArithmeticAndWithinTheWidth() {
        // (12 AND 10) + 1
        assertEquals("9", value(NumberBase.DECIMAL, NumberBase.DECIMAL, null, Brackets.open(),
                TokenFactory.createOne(), TokenFactory.createTwo(), OperatorRegistry.createAnd(),
                TokenFactory.createOne(), TokenFactory.createZero(), Brackets.close(),
                OperatorFactory2.createPlus(), TokenFactory.createOne()));
        // NOT 0 >>> 4 in 8 bits: the unsigned shift of ff
        assertEquals("f", value(NumberBase.DECIMAL, NumberBase.HEXADECIMAL, NumberEvaluator.BitWidth.BIT_8,
                OperatorRegistry.createNot(), TokenFactory.createZero(), OperatorRegistry.createUnsignedShiftRight(),
                TokenFactory.createFour()));
        // RotateLeft(81 hex) in 8 bits: the top bit comes round to the bottom
        assertEquals("3", value(NumberBase.HEXADECIMAL, NumberBase.HEXADECIMAL, NumberEvaluator.BitWidth.BIT_8,
                BitFunctionFactory.createRotateLeft(), Brackets.open(), TokenFactory.createEight(),
                TokenFactory.createOne(), Brackets.close()));
    }
}
