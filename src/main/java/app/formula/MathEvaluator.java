/*
 * Converts between token lists and engine text in both directions. toText builds an expression
 * tree from the tokens and renders it under an EvaluateConfig, while format prints an engine
 * expression and toExpressions reads that print back through parse. parse is one left-to-right
 * scan that turns text into numbers in a given base, names, operators, brackets and commas,
 * counting open brackets so autoFix can close them at the end. serialize and fromText, like
 * serializeArray and fromArrayText, pass through an ObjectMap and ExpressionReader to a stored
 * text form and back, rethrowing PairException as IOException.
 */
package app.formula;

import org.matheclipse.core.form.output.OutputFormFactory;
import org.matheclipse.core.interfaces.IExpr;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

import app.calc.engine.rules.ExpressionTreeBuilder;
import app.engine.rules.number.NumberBase;
import app.matrix.ArrayExpression;
import app.matrix.ExpressionList;
import app.matrix.ObjectMap;
import app.pair.error.ExpressionReader;
import app.pair.error.PairException;
import app.serial.TokenParser;
import app.serial.TokenWriter;
import app.symbol.ConstantFactory;
import app.symbol.Variables;
import calc.operator.OperatorFactory;
import calc.operator.OperatorFactory2;
import calc.token.StringToken;
import calc.token.Token;
import calc.token.TokenFactory;
import expr.config.EvaluateConfig;
import expr.error.parse.ParseException;
import math.token.NumberToken;
import renlatia.expr.brackets.Brackets;
import renlatia.expr.named.VectorNames;

/**
 * The bridge between token lists and the engine's text: a token list is written as engine input
 * through its expression tree, and engine text (a result, or a formula written as text) is read
 * back into tokens.
 */
public class MathEvaluator {

    /** The engine input of tokens under config (angle unit and the like). */
    public static String toText(ExpressionList tokens, EvaluateConfig config) {
        // A null config falls back to the default one, so callers may pass null.
        if (config == null) {
            config = EvaluateConfig.create();
        }
        return ExpressionTreeBuilder.build(tokens).render(config);
    }

    /** The engine input of tokens under the default config. */
    public static String toText(ExpressionList tokens) {
        return toText(tokens, EvaluateConfig.create());
    }

    /** The engine text of an expression, in input form (e.g. "2*Sqrt(2)"). */
    public static String format(IExpr expr) {
        // a decimal number alone prints with 6 digits; it keeps the 15 that a double holds
        return expr.isInexactNumber() ? OutputFormFactory.get(true, false, 10, 15).toString(expr) : expr.toString();
    }

    /** The tokens of an engine expression. */
    public static ExpressionList toExpressions(IExpr expr) {
        // The result is printed by format and read back in decimal, so any character parse does
        // not know raises a ParseException here.
        return parse(format(expr));
    }

    /** A number as plain decimal text, without exponent or trailing zeros. */
    public static String toNumberString(double value) {
        // NaN and the infinities have no BigDecimal form, since BigDecimal.valueOf would throw
        // NumberFormatException, so they keep Java's own text such as "NaN".
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // valueOf goes through Double.toString, so 1.0E-7 strips to 1E-7 and toPlainString writes
        // 0.0000001, and 1200.0 strips to 1.2E+3 and is written as 1200.
        BigDecimal decimal = BigDecimal.valueOf(value).stripTrailingZeros();
        // Any zero, -0.0 included, comes out as the bare text "0".
        if (decimal.signum() == 0) {
            return "0";
        }
        return decimal.toPlainString();
    }

    /** Reads engine text into tokens, numbers in decimal. */
    public static ExpressionList parse(String text) {
        // Decimal and no autoFix, so unbalanced text keeps its brackets as given.
        return parse(text, NumberBase.DECIMAL, false);
    }

