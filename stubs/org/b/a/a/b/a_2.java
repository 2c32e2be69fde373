/*
 * Stand-in for the default token handler of the obfuscated syntax engine (org.b.a.a.b.a_2), which
 * no registry serves. Own code written from its callers: it collects the tokens that a mode marks
 * on one line into a chain, ended by an END token; a() gives the first token.
 */
package org.b.a.a.b;

public class a_2 {
    private i first;
    private i last;

    public a_2() {
    }

    /**
     * Appends a run. A run that follows one of the same id is joined to it; empty runs are dropped.
     */
    void add(byte id, int offset, int length) {
        if (length <= 0 && id != i.END) {
            return;
        }
        if (last != null && last.b == id && id != i.END && last.c + last.d == offset) {
            last.d += length;
            return;
        }
        i token = new i(id, offset, length);
        if (first == null) {
            first = token;
        } else {
            last.f = token;
        }
        last = token;
    }

    /**
     * Returns the first token of the line; the chain ends with an END token.
     */
    public i a() {
        if (first == null) {
            add(i.END, 0, 0);
        }
        return first;
    }
}
