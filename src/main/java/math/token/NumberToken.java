package math.token;

import app.matrix.ObjectMap;
import renlatia.expr.TokenType;
import calc.token.Token;
import app.engine.rules.number.NumberBase;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.FloatBuffer;
import java.nio.ReadOnlyBufferException;

/**
 * Represents a numeric value in an expression.
 *
 * <p>The value is kept as text and parsed into a {@link BigDecimal} for radix
 * 10 or a {@link BigInteger} otherwise. It can be shown in its display radix,
 * optionally limited to a bit size.</p>
 *
 * @see Token
 * @see TokenFactory
 */
public class NumberToken extends Token {

    public ReadOnlyBufferException bufferError;

    /**
     * The parsed value.
     */
    private Number number;

    private RandomAccessFile rawFile;

    /**
     * The radix in which the number is displayed.
     */
    private int radix = 10;

    /**
     * The bit size used for display, or -1 if none.
     */
    private int bitSize = -1;

    /**
     * Whether the number may be rationalized.
     */
    private boolean rationalize = true;

    /**
     * The text of the number.
     */
    private String text;

    /**
     * Constructs a token from a map of configuration parameters.
     *
     * <p>
     * The provided map must contain the following keys:
     * </p>
     * <ul>
     * <li>{@code displayRadix}: the display radix</li>
     * <li>{@code bitSize}: the bit size</li>
     * <li>{@code value}: the text of the number</li>
     * <li>{@code rationalize}: whether the number may be rationalized</li>
     * </ul>
     *
     * @param config the configuration parameters used to reconstruct the number
     * token
     */
    public NumberToken(ObjectMap config) {
        super(config);
        // These four keys are exactly the ones writeTo puts, so a map written by writeTo passes
        // this check.
        config.requireKeys("displayRadix", "bitSize", "value", "rationalize");
        this.radix = config.getInt("displayRadix");
        this.bitSize = config.getInt("bitSize");
        this.text = config.getString("value");
        this.rationalize = config.getBoolean("rationalize");
        // Parsing waits until displayRadix is read, because the radix decides between BigDecimal
        // and BigInteger.
        normalize();
    }

    /**
     * Constructs a NumberToken from the specified {@link Number} value,
     * defaulting to base 10.
     *
     * @param number the numeric value to represent
     * @see #NumberToken(Number, int)
     */
    public NumberToken(Number number) {
        this(number, 10);
    }

    /**
     * Constructs a new {@code NumberToken} using the given {@link Number} value
     * and display radix.
     *
     * @param number the numeric value to wrap within the token
     * @param base the display radix
     */
    public NumberToken(Number number, int base) {
        // With a base other than 10, a fractional value such as 1.5 reaches the BigInteger parse
        // and throws NumberFormatException.
        this(number.toString(), base);
    }

    /**
     * Constructs a NumberToken with the specified numeric value, radix, and bit
     * size.
     *
     * @param number the numeric value to represent
     * @param base the display radix
     * @param bitSize the number of bits used to represent the value
     */
    public NumberToken(Number number, int base, int bitSize) {
        this(number.toString(), base, bitSize);
    }

    /**
     * Constructs a NumberToken from a string with default base 10.
     *
     * @param text the string representing the numeric value
     */
    public NumberToken(String text) {
        this(text, 10);
    }

    /**
     * Constructs a {@code NumberToken} from a string with the specified display
     * radix and no bit size.
     *
     * @param text the string representation of the number.
     * @param base the display radix (e.g., 2, 8, 10, 16).
     */
    public NumberToken(String text, int base) {
        this(text, base, -1);
    }

    /**
     * Constructs a NumberToken with the specified string representation, base,
     * and bit size.
     *
     * @param text the string representation of the number
     * @param displayRadix the display radix
     * @param bitSize the number of bits used to represent the value
     */
    public NumberToken(String text, int displayRadix, int bitSize) {
        // The base gets an empty symbol; the value lives in text and is shown through
        // getValueString.
        super("", TokenType.NUMBER);
        this.text = text;
        this.bitSize = bitSize;
        this.precedence = 290;
        this.radix = displayRadix;
        // Must follow the radix assignment, for the same reason as in the map constructor.
        normalize();
    }

    /**
     * Parses the text as a BigDecimal for radix 10, else as a BigInteger.
     */
    private void normalize() {
        // The text is always read as decimal, whatever the radix. With radix 16, "255" parses to
        // 255 and shows as "ff", while "ff" itself throws NumberFormatException. Radix 10 also
        // accepts "1.5" or "1e3".
        this.number = radix == 10
                ? new BigDecimal(text)
                : new BigInteger(text);
    }

    /**
     * Formats the value in the display radix, limited to the bit size for
     * radix 2, 8 and 16.
     *
     * @return the formatted value.
     */
    private String formatInRadix() {
        // Only reached for radices other than 10, where the value is a BigInteger. Sizes 8 and 16
        // keep only the low bits and print them unsigned: in radix 16 with size 8, -1 gives "ff"
        // and 300 gives "2c". Size 32 prints "ffffffff" for -1. Any other size, including -1, uses
        // all 64 bits.
        return switch (radix) {
            case 2 -> switch (getBitSize()) {
                case 8 ->
                    Integer.toBinaryString(number.byteValue() & 0xFF);
                case 16 ->
                    Integer.toBinaryString(number.shortValue() & 0xFFFF);
                case 32 ->
                    Integer.toBinaryString(number.intValue());
                default ->
                    Long.toBinaryString(number.longValue());
            };
            case 8 -> switch (getBitSize()) {
                case 8 ->
                    Integer.toOctalString(number.byteValue() & 0xFF);
                case 16 ->
                    Integer.toOctalString(number.shortValue() & 0xFFFF);
                case 32 ->
                    Integer.toOctalString(number.intValue());
                default ->
                    Long.toOctalString(number.longValue());
            };
            case 16 -> switch (getBitSize()) {
                case 8 ->
                    Integer.toHexString(number.byteValue() & 0xFF);
                case 16 ->
                    Integer.toHexString(number.shortValue() & 0xFFFF);
                case 32 ->
                    Integer.toHexString(number.intValue());
                default ->
                    Long.toHexString(number.longValue());
            };
            // Other radices print signed, so -5 in radix 3 gives "-12". Long.toString uses radix
            // 10 when the radix is outside 2 to 36.
            default ->
                Long.toString(number.longValue(), radix);
        };
    }

