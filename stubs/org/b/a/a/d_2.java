/*
 * Stand-in for the segment type of the obfuscated syntax engine (org.b.a.a.d_2), which no registry
 * serves. Own code written from its callers in com.soltavik.ide.editor: a window of characters
 * over an array. Field a is the array, b the offset of the first character, c the count.
 */
package org.b.a.a;

public class d_2 {
    public char[] a = new char[0];
    public int b;
    public int c;

    public d_2() {
    }

    /**
     * Returns the character at index, counted from the offset b.
     */
    public char charAt(int index) {
        return a[b + index];
    }
}
