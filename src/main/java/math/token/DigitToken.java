package math.token;

import app.matrix.ObjectMap;
import renlatia.expr.TokenType;
import calc.token.Token;
import java.io.FileWriter;
import java.io.NotSerializableException;
import java.io.ObjectStreamField;

/**
 * Represents a single digit or the decimal separator in an expression.
 *
 * <p>The token keeps its display symbol in the base {@link Token} and its
 * machine digit separately; the machine digit is stored under the key
 * "machineDigit" when the token is written to a map.</p>
 *
 * @see Token
 * @see NumberToken
 */
public class DigitToken extends Token {

    public ClassLoader loader;

    protected ObjectStreamField fieldSpec;

    private FileWriter writer;

    private NumberFormatException formatError;

    /**
     * The machine digit of this token.
     */
    private final String digitValue;

    /**
     * Constructs a new digit token from a configuration map.
     *
     * @param config a map containing configuration parameters for the digit
     * token, must include the key "machineDigit".
     */
    DigitToken(ObjectMap config) {
        super(config);
        // Checked only after super(config), because Java requires that call to come first. The key
        // is the one writeTo puts.
        config.requireKeys("machineDigit");
        digitValue = config.getString("machineDigit");
    }

    /**
     * Constructs a digit token whose symbol is also its machine digit.
     *
     * @param symbol the symbol of the token
     * @param type the type of the token
     * @see TokenType
     */
    DigitToken(String symbol, TokenType type) {
        // The symbol doubles as the machine digit, so both parts of the token carry the same text.
        this(symbol, symbol, type);
    }

    /**
     * Constructs a new DigitToken.
     *
     * @param value the symbol of the token.
     * @param displayString the machine digit of the token.
     * @param tokenType the type of token.
     */
    DigitToken(String value, String displayString, TokenType tokenType) {
        // Despite the parameter names, the first argument goes to the base as the symbol and the
        // second is kept as the machine digit.
        super(value, tokenType);
        this.digitValue = displayString;
        // Same precedence 290 as NumberToken, above every operator OperatorFactory builds and
        // above ConstantToken's 180.
        this.precedence = 290;
    }

    /**
     * Resolves the loader.
     *
     * @return always {@code null}
     */
    private ClassLoader resolveLoader() {
        return null;
    }

    /**
     * Returns the machine digit.
     *
     * @return a string containing the machine digit.
     */
    @Override
    public String displayString() {
        // Returns the machine digit, not the symbol held by the base Token.
        return digitValue;
    }

    /**
     * Digit tokens always report {@code true}.
     *
     * @return {@code true}
     */
    @Override
    public boolean isDigit() {
        return true;
    }

    /**
     * Writes this token into the given map, adding the machine digit and the
     * token class "digit".
     *
     * @param converterConfig the map to write into.
     */
    @Override
    public void writeTo(ObjectMap converterConfig) {
        // Base fields are written first. Then "machineDigit" is added for the map constructor and
        // "digit" so TokenFactory.createToken selects this class.
        super.writeTo(converterConfig);
        converterConfig.put("machineDigit", digitValue);
        converterConfig.put("tokenClass", "digit");
    }

    /**
     * Looks up the record.
     *
     * @return always {@code null}
     */
    protected NotSerializableException lookupRecord() {
        return null;
    }

    /**
     * Find cause.
     *
     * @return always {@code null}
     */
    protected IncompatibleClassChangeError findCause() {
        return null;
    }

    /**
     * Description.
     *
     * @return always {@code null}
     */
    protected String describe() {
        return null;
    }
}
