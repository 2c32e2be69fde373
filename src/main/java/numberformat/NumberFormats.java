package numberformat;

import calc.token.StringToken;
import calc.token.Token;
import renlatia.expr.brackets.Brackets;
import renlatia.expr.brackets.GroupToken;
import math.token.NumberToken;
import math.token.TokenFactory;
import calc.operator.InfixOperatorToken;
import calc.operator.OperatorFactory2;
import app.matrix.ExpressionList;
import app.settings2.Settings;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.ShortBuffer;

/**
 * String formats: SI-prefixes, .....
 */
@SuppressWarnings("WeakerAccess")
public class NumberFormats {

    protected ShortBuffer shortBuffer() {
        return null;
    }

    public ExceptionInInitializerError initError() {
        return null;
    }

    private UnsupportedEncodingException nullEncodingException() {
        return null;
    }

    private Class nullClass() {
        return null;
    }

    /**
     * Format with app settings. (scientific/eng/fixed : digits)
     *
     * @param numberToken number token
     * @param calcMode    calc mode (SCI, ENG, ENG_SI, FIXED, NORMAL)
     * @param settings    format config (digits of scientific, eng, fixed), may be null
     * @return list of tokens of the formatted string
     */
    public static ExpressionList formatWith(NumberToken numberToken, CalcMode calcMode,
                                            Settings settings) {
        // A null settings object falls back to 10 digits for every mode.
        int scientificDigits;
        int engineeringDigits = settings != null ? settings.getEngPrecision() : 10;
        int fixedDigits = settings != null ? settings.getFixPrecision() : 10;
        scientificDigits = settings != null ? settings.getSciPrecision() : 10;
        return format(numberToken, calcMode, scientificDigits, fixedDigits, engineeringDigits);
    }

    /**
     * Format with the given digits
     *
     * @param numberToken      , number token
     * @param calcMode         , calc mode
     * @param scientificDigits , digits of scientific mode
     * @param fixedDigits      , fixed mode digits
     * @param engDigits        , engineers mode
     * @return {@link ExpressionList}
     */
    public static ExpressionList format(NumberToken numberToken, CalcMode calcMode,
                                        int scientificDigits,
                                        int fixedDigits,
                                        int engDigits) {
        try {
            BigDecimal bigDecimal = numberToken.toBigDecimal();
            String str;
            switch (calcMode) {
                case SCI:
                    str = toScientific(bigDecimal, scientificDigits);
                    break;
                case NORMAL:
                    // NORMAL formats the token's original text, not the BigDecimal, so the digits
                    // as written are what get trimmed.
                    str = formatAuto(numberToken.getText());
                    break;
                case FIXED:
                    str = toFixed(bigDecimal, fixedDigits);
                    break;
                case ENG:
                    str = toEngineering(bigDecimal, engDigits);
                    break;
                case ENG_SI:
                    str = toEngineeringSi(bigDecimal, engDigits);
                    break;
                default:
                    str = numberToken.getText();
                    break;
            }
            // Without an exponent, each character becomes its own token; an exponent needs the
            // power structure that parseElements builds.
            if (!str.contains("E") && !str.contains("e")) {
                ExpressionList expressionList = new ExpressionList();
                addChars(expressionList, str);
                return expressionList;
            } else {
                return parseElements(str);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return new ExpressionList(new Token[]{numberToken});
        }
    }

    /**
     * Auto trim zero
     *
     * @param value number string
     * @return formatted string
     */
    public static String formatAuto(String value) {
        return new SmartFormatter().formatSmart(value);
    }

    /**
     * Format fixed number
     *
     * @param bigDecimal value
     * @param digits     number of fraction digits
     * @return formatted string
     */
    public static String toFixed(Number bigDecimal, int digits) {
        return new FixedFormatter().formatFixed(bigDecimal, digits);
    }

    public static String toEngineering(Number bigDecimal, int numberOfDigits) {
        return new EngineeringFormatter().formatEngineering(bigDecimal, numberOfDigits);
    }

    /**
     * Identical to engineering, also adds SI prefixes to easier read big exponent
     *
     * @param bigDecimal      value
     * @param numberOfDigits: number of significant digits
     * @return formatted string
     */
    public static String toEngineeringSi(Number bigDecimal, int numberOfDigits) {
        return new SiPrefixFormatter().formatSi(bigDecimal, numberOfDigits);
    }

    /**
     * Print number to scientific format
     *
     * @param bigDecimal  , value
     * @param significant , digit of mantisa
     * @return formatted string
     */
    public static String toScientific(Number bigDecimal, int significant) {
        return new ScientificFormatter().formatScientific(bigDecimal, significant);
    }

    /**
     * Format exactly, without exponent
     *
     * @param value , number string
     * @return formatted string
     */
    public static String formatExactText(String value) {
        return new ExactFormatter().formatExact(value);
    }

    /**
     * Parse a string representation to {@link ExpressionList}, with exponent
     *
     * @param exponent string
     * @return list of tokens
     */
    public static ExpressionList parseElements(String exponent) {
        // Example: "1.5E-3" becomes the tokens 1 . 5 × 10 ^ ( - 3 ).
        ExpressionList expressionList = new ExpressionList();
        if (exponent.contains("E") || exponent.contains("e")) {
            String[] s = exponent.split("[Ee]");
            // Only a split into exactly two parts is treated as an exponent; otherwise every
            // character, including E, becomes its own token.
            if (s.length == 2) {
                addChars(expressionList, s[0]);
                expressionList.add(OperatorFactory2.createMultiply());
                // The base 10 is added as one number token, not as the two digit tokens "1" and
                // "0".
                expressionList.add(new NumberToken(Integer.valueOf(10)));
                InfixOperatorToken power = OperatorFactory2.createPower();
                expressionList.add(power);
                GroupToken openGroup = Brackets.createOpenGroup();
                expressionList.add(openGroup);
                addChars(expressionList, s[1]);
                GroupToken closeGroup = Brackets.createCloseGroup();
                expressionList.add(closeGroup);
                // The open group is linked to the power operator and its matching close group, so
                // the exponent stays grouped under the power.
                openGroup.link(power, closeGroup);
                return expressionList;
            }
        }
        addChars(expressionList, exponent);
        return expressionList;
    }

    private static void addChars(ExpressionList expressionList, String value) {
        for (int i = 0; i < value.length(); i++) {
            expressionList.add(charElement(value.charAt(i)));
        }
    }

    /**
     * Supported characters:
     * -0-9
     * -decimal mark
     * -any other character as a string token
     *
     * @param c char
     * @return token of char
     */
    public static Token charElement(char c) {
        Token element;
        switch (c) {
            case '1':
                element = TokenFactory.createOne();
                break;
            case '2':
                element = TokenFactory.createTwo();
                break;
            case '3':
                element = TokenFactory.createThree();
                break;
            case '4':
                element = TokenFactory.createFour();
                break;
            case '5':
                element = TokenFactory.createFive();
                break;
            case '6':
                element = TokenFactory.createSix();
                break;
            case '7':
                element = TokenFactory.createSeven();
                break;
            case '8':
                element = TokenFactory.createEight();
                break;
            case '9':
                element = TokenFactory.createNine();
                break;
            case '0':
                element = TokenFactory.createZero();
                break;
            case '.':
                element = TokenFactory.createDecimalPoint();
                break;
            default:
                element = new StringToken(c);
                break;
        }
        return element;
    }
}
