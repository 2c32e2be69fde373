/*
 * Stand-in for the line manager of the obfuscated syntax engine (org.b.a.a.b_2), which no registry
 * serves. Own code written from its callers in com.soltavik.ide.editor: it keeps where each line of
 * the document ends, updated as text is inserted and removed, and the token-marker state at the end
 * of each line.
 *
 * a() is the line count, a(offset) the line holding an offset, b(line) the offset where a line
 * starts, c(line) the offset where it ends (past its newline; the last line ends at the text end).
 */
package org.b.a.a;

public class b_2 {
    /** ends[k] is the offset just past line k (past its '\n'); the last entry is the text length. */
    private int[] ends = new int[]{0};
    private int count = 1;
    /** State of the token marker at the end of each line; valid for lines below validStates. */
    private int[] states = new int[1];
    private int validStates;

    public b_2() {
    }

    public int a() {
        return count;
    }

    public int a(int offset) {
        if (offset <= 0) {
            return 0;
        }
        // first line whose end lies beyond the offset; the text end belongs to the last line
        int low = 0;
        int high = count - 1;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (ends[mid] > offset) {
                high = mid;
            } else {
                low = mid + 1;
            }
        }
        return low;
    }

    public int b(int line) {
        if (line <= 0) {
            return 0;
        }
        if (line >= count) {
            return length();
        }
        return ends[line - 1];
    }

    public int c(int line) {
        if (line < 0) {
            return 0;
        }
        if (line >= count) {
            return length();
        }
        return ends[line];
    }

    /** The length of the text the lines cover. */
    public int length() {
        return ends[count - 1];
    }

    /** Sets the lines anew from the whole text. */
    public void reset(CharSequence text) {
        count = 1;
        ends[0] = 0;
        int length = text == null ? 0 : text.length();
        for (int k = 0; k < length; k++) {
            if (text.charAt(k) == '\n') {
                ensureCapacity(count + 1);
                ends[count - 1] = k + 1;
                count++;
            }
        }
        ends[count - 1] = length;
        validStates = 0;
    }

    /** Text was inserted at offset. */
    public void contentInserted(int offset, CharSequence text) {
        int length = text.length();
        if (length == 0) {
            return;
        }
        offset = Math.max(0, Math.min(offset, length()));
        int line = a(offset);
        int newLines = 0;
        for (int k = 0; k < length; k++) {
            if (text.charAt(k) == '\n') {
                newLines++;
            }
        }
        ensureCapacity(count + newLines);
        // later lines move down by the new line count and right by the inserted length
        for (int k = count - 1; k > line; k--) {
            ends[k + newLines] = ends[k] + length;
        }
        int oldEnd = ends[line];
        int at = line;
        for (int k = 0; k < length; k++) {
            if (text.charAt(k) == '\n') {
                ends[at++] = offset + k + 1;
            }
        }
        ends[at] = oldEnd + length;
        count += newLines;
        invalidateFrom(line);
    }

    /** length characters were removed at offset. */
    public void contentRemoved(int offset, int length) {
        offset = Math.max(0, Math.min(offset, length()));
        length = Math.min(length, length() - offset);
        if (length <= 0) {
            return;
        }
        int first = a(offset);
        int last = a(offset + length);
        // the lines first..last become one line
        int merged = last - first;
        ends[first] = ends[last] - length;
        for (int k = last + 1; k < count; k++) {
            ends[k - merged] = ends[k] - length;
        }
        count -= merged;
        invalidateFrom(first);
    }

    /** Whether the token-marker state at the end of line is known. */
    public boolean isStateValid(int line) {
        return line < validStates;
    }

    public int getState(int line) {
        return states[line];
    }

    /**
     * Stores the state at the end of line, which must follow the last valid one or be one of them.
     * A changed state makes the lines after it unknown.
     */
    public void setState(int line, int state) {
        if (line < validStates && states[line] != state) {
            validStates = line;
        }
        states[line] = state;
        if (line == validStates) {
            validStates = line + 1;
        }
    }

    private void invalidateFrom(int line) {
        validStates = Math.min(validStates, line);
    }

    private void ensureCapacity(int size) {
        if (size > ends.length) {
            int capacity = Math.max(size, ends.length * 2);
            int[] newEnds = new int[capacity];
            System.arraycopy(ends, 0, newEnds, 0, count);
            ends = newEnds;
            int[] newStates = new int[capacity];
            System.arraycopy(states, 0, newStates, 0, Math.min(states.length, capacity));
            states = newStates;
        }
    }
}
