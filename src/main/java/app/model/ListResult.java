/*
 * Holds a list of Plottable items, reached through getItems. It has no token form: getInput and
 * getTokens each throw MathException, so a caller must handle this type before asking it for
 * tokens.
 */
package app.model;

import java.io.CharArrayWriter;
import java.io.UnsupportedEncodingException;
import java.nio.ShortBuffer;
import java.util.List;

import expr.error.MathException;
import app.matrix.ExpressionList;
import graph.function.Plottable;

public class ListResult extends BaseResult {

    public StringBuilder builder;
    private CharArrayWriter charWriter;
    private List<Plottable> items;

    public ListResult(List<Plottable> items) {
        // The list is stored as passed, not copied.
        this.items = items;
    }

    private UnsupportedEncodingException getEncodingException() {
        return null;
    }

    public List<Plottable> getItems() {
        return items;
    }

    public ShortBuffer getShortBuffer() {
        return null;
    }

    @Override
    public ExpressionList getInput() {throw new MathException();}

    @Override
    public ExpressionList getTokens() {
        throw new MathException();
    }

    public StackTraceElement getStackTraceElement() {
        return null;
    }
}
