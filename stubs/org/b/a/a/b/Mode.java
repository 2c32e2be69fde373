/*
 * Stand-in for the edit mode of the obfuscated syntax engine (org.b.a.a.*), which no registry
 * serves; the callers never name this type, they get it from the mode provider (d_2) and hand it to
 * the buffer. Own code: a small rule set (nesting block comments, strings with an escape
 * character, numbers, keyword tables, operator characters) and the token marker that applies it to
 * one line at a time.
 *
 * The state carried from line to line is an int: 0 is plain code, a positive value is the nesting
 * depth of an open block comment, STATE_STRING is an open string.
 */
package org.b.a.a.b;

import org.b.a.a.d_2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Mode {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_STRING = -1;

    private final Map<String, Byte> keywords = new HashMap<>();
    private final Map<String, Byte> lowerCaseKeywords = new HashMap<>();
    private String blockCommentStart;
    private String blockCommentEnd;
    private boolean nestedComments;
    private char stringDelimiter;
    private char escapeChar;
    private String operators = "";
    private String numberExponent;
    private boolean ignoreCase;
    private boolean markFunctionCalls;
    private boolean markPatterns;

    Mode() {
    }

    void setBlockComment(String start, String end, boolean nested) {
        this.blockCommentStart = start;
        this.blockCommentEnd = end;
        this.nestedComments = nested;
    }

    void setString(char delimiter, char escape) {
        this.stringDelimiter = delimiter;
        this.escapeChar = escape;
    }

    void setOperators(String operatorChars) {
        this.operators = operatorChars;
    }

    /** A marker that continues a number with a signed exponent, e.g. "*^" in 1.5*^-3. */
    void setNumberExponent(String marker) {
        this.numberExponent = marker;
    }

    /** Keywords of more than one letter also match in another case. */
    void setIgnoreCase(boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
    }

    /** Names followed by an opening bracket that are not keywords get the FUNCTION id. */
    void setMarkFunctionCalls(boolean mark) {
        this.markFunctionCalls = mark;
    }

    /** A name followed by '_' (a pattern such as x_ or x__Integer) gets the LABEL id. */
    void setMarkPatterns(boolean mark) {
        this.markPatterns = mark;
    }

    void addKeyword(String word, byte id) {
        keywords.put(word, id);
        lowerCaseKeywords.put(word.toLowerCase(Locale.ROOT), id);
    }

    /**
     * Marks the tokens of one line, held in segment, starting in the given state, and returns the
     * state at the end of the line. Token offsets are relative to the segment start. The handler
     * gets an END token last.
     */
    public int markTokens(d_2 segment, int state, a_2 handler) {
        final char[] text = segment.a;
        final int start = segment.b;
        final int end = segment.b + segment.c;
        int pos = start;
        int plainStart = start;

        while (pos < end) {
            if (state > 0) {
                // inside a block comment: look for its end, or a nested start
                int from = pos;
                while (pos < end && state > 0) {
                    if (matches(text, pos, end, blockCommentEnd)) {
                        pos += blockCommentEnd.length();
                        state--;
                    } else if (nestedComments && matches(text, pos, end, blockCommentStart)) {
                        pos += blockCommentStart.length();
                        state++;
                    } else {
                        pos++;
                    }
                }
                handler.add(i.COMMENT1, from - start, pos - from);
                plainStart = pos;
                continue;
            }
            if (state == STATE_STRING) {
                int from = pos;
                while (pos < end) {
                    char ch = text[pos];
                    if (ch == escapeChar && escapeChar != 0) {
                        pos = Math.min(pos + 2, end);
                        continue;
                    }
                    pos++;
                    if (ch == stringDelimiter) {
                        state = STATE_NORMAL;
                        break;
                    }
                }
                handler.add(i.LITERAL1, from - start, pos - from);
                plainStart = pos;
                continue;
            }

            char ch = text[pos];
            if (blockCommentStart != null && matches(text, pos, end, blockCommentStart)) {
                handler.add(i.NULL, plainStart - start, pos - plainStart);
                state = 1;
                int from = pos;
                pos += blockCommentStart.length();
                // the opening is part of the comment token that the loop continues
                handler.add(i.COMMENT1, from - start, pos - from);
                plainStart = pos;
            } else if (stringDelimiter != 0 && ch == stringDelimiter) {
                handler.add(i.NULL, plainStart - start, pos - plainStart);
                handler.add(i.LITERAL1, pos - start, 1);
                pos++;
                state = STATE_STRING;
                plainStart = pos;
            } else if (isDigit(ch) || (ch == '.' && pos + 1 < end && isDigit(text[pos + 1]))) {
                handler.add(i.NULL, plainStart - start, pos - plainStart);
                int from = pos;
                pos = scanNumber(text, pos, end);
                handler.add(i.DIGIT, from - start, pos - from);
                plainStart = pos;
            } else if (isNameStart(ch)) {
                handler.add(i.NULL, plainStart - start, pos - plainStart);
                int from = pos;
                while (pos < end && isNamePart(text[pos])) {
                    pos++;
                }
                pos = markName(text, from, pos, end, start, handler);
                plainStart = pos;
            } else if (operators.indexOf(ch) >= 0) {
                handler.add(i.NULL, plainStart - start, pos - plainStart);
                handler.add(i.OPERATOR, pos - start, 1);
                pos++;
                plainStart = pos;
            } else {
                pos++;
            }
        }
        handler.add(i.NULL, plainStart - start, end - plainStart);
        handler.add(i.END, end - start, 0);
        return state;
    }

    /**
     * Marks the name text[from, to) and returns where marking goes on.
     */
    private int markName(char[] text, int from, int to, int end, int start, a_2 handler) {
        String word = new String(text, from, to - from);
        Byte id = keywords.get(word);
        // a single letter in another case is a plain name (e, n, d), as in Symja's relaxed syntax
        if (id == null && ignoreCase && word.length() > 1) {
            id = lowerCaseKeywords.get(word.toLowerCase(Locale.ROOT));
        }
        if (id != null) {
            handler.add(id, from - start, to - from);
            return to;
        }
        if (markPatterns && to < end && text[to] == '_') {
            int pos = to;
            while (pos < end && (text[pos] == '_' || text[pos] == '.')) {
                pos++;
            }
            handler.add(i.LABEL, from - start, pos - from);
            return pos;
        }
        if (markFunctionCalls) {
            int pos = to;
            while (pos < end && (text[pos] == ' ' || text[pos] == '\t')) {
                pos++;
            }
            if (pos < end && (text[pos] == '[' || text[pos] == '(')) {
                handler.add(i.FUNCTION, from - start, to - from);
                return to;
            }
        }
        handler.add(i.NULL, from - start, to - from);
        return to;
    }

    private int scanNumber(char[] text, int pos, int end) {
        while (pos < end && isDigit(text[pos])) {
            pos++;
        }
        if (pos < end && text[pos] == '.' && !(pos + 1 < end && text[pos + 1] == '.')) {
            pos++;
            while (pos < end && isDigit(text[pos])) {
                pos++;
            }
        }
        if (numberExponent != null && matches(text, pos, end, numberExponent)) {
            int exp = pos + numberExponent.length();
            if (exp < end && (text[exp] == '-' || text[exp] == '+')) {
                exp++;
            }
            if (exp < end && isDigit(text[exp])) {
                pos = exp;
                while (pos < end && isDigit(text[pos])) {
                    pos++;
                }
            }
        }
        return pos;
    }

    private static boolean matches(char[] text, int pos, int end, String s) {
        if (s == null || pos + s.length() > end) {
            return false;
        }
        for (int k = 0; k < s.length(); k++) {
            if (text[pos + k] != s.charAt(k)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    private static boolean isNameStart(char ch) {
        return Character.isLetter(ch) || ch == '$';
    }

    private static boolean isNamePart(char ch) {
        return Character.isLetterOrDigit(ch) || ch == '$';
    }
}
