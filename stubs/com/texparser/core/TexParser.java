/*
 * Stand-in for the reader of the TeX reader com.texparser (no registry serves it). Own code written
 * from its callers, the command builders in com.b.function: it reads math TeX such as
 * "\frac{1}{2}+\sqrt{4}" into the calculator's tokens (an ExpressionList). Each \command is handed
 * to the CommandBuilder registered under its name; readGroup, readArgument and readOptionalArgument
 * give the builders their arguments.
 *
 * Besides the registered commands it reads: digits and '.', single letters as variables, + - * /
 * ^ (exponent as a group) ! ( ) [ ], {...} groups, \left and \right before a bracket, \cdot,
 * \times, \div, \partial (the variable "partial" that FractionBuilder looks for) and spacing
 * commands. Anything else is a ParseException.
 */
package com.texparser.core;

import com.texparser.error.ParseException;

import java.util.HashMap;
import java.util.Map;

import app.matrix.ExpressionList;
import app.symbol.Variables;
import calc.operator.OperatorFactory2;
import calc.token.Token;
import math.token.TokenFactory;
import renlatia.expr.brackets.Brackets;
import renlatia.expr.brackets.GroupToken;

public class TexParser implements ArgumentReader {
    private final String text;
    private final Map<String, CommandBuilder> builders;
    private int pos;

    public TexParser(String text) {
        this(text, new HashMap<String, CommandBuilder>());
    }

    private TexParser(String text, Map<String, CommandBuilder> builders) {
        this.text = text;
        this.builders = builders;
    }

    /** Makes \name (the builder's name) be built by the builder. */
    public void register(CommandBuilder builder) {
        builders.put(builder.getName(), builder);
    }

    /** Reads the rest of the text into tokens. */
    public ExpressionList parse() throws ParseException {
        ExpressionList result = new ExpressionList();
        while (true) {
            skipSpace();
            if (pos >= text.length()) {
                return result;
            }
            readItem(result);
        }
    }

    /** Reads the next {...} group. */
    public Group readGroup() throws ParseException {
        skipSpace();
        if (pos >= text.length() || text.charAt(pos) != '{') {
            throw new ParseException("'{' expected", pos);
        }
        return new Group(readBalanced('{', '}'));
    }

    @Override
    public Group readArgument(TexParser context) throws ParseException {
        skipSpace();
        if (pos >= text.length()) {
            throw new ParseException("Argument expected", pos);
        }
        char ch = text.charAt(pos);
        if (ch == '{') {
            return new Group(readBalanced('{', '}'));
        }
        if (ch == '}') {
            throw new ParseException("Argument expected", pos);
        }
        if (ch == '\\') {
            int start = pos;
            readCommandName();
            return new Group(text.substring(start, pos));
        }
        pos++;
        return new Group(String.valueOf(ch));
    }

    @Override
    public Group readOptionalArgument(TexParser context, char open, char close) throws ParseException {
        skipSpace();
        if (pos >= text.length() || text.charAt(pos) != open) {
            return null;
        }
        return new Group(readBalanced(open, close));
    }

    /** Reads a group's text with the same commands. */
    ExpressionList parseNested(String groupText) throws ParseException {
        return new TexParser(groupText, builders).parse();
    }

    private void readItem(ExpressionList out) throws ParseException {
        char ch = text.charAt(pos);
        if (ch == '\\') {
            int start = pos;
            readCommand(readCommandName(), start, out);
        } else if (ch == '{') {
            out.addAll(parseNested(readBalanced('{', '}')));
        } else if (ch >= '0' && ch <= '9' || ch == '.') {
            out.add(digit(ch));
            pos++;
        } else if (Character.isLetter(ch)) {
            out.add(Variables.getVariable(String.valueOf(ch)));
            pos++;
        } else {
            pos++;
            switch (ch) {
                case '+':
                    out.add(OperatorFactory2.createPlus());
                    break;
                case '-':
                    out.add(startsOperand(out) ? OperatorFactory2.createNegation() : OperatorFactory2.createSubtract());
                    break;
                case '*':
                    out.add(OperatorFactory2.createMultiply());
                    break;
                case '/':
                    out.add(OperatorFactory2.createDivide());
                    break;
                case '!':
                    out.add(OperatorFactory2.createFactorial());
                    break;
                case '^':
                    addExponent(out);
                    break;
                case '(':
                case '[':
                    out.add(Brackets.open());
                    break;
                case ')':
                case ']':
                    out.add(Brackets.close());
                    break;
                default:
                    throw new ParseException("Unexpected '" + ch + "'", pos - 1);
            }
        }
    }

