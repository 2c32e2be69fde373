/*
 * Creates the calculator's operator tokens and rebuilds them from stored ObjectMaps. Each create
 * method fixes a display string, an operator string for the evaluated text, a token type, a
 * precedence and an associativity; precedences range from 31 for the rule arrow to 290 for E.
 * createOperator maps a stored type back to its subclass and otherwise falls back on the
 * tokenClass key that the prefix and postfix writeTo methods store. A static list also holds SI
 * prefix constants from femto to exa.
 */
package calc.operator;

import c.f.a.a.eval.RpnConverter;
import app.matrix.ObjectMap;
import calc.token.Token;
import math.expr.conversion.ConversionCommand;
import renlatia.expr.Associativity;
import renlatia.expr.TokenType;
import renlatia.expr.brackets.GroupToken;
import java.util.Arrays;
import java.util.List;

public class OperatorFactory2 {

    /**
     * Built once at class load; Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException while set still works.
     */
    public static List<ConstantToken> prefixes = Arrays.asList(
            createPrefix("m", "10^-3"), // milli
            createPrefix("\u00b5", "10^-6"), // micro
            createPrefix("n", "10^-9"), // nano
            createPrefix("p", "10^-12"), // pico
            createPrefix("f", "10^-15"), // femto
            createPrefix("k", "10^3"), // kilo
            createPrefix("M", "10^6"), // mega
            createPrefix("G", "10^9"), // giga
            createPrefix("T", "10^12"), // tera
            createPrefix("P", "10^15"), // peta
            createPrefix("E", "10^18") // exa
    );

    /**
     * Example: createPrefix("k", "10^3") wraps the letter k and the text 10^3 in a ConstantToken.
     */
    static ConstantToken createPrefix(String rightSide, String rightSideHtml) {
        return new ConstantToken(rightSide, rightSideHtml);
    }


    /**
     * Private, so the class is used only through its static factories.
     */
    private OperatorFactory2() {
    }

    public static PrefixOperator createNegation() {
        return new NegativeOperator();
    }

    /**
     * Unary minus at precedence 160, above the multiply family (120, 155) and below power (170)
     * and factorial (180).
     */
    private static class NegativeOperator extends PrefixOperator {
        NegativeOperator() {
            super("-", "-", TokenType.OPERATOR_NEGATIVE, 160);
        }

        NegativeOperator(ObjectMap objectMap) {
            super(objectMap);
        }
    }

    /**
     * Types with a case here come back as their own subclass, keeping overrides such as the
     * fraction's fixed "/" string.
     */
    public static Token createOperator(TokenType type, ObjectMap objectMap) {
        switch (type) {
            case OPERATOR_NEGATIVE:
                return new NegativeOperator(objectMap);
            case OPERATOR_PLUS:
                return new PlusOperator(objectMap);
            case OPERATOR_SUBTRACT:
                return new SubtractOperator(objectMap);
            case OPERATOR_DIV:
                return new DivOperator(objectMap);
            case OPERATOR_FRACTION:
                return new FractionOperator(objectMap);
            case OPERATOR_POWER:
                return new PowerOperator(objectMap);
            case OPERATOR_FACTORIAL:
                return new FactorialOperator(objectMap);
            case OPERATOR_PERCENT:
                return new PercentOperator(objectMap);
            case OPERATOR_QUOTIENT:
                return new QuotientOperator(objectMap);
            case  OPERATOR_MOD:
                return new ModOperator(objectMap);
            case OPERATOR_EXP:
                return new ExpOperator(objectMap);
            case OPERATOR_ENGINEER:
                // The engineering type is restored as a ConstantToken, the same class the prefixes
                // list holds.
                return new ConstantToken(objectMap);
            default:
                // other operators are restored from the stored token class
                Object tokenClass = objectMap.getString("tokenClass");
                if (tokenClass != null) {
                    // Types with no case above, such as OPERATOR_MUL, OPERATOR_PERMUTATION or
                    // OPERATOR_RULE, are rebuilt only through this key; an unlisted value breaks
                    // out and the method returns null.
                    switch ((String) tokenClass) {
                        case "prefixOperator":
                            return new PrefixOperator(objectMap);
                        case "postfixOperator":
                            return new PostfixOperator(objectMap);
                        case "infixOperator":
                            return new InfixOperatorToken(objectMap);
                        case "conversionCommand":
                            return new ConversionCommand(objectMap);
                        default:
                            break;
                    }
                }
        }
        return null;
    }