    /**
     * Returns the text for radix 10, else the value formatted in the display
     * radix.
     *
     * @return the value string
     */
    @Override
    public String getValueString() {
        // Radix 10 returns the text as given, so "1.50" keeps its trailing zero.
        if (radix == 10) {
            return text;
        } else {
            return formatInRadix();
        }
    }

    /**
     * Number tokens always report {@code true}.
     *
     * @return {@code true}
     */
    @Override
    public boolean isNumber() {
        return true;
    }

    /**
     * Formats the value in the given base, in upper case.
     *
     * @param base the number base desired
     * @return the text for {@link NumberBase#DECIMAL}, else the integer part
     * of the value in the requested base
     */
    public String format(NumberBase base) {
        if (base == NumberBase.DECIMAL) {
            return text;
        }

        // Unlike formatInRadix, this applies no bit size, keeps the minus sign and prints upper
        // case: 255 in hex gives "FF", and -1 gives "-1".
        Number value = number;
        BigInteger bigInteger;
        String result;

        if (value instanceof BigInteger) {
            bigInteger = (BigInteger) value;
            result = bigInteger.toString(base.getRadix());
        } else if (value instanceof BigDecimal) {
            // toBigInteger drops the fraction toward zero, so 2.9 gives 2 and -2.9 gives -2.
            bigInteger = ((BigDecimal) value).toBigInteger();
            result = bigInteger.toString(base.getRadix());
        } else {
            result = new BigInteger(String.valueOf(value)).toString(base.getRadix());
        }

        return result.toUpperCase();
    }

    /**
     * Sets the bit size.
     *
     * @param bitSize the number of bits
     */
    public void setBitSize(int bitSize) {
        // The text is not reparsed; the new size applies at the next getValueString.
        this.bitSize = bitSize;
    }

    /**
     * Writes this token into the given map.
     *
     * @param expressionMap the map to write into
     */
    @Override
    public void writeTo(ObjectMap expressionMap) {
        // These keys match the ones the map constructor requires, and "number" selects this class
        // in TokenFactory.createToken.
        super.writeTo(expressionMap);
        expressionMap.put("value", text);
        expressionMap.put("bitSize", bitSize);
        expressionMap.put("rationalize", rationalize);
        expressionMap.put("displayRadix", radix);
        expressionMap.put("tokenClass", "number");
    }

    /**
     * Sets whether the number may be rationalized.
     *
     * @param rationalize whether the number may be rationalized
     */
    public void setRationalize(boolean rationalize) {
        this.rationalize = rationalize;
    }

    /**
     * Sets the display radix and parses the text again.
     *
     * @param radix The display radix.
     */

    public void setRadix(int radix) {
        // Reparses the text, so the value switches between BigDecimal and BigInteger. Text with a
        // fraction throws NumberFormatException when moving to a radix other than 10.
        this.radix = radix;
        normalize();
    }

    /**
     * Returns whether the number may be rationalized.
     *
     * @return true if the number may be rationalized
     */
    public boolean isRationalize() {
        return rationalize;
    }

    /**
     * Returns the bit size.
     *
     * @return Number of bits used in representing the number.
     */
    public int getBitSize() {
        return bitSize;
    }

    /**
     * Returns the value as a double.
     *
     * @return the double value
     */
    public double toDouble() {
        return number.doubleValue();
    }

    /**
     * Returns the text of the number.
     *
     * @return the text of the number
     */
    public String getText() {
        return text;
    }

    /**
     * Returns the value as a BigDecimal.
     *
     * @return the parsed value if it is a {@link BigDecimal}, else the text
     * parsed as one
     */
    public BigDecimal toBigDecimal() {
        Number value = number;
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        return new BigDecimal(text);
    }

    public boolean isOne() {
        // compareTo ignores scale, so "1.0" is one here and "2.00" passes isTwo.
        // isZero also uses compareTo, so it treats "0.00" as zero.
        return toBigDecimal().compareTo(BigDecimal.ONE) == 0;
    }

    public boolean isTwo() {
        return toBigDecimal().compareTo(new BigDecimal(2)) == 0;
    }

    /**
     * Returns the decimal text of the number.
     *
     * @return the decimal text
     */
    @Override
    public String toString() {
        // Gives the stored text, not the display-radix form that getValueString returns.
        return format(NumberBase.DECIMAL);
    }

    public boolean isZero() {
        return toBigDecimal().compareTo(BigDecimal.ZERO) == 0;
    }

    protected FloatBuffer createBuffer() {
        return null;
    }

    /**
     * Creates the math helper.
     *
     * @return always {@code null}
     */
    protected Math createMathHelper() {
        return null;
    }

    /**
     * Creates the buffer string.
     *
     * @return always {@code null}
     */
    public StringBuffer createBufferString() {
        return null;
    }

}
