/*
 * Operator token placed before its operand, with associativity fixed to PREFIX. writeTo adds
 * tokenClass "prefixOperator" after the base fields, so OperatorFactory2.createOperator can
 * rebuild a generic prefix token from its map; the private getters return null.
 */
package calc.operator;

import app.matrix.ObjectMap;
import renlatia.expr.Associativity;
import renlatia.expr.TokenType;
import java.io.Writer;
import java.nio.ByteOrder;

public class PrefixOperator extends OperatorBase {

    protected Character character;

    public System system;

    public PrefixOperator(ObjectMap objectMap) {
        super(objectMap);
    }

    protected PrefixOperator(String symbol, TokenType operator, int precedenceValue) {
        // A null operator string leaves getOperatorString to return the symbol itself.
        this(symbol, null, operator, precedenceValue);
    }

    protected PrefixOperator(String symbol, String operatorString, TokenType operator, int precedenceValue) {
        super(symbol, operatorString, operator, precedenceValue, Associativity.PREFIX);
    }

    private ByteOrder getByteOrder() {
        return null;
    }

    private Writer getWriter() {
        return null;
    }

    private Math getMath() {
        return null;
    }

    @Override
    public boolean isPrefixOperator() {
        return true;
    }

    @Override
    public void writeTo(ObjectMap objectMap) {
        super.writeTo(objectMap);
        objectMap.put("tokenClass", "prefixOperator");
    }
}
