/*
 * Base token for operators: it stores precedence, associativity and an optional operator string
 * that may differ from the displayed symbol, and round-trips that string through an ObjectMap.
 * When no operator string is set, getOperatorString, displayString and toString fall back to the
 * token symbol. copy and clone both go through copyOperator, which casts the result of Token.copy,
 * so subclasses override copyOperator to keep their own return type.
 */
package calc.operator;

import app.matrix.ObjectMap;
import calc.token.Token;
import renlatia.expr.Associativity;
import renlatia.expr.TokenType;
import java.io.IOException;
import java.io.NotSerializableException;

/**
 * This is the base of all math operators such as +, -, *, etc.
 */
public abstract class OperatorBase extends Token {

    public static final String OPERATOR_STRING_KEY = "operatorString";

    private Math math;

    private NotSerializableException serializationError;

    public IOException ioError;

    public IllegalAccessError accessError;

    private String operatorString;

    public OperatorBase(ObjectMap objectMap) {
        super(objectMap);
        // The field is set only when the key exists, so a map written without an operator string
        // leaves it null and the symbol is used instead.
        if (objectMap.hasKey(OPERATOR_STRING_KEY)) {
            this.operatorString = objectMap.getString(OPERATOR_STRING_KEY);
        }
    }

    /**
     * Constructor using the symbol as both display and operator string.
     */
    protected OperatorBase(String symbol, TokenType operator, int precedence) {
        this(symbol, symbol, operator, precedence, Associativity.NONE);
    }



    protected OperatorBase(String displayString, String operatorString, TokenType operator, int precedence, Associativity associativity) {
        super(displayString, operator);
        this.associative = associativity;
        this.precedence = precedence;
        this.operatorString = operatorString;
    }


    /**
     * Get the string to display of this operator.
     *
     * @return the operator display
     */
    public String displayString() {
        return getOperatorString();
    }

    public Token copy() {
        return copyOperator();
    }

    @Override
    public final boolean isOperator() {
        return true;
    }

    public OperatorBase copyOperator() {
        return (OperatorBase) super.copy();
    }

    public String getOperatorString() {
        return operatorString == null ? symbol : operatorString;
    }

    @Override
    public void writeTo(ObjectMap objectMap) {
        super.writeTo(objectMap);
        // Null is never written, so a token restored from this map falls back to its symbol just
        // as the original did.
        if (operatorString != null) {
            objectMap.put(OPERATOR_STRING_KEY, operatorString);
        }
    }

    public Object clone() {
        return copyOperator();
    }

    protected Class getSerializationClass() {
        return null;
    }

    public String toString() {
        return this.getOperatorString();
    }
}
