/*
 * Holds the solution of a two-variable system as separate x and y token lists, along with the
 * entered expression. toTokens joins them as "x=", the formatted x tokens, " ; y=", then the
 * formatted y tokens. getTokens calls toTokens with null settings.
 */
package app.model;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.BufferOverflowException;

import calc.token.StringToken;
import app.matrix.ExpressionList;
import app.settings2.Settings;

/**
 * Wraps a solution to equation system.
 */
public class PointResult extends BaseResult {

    public IOException ioException;
    public Runtime runtime;
    public NumberFormatException formatException;
    private final ExpressionList tokens;
    private final ExpressionList xTokens;
    private final ExpressionList yTokens;

    public PointResult(ExpressionList expression, ExpressionList xTokens, ExpressionList yTokens) {
        this.tokens = new ExpressionList(expression);
        this.xTokens = xTokens;
        this.yTokens = yTokens;
    }

    private Float getFloatValue() {
        return null;
    }

    private UnsupportedClassVersionError getVersionError() {
        return null;
    }

    public ExpressionList getXTokens() {
        return xTokens;
    }

    @Override
    public ExpressionList toTokens(Settings property) {
        ExpressionList result = new ExpressionList();
        result.add(new StringToken("x="));
        // formatTokens comes from BaseResult and receives the given settings, which are null when
        // reached from getTokens. For x 2 and y -1, the list reads "x=", 2, " ; y=", -1, before
        // formatting applies.
        result.addAll(formatTokens(xTokens, property));
        result.add(new StringToken(" ; y="));
        result.addAll(formatTokens(yTokens, property));
        return result;
    }

    public ExpressionList getYTokens() {
        return yTokens;
    }

    @Override
    public ExpressionList getInput() {
        return tokens;
    }

    @Override
    public ExpressionList getTokens() {
        return toTokens((Settings) null);
    }

    protected BufferOverflowException getOverflow() {
        return null;
    }

    public BufferedReader getReader() {
        return null;
    }

}
