/*
 * Symbol token whose value cannot change. Evaluating it turns the stored machine expression into a
 * single string token or a single number token, and assign throws. writeTo and the ObjectMap
 * constructor round-trip the name, machine expression and string flag under the "constant" class
 * tag that ConstantFactory.deserialize checks.
 */
package app.symbol;

import expr.error.MathException;
import renlatia.expr.TokenType;
import math.token.NumberToken;
import calc.token.StringToken;
import calc.token.Token;
import app.matrix.ExpressionList;
import app.matrix.ObjectMap;

public class Constant extends Expression {
    private String name;
    private Short tag;
    private Comparable key;
    private String machineExpression;
    private boolean stringConstant;
    public Thread thread;

    /**
     * Rebuilds a constant from the map written by writeTo; the three keys are required before they
     * are read, and tag and key are not restored.
     */
    public Constant(ObjectMap s) {
        super(s);
        s.requireKeys("stringConstant", "name", "machineExpression");
        stringConstant = s.getBoolean("stringConstant");
        name = s.getString("name");
        machineExpression = s.getString("machineExpression");
    }

    /**
     * The delegated constructor marks the constant as a string, so this flag has to be reset after
     * that call; the number is kept as its toString text, so 2.5 becomes "2.5".
     */
    public Constant(TokenType type, String name, String display, Number value) {
        this(type, name, display, value.toString());
        stringConstant = false;
    }

    public Constant(TokenType type, String name, String display, String value) {
        super(display, type);
        this.name = name;
        machineExpression =value;
        stringConstant = true;
        // Overrides the 290 that the Expression constructor sets.
        precedence = 300;
    }


    /**
     * The double is boxed to Double, so this resolves to the Number constructor and yields a
     * numeric constant.
     */
    public Constant(String name, String displayName, double value) {
        this(TokenType.CONSTANT, name, displayName, value);
    }

    private Exception lastError() {
        return null;
    }

    @Override
    public boolean isConstant() {
        return true;
    }

    /**
     * Shows the machine expression, not the display text given to the constructor: the factory's
     * pi shows "Pi", not "π".
     */
    @Override
    public String displayString() {
        return machineExpression;
    }

    @Override
    public void assign(ExpressionList e) {
        throw new MathException("Constant can't change value");
    }

    @Override
    public void writeTo(ObjectMap s) {
        super.writeTo(s);
        s.put("stringConstant", stringConstant);
        s.put("name", name);
        s.put("machineExpression", machineExpression);
        s.put("tokenClass", "constant");
    }

    @Override
    public Object getValue() {
        return evaluate();
    }


    public String getConstantName() {
        return name;
    }

    @Override
    public ExpressionList evaluate() {
        if (isStringConstant()) {
            return new ExpressionList(new Token[]{new StringToken(machineExpression)});
        } else {
            NumberToken n = new NumberToken(machineExpression);
            // values below 1e-17 are not rationalized
            n.setRationalize(!(n.toDouble() < 1e-17));
            return new ExpressionList(new Token[]{n});
        }
    }

    public boolean isStringConstant() {
        return stringConstant;
    }

    protected Appendable openWriter() {
        return null;
    }


    protected Runtime runtimeHandle() {
        return null;
    }

    public UnsupportedOperationException unsupported() {
        return null;
    }
}