    /**
     * Reads engine text into tokens. Numbers are read in base; with autoFix, brackets left open
     * at the end are closed.
     */
    public static ExpressionList parse(String text, NumberBase base, boolean autoFix) {
        // Each branch moves i forward by a whole number, a whole name or one or two operator
        // characters, or throws, so the scan always ends.
        ExpressionList tokens = new ExpressionList();
        // Brackets opened minus closed; extra closers make it negative, and then autoFix adds
        // nothing.
        int open = 0;
        int i = 0;
        int length = text.length();
        while (i < length) {
            char c = text.charAt(i);
            // Whitespace separates tokens but yields none.
            if (Character.isWhitespace(c)) {
                i++;
            } else if ((isDigit(c, base) && !(Character.isLetter(c) && startsName(text, i, base)))
                    || (c == '.' && i + 1 < length && Character.isDigit(text.charAt(i + 1)))) {
                // A number begins with a digit of base that does not start a name, or with a dot
                // before a decimal digit; in hexadecimal "FF" is a number, "FF(" and "FG" are
                // names.
                int start = i;
                while (i < length && (isDigit(text.charAt(i), base) || text.charAt(i) == '.')) {
                    i++;
                }
                // a decimal exponent such as 1.5E-7
                if (base == NumberBase.DECIMAL && i < length && (text.charAt(i) == 'E' || text.charAt(i) == 'e')) {
                    // Only in decimal, since in hexadecimal E is a digit already taken above; E
                    // joins the number only when digits follow an optional sign, so "2E" leaves E
                    // to be read as a name.
                    int j = i + 1;
                    if (j < length && (text.charAt(j) == '-' || text.charAt(j) == '+')) j++;
                    if (j < length && Character.isDigit(text.charAt(j))) {
                        i = j;
                        while (i < length && Character.isDigit(text.charAt(i))) i++;
                    }
                }
                tokens.add(number(text.substring(start, i), base));
            } else if (Character.isLetter(c) || c == '$') {
                // A name is a letter or $ followed by letters, digits and $, such as x2.
                int start = i;
                while (i < length && (Character.isLetterOrDigit(text.charAt(i)) || text.charAt(i) == '$')) {
                    i++;
                }
                String name = text.substring(start, i);
                // A name right before ( or [ goes to VectorNames.fromName; the bracket itself is
                // read on the next pass.
                if (i < length && (text.charAt(i) == '(' || text.charAt(i) == '[')) {
                    tokens.add(VectorNames.fromName(name));
                } else {
                    tokens.add(symbol(name));
                }
            } else {
                // Pairs are tried first so "<=" is not read as "<" then "="; at the last character
                // two is empty and matches no case.
                String two = i + 1 < length ? text.substring(i, i + 2) : "";
                Token token;
                int size = 1;
                switch (two) {
                    case "==":
                        token = OperatorFactory.createEqual();
                        size = 2;
                        break;
                    case "!=":
                        token = OperatorFactory.createNotEqual();
                        size = 2;
                        break;
                    case "<=":
                        token = OperatorFactory.createLessEqual();
                        size = 2;
                        break;
                    case ">=":
                        token = OperatorFactory.createGreaterEqual();
                        size = 2;
                        break;
                    case "||":
                        token = OperatorFactory.createOr();
                        size = 2;
                        break;
                    case "->":
                        token = OperatorFactory2.createRule();
                        size = 2;
                        break;
                    default:
                        token = null;
                }
                // Only when no pair matched does the single character decide, with size left at 1.
                if (token == null) {
                    switch (c) {
                        case '+':
                            token = OperatorFactory2.createPlus();
                            break;
                        case '-':
                            token = OperatorFactory2.createSubtract();
                            break;
                        case '*':
                            token = OperatorFactory2.createMultiply();
                            break;
                        case '/':
                            token = OperatorFactory2.createDivide();
                            break;
                        case '^':
                            token = OperatorFactory2.createPower();
                            break;
                        case '!':
                            token = OperatorFactory2.createFactorial();
                            break;
                        case '%':
                            token = OperatorFactory2.createPercent();
                            break;
                        // A single = gives the same equal token as ==.
                        case '=':
                            token = OperatorFactory.createEqual();
                            break;
                        case '<':
                            token = OperatorFactory.createLessThan();
                            break;
                        case '>':
                            token = OperatorFactory.createGreaterThan();
                            break;
                        case '(':
                        case '[':
                            // ( and [ give the same opening bracket, and ), ] and } the same
                            // closing one, so which kind was written is not kept.
                            open++;
                            token = Brackets.open();
                            break;
                        case ')':
                        case ']':
                        case '}':
                            open--;
                            token = Brackets.close();
                            break;
                        // This one character yields two tokens: the list function is added now and
                        // its opening bracket at the shared add below.
                        case '{':
                            // a list {a,b} is List(a,b)
                            tokens.add(VectorNames.listFunction());
                            open++;
                            token = Brackets.open();
                            break;
                        case ',':
                            token = TokenFactory.createTermSeparator();
                            break;
                        default:
                            // Any other character, such as & or ;, stops the parse and reports its
                            // position.
                            throw new ParseException("Unknown character '" + c + "' at " + i);
                    }
                }
                tokens.add(token);
                // size is 2 only for the matched pairs, so both characters of == or -> are
                // consumed.
                i += size;
            }
        }
        if (autoFix) {
            // Each unclosed bracket gets one close at the end: "Sin(2*(x" gains two.
            while (open-- > 0) {
                tokens.add(Brackets.close());
            }
        }
        return tokens;
    }

