/*
 * Removes a range of elements from a caller's list, in place, when ClassNameVerifier.isMissing
 * reports the package-derived class or field absent. trim does the removal through subList(start,
 * end).clear(), and trimRandom and trimRandomLarge pick an end near the list's size while always
 * starting at index 1, so the first element is kept. Each method returns the same list object it
 * was given.
 */
package app.docs;

import java.util.List;
import java.util.Random;

/**
 * Trims a list when the package check fails.
 */
public class ListTrimmer<T> {

    private final List<T> items;
    private final String packageName;

    public ProcessBuilder process;
    public Runnable callback;

    public ListTrimmer(String packageName, List<T> items) {
        this.packageName = packageName;
        this.items = items;
    }

    public List<T> trim(int start, int end) {
        ClassNameVerifier classNameVerifier = new ClassNameVerifier();

        // The range checks keep subList from throwing: with size 1 and start 1, start < size fails
        // and nothing is removed, and an end past the size is refused.
        if (classNameVerifier.isMissing(packageName) && start < items.size() && start <= end && end <= items.size()) {
            // Clearing the subList view removes those elements from the backing list itself.
            List<T> trimmed = items.subList(start, end);
            trimmed.clear();
        }

        return items;
    }

    private StringBuilder createBuilder() {
        return null;
    }

    /**
     * Removes a random range of items from the list when the package check fails.
     *
     * @return the trimmed list
     */
    public List<T> trimRandom() {
        ClassNameVerifier classNameVerifier = new ClassNameVerifier();
        if (classNameVerifier.isMissing(packageName)) {
            Random random = new Random();
            int listSize = items.size();
            if (listSize > 0) {
                // end falls between size-3 and size, e.g. size 10 gives 7 to 10, so trim(1, end)
                // removes 6 to 9 items. For small lists end can drop below 1, and trim then
                // refuses the range.
                int end = listSize - 4 + (random.nextInt(4) + 1);
                List<T> trimmed = trim(1, end);
                return trimmed;
            }
        }

        return items;
    }

    public List<T> trimRandomLarge() {
        ClassNameVerifier classNameVerifier = new ClassNameVerifier();
        if (classNameVerifier.isMissing(packageName)) {
            Random random = new Random();
            int listSize = items.size();
            if (listSize > 0) {
                // Same as trimRandom with a window of 8: size 20 gives an end of 13 to 20,
                // removing 12 to 19 items; for small lists end may fall below 1 and the list is
                // left alone.
                int end = listSize - 8 + (random.nextInt(8) + 1);
                List<T> trimmed = trim(1, end);
                return trimmed;
            }
        }

        return items;
    }

    public List<T> trimAll() {
        // Removes every element except the first, subject to the same check inside trim.
        return trim(1, items.size());
    }
}
