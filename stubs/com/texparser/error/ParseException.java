/*
 * Stand-in for the error of the TeX reader com.texparser (no registry serves it). Own code written
 * from its callers, the command builders in com.b.function, which declare it: TeX that cannot be
 * read, with the position in the text where reading stopped (-1 if unknown).
 */
package com.texparser.error;

public class ParseException extends Exception {
    private final int position;

    public ParseException(String message, int position) {
        super(position >= 0 ? message + " at " + position : message);
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
