package calc.operator;

import app.matrix.ObjectMap;
import renlatia.expr.Associativity;
import renlatia.expr.TokenType;
import java.io.ObjectStreamException;

/**
 * Represents a binary operator that appears between two operands.
 *
 * @see OperatorBase
 */
public class InfixOperatorToken extends OperatorBase implements Cloneable {

    public Cloneable attachment;

    public ObjectStreamException pendingError2;

    private NoSuchMethodException lastFailure;

    /**
     * Every field comes from the map. OperatorFactory.createOperator picks the subclass, and uses
     * this class directly for the approximation operator.
     */
    public InfixOperatorToken(ObjectMap config) {
        super(config);
    }

    /**
     * Creates an infix operator without an operator string.
     *
     * @param symbol the displayed symbol
     * @param type the type of the operator
     * @param precedence the precedence
     * @param associativity the associativity
     */
    protected InfixOperatorToken(String symbol, TokenType type, int precedence, Associativity associativity) {
        // createApprox uses this constructor, so the approximation operator carries no operator
        // string.
        this(symbol, null, type, precedence, associativity);
    }

    /**
     * Create an infix InfixOperatorToken with a symbol and operator string.
     *
     * @param symbol the displayed symbol (e.g., "+", "×")
     * @param operatorString the operator string
     * @param type the classification of this token
     * @param precedence the evaluation precedence
     * @param associativity the associativity
     */
    public InfixOperatorToken(String symbol, String operatorString, TokenType type, int precedence, Associativity associativity) {
        super(symbol, operatorString, type, precedence, associativity);
    }

    @Override
    public boolean isInfixOperator() {
        return true;
    }

    /**
     * Writes this operator into a configuration map with the token class
     * "infixOperator".
     *
     * @param config The map to write into
     */
    @Override
    public void writeTo(ObjectMap config) {
        super.writeTo(config);
        // Put after super.writeTo, so this is the last value written under "tokenClass".
        // TokenFactory.createToken does not accept it; operators are rebuilt through
        // OperatorFactory.createOperator.
        config.put("tokenClass", "infixOperator");
    }
}
