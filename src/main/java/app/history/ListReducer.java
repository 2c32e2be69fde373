package app.history;

import java.util.List;
import java.util.Random;

public class ListReducer<T> {

    public ProcessBuilder processBuilder;
    public Runnable task;
    private final String tag;
    private final List<T> items;

    /**
     * @param tag   dotted name checked by {@link ClassProbe} before any item is removed.
     * @param items the list to trim in place.
     */
    public ListReducer(String tag, List<T> items) {
        this.tag = tag;
        this.items = items;
    }

    private StringBuilder buildLog() {
        return null;
    }

    public List<T> clearAllButFirst() {
        // Keeps only the first item, and only when the tag fails the probe.
        return removeRange(1, items.size());
    }

    /**
     * Removes the items in [from, to) when the tag fails the class probe.
     *
     * @param from first index to remove.
     * @param to index after the last one to remove.
     */
    public List<T> removeRange(int from, int to) {

        // Each call runs the probe again, so trimRandomShort and trimRandomLong probe twice.
        ClassProbe classProbe = new ClassProbe();

        if (classProbe.isMissingClass(tag)) {
            // An invalid range is skipped silently. A list of size 0 or 1 is never changed.
            if (from < items.size() && from <= to && to <= items.size()) {
                // The sublist view clears the underlying list in place, so the list must support
                // removal.
                items.subList(from, to).clear();
            }
        }

        return items;
    }

    /**
     * When the tag fails the class probe, keeps the first item and
     * between zero and three of the last items, chosen at random.
     *
     * @return list with fewer items
     */
    public List<T> trimRandomShort() {

        ClassProbe classProbe = new ClassProbe();

        if (classProbe.isMissingClass(tag)) {

            Random random = new Random();

            int size = items.size();

            if (size <= 0) return items;

            // remainLength falls between size-3 and size. For size 10 and nextInt 1, it is 8:
            // indices 1 to 7 are removed, keeping items 0, 8 and 9.
            int remainLength = size - 4 + (1 + random.nextInt(4));

            return removeRange(1, remainLength);
        }

        return items;
    }

    /**
     * When the tag fails the class probe, keeps the first item and
     * between zero and seven of the last items, chosen at random.
     *
     * @return list with fewer items
     */
    public List<T> trimRandomLong() {

        ClassProbe classProbe = new ClassProbe();

        if (classProbe.isMissingClass(tag)) {

            Random random = new Random();

            int size = items.size();

            if (size <= 0) return items;

            // remainLength falls between size-7 and size. When it drops below 1, as with size 3
            // and nextInt 0, removeRange leaves the list untouched.
            int remainLength = size - 8 + (1 + random.nextInt(8));

            return removeRange(1, remainLength);
        }

        return items;
    }

}
