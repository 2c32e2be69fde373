/*
 * Filters a list of items against search keys. search walks the list in order and keeps each item
 * for which the subclass's matches returns true. When DebugLog.DEBUG is on, it logs the elapsed
 * milliseconds.
 */
package app.search2;

import com.soltavik.common.debug.DebugLog;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSearcher<E> implements Searcher<E> {
    private static final String TAG = "DefaultSearcher";
    private List<E> items;
    private NoClassDefFoundError unusedError;

    /**
     * Stores the caller's list by reference, so later changes to that list show up in later
     * searches.
     */
    public AbstractSearcher(List<E> items) {
        this.items = items;
    }


    /**
     * Final so subclasses change only the per-item test, not the scan. Returns a new list in
     * source order, which is empty when no item matches.
     */
    @Override
    public final List<E> search(String[] keys) {
        long time = System.currentTimeMillis();
        List<E> result = new ArrayList<>();
        //search
        for (E e : items) {
            if (matches(e, keys)) {
                result.add(e);
            }
        }
        if (DebugLog.DEBUG) DebugLog.log(TAG, "time = " + (System.currentTimeMillis() - time));
        return result;
    }


    /**
     * Called once per item, in list order, with the same keys array each time.
     */
    public abstract boolean matches(E e, String[] key);
}