    public static InfixOperatorToken createPlus() {
        return new PlusOperator();
    }

    public static InfixOperatorToken createSubtract() {
        return new SubtractOperator();
    }

    /**
     * Marked NONE for associativity, while subtract is LEFT_ASSOCIATIVE; both sit at 110, below
     * multiply and divide at 120.
     */
    private static class PlusOperator extends InfixOperatorToken {
        PlusOperator() {
            super("+", "+", TokenType.OPERATOR_PLUS, 110, Associativity.NONE);
        }

        PlusOperator(ObjectMap objectMap) {
            super(objectMap);
        }


    }

    private static class SubtractOperator extends InfixOperatorToken {
        SubtractOperator() {
            // Displays an en dash while its operator string is an ASCII hyphen, so
            // getOperatorString and toString give "-".
            super("\u2013", "-", TokenType.OPERATOR_SUBTRACT, 110, Associativity.LEFT_ASSOCIATIVE);
        }

        SubtractOperator(ObjectMap objectMap) {
            super(objectMap);
        }

    }

    public static InfixOperatorToken createMultiply() {
        return new InfixOperatorToken("×", "*", TokenType.OPERATOR_MUL, 120, Associativity.NONE);
    }

    /**
     * Same symbols and type as createMultiply but precedence 155 instead of 120, above
     * permutation, combination and polar (150) and below unary minus (160).
     */
    public static InfixOperatorToken createHighPrecedenceMultiply() {
        return new InfixOperatorToken("×", "*", TokenType.OPERATOR_MUL, 155, Associativity.NONE);
    }

    public static InfixOperatorToken createDivide() {
        return new DivOperator();
    }

    public static InfixOperatorToken createFraction() {
        return new FractionOperator();
    }

    private static class DivOperator extends InfixOperatorToken {
        DivOperator() {
            super("÷", "/", TokenType.OPERATOR_DIV, 120, Associativity.LEFT_ASSOCIATIVE);
        }

        DivOperator(ObjectMap objectMap) {
            super(objectMap);
        }

    }

    /**
     * Has an empty display string and cannot be deleted or have the cursor placed on either side.
     * copy, copyOperator and clone all route through copyFraction, so every copy keeps this
     * subclass.
     */
    private static class FractionOperator extends InfixOperatorToken {

        FractionOperator() {
            super("", "/", TokenType.OPERATOR_FRACTION, 120, Associativity.LEFT_ASSOCIATIVE);
            setCanDelete(false);
            setCanPutCursorAfter(false);
            setCanPutCursorBefore(false);
        }

        FractionOperator(ObjectMap objectMap) {
            super(objectMap);
        }


        @Override
        public Token copy() {
            return copyFraction();
        }

        @Override
        public OperatorBase copyOperator() {
            return copyFraction();
        }

        /**
         * Returns "/" directly rather than the stored operator string, so a fraction restored from
         * a map without that key still reports "/".
         */
        public String getOperatorString() {
            return "/";
        }

        @Override
        public Object clone() {
            return copyFraction();
        }

        /**
         * The cast succeeds only if the inherited copy chain yields a FractionOperator; any other
         * class would throw ClassCastException.
         */
        public FractionOperator copyFraction() {
            return (FractionOperator) super.copyOperator();
        }

        @Override
        public String toString() {
            return "/";
        }
    }

    public static InfixOperatorToken createPower() {

        return new PowerOperator();
    }

    /**
     * Right-associative, so 2^3^2 groups as 2^(3^2); precedence 170 is above unary minus (160) and
     * below factorial (180).
     */
    private static class PowerOperator extends InfixOperatorToken {
        PowerOperator() {
            super("", "^", TokenType.OPERATOR_POWER, 170, Associativity.RIGHT_ASSOCIATIVE);
            setCanPutCursorAfter(false);
        }

        public PowerOperator(ObjectMap objectMap) {
            super(objectMap);
        }

        public String getOperatorString() {
            return "^";
        }

