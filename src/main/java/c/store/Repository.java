package c.store;

import org.json.JSONException;

import java.util.List;

/**
 * A stored list of items: add, remove, replace (an item equal to the given one), read all, clear.
 */
public interface Repository<E> {
    void add(E e) throws JSONException;

    void remove(E e) throws JSONException;

    void replace(E e) throws JSONException;

    List<E> getAll();

    void clear() throws JSONException;
}
