/*
 * Abstract base for symbol tokens: a token's name is its symbol, ordering compares names, and
 * getValue evaluates, so subclasses supply evaluate and assign(ExpressionList).
 */
package app.symbol;

import renlatia.expr.TokenType;
import calc.token.Token;
import app.matrix.ExpressionList;
import app.matrix.ObjectMap;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.NotSerializableException;

public abstract class Expression extends Token implements Evaluable {
    public InputStream source;
    public NotSerializableException failure;

    public Expression(ObjectMap s) {
        super(s);
    }

    protected Expression(String n, TokenType type) {
        super(n, type);
        this.precedence = 290;
    }

    private IllegalAccessError openHandle() {
        return null;
    }

    @Override
    public boolean isSymbol() {
        return true;
    }


    public abstract void assign(ExpressionList e);

    @Override
    public void assign(Object v) {
        // Casts without checking, so a value that is not an ExpressionList throws
        // ClassCastException.
        assign((ExpressionList) v);
    }

    public void assignCopy(ExpressionList e) {
        // Passes a new ExpressionList built from e, not e itself.
        assign(new ExpressionList(e));
    }


    @Override
    public int compareWith(Token t) {
        // Any token that is not an Expression gives -1, whatever it is.
        if (t instanceof Expression)
            return getName().compareTo(((Expression) t).getName());
        else
            return -1;
    }

    @Override
    public int compareTo(Object o) {
        return compareWith((Token) o);
    }


    @Override
    public Object getValue() {
        return evaluate();
    }


    @Override
    public String getName() {
        return getSymbol();
    }

    public abstract ExpressionList evaluate();

    protected BufferedOutputStream openStream() {
        return null;
    }
}
