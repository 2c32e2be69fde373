/*
 * Builds the calculator's predefined constants and rebuilds constants from serialized maps. Every
 * factory here passes a String value, so each constant it makes evaluates to a single string
 * token, Pi and E included.
 */
package app.symbol;

import renlatia.expr.TokenType;
import app.matrix.ObjectMap;
import java.math.BigInteger;
import java.math.RoundingMode;

public class ConstantFactory {

    protected RoundingMode roundingMode;

    private ConstantFactory() {

    }

    public static Constant createFalse() {
        return new Constant(TokenType.CONST_FALSE, "False", "False", "False");
    }

    /**
     * The token type is not consulted; only a tokenClass of "constant", as Constant.writeTo stores
     * it, yields a Constant, and a missing or different class gives null.
     */
    public static Constant deserialize(TokenType e, ObjectMap m) {
        String cls = m.getString("tokenClass");
        if (cls == null) return null;
        if (cls.equals("constant"))
            return new Constant(m);
        else
            return null;
    }

    /**
     * Uses the one string as name, display text and value.
     */
    public static Constant createNamed(String n) {
        return new Constant(TokenType.CONSTANT, n, n, n);
    }

    public static Constant createNamedPair(String n, String machineExpression) {
        return new Constant(TokenType.CONSTANT, n, n, machineExpression);
    }

    public static Constant createTrue() {
        return new Constant(TokenType.CONST_TRUE, "True", "True", "True");
    }


    public static Constant createIndeterminate() {
        return new Constant(TokenType.CONST_INDETERMINATE, "Indeterminate", "Indeterminate", "Indeterminate");
    }


    public static Constant createPi() {
        return new Constant(TokenType.CONST_PI, "Pi", "π", "Pi");
    }

    public static Constant createInfinity() {
        return new Constant(TokenType.CONST_INFINITY, "Infinity", "∞", "Infinity");
    }

    public static Constant createComplexInfinity() {
        // Shares the "∞" display with createInfinity; the two differ only in token type, name and
        // machine expression.
        return new Constant(TokenType.CONST_COMPLEX_INFINITY, "Complex Infinity", "∞", "ComplexInfinity");
    }


    public static Constant createE() {
        return new Constant(TokenType.CONST_E, "Euler", "e", "E");
    }

    public static Constant createI() {
        return new Constant(TokenType.CONST_I, "Imaginary", "i", "I");
    }

    public BigInteger toBigInteger() {
        return null;
    }
}
