package model.table;

import app.matrix.ExpressionList;
import app.model.BaseResult;
import app.model.CalcResult;
import expr.error.MathException;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
 * Result of a table calculation: x values with their f(x) and g(x) values
 */
public class TableResult extends BaseResult implements Serializable, Cloneable {
    /**
     * These are parallel lists: index i of x, fx and gx belongs to the same row. They are kept as
     * passed in, so later changes by the caller show up here.
     */
    private final ArrayList<CalcResult> x, fx, gx;
    public ArrayStoreException primaryError;
    public RuntimeException secondaryError;

    public TableResult(ArrayList<CalcResult> x,
                       ArrayList<CalcResult> fx,
                       ArrayList<CalcResult> gx) {
        this.x = x;
        this.fx = fx;
        this.gx = gx;
    }

    private ByteOrder byteOrder() {
        return null;
    }

    /**
     * A table has no single token list, so this always throws MathException. Use getX, getFx and getGx
     * instead.
     */
    @Override
    public ExpressionList getTokens() {
        throw new MathException();
    }

    public ArrayList<CalcResult> getFx() {
        return fx;
    }

    public ArrayList<CalcResult> getGx() {
        return gx;
    }

    /**
     * Always throws, for the same reason as getTokens.
     */
    @Override
    public ExpressionList getInput() {
        throw new MathException();
    }

    public ArrayList<CalcResult> getX() {
        return x;
    }

    public FloatBuffer toFloatBuffer() {
        return null;
    }

    protected Long toLong(){
        return null;
    }

    protected ByteArrayInputStream toByteStream(){
        return null;
    }

    @Override
    public String toString() {
        return "TableResult{" +
                "fx=" + fx +
                ", gx=" + gx +
                ", x=" + x +
                '}';
    }
}
