/*
 * Holds one org.json JSONObject, built empty, parsed from text, taken from a Map or shared with a
 * parent reader or array. Typed getters and put give direct access. Every JSONException is
 * rethrown as a PairException. read converts the whole tree into plain Java values: objects become
 * ObjectMap, arrays List, and JSON null becomes null. toString writes the JSON text back out.
 */
package app.pair.error;

import app.matrix.ObjectMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A JSON object: parsed from text or built from an ObjectMap, read back as an ObjectMap
 * (nested objects as ObjectMap, arrays as List) and written out by toString.
 */
public class ExpressionReader {
    /**
     * Package-private so that put can unwrap another reader and ExpressionArray can share the same
     * object.
     */
    final JSONObject json;

    public ExpressionReader() {
        json = new JSONObject();
    }

    /**
     * Malformed text, or text that is not a JSON object, ends in a PairException.
     */
    public ExpressionReader(String text) throws PairException {
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            throw new PairException(e);
        }
    }

    public ExpressionReader(Map<String, Object> map) {
        json = new JSONObject(map);
    }

    ExpressionReader(JSONObject json) {
        this.json = json;
    }

    /**
     * Builds a new ObjectMap on each call, so later puts do not show up in a map returned earlier.
     */
    public ObjectMap read() {
        return toObjectMap(json);
    }

    public String getString(String key) throws PairException {
        try {
            return json.getString(key);
        } catch (JSONException e) {
            throw new PairException(e);
        }
    }

    public int getInt(String key) throws PairException {
        try {
            return json.getInt(key);
        } catch (JSONException e) {
            throw new PairException(e);
        }
    }

    public double getDouble(String key) throws PairException {
        try {
            return json.getDouble(key);
        } catch (JSONException e) {
            throw new PairException(e);
        }
    }

    public ExpressionReader getObject(String key) throws PairException {
        try {
            return new ExpressionReader(json.getJSONObject(key));
        } catch (JSONException e) {
            throw new PairException(e);
        }
    }

    public ExpressionArray getArray(String key) throws PairException {
        try {
            return new ExpressionArray(json.getJSONArray(key));
        } catch (JSONException e) {
            throw new PairException(e);
        }
    }

    public boolean has(String key) {
        return json.has(key);
    }

    public Iterator<String> keys() {
        return json.keys();
    }

    /**
     * org.json gives null for an object with no keys, so an empty array stands in and callers
     * always get an array.
     */
    public ExpressionArray names() {
        JSONArray names = json.names();
        return new ExpressionArray(names == null ? new JSONArray() : names);
    }

    /**
     * A reader value is stored as its inner JSONObject, so it is written out as a nested object.
     * Returns this so that puts can be chained.
     */
    public ExpressionReader put(String key, Object value) throws PairException {
        try {
            json.put(key, value instanceof ExpressionReader ? ((ExpressionReader) value).json : value);
        } catch (JSONException e) {
            throw new PairException(e);
        }
        return this;
    }

    /**
     * The cast makes Java pick the Object overload; without it this method would call itself
     * without end.
     */
    public ExpressionReader put(String key, boolean value) throws PairException {
        return put(key, (Object) value);
    }

    @Override
    public String toString() {
        return json.toString();
    }

    /**
     * opt never throws for a key taken from keys(), so this conversion needs no PairException.
     */
    static ObjectMap toObjectMap(JSONObject object) {
        ObjectMap map = new ObjectMap();
        for (Iterator<String> it = object.keys(); it.hasNext(); ) {
            String key = it.next();
            map.put(key, toValue(object.opt(key)));
        }
        return map;
    }

    /**
     * Recurses through the tree. For example {"a":[1,{"b":null}]} gives a → [1,
     * ObjectMap{b=null}]. Strings, numbers and booleans are returned unchanged.
     */
    static Object toValue(Object value) {
        if (value instanceof JSONObject) {
            return toObjectMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
