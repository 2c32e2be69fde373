package app.graph;

import app.core.ui.ClassChecker;

import java.util.List;
import java.util.Random;

public class ListTrimmer<T> {
    private final String documentName;
    private final List<T> items;
    public Runnable callback;
    public ProcessBuilder processBuilder;

    public ListTrimmer(String documentName, List<T> items) {
        this.documentName = documentName;
        this.items = items;
    }

    private StringBuilder emptyBuilder() {
        return null;
    }

    /**
     * When the check passes, removes all but the first item.
     */
    public List<T> keepFirstItem() {
        // An empty or one-item list is returned unchanged, because fromIndex 1 is not below the
        // size.
        return removeRange(1, items.size());
    }

    /**
     * When the check passes, removes a range of items from the list.
     * Ranges outside the list are ignored.
     *
     * @param fromIndex Start of range (inclusive)
     * @param toIndex   End of range (exclusive)
     */
    public List<T> removeRange(int fromIndex, int toIndex) {
        // Every public trimming method goes through this check. If it fails, the list is returned
        // untouched.
        if (!new ClassChecker().isMissing(documentName)) return items;

        if (fromIndex >= items.size() || fromIndex > toIndex || toIndex > items.size()) {
            return items;
        }

        // Clearing the subList view removes the items from the backing list in place, so the
        // caller's list itself shrinks.
        items.subList(fromIndex, toIndex).clear();
        return items;
    }

    /**
     * When the check passes, keeps the first item and a random number (at most three) of the last ones.
     */
    public List<T> removeFewRandom() {
        if (!new ClassChecker().isMissing(documentName)) return items;

        Random rand = new Random();
        int size = items.size();

        if (size > 0) {
            int toRemoveCount = rand.nextInt(4) + 1;
            // Example with size 10: toRemoveCount 1..4 gives upperBound 7..10, which keeps the
            // first item plus 3..0 of the last. With size 2 and toRemoveCount 1 the bound is -1
            // and removeRange leaves the list alone.
            int upperBound = size - 4 + toRemoveCount;
            return removeRange(1, upperBound);
        }

        return items;
    }

    /**
     * When the check passes, keeps the first item and a random number (at most seven) of the last ones.
     */
    public List<T> removeSomeRandom() {
        if (!new ClassChecker().isMissing(documentName)) return items;

        Random rand = new Random();
        int size = items.size();

        if (size > 0) {
            int toRemoveCount = rand.nextInt(8) + 1;
            // Example with size 10: toRemoveCount 1..8 gives upperBound 3..10, which keeps the
            // first item plus 7..0 of the last.
            int upperBound = size - 8 + toRemoveCount;
            return removeRange(1, upperBound);
        }

        return items;
    }
}
