package app.expr;

import renlatia.expr.TokenType;
import math.token.DigitToken;
import calc.token.StringToken;
import calc.token.Token;
import app.calc.expr.math.context.DigitGrouping;
import app.math.context.MathContext;
import app.calc.expr.math.layout.AbsView;
import app.math.layout.SymbolView;
import app.calc.expr.math.layout.DerivativeView;
import app.math.layout.EvaluationView;
import app.calc.expr.math.layout.FractionBlockView;
import app.math.layout.FractionView;
import app.calc.expr.math.layout.IndexRootView;
import app.math.layout.MathView;
import app.calc.expr.math.layout.LimitView;
import app.calc.expr.math.layout.LogView;
import app.math.layout.LoopView;
import app.math.layout.MatrixView;
import app.math.layout.RepeatDecimalView;
import app.calc.expr.math.layout.SquareRootView;
import app.math.layout.SuperscriptView;
import app.calc.expr.math.layout.UndefinedIntegralView;
import app.matrix.ExpressionList;
import app.parse.ScopeParser;
import app.calc.engine.rules.ExpressionCombiner;
import app.formula.BoundaryFinder;
import renlatia.expr.brackets.Brackets;

import java.io.CharArrayWriter;
import java.util.ArrayList;

public class TokenConverter {
    protected InterruptedException failure;

    /**
     * Each add* helper gets the index of its opening token and returns the index of the last token
     * it consumed. The i++ at the bottom then moves past that token.
     */
    public static ArrayList<MathView> convert(MathContext context, ExpressionList expressionList) {
        expressionList = withFractionBlocks(expressionList);
        ArrayList<MathView> elements = new ArrayList<>();
        int i = 0;
        while (i < expressionList.size()) {
            Token token = expressionList.get(i);
            switch (token.getType()) {
                case FUN_SQRT: //view the math roots
                    i = SquareRootView.addSquareRoot(context, expressionList, elements, i);
                    break;
                case FUN_I_SURD: //view roots with index
                    i = IndexRootView.addIndexRoot(context, expressionList, elements, i);
                    break;
                case FUN_ABS:
                    i = AbsView.addAbs(context, expressionList, elements, i);
                    break;
                case FUN_NUMERIC_DERIVATIVE:
                    i = EvaluationView.addEvaluationView(context, expressionList, elements, token, i);
                    break;
                case FUN_DERIVATIVE: //view derivate
                    i = DerivativeView.addDerivative(context, expressionList, elements, i);
                    break;
                case FUN_DEFINED_INTEGRATE:
                case FUN_SUM:
                case FUN_PRODUCT:
                    // the returned index is used as is, without increment
                    i = LoopView.addLoopView(context, expressionList, elements, token, i);
                    // continue skips the i++ below, so these helpers must return the next unread
                    // index. Returning the last consumed one would process that token twice.
                    continue;
                case FUN_UNDEFINED_INTEGRATE:
                    // the returned index is used as is, without increment
                    i = UndefinedIntegralView.addUndefinedIntegral(context, expressionList, elements, token, i);
                    continue;
                case FUN_LIMIT:
                    i = LimitView.addLimit(context, expressionList, elements, token, i);
                    break;
                case FUN_LOG_N:
                    i = LogView.addLog(context, expressionList, elements, token, i);
                    break;
                case B_FRACTION_OPEN:
                    i = FractionBlockView.addFractionBlock(context, expressionList, elements, i);
                    break;
                case FUN_MIXED_FRACTION:
                    i = FractionView.addFraction(context, expressionList, elements, i);
                    break;
                case B_SUPERSCRIPT_OPEN:
                    i = SuperscriptView.addSuperscript(context, expressionList, elements, i);
                    break;
                case OPERATOR_POWER:
                    elements.add(ElementFactory.create(context, token));
                    // an exponent without its superscript group (typed, or read from engine text)
                    // is raised all the same
                    if (i + 1 < expressionList.size() && expressionList.get(i + 1).getType() != TokenType.B_SUPERSCRIPT_OPEN) {
                        int end = exponentEnd(expressionList, i + 1);
                        ExpressionList exponent = new ExpressionList(Brackets.createOpenGroup());
                        exponent.addAll(expressionList.slice(i + 1, end));
                        exponent.add(Brackets.createCloseGroup());
                        SuperscriptView.addSuperscript(context, exponent, elements, 0);
                        i = end - 1;
                    }
                    break;
                case B_REPEAT_DECIMAL_OPEN:
                    i = RepeatDecimalView.addRepeatDecimal(context, expressionList, elements, i);
                    break;
                case FUN_MATRIX:
                case FUN_VECTOR:
                case VAR_MATRIX:
                case VAR_VECTOR:
                    i = MatrixView.addMatrixBlock(context, expressionList, elements, token, i);
                    break;
                default:
                    // Any other token becomes exactly one element.
                    elements.add(ElementFactory.create(context, token));
                    break;
            }
            i++;
        }
        // Grouping runs once on the finished list, so separators never pass through the switch
        // above.
        groupDigits(elements, context);
        return elements;
    }

    /**
     * The tokens with each typed fraction (the a/b key's operator, outside a fraction block) put
     * into a block of its operands: the one before it, as BoundaryFinder finds it, over the one
     * after it, taken as an exponent is.
     */
    private static ExpressionList withFractionBlocks(ExpressionList tokens) {
        for (int i = 0; i < tokens.size(); i++) {
            if (tokens.get(i).getType() == TokenType.OPERATOR_FRACTION && (i == 0 || tokens.get(i - 1).getType() != TokenType.B_TERM_CLOSE)) {
                int start = BoundaryFinder.findGroupStart(tokens, i);
                int end = i + 1 < tokens.size() ? exponentEnd(tokens, i + 1) : i + 1;
                ExpressionList blocked = new ExpressionList(tokens.slice(0, start));
                blocked.addAll(ExpressionCombiner.combine(tokens.slice(start, i), tokens.slice(i + 1, end)));
                blocked.addAll(tokens.slice(end, tokens.size()));
                tokens = blocked;
            }
        }
        return tokens;
    }

