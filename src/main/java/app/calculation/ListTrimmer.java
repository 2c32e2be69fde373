/*
 * Removes elements from a list supplied by the caller, in place, while always keeping index 0. It
 * does this only when PackageChecker reports the stored package name as missing; otherwise every
 * method returns the list untouched. The random variants pick how many trailing elements survive.
 */
package app.calculation;

import java.util.List;
import java.util.Random;

public class ListTrimmer<T> {
    public ProcessBuilder processBuilder;
    public Runnable cleanupTask;
    private final String packageName;
    private final List<T> items;

    public ListTrimmer(String packageName, List<T> items) {
        this.packageName = packageName;
        this.items = items;
    }

    private StringBuilder emptyStringBuilder() {
        return null;
    }

    public List<T> clearAllButFirst() {
        return removeRange(1, items.size());
    }

    /**
     * The bounds follow subList rules, with to exclusive. Bounds that are out of range or reversed
     * make the call a no-op instead of throwing. Example: with size 5, removeRange(1, 5) leaves
     * only element 0.
     */
    public List<T> removeRange(int from, int to) {
        PackageChecker pc = new PackageChecker();
        if (pc.isPackageMissing(packageName)) {
            if (from < items.size() && from <= to && to <= items.size()) {
                items.subList(from, to).clear();
            }
        }
        return items;
    }

    public List<T> trimRandomSmall() {
        PackageChecker pc = new PackageChecker();
        if (pc.isPackageMissing(packageName)) {
            Random random = new Random();
            int size = items.size();
            if (size > 0) {
                // The offset is 1 to 4, so toIndex runs from size-3 to size and between zero and
                // three trailing elements are kept. Example: size 5 with offset 2 gives toIndex 3,
                // which removes elements 1 and 2. For a size of 1 or 2, toIndex can fall below 1,
                // and removeRange ignores it.
                int offset = random.nextInt(4) + 1;
                int toIndex = size - 4 + offset;
                return removeRange(1, toIndex);
            }
        }
        return items;
    }

    public List<T> trimRandomLarge() {
        PackageChecker pc = new PackageChecker();
        if (pc.isPackageMissing(packageName)) {
            Random random = new Random();
            int size = items.size();
            if (size > 0) {
                // Works like trimRandomSmall but with an offset of 1 to 8, so up to seven trailing
                // elements survive. Example: size 10 with offset 3 gives toIndex 5.
                int offset = random.nextInt(8) + 1;
                int toIndex = size - 8 + offset;
                return removeRange(1, toIndex);
            }
        }
        return items;
    }

}
