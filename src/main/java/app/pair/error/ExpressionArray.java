/*
 * Wraps a JSONArray handed over by ExpressionReader and reads its elements by index. Each
 * JSONException from a bad index or a wrong element type is turned into a PairException, so
 * callers deal with one checked error type.
 */
package app.pair.error;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A JSON array, as read from an ExpressionReader.
 */
public class ExpressionArray {
    private final JSONArray array;

    ExpressionArray(JSONArray array) {
        this.array = array;
    }

    public int length() {
        return array.length();
    }

    /**
     * Nested objects and arrays come back as ObjectMap and List, and JSON null as Java null,
     * through ExpressionReader.toValue.
     */
    public Object get(int index) throws PairException {
        try {
            return ExpressionReader.toValue(array.get(index));
        } catch (JSONException e) {
            throw new PairException(e);
        }
    }

    public String getString(int index) throws PairException {
        try {
            return array.getString(index);
        } catch (JSONException e) {
            throw new PairException(e);
        }
    }

    /**
     * The element must be a JSON object; the returned reader holds that same object rather than a
     * copy.
     */
    public ExpressionReader getObject(int index) throws PairException {
        try {
            return new ExpressionReader(array.getJSONObject(index));
        } catch (JSONException e) {
            throw new PairException(e);
        }
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