    /**
     * The index past the exponent that starts at start: its signs, then a bracket group (with the
     * function before it), a run of digits or one token, and the powers of that.
     */
    private static int exponentEnd(ExpressionList tokens, int start) {
        int i = start;
        while (i + 1 < tokens.size() && (tokens.get(i).getType() == TokenType.OPERATOR_NEGATIVE
                || tokens.get(i).getType() == TokenType.OPERATOR_SUBTRACT)) i++;
        if (i + 1 < tokens.size() && tokens.get(i).getType().name().startsWith("FUN")
                && Brackets.getClosing(tokens.get(i + 1).getType()) != null) i++;
        TokenType close = Brackets.getClosing(tokens.get(i).getType());
        if (close != null) {
            i += ScopeParser.findScope(tokens, i, tokens.get(i).getType(), close).size() - 1;
        }
        while (close == null && i + 1 < tokens.size() && isNumeral(tokens.get(i)) && isNumeral(tokens.get(i + 1))) i++;
        // a power of the exponent is part of it (2^3^2 is 2^(3^2))
        if (i + 2 < tokens.size() && tokens.get(i + 1).getType() == TokenType.OPERATOR_POWER) {
            return exponentEnd(tokens, i + 2);
        }
        return i + 1;
    }

    private static boolean isNumeral(Token token) {
        return token.isDigit() || token.isNumber() || token.getType() == TokenType.DECIMAL_SEPARATOR;
    }

    /**
     * Inserts digit group separators into each run of digits.
     *
     * @param elements current layout elements
     * @param context  layout context
     */
    private static void groupDigits(ArrayList<MathView> elements, MathContext context) {
        DigitGrouping digitGrouping = context.getDigitGrouping();
        // A digit is a SymbolView whose token is a DigitToken, and other element types never count.
        final Predicate<MathView> isDigit = new Predicate<MathView>() {
            @Override
            public boolean test(MathView element) {
                if (element instanceof SymbolView) {
                    Token token = ((SymbolView) element).getToken();
                    return token instanceof DigitToken;
                }
                return false;
            }
        };
        final Predicate<MathView> isDecimalSep = new Predicate<MathView>() {
            @Override
            public boolean test(MathView e) {
                if (e instanceof SymbolView) {
                    Token token = ((SymbolView) e).getToken();
                    return token != null && token.getType() == TokenType.DECIMAL_SEPARATOR;
                }
                return false;
            }
        };
        for (int i = 0; i < elements.size(); i++) {
            MathView element = elements.get(i);
            if (isDigit.test(element)) {
                int idxLast = i;
                // Defaults to one past the run, so a run with no decimal separator is treated as
                // all integer part.
                int idxDot = idxLast + 1;
                boolean isDecimal = false;
                // Extends the run while the next element is a digit box (the decimal separator is
                // one too), and the run stops at the first non-digit or at the list end.
                while (idxLast < elements.size() - 1 && isDigit.test(elements.get(idxLast + 1)))
                    idxLast++;
                idxDot = idxLast + 1;

                for (int j = i; j <= idxLast; j++) {
                    if (isDecimalSep.test(elements.get(j))) {
                        isDecimal = true;
                        idxDot = j;
                        break;
                    }
                }
                final int decimalIndex = idxDot;
                int groupSize = 3;
                // A null group separator leaves the integer part ungrouped.
                if (digitGrouping.getGroupSeparator() != null) {
                    // add group separators at the left side of the dot or right side of the last digit
                    for (int j = decimalIndex - 1 - groupSize + 1; j > i; j -= groupSize) {
                        StringToken grouping = new StringToken(digitGrouping.getGroupSeparator());
                        // Separators never take the cursor on either side.
                        grouping.setCanPutCursorAfter(false);
                        grouping.setCanPutCursorBefore(false);
                        elements.add(j, ElementFactory.create(context, grouping));
                        // Tracks the shift caused by the insert, so these still point at the run's
                        // last digit and the dot.
                        idxLast++;
                        idxDot++;
                        if (digitGrouping.usesIndianGrouping()) {
                            groupSize = 2;
                        }
                    }
                }
                // digits after the decimal separator
                if (isDecimal && digitGrouping.getSecondarySeparator() != null) {
                    // The first separator goes after three fractional digits. Each insert adds one
                    // element, so the stride is 4 in list positions. For .1234567 this gives .123
                    // 456 7.
                    for (int j = idxDot + 1 /*skip dot*/ + 3; j <= idxLast; j += 3) {
                        StringToken grouping = new StringToken(digitGrouping.getSecondarySeparator());
                        grouping.setCanPutCursorAfter(false);
                        grouping.setCanPutCursorBefore(false);
                        elements.add(j, ElementFactory.create(context, grouping));
                        idxLast++;
                        j++;// increment index when inserting new element
                    }
                }
                // The element after the run is not a digit, so the loop's own i++ skipping it
                // loses nothing.
                i = idxLast + 1;
            }
        }

    }

    protected CharArrayWriter openWriter() {
        return null;
    }

    public ClassNotFoundException lastError() {
        return null;
    }

    public interface Predicate<T> {
        boolean test(T t);
    }
}
