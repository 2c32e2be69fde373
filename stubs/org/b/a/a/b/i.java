/*
 * Stand-in for the token type of the obfuscated syntax engine (org.b.a.a.b.i), which no registry
 * serves. Own code written from its callers in com.soltavik.ide.editor.SyntaxHighlighter: one
 * coloured run of a line. Field b is the token id (an index into the theme's style table), c the
 * offset from the line start, d the length and f the next token. The chain of a line always ends
 * with a token whose id is END.
 */
package org.b.a.a.b;

public class i {
    /** Plain text; also whitespace and brackets. */
    public static final byte NULL = 0;
    public static final byte COMMENT1 = 1;
    public static final byte DIGIT = 5;
    public static final byte FUNCTION = 6;
    /** The error style; SyntaxHighlighter marks error lines with entry 7 of the style table. */
    public static final byte INVALID = 7;
    public static final byte KEYWORD1 = 8;
    public static final byte KEYWORD2 = 9;
    public static final byte LABEL = 12;
    public static final byte LITERAL1 = 13;
    public static final byte OPERATOR = 18;
    /** How many ids a style table needs (ids 2-4, 10, 11 and 14-17 are not marked by any mode here). */
    public static final byte ID_COUNT = 19;
    /** Marks the end of a line's token chain. */
    public static final byte END = 127;

    public byte b;
    public int c;
    public int d;
    public i f;

    i(byte id, int offset, int length) {
        this.b = id;
        this.c = offset;
        this.d = length;
    }
}
