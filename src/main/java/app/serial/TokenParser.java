/*
 * Rebuilds an ExpressionList from the map form that TokenWriter produces. parse takes the list
 * stored under the tokens key and turns each entry into a Token. Only after that does it let every
 * token resolve its dependents against the finished list. parseToken offers each entry to a fixed
 * sequence of factories and keeps the first non-null result. It falls back to StringToken for the
 * STRING type and throws TokenNotFoundException for anything else.
 */
package app.serial;

import app.matrix.ExpressionList;
import app.matrix.ObjectMap;
import renlatia.expr.TokenType;
import renlatia.expr.operator.BitFunctionFactory;
import calc.operator.OperatorFactory;
import calc.token.BlockFactory;
import app.math.matrix.MatrixFactory;
import math.token.TokenFactory;
import app.math.matrix.MatrixFunctions;
import math.stat.StatFactory;
import app.symbol.ConstantFactory;
import calc.operator.DotProductFactory;
import calc.operator.OperatorFactory2;
import renlatia.expr.operator.OperatorRegistry;
import math.stat.StatisticsFactory;
import c.f.d.vector.VectorFactory;
import renlatia.expr.brackets.Brackets;
import calc.token.StringToken;
import calc.token.Token;
import app.symbol.Variables;
import renlatia.expr.named.VectorNames;

import java.io.InterruptedIOException;
import java.math.BigInteger;
import java.util.List;

public class TokenParser implements Parser<ObjectMap> {
    protected BigInteger count;

    @Override
    public ExpressionList parse(ObjectMap expressionObject) {
        ExpressionList out = new ExpressionList();
        // Reads under the same key constant that TokenWriter.write stores under; an empty list
        // yields an empty ExpressionList.
        List<Object> objects = expressionObject.getValues(TokenWriter.TOKENS_KEY);
        for (int i = 0; i < objects.size(); i++) {
            Object object = objects.get(i);
            // Any element that is not a nested map aborts the whole parse, and the exception
            // reports the outer map rather than the bad element.
            if (!(object instanceof ObjectMap)) {
                throw new TokenNotFoundException(expressionObject);
            }
            ObjectMap childExpressionObj = (ObjectMap) object;
            out.add(parseToken(childExpressionObj));
        }
        // Runs as a second pass so that each call sees the complete list, including tokens that
        // come after the current one.
        for (Token token : out) {
            token.resolveDependents(out);
        }

        return out;
    }

    private Token parseToken(ObjectMap tokenObject) {
        // A map without a type key cannot be dispatched, so it is rejected before any factory sees
        // it.
        if (!tokenObject.hasKey("type"))
            throw new TokenNotFoundException(tokenObject);
        // TokenType.valueOf throws IllegalArgumentException for a name with no matching constant;
        // because this runs before the first factory, even factories that ignore type never see
        // such a map.
        TokenType type = TokenType.valueOf(tokenObject.getString("type"));
        Token out;
        // Order matters: the first factory returning non-null wins, so moving one earlier can
        // change what a map accepted by several factories turns into. Some factories receive only
        // the map and decide from its contents alone.
        if ((out = BitFunctionFactory.parse(tokenObject)) != null) {
            return out;
        }
        if ((out = MatrixFunctions.parseValue(tokenObject)) != null) {
            return out;
        }
        if ((out = StatisticsFactory.createStat(type, tokenObject)) != null) {
            return out;
        }
        if ((out = VectorNames.create(type, tokenObject)) != null) {
            return out;
        }
        if ((out = TokenFactory.createToken(type, tokenObject)) != null) {
            return out;
        }
        if ((out = OperatorRegistry.parseOperator(tokenObject)) != null) {
            return out;
        }
        if ((out = OperatorFactory.createOperator(type, tokenObject)) != null) {
            return out;
        }
        if ((out = DotProductFactory.createNullOperator(type, tokenObject)) != null) {
            return out;
        }
        if ((out = OperatorFactory2.createOperator(type, tokenObject)) != null) {
            return out;
        }
        if ((out = ConstantFactory.deserialize(type, tokenObject)) != null) {
            return out;
        }
        if ((out = MatrixFactory.fromVariable(type, tokenObject)) != null) {
            return out;
        }
        if ((out = StatFactory.createStat(type, tokenObject)) != null) {
            return out;
        }
        if ((out = VectorFactory.create(type, tokenObject)) != null) {
            return out;
        }
        if ((out = Variables.fromType(type, tokenObject)) != null) {
            return out;
        }
        if ((out = BlockFactory.createBlock(type, tokenObject)) != null) {
            return out;
        }
        // Fully qualified because the imported TokenFactory is math.token.TokenFactory, a
        // different class with the same simple name.
        if ((out = calc.token.TokenFactory.createToken(type, tokenObject)) != null) {
            return out;
        }
        if ((out = Brackets.createToken(type, tokenObject)) != null) {
            return out;
        }
        // Reached only when every factory above returned null.
        switch (type) {
            case STRING:
                return new StringToken(tokenObject);
            default:
                throw new TokenNotFoundException(tokenObject);
        }
    }

    private InterruptedIOException interruptedError() {
        return null;
    }

    protected OutOfMemoryError outOfMemoryError() {
        return null;
    }
}