        /**
         * A null predecessor is accepted. A closing group token is refused unless its type is
         * B_SUPERSCRIPT_CLOSE, which instead falls through to the isValue check, and any token
         * RpnConverter counts as a value is refused too.
         */
        @Override
        public boolean canFollow(Token t) {
            if (t == null) {
                return true;
            }
            if (t instanceof GroupToken) {
                GroupToken gt = (GroupToken) t;
                if (gt.isClose() && t.getType() != TokenType.B_SUPERSCRIPT_CLOSE) {
                    return false;
                }
            }
            return !RpnConverter.isValue(t);
        }

        @Override
        public String toString() {
            return "^";
        }
    }

    public static PostfixOperator createFactorial() {
        return new FactorialOperator();
    }

    /**
     * Factorial and percent are postfix at 180, the highest precedence here apart from E at 290.
     */
    private static class FactorialOperator extends PostfixOperator {
        FactorialOperator() {
            super("!", TokenType.OPERATOR_FACTORIAL, 180);
        }

        FactorialOperator(ObjectMap objectMap) {
            super(objectMap);
        }

    }

    public static PostfixOperator createPercent() {
        return new PercentOperator();
    }

    private static class PercentOperator extends PostfixOperator {
        PercentOperator() {
            super("%", TokenType.OPERATOR_PERCENT, 180);
        }

        PercentOperator(ObjectMap objectMap) {
            super(objectMap);
        }

    }

    /**
     * Permutation, combination and polar share precedence 150, above multiply (120) and below the
     * high-precedence multiply (155).
     */
    public static InfixOperatorToken createPermutation() {
        return new InfixOperatorToken("P", TokenType.OPERATOR_PERMUTATION, 150, Associativity.LEFT_ASSOCIATIVE);
    }

    public static InfixOperatorToken createCombination() {
        return new InfixOperatorToken("C", TokenType.OPERATOR_COMBINATION, 150, Associativity.LEFT_ASSOCIATIVE);
    }

    public static InfixOperatorToken createQuotient() {
        return new QuotientOperator();
    }

    /**
     * Quotient and mod are left-associative at 120, the same level as divide, and both have a case
     * in createOperator.
     */
    private static class QuotientOperator extends InfixOperatorToken {
        QuotientOperator() {
            super("÷R", TokenType.OPERATOR_QUOTIENT, 120, Associativity.LEFT_ASSOCIATIVE);

        }

        QuotientOperator(ObjectMap objectMap) {
            super(objectMap);
        }

    }

    public static InfixOperatorToken createMod() {
        return new ModOperator();
    }

    private static class ModOperator extends InfixOperatorToken {

        ModOperator() {
            super("mod", TokenType.OPERATOR_MOD, 120, Associativity.LEFT_ASSOCIATIVE);
        }

        ModOperator(ObjectMap objectMap) {
            super(objectMap);
        }

    }

    public static InfixOperatorToken createPolar() {
        return new InfixOperatorToken("∠", TokenType.OPERATOR_POLAR, 150, Associativity.LEFT_ASSOCIATIVE);
    }

    public static InfixOperatorToken createExp() {
        return new ExpOperator();
    }

    /**
     * Displayed as E with operator string *10^, so 3E5 reads as 3*10^5 in operator text;
     * precedence 290 is the highest of any operator here.
     */
    private static class ExpOperator extends InfixOperatorToken {
        ExpOperator() {
            super("E", "*10^", TokenType.OPERATOR_EXP, 290, Associativity.LEFT_ASSOCIATIVE);
        }

        ExpOperator(ObjectMap objectMap) {
            super(objectMap);
        }
    }

    /**
     * Precedence 31 is the lowest here; right-associative, so a->b->c groups as a->(b->c).
     */
    public static InfixOperatorToken createRule() {
        return new InfixOperatorToken("->", "->", TokenType.OPERATOR_RULE, 31, Associativity.RIGHT_ASSOCIATIVE);
    }

    /**
     * The same apostrophe becomes a postfix OPERATOR_POSTFIX_D at 180 here, or an infix
     * OPERATOR_INFIX_D at 165 from createInfixPrime, depending on which factory is called.
     */
    public static Token createPostfixPrime() {
        return new PostfixOperator("'", TokenType.OPERATOR_POSTFIX_D, 180);
    }

    public static Token createInfixPrime() {
        return new InfixOperatorToken("'", TokenType.OPERATOR_INFIX_D, 165, Associativity.LEFT_ASSOCIATIVE);
    }

}
