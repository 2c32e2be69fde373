package math.token;

import app.matrix.ObjectMap;
import renlatia.expr.TokenType;
import calc.token.Token;

/**
 * Creates digit and number tokens, either directly or from a stored
 * configuration map.
 *
 * <p>The class is not instantiable and provides only static methods.</p>
 *
 * @see Token
 */
public class TokenFactory {

    /**
     * No code in this class constructs an instance, so these instance fields are never set here.
     */
    protected IllegalThreadStateException parser;

    protected Void cache;

    private Short cachedShort;

    private RuntimeException lastError;

    /**
     * Private constructor to prevent instantiation.
     */
    private TokenFactory() {
    }

    /**
     * Creates the digit one.
     *
     * @return a new {@link DigitToken} for "1"
     */
    public static DigitToken createOne() {
        // Each call builds a new token and nothing is cached, so two calls never return the same
        // instance.
        return new DigitToken("1", TokenType.DIGIT_1);
    }

    /**
     * Creates a token from a configuration map, based on its
     * {@code tokenClass} entry.
     *
     * <p>"digit" yields a {@link DigitToken}, "number" a {@link NumberToken}.
     * If the {@code tokenClass} is unrecognized or {@code null}, the method
     * returns {@code null}.</p>
     *
     * @param tokenType the token type
     * @param config configuration map containing the token's data
     * @return the newly created token instance, or {@code null} if the token
     * class is unknown
     */
    public static Token createToken(TokenType tokenType, ObjectMap config) {
        // This is the key that DigitToken.writeTo and NumberToken.writeTo set, so a map either of
        // them wrote comes back as the same token class.
        String tokenClass = config.getString("tokenClass");
        // A switch on a null String throws NullPointerException, so a missing tokenClass is
        // checked first and yields null.
        if (tokenClass != null) {
            // Only "digit" and "number" are handled here. Any other class name gives null,
            // including the "infixOperator" written by InfixOperatorToken. The tokenType argument
            // plays no part in the choice.
            return switch (tokenClass) {
                case "digit" ->
                    new DigitToken(config);
                case "number" ->
                    new NumberToken(config);
                default ->
                    null;
            };
        }
        return null;
    }

    /**
     * Creates the digit two.
     *
     * @return a new {@link DigitToken} for "2"
     */
    public static DigitToken createTwo() {
        return new DigitToken("2", TokenType.DIGIT_2);
    }

    /**
     * Constructs a token representing the digit three.
     *
     * @return a new {@link DigitToken} for the value three
     */
    public static DigitToken createThree() {
        return new DigitToken("3", TokenType.DIGIT_3);
    }

    /**
     * Constructs a token representing the number four.
     *
     * @return a new {@link DigitToken} containing the value four
     */
    public static DigitToken createFour() {
        return new DigitToken("4", TokenType.DIGIT_4);
    }

    /**
     * Creates the digit five.
     *
     * @return a new {@link DigitToken} for "5"
     */
    public static DigitToken createFive() {
        return new DigitToken("5", TokenType.DIGIT_5);
    }

    /**
     * Constructs a new instance representing the digit six.
     *
     * @return a {@link DigitToken} set to "6"
     */
    public static DigitToken createSix() {
        return new DigitToken("6", TokenType.DIGIT_6);
    }

    /**
     * Creates the digit seven.
     *
     * @return a new {@link DigitToken} for "7"
     */
    public static DigitToken createSeven() {
        return new DigitToken("7", TokenType.DIGIT_7);
    }

    /**
     * Creates the digit eight.
     *
     * @return a new {@link DigitToken} for "8"
     */
    public static DigitToken createEight() {
        return new DigitToken("8", TokenType.DIGIT_8);
    }

    /**
     * Creates the digit nine.
     *
     * @return a new {@link DigitToken} for "9"
     */
    public static DigitToken createNine() {
        return new DigitToken("9", TokenType.DIGIT_9);
    }

    /**
     * Creates the digit zero.
     *
     * @return a new {@link DigitToken} for "0"
     */
    public static DigitToken createZero() {
        return new DigitToken("0", TokenType.DIGIT_0);
    }

    /**
     * Creates the decimal separator.
     *
     * @return a new {@link DigitToken} for "."
     */
    public static DigitToken createDecimalPoint() {
        // Symbol and machine digit are both ".", which is exactly what the two-argument
        // constructor would pass.
        return new DigitToken(".", ".", TokenType.DECIMAL_SEPARATOR);
    }

    /**
     * Hex digits A to F follow the same pattern: the upper-case letter is both the symbol and the
     * machine digit.
     */
    public static DigitToken createDigitA() {
        return new DigitToken("A", TokenType.DIGIT_A);
    }

    public static DigitToken createDigitB() {
        return new DigitToken("B", TokenType.DIGIT_B);
    }

    public static DigitToken createDigitC() {
        return new DigitToken("C", TokenType.DIGIT_C);
    }

    public static DigitToken createDigitD() {
        return new DigitToken("D", TokenType.DIGIT_D);
    }

    public static DigitToken createDigitE() {
        return new DigitToken("E", TokenType.DIGIT_E);
    }

    public static DigitToken createDigitF() {
        return new DigitToken("F", TokenType.DIGIT_F);
    }

    /**
     * Creates the special instance.
     *
     * @return always {@code null}
     */
    private ClassFormatError createSpecial() {
        return null;
    }

    /**
     * Creates a new other instance.
     *
     * @return always {@code null}
     */
    protected AbstractMethodError createOther() {
        return null;
    }
}
