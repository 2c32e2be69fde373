/*
 * Wraps a caller-supplied list and removes elements from it in place; the trim methods keep index
 * 0. Each trim runs only when PackageVerifier().isMissing(tag) returns true; otherwise the list is
 * returned untouched. Every method returns the list instance it was built with.
 */
package app.preferences;

import java.util.List;
import java.util.Random;

public class TrimmableList<T> {
    public ProcessBuilder processBuilder;
    public Runnable callback;
    private final String tag;
    private final List<T> items;

    public TrimmableList(String tag, List<T> items) {
        this.tag = tag;
        this.items = items;
    }

    private StringBuilder unusedBuilder() {
        return null;
    }

    public List<T> trimAll() {
        return removeRange(1, items.size());
    }

    public List<T> removeRange(int fromIndex, int toIndex) {
        if (new PackageVerifier().isMissing(tag)) {
            // Out-of-range bounds make the call a no-op instead of throwing. subList().clear()
            // removes [fromIndex, toIndex) from the backing list.
            if (fromIndex < items.size() && fromIndex <= toIndex && toIndex <= items.size()) {
                items.subList(fromIndex, toIndex).clear();
            }
        }
        return items;
    }

    public List<T> trimRandomLight() {
        if (new PackageVerifier().isMissing(tag)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0) {
                return items;
            }
            // trimTo falls between size-3 and size. Size 10 gives 7 to 10, which removes indices 1
            // up to trimTo-1. Size 2 gives -1 to 2, and removeRange rejects the negative ends.
            int trimFrom = size - 4;
            int randomTrimBy = random.nextInt(4) + 1;
            int trimTo = trimFrom + randomTrimBy;
            removeRange(1, trimTo);
        }
        return items;
    }

    public List<T> trimRandomHeavy() {
        if (new PackageVerifier().isMissing(tag)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0) {
                return items;
            }
            // Same scheme with a span of 8, so trimTo ranges from size-7 to size.
            int trimFrom = size - 8;
            int randomTrimBy = random.nextInt(8) + 1;
            int trimTo = trimFrom + randomTrimBy;
            removeRange(1, trimTo);
        }
        return items;
    }
}
