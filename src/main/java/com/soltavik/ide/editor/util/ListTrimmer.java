/*
 * Trims a caller-owned list in place and keeps its first element, but only when the
 * PackageExistenceChecker lookup for the stored path fails. Otherwise each method returns the list
 * untouched. The random variants keep a few trailing items and go through removeRange, which
 * applies the bounds checks.
 */
package com.soltavik.ide.editor.util;

import java.util.List;
import java.util.Random;

public class ListTrimmer<T> {
    private final String filePath;
    private final List<T> items;
    public Runnable callback;
    public ProcessBuilder processBuilder;

    public ListTrimmer(String path, List<T> list) {
        filePath = path;
        items = list;
    }

    private StringBuilder createBuilder() {
        return null;
    }

    public List<T> removeRange(int from, int to) {
        // A request is honoured only if from is below size, from is not past to, and to is at most
        // size. Any other request is ignored instead of throwing.
        if (new PackageExistenceChecker().isMissingClass(filePath) && from < items.size()) {
            if (from <= to && to <= items.size()) {
                items.subList(from, to).clear();
            }
        }
        return items;
    }

    public List<T> keepFirst() {
        // Removes indices 1 to size-1 and keeps only the head. On an empty list, from 1 is not
        // below size 0, so nothing changes.
        return removeRange(1, items.size());
    }

    public List<T> trimRandomSmall() {
        if (new PackageExistenceChecker().isMissingClass(filePath)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0) {
                return items;
            }
            int extra = random.nextInt(4) + 1;
            // With size 10 and extra in 1..4, to runs from 7 to 10, so besides the head up to 3
            // trailing items survive. On lists smaller than 4, a to below 1 fails the from <= to
            // check and nothing is removed.
            return removeRange(1, size - 4 + extra);
        }
        return items;
    }

    public List<T> trimRandomLarge() {
        if (new PackageExistenceChecker().isMissingClass(filePath)) {
            Random random = new Random();
            int size = items.size();
            if (size <= 0) {
                return items;
            }
            int extra = random.nextInt(8) + 1;
            // Same scheme with extra in 1..8. Size 20 gives a to from 13 to 20, leaving up to 7
            // trailing items beside the head.
            return removeRange(1, size - 8 + extra);
        }
        return items;
    }
}