    private static boolean isDigit(char c, NumberBase base) {
        // Character.digit accepts lowercase a to f in hexadecimal, but lowercase letters are
        // refused outside decimal, so "ff" reads as a name and only "FF" as a number; in decimal
        // no letter is a digit.
        return Character.digit(c, base.getRadix()) >= 0 && !(base != NumberBase.DECIMAL && Character.isLetter(c) && Character.isLowerCase(c));
    }

    /** Whether the word at i is a name: it holds a non-digit, or a bracket follows it. */
    private static boolean startsName(String text, int i, NumberBase base) {
        // Walks the same run of letters, digits and $ the name branch would take; the first
        // character that is not a digit of base makes it a name.
        int j = i;
        while (j < text.length() && (Character.isLetterOrDigit(text.charAt(j)) || text.charAt(j) == '$')) {
            if (!isDigit(text.charAt(j), base)) {
                return true;
            }
            j++;
        }
        // An all-digit run is still a name when a bracket follows, so hexadecimal "ABC(" is a
        // call.
        return j < text.length() && (text.charAt(j) == '(' || text.charAt(j) == '[');
    }

    /**
     * Decimal text, dot and exponent included, goes to the token unchanged; other bases must be
     * whole, as new BigInteger throws NumberFormatException on a dot, and hexadecimal "1F" becomes
     * "31" with radix 16.
     */
    private static Token number(String text, NumberBase base) {
        if (base == NumberBase.DECIMAL) {
            return new NumberToken(text);
        }
        // The token keeps decimal text and shows it in the base.
        return new NumberToken(new BigInteger(text, base.getRadix()).toString(), base.getRadix());
    }

    /**
     * Constant names are matched first and case-sensitively, so "Pi" is never read as a variable;
     * other names become a known variable or else a plain string token.
     */
    private static Token symbol(String name) {
        switch (name) {
            case "Pi":
                return ConstantFactory.createPi();
            case "E":
                return ConstantFactory.createE();
            case "I":
                return ConstantFactory.createI();
            case "Infinity":
                return ConstantFactory.createInfinity();
            case "ComplexInfinity":
                return ConstantFactory.createComplexInfinity();
            case "Indeterminate":
                return ConstantFactory.createIndeterminate();
            case "True":
                return ConstantFactory.createTrue();
            case "False":
                return ConstantFactory.createFalse();
        }
        Token variable = Variables.getVariable(name);
        return variable != null ? variable : new StringToken(name);
    }

    /** The stored (JSON) form of tokens. */
    public static String serialize(ExpressionList tokens) {
        // Tokens are written into a fresh map that ExpressionReader prints as text; fromText
        // reverses these steps.
        ObjectMap map = new ObjectMap();
        new TokenWriter().write(tokens, map);
        return new ExpressionReader(map).toString();
    }

    /** Reads tokens back from their stored form. */
    public static ExpressionList fromText(String text) throws IOException {
        // A PairException from reading or parsing is rethrown as IOException with it as cause;
        // other exceptions pass through unchanged.
        try {
            return new TokenParser().parse(new ExpressionReader(text).read());
        } catch (PairException e) {
            throw new IOException(e);
        }
    }

    /** The stored (JSON) form of an array of token lists. */
    public static String serializeArray(ArrayExpression array) {
        // Same stored form as serialize, but the array writes itself into the map.
        ObjectMap map = new ObjectMap();
        array.writeTo(map);
        return new ExpressionReader(map).toString();
    }

    /** Reads an array of token lists back from its stored form. */
    public static ArrayExpression fromArrayText(String text) throws IOException {
        try {
            return new ArrayExpression(new ExpressionReader(text).read());
        } catch (PairException e) {
            throw new IOException(e);
        }
    }
}