    private void readCommand(String name, int start, ExpressionList out) throws ParseException {
        CommandBuilder builder = builders.get(name);
        if (builder != null) {
            // each use gets its own copy of the builder
            out.addAll(((CommandBuilder) builder.clone()).build(this));
            return;
        }
        switch (name) {
            case ",":
            case ";":
            case ":":
            case "!":
            case " ":
            case "quad":
            case "qquad":
                break;
            case "cdot":
            case "times":
                out.add(OperatorFactory2.createMultiply());
                break;
            case "div":
                out.add(OperatorFactory2.createDivide());
                break;
            case "partial":
                out.add(Variables.getVariable("partial"));
                break;
            case "left":
            case "right":
                readDelimiter(name, out);
                break;
            default:
                throw new ParseException("Unknown command \\" + name, start);
        }
    }

    /** The bracket after \left or \right; "." is none. */
    private void readDelimiter(String command, ExpressionList out) throws ParseException {
        skipSpace();
        if (pos >= text.length()) {
            throw new ParseException("Delimiter expected after \\" + command, pos);
        }
        char ch = text.charAt(pos++);
        switch (ch) {
            case '(':
            case '[':
                out.add(Brackets.open());
                break;
            case ')':
            case ']':
                out.add(Brackets.close());
                break;
            case '.':
                break;
            default:
                throw new ParseException("Unsupported delimiter '" + ch + "'", pos - 1);
        }
    }

    /** x^2 and x^{n+1}: the power operator, then its exponent as a group. */
    private void addExponent(ExpressionList out) throws ParseException {
        Group exponent = readArgument(this);
        out.add(OperatorFactory2.createPower());
        out.add(Brackets.createOpenGroup());
        out.addAll(exponent.parse(this));
        out.add(Brackets.createCloseGroup());
    }

    /** Whether a '-' here starts an operand (a sign) rather than subtracting. */
    private static boolean startsOperand(ExpressionList out) {
        if (out.isEmpty()) {
            return true;
        }
        Token last = out.last();
        return last.isInfixOperator() || last.isPrefixOperator()
                || (last instanceof GroupToken && ((GroupToken) last).isOpen());
    }

    private static Token digit(char ch) {
        switch (ch) {
            case '0':
                return TokenFactory.createZero();
            case '1':
                return TokenFactory.createOne();
            case '2':
                return TokenFactory.createTwo();
            case '3':
                return TokenFactory.createThree();
            case '4':
                return TokenFactory.createFour();
            case '5':
                return TokenFactory.createFive();
            case '6':
                return TokenFactory.createSix();
            case '7':
                return TokenFactory.createSeven();
            case '8':
                return TokenFactory.createEight();
            case '9':
                return TokenFactory.createNine();
            default:
                return TokenFactory.createDecimalPoint();
        }
    }

    /** Reads "\name" (letters) or "\c" (one other character) and returns the name. */
    private String readCommandName() throws ParseException {
        int start = ++pos;
        if (pos >= text.length()) {
            throw new ParseException("Command name expected", start - 1);
        }
        if (!Character.isLetter(text.charAt(pos))) {
            pos++;
            return text.substring(start, pos);
        }
        while (pos < text.length() && Character.isLetter(text.charAt(pos))) {
            pos++;
        }
        return text.substring(start, pos);
    }

    /** At an open character: reads up to its matching close and returns the text between. */
    private String readBalanced(char open, char close) throws ParseException {
        int start = pos;
        int depth = 0;
        int braces = 0;
        while (pos < text.length()) {
            char ch = text.charAt(pos);
            if (ch == '\\' && pos + 1 < text.length()) {
                // an escaped character, e.g. \{ or \], counts as no bracket
                pos += 2;
                continue;
            }
            if (ch == open && (open != '{' ? braces == 0 : true)) {
                depth++;
            } else if (ch == close && (close != '}' ? braces == 0 : true)) {
                depth--;
                if (depth == 0) {
                    pos++;
                    return text.substring(start + 1, pos - 1);
                }
            } else if (ch == '{') {
                braces++;
            } else if (ch == '}') {
                braces--;
            }
            pos++;
        }
        throw new ParseException("'" + close + "' expected", start);
    }

    private void skipSpace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }
}
