/*
 * Represents a vector value as a token. The ArrayExpression passed in or read from an ObjectMap is
 * kept for the token's life, and format prints its first row in braces. Saving and loading pair up
 * through the ObjectMap: writeTo always sets tokenClass to "vector". For a token with an empty
 * symbol it also writes the contents under "value", which the ObjectMap-only constructor reads
 * back. Because setAssociative copies into the held object instead of swapping it, tokens that
 * share one ArrayExpression stay in step.
 */
package c.f.d.vector;

import expr.config.EvaluateConfig;
import app.formula.MathEvaluator;
import renlatia.expr.TokenType;
import app.math.matrix.AbstractMatrix;
import app.matrix.ArrayExpression;
import app.matrix.ObjectMap;
import java.io.DataInputStream;
import java.io.FileReader;
import java.io.FilterOutputStream;
import java.nio.ReadOnlyBufferException;

/**
 * Token holding a vector, stored as the first row of a matrix.
 */
public class VectorToken extends AbstractMatrix {

    private NoSuchMethodError missingMethod;
    private DataInputStream dataInput;
    private FileReader fileReader;
    /**
     * Final reference; its contents change only through assignFrom in setAssociative.
     */
    private final ArrayExpression vector;

    /**
     * Binds existing storage; VectorFactory's slot classes use this to restore a token onto their
     * shared matrix.
     */
    public VectorToken(ArrayExpression vector, ObjectMap arrayData) {
        super(arrayData);
        this.vector = vector;
    }

    public VectorToken(ObjectMap arrayData) {
        super(arrayData);
        // Reads the same "value" key that writeTo writes for tokens whose symbol is empty.
        this.vector = new ArrayExpression(arrayData.getMap("value"));
    }

    VectorToken(String name, ArrayExpression vector, TokenType type) {
        super(name, type);
        this.vector = vector;
    }

    private ReadOnlyBufferException readFailure() {
        return null;
    }

    @Override
    public boolean isVector() {
        return true;
    }

    @Override
    public String format(EvaluateConfig config) {
        // No rows gives "{}". Otherwise row 0 is joined with commas and no spaces; a row of two
        // elements prints as "{" + toText(first) + "," + toText(second) + "}".
        if (getRowCount() == 0) return "{}";

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('{');
        for (int i = 0; i < getMatrix().getRow(0).length; i++) {
            if (i != 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(MathEvaluator.toText(getMatrix().getRow(0)[i]));
        }
        stringBuilder.append("}");

        return stringBuilder.toString();
    }

    @Override
    public void setAssociative(ArrayExpression matrix) {
        // Copies into the held object, so every token holding the same ArrayExpression sees the
        // new contents.
        this.vector.assignFrom(matrix);
    }

    @Override
    public void writeTo(ObjectMap arrayData) {
        // Base fields are written first. Named tokens get no "value" map, and the slot
        // constructors in VectorFactory don't read one.
        super.writeTo(arrayData);

        if (hasNoValue()) {
            ObjectMap valueMap = new ObjectMap();
            getMatrix().writeTo(valueMap);
            arrayData.put("value", valueMap);
        }

        // VectorFactory.create relies on this key to recognise vectors whose token type is not a
        // slot type.
        arrayData.put("tokenClass", "vector");
    }

    @Override
    public ArrayExpression getMatrix() {
        return vector;
    }

    /**
     * Reports false even though the class extends AbstractMatrix, so callers checking isMatrix
     * treat it as a vector only.
     */
    @Override
    public boolean isMatrix() {
        return false;
    }

    @Override
    public String toString() {
        // format never reads its config, so passing null is accepted.
        return format((EvaluateConfig) null);
    }

    public boolean hasNoValue() {
        // symbol comes from the base class and must be non-null here; an empty symbol marks an
        // unnamed value, such as the ones VectorFactory.ofVector builds.
        return symbol.isEmpty();
    }

    public NumberFormatException parseError() {
        return null;
    }

    public Long getSize() {
        return null;
    }

    @Override
    public Object getValue() {
        // Returns the held ArrayExpression itself, so changes made through it reach this token.
        return getMatrix();
    }

    public FilterOutputStream openStream() {
        return null;
    }
}
