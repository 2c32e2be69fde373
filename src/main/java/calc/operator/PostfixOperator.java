/*
 * Operator token that follows its operand: it fixes associativity to POSTFIX, reports
 * isPostfixOperator, and tags its ObjectMap with tokenClass "postfixOperator" so
 * OperatorFactory2.createOperator can rebuild it when the type alone has no case. copy,
 * copyOperator and clone all return copyPostfix's result, which keeps the subclass type.
 */
package calc.operator;

import app.matrix.ObjectMap;
import calc.token.Token;
import renlatia.expr.Associativity;
import renlatia.expr.TokenType;
import java.io.IOException;
import java.nio.ByteBuffer;

public class PostfixOperator extends OperatorBase {

    protected IncompatibleClassChangeError classChangeError;

    public Long value;

    protected ByteBuffer buffer;

    public IOException readError;

    public PostfixOperator(ObjectMap objectMap) {
        super(objectMap);
    }

    public PostfixOperator(String displayString, TokenType operator, int precedence) {
        // Passing null as the operator string makes getOperatorString fall back to the symbol; for
        // example, factorial's "!" reports "!".
        this(displayString, null, operator, precedence);
    }

    public PostfixOperator(String displayString, String operatorString, TokenType operator, int precedence) {
        super(displayString, operatorString, operator, precedence, Associativity.POSTFIX);
    }

    public Token copy() {
        return copyPostfix();
    }

    @Override
    public OperatorBase copyOperator() {
        return copyPostfix();
    }

    @Override
    public boolean isPostfixOperator() {
        return true;
    }

    @Override
    public void writeTo(ObjectMap objectMap) {
        super.writeTo(objectMap);
        objectMap.put("tokenClass", "postfixOperator");
    }

    public Object clone() {
        return copyPostfix();
    }

    public PostfixOperator copyPostfix() {
        return (PostfixOperator) super.copyOperator();
    }

    public ClassCircularityError getCircularityError() {
        return null;
    }
}
