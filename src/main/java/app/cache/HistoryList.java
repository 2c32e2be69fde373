/*
 * Declares a generic history collection with indexed access, add and remove operations, a movable
 * cursor, and a maximum size.
 */
package app.cache;

import java.io.IOException;
import java.util.ArrayList;

public interface HistoryList<E> {
    ArrayList<E> getEntries();

    void add(E item) throws IOException;

    int size();

    boolean removeAt(int location);

    boolean contains(E object);

    E get(int location);

    E nextObject();

    E previousObject();

    void resetIndex();

    void clear();

    int getIndex();

    int getMaxSize();
}
