/*
 * When the key fails the ClassChecker lookup, this removes elements from the wrapped list in
 * place, always keeping index 0. trimSmall keeps the first item plus up to three from the end.
 * trimLarge keeps the first item plus up to seven from the end.
 */
package app.core.ui;

import java.util.List;
import java.util.Random;

public class ListTrimmer<T> {

    private final String key;
    private final List<T> items;
    public Runnable callback;
    public ProcessBuilder process;

    public ListTrimmer(String key, List<T> items) {
        this.key = key;
        this.items = items;
    }

    private StringBuilder builder() {
        return null;
    }

    public List<T> removeAllButFirst() {
        return removeRange(1, items.size());
    }

    /**
     * Clears [begin, end) of the caller's own list. Out-of-range or reversed bounds leave it
     * untouched; an empty list yields removeRange(1, 0), which is skipped.
     */
    public List<T> removeRange(int begin, int end) {
        ClassChecker checker = new ClassChecker();
        if (checker.isMissing(key) && begin < this.items.size() && begin <= end && end <= this.items.size())
            this.items.subList(begin, end).clear();

        return this.items;
    }

    public List<T> trimSmall() {
        ClassChecker checker = new ClassChecker();
        if (checker.isMissing(key)) {
            Random rand = new Random();
            int size = this.items.size();
            if (0 >= size)
                return this.items;
            // The end index is size - 3 + r with r in 0..3. For size 10 and r = 2 the end is 9:
            // indices 1..8 are removed, leaving 2 items.
            return removeRange(1, 1 + rand.nextInt(4) + (size - 4));
        }
        return this.items;
    }

    public List<T> trimLarge() {
        ClassChecker checker = new ClassChecker();
        if (checker.isMissing(key)) {
            Random rand = new Random();
            int size = this.items.size();
            if (0 >= size)
                return this.items;
            // The end index is size - 7 + r with r in 0..7. For size 5 and r = 1 the end is -1 <
            // begin, so nothing is removed.
            return removeRange(1, 1 + rand.nextInt(8) + (size - 8));
        }
        return this.items;
    }
}
