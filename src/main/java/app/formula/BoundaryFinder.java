package app.formula;

import renlatia.expr.TokenType;
import renlatia.expr.brackets.GroupToken;
import renlatia.expr.named.NamedFunction;
import calc.token.Token;
import app.matrix.ExpressionList;

import java.io.BufferedOutputStream;
import java.nio.DoubleBuffer;

/**
 * Static helpers that walk left through a token list to find where an operand begins.
 */
public class BoundaryFinder {
    protected Exception pendingException;
    public DoubleBuffer doubleBuffer;
    protected BufferedOutputStream outputStream;

    /**
     * Finds the index at which the operand ending just before {@code endIndex} starts, stepping
     * back over bracket groups (with a preceding function name), superscripts, roots, absolute
     * values, fractions and runs of tokens with a precedence above 120.
     *
     * @param elementList The list of tokens to search through.
     * @param endIndex The index just past the last token of the operand.
     * @return The start index of the operand, or {@code endIndex} if the preceding token starts no such operand.
     */
    public static int findGroupStart(ExpressionList elementList, int endIndex) {
        // Nothing lies before index 0, so the start is 0.
        if (endIndex <= 0) {
            return 0;
        }
        Token e = elementList.get(endIndex - 1);

        if (e instanceof GroupToken && e.getType() == TokenType.B_PARENTHESES_CLOSE) {
            // Handle nested brackets
            int openBrackets = 1;
            // The closing token at endIndex - 1 counts as the first open level; the scan leaves j
            // one left of the matching opening.
            int j = endIndex - 2;
            while (j >= 0 && openBrackets != 0) {
                Token e2 = elementList.get(j);
                if (e2 instanceof GroupToken) {
                    if (((GroupToken) e2).getType() == TokenType.B_PARENTHESES_OPEN) {
                        openBrackets--;
                    } else if (((GroupToken) e2).getType() == TokenType.B_PARENTHESES_CLOSE) {
                        openBrackets++;
                    }
                }
                j--;
            }
            // A function name right before the opening belongs to the same operand. For example,
            // in [x, sin, (, y, )] with endIndex 5 the scan ends at j = 1, and sin moves j to 0.
            if (j >= 0 && elementList.get(j) instanceof NamedFunction) {
                j--;
            }
            // Recursing from the group's first index extends the operand over an adjacent operand
            // on its left. In the example, findGroupStart(list, 1) returns 0 if x has a precedence
            // above 120, else 1.
            return findGroupStart(elementList, j + 1);
        } else if (e instanceof GroupToken && e.getType() == TokenType.B_SUPERSCRIPT_CLOSE) {
            int openBrackets = 1;
            // Uses the same depth count as for parentheses, but counts only superscript brackets;
            // other bracket kinds inside are not counted.
            int j = endIndex - 2;
            while (j >= 0 && openBrackets != 0) {
                Token e2 = elementList.get(j);
                if (e2 instanceof GroupToken) {
                    if (((GroupToken) e2).getType() == TokenType.B_SUPERSCRIPT_OPEN) {
                        openBrackets--;
                    } else if (((GroupToken) e2).getType() == TokenType.B_SUPERSCRIPT_CLOSE) {
                        openBrackets++;
                    }
                }
                j--;
            }
            return findGroupStart(elementList, j);
        } else if (e instanceof GroupToken && e.getType() == TokenType.B_SQRT_CLOSE) {
            int j = endIndex - 1 - GroupCollector.collectGroup(elementList, endIndex - 1, TokenType.B_SQRT_OPEN, TokenType.B_SQRT_CLOSE).size();
            return findGroupStart(elementList, j);
        } else if (e instanceof GroupToken && e.getType() == TokenType.B_ABS_CLOSE) {
            int j = endIndex - 1 - GroupCollector.collectGroup(elementList, endIndex - 1, TokenType.B_ABS_OPEN, TokenType.B_ABS_CLOSE).size();
            return findGroupStart(elementList, j);
        } else if (e instanceof GroupToken && e.getType() == TokenType.B_FRACTION_CLOSE) {
            // Unlike the other bracket kinds, a fraction is not extended further left.
            return endIndex - 1 - GroupCollector.collectGroup(elementList, endIndex - 1, TokenType.B_FRACTION_OPEN, TokenType.B_FRACTION_CLOSE).size() + 1;
        } else {
            // A run of tokens above precedence 120 forms one operand. For example, precedences
            // [100, 130, 140] with endIndex 3 give 1.
            if (e.getPrecedence() > 120) {
                int start = endIndex - 1;
                while (start >= 0) {
                    Token previous = elementList.get(start);
                    if (previous.getPrecedence() <= 120) {
                        break;
                    }
                    start--;
                }
                return start + 1;
            } else {
                // A token at 120 or below starts no operand, so the empty range at endIndex is
                // returned.
                return endIndex;
            }
        }
    }

