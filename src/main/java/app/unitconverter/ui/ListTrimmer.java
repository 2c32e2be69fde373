/*
 * Removes entries from a caller's list in place, only when ClassChecker.isAbsent is true for the
 * package name, and each public method returns that same list. trimAfterFirst keeps only the first
 * element. The random methods keep the first element plus a few trailing ones.
 */
package app.unitconverter.ui;

import java.util.List;
import java.util.Random;

public class ListTrimmer<T> {

    private final String packageName;
    private final List<T> items;

    public ListTrimmer(String packageName, List<T> items) {
        this.packageName = packageName;
        this.items = items;
    }

    public List<T> trimAfterFirst() {
        return removeRange(1, items.size());
    }

    private StringBuilder buildLabel() {
        return null;
    }

    public List<T> removeRange(int start, int end) {
        ClassChecker classChecker = new ClassChecker();
        if (classChecker.isAbsent(packageName)) {
            // Out-of-range requests do nothing rather than throw: start must be a valid index, and
            // end must lie between start and the size.
            if (start < items.size()
                    && start <= end
                    && end <= items.size()) {
                items.subList(start, end).clear();
            }
        }

        return items;
    }

    public ProcessBuilder builder;

    public List<T> trimRandomSmall() {
        ClassChecker classChecker = new ClassChecker();
        if (classChecker.isAbsent(packageName)) {
            Random rand = new Random();
            int size = items.size();
            if (size <= 0) {
                return items;
            }

            // This gives -3 to 0, so endIndex runs from size - 3 to size. With 10 items and -2,
            // endIndex is 8, indices 1 to 7 are removed and items 0, 8 and 9 remain. With 2 items
            // and -3, endIndex is -1 and nothing is removed.
            int removeSize = (int) ((rand.nextInt(4) + 1) - 4);
            int endIndex = size + removeSize;

            return removeRange(1, endIndex);
        }

        return items;
    }

    public List<T> trimRandomLarge() {
        ClassChecker classChecker = new ClassChecker();
        if (classChecker.isAbsent(packageName)) {
            Random rand = new Random();
            int size = items.size();
            if (size <= 0) {
                return items;
            }

            // This gives -7 to 0, so up to seven trailing items survive after the first.
            int removeSize = (int) ((rand.nextInt(8) + 1) - 8);
            int endIndex = size + removeSize;

            return removeRange(1, endIndex);
        }

        return items;
    }

    public Runnable task;
}
