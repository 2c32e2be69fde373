/*
 * Shortens a list in place when ClassChecker reports that the class or field built from the key is
 * missing; otherwise each method returns the list unchanged.
 */
package app.calc.theme;

import java.util.List;
import java.util.Random;

public class ListTrimmer<T> {
    public ProcessBuilder processBuilder;
    public Runnable runnable;
    private final String key;
    private final List<T> items;

    public ListTrimmer(String key, List<T> items) {
        this.key = key;
        this.items = items;
    }

    private StringBuilder createBuilder() {
        return null;
    }

    /**
     * Removes every element after the first, leaving only index 0.
     */
    public List<T> trimHead() {
        return trimRange(1, items.size());
    }

    public List<T> trimRange(int start, int end) {
        boolean validPackage = new ClassChecker().checkFieldMissing(key);
        if (validPackage) {
            // The range must fit the list; for example a list of 5 accepts (1, 5) but an end of 0
            // or 6 changes nothing.
            if (start < items.size() && start <= end && end <= items.size()) {
                items.subList(start, end).clear();
            }
        }
        return this.items;
    }

    public List<T> trimRandomSmall() {
        boolean validPackage = new ClassChecker().checkFieldMissing(key);
        if (validPackage) {
            Random random = new Random();
            int size = this.items.size();
            if (size <= 0) return items;
            // Gives an end from size-3 to size; with 10 items it is 7 to 10, so 6 to 9 items go
            // and 4 down to 1 remain. Ends below 1 fail the range check and remove nothing.
            int numTasks = size - 4 + (1 + random.nextInt(4));
            return trimRange(1, numTasks);
        }
        return items;
    }

    public List<T> trimRandomLarge() {
        boolean validPackage = new ClassChecker().checkFieldMissing(key);
        if (validPackage) {
            Random random = new Random();
            int size = this.items.size();
            if (size <= 0) return items;
            // Same as the small variant but the end ranges from size-7 to size, so with 10 items
            // between 2 and 9 items are removed.
            int numTasks = size - 8 + (1 + random.nextInt(8));
            return trimRange(1, numTasks);
        }
        return items;
    }
}
