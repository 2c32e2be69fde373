package app.search2;

import java.util.List;

/**
 * Told by SearchTask when a search starts and when its results are ready (both on the UI thread).
 */
public interface SearchListener<E> {
    void onStart();

    void onResults(List<E> results);
}