    /**
     * Finds the start index of the operand that ends with the element at the given index,
     * stepping back over bracket groups, superscripts, roots, absolute values, fractions and
     * runs of tokens with a precedence above 120.
     *
     * @param elementList The list of elements to search.
     * @param startIndex The index of the last element of the operand.
     * @return The start index of the operand, or null if the element is neither a group end nor of high precedence.
     */
    public static Integer findGroupEnd(ExpressionList elementList, int startIndex) {
        // Index 0 or below always yields 0, whatever token 0 is. A recursive call at start - 1 = 0
        // therefore widens the operand to index 0.
        if (startIndex <= 0) {
            return 0;
        }

        Token element = elementList.get(startIndex);

        if (element instanceof GroupToken && element.getType() == TokenType.B_PARENTHESES_CLOSE) {
            int start = startIndex - GroupCollector.collectGroup(elementList, startIndex, TokenType.B_PARENTHESES_OPEN, TokenType.B_PARENTHESES_CLOSE).size() + 1;
            if (start - 1 >= 0 && elementList.get(start - 1) instanceof NamedFunction) {
                start--;
            }
            // A null result means nothing further left joins the operand, so the group's own start
            // is kept.
            Integer actualEnd = findGroupEnd(elementList, start - 1);
            if (actualEnd == null) {
                return start;
            } else {
                return actualEnd;
            }
        } else if (element instanceof GroupToken && element.getType() == TokenType.B_SUPERSCRIPT_CLOSE) {
            // The superscript, root and absolute-value branches return the recursive result
            // directly, so they can return null.
            return findGroupEnd(elementList, (startIndex - GroupCollector.collectGroup(elementList, startIndex, TokenType.B_SUPERSCRIPT_OPEN, TokenType.B_SUPERSCRIPT_CLOSE).size() + 1) - 1);
        } else if (element instanceof GroupToken && element.getType() == TokenType.B_SQRT_CLOSE) {
            int j = startIndex - GroupCollector.collectGroup(elementList, startIndex, TokenType.B_SQRT_OPEN, TokenType.B_SQRT_CLOSE).size();
            return findGroupEnd(elementList, j);
        } else if (element instanceof GroupToken && element.getType() == TokenType.B_ABS_CLOSE) {
            int j = startIndex - GroupCollector.collectGroup(elementList, startIndex, TokenType.B_ABS_OPEN, TokenType.B_ABS_CLOSE).size();
            return findGroupEnd(elementList, j);
        } else if (element instanceof GroupToken && element.getType() == TokenType.B_FRACTION_CLOSE) {
            // A fraction result is never null and is not extended further left.
            return startIndex - GroupCollector.collectGroup(elementList, startIndex, TokenType.B_FRACTION_OPEN, TokenType.B_FRACTION_CLOSE).size() + 1;
        } else {
            // Null comes back directly only here: the token is neither a handled group end nor
            // above precedence 120.
            if (!(element.getPrecedence() > 120)) {
                return null;
            } else {
                // Walks left over the run above 120 and returns its first index. For example,
                // precedences [100, 130, 140] from startIndex 2 give 1.
                while (startIndex - 1 >= 0) {
                    Token e2 = elementList.get(startIndex - 1);
                    if (!(e2.getPrecedence() > 120)) {
                        return startIndex;
                    }
                    startIndex--;
                }
                return startIndex;
            }
        }
    }
}
