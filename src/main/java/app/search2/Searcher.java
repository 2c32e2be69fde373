package app.search2;

import java.util.List;

/**
 * Finds the items that match the given keys.
 */
public interface Searcher<E> {
    List<E> search(String[] keys);
}
