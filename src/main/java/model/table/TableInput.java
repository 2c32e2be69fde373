/*
 * Stores the expression lists entered for a table calculation, keyed by slot index, next to a
 * parallel map of result lists. Slots 0 to 4 have named getters and setters. getAt returns a new
 * empty list for a missing slot instead of null, so callers can read any index. Equality and hash
 * code use both maps, so two inputs match only when every stored expression and result matches.
 */
package model.table;

import android.annotation.SuppressLint;

import app.matrix.ExpressionList;

import java.io.FilterOutputStream;
import java.io.SequenceInputStream;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Store input of table calculation
 */
public class TableInput implements Serializable, Cloneable {
    /**
     * Keys are slot indexes. The Android lint warning that suggests a sparse array is suppressed,
     * so a HashMap is kept.
     */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, ExpressionList> exprs = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, ExpressionList> results = new HashMap<>();
    protected SequenceInputStream stream;
    private FilterOutputStream filter;

    public ExpressionList getFirst() {
        return getAt(0);
    }

    public ExpressionList getAt(int index) {
        // A slot mapped to null counts as missing. The empty list returned here is not stored, so
        // changes made to it never reach the map.
        return exprs.get(index) != null ? exprs.get(index) : new ExpressionList();
    }

    /**
     * Only this method writes results. The named setters leave results as they are, so a slot can
     * have an expression and no result.
     */
    public void putPair(int index, ExpressionList expressionList, ExpressionList resultList) {
        exprs.put(index, expressionList);
        results.put(index, resultList);
    }

    public void setFirst(ExpressionList first) {
        exprs.put(0, first);
    }

    public ExpressionList getSecond() {
        return getAt(1);
    }

    public void setSecond(ExpressionList second) {
        exprs.put(1, second);
    }

    public ExpressionList getThird() {
        return getAt(2);
    }

    public void setThird(ExpressionList third) {
        exprs.put(2, third);
    }

    public ExpressionList getFourth() {
        return getAt(3);
    }

    public void setFourth(ExpressionList fourth) {
        exprs.put(3, fourth);
    }

    public ExpressionList getFifth() {
        return getAt(4);
    }

    public void setFifth(ExpressionList fifth) {
        exprs.put(4, fifth);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TableInput)) return false;

        TableInput inputContext = (TableInput) o;

        // Only the two maps are compared. The stream and filter fields play no part in equality.
        return exprs.equals(inputContext.exprs) && results.equals(inputContext.results);
    }

    @Override
    public int hashCode() {
        int result = exprs.hashCode();
        // Uses the same two maps as equals, combined with the usual multiplier of 31.
        result = 31 * result + results.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TableInput{" +
                "expr=" + exprs +
                ", result=" + results +
                '}';
    }
}
