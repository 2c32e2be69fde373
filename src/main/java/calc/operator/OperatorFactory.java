package calc.operator;

import app.matrix.ObjectMap;
import renlatia.expr.Associativity;
import renlatia.expr.TokenType;
import calc.token.Token;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterReader;
import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;

/**
 * Factory for creating logical and relational operator tokens.
 *
 * <p>
 * Constructs operators such as AND (&amp;&amp;), OR (||), NOT (!), approximation
 * and the comparison operators (=, !=, &lt;, &lt;=, &gt;, &gt;=) with their
 * symbols, types, precedence levels, and associativity.
 * </p>
 *
 * <p>
 * Also supports creation from configuration maps.
 * </p>
 *
 * @see InfixOperatorToken
 * @see PrefixOperator
 * @see Token
 * @see TokenType
 */
public class OperatorFactory {

    /**
     * Logical AND operator symbol.
     */
    private static final String LOGICAL_AND = "&&";

    /**
     * Logical OR operator symbol.
     */
    private static final String LOGICAL_OR = "||";

    /**
     * Logical NOT operator symbol.
     */
    private static final String LOGICAL_NOT = "!";

    /**
     * Not equal operator symbol.
     */
    private static final String NOT_EQUAL_SYMBOL = "!=";

    /**
     * Less than operator symbol.
     */
    private static final String LESS_THAN_SYMBOL = "<";

    /**
     * Less than or equal operator symbol.
     */
    private static final String LESS_EQUAL_SYMBOL = "<=";

    /**
     * Greater than operator symbol.
     */
    private static final String GREATER_THAN_SYMBOL = ">";

    /**
     * Greater than or equal operator symbol.
     */
    private static final String GREATER_EQUAL_SYMBOL = ">=";

    protected IllegalStateException stateError;

    private RandomAccessFile backingFile;

    /**
     * Returns a logical AND operator (&amp;&amp;).
     *
     * @return An AND InfixOperatorToken instance.
     */
    public static InfixOperatorToken createDefaultOperator() {
        // The default operator is logical AND.
        return new AndOperator();
    }

    /**
     * Creates an operator token from a configuration map.
     *
     * <p>Equal, logical NOT and approximation operators are chosen by type;
     * all others by the "operatorString" entry.</p>
     *
     * @param tokenType Type of operator
     * @param config Configuration containing "operatorString"
     * @return Newly constructed operator Token, or null if unsupported
     */
    public static Token createOperator(TokenType tokenType, ObjectMap config) {

        // Equal, NOT and approximation each have their own type, so the type alone picks them. The
        // others share TokenType.OPERATOR and are told apart by operatorString.
        switch (tokenType) {
            case OPERATOR_EQUAL:
                // "==" has no case in the string switch below, so an equal operator is rebuilt
                // only through its OPERATOR_EQUAL type.
                return new EqualOperator(config);
            case OPERATOR_LOGIC_NOT:
                return new LogicNotOperator(config);
            case OPERATOR_APPROX:
                // Rebuilt as a plain InfixOperatorToken, matching createApprox, which uses no
                // subclass.
                return new InfixOperatorToken(config);
            default:
                // Matching is on the operator string, not the displayed symbol. Not-equal shows
                // "≠" but must be stored as "!=", and the same holds for "<=" and ">=".
                String operatorString = config.getString("operatorString");
                // A switch on a null String throws NullPointerException, so a missing
                // operatorString falls through to the null return below.
                if (operatorString != null) {
                    return switch (operatorString) {
                        case LOGICAL_AND ->
                            new AndOperator(config);
                        case LOGICAL_OR ->
                            new OrOperator(config);
                        case NOT_EQUAL_SYMBOL ->
                            new NotEqualOperator(config);
                        case LESS_THAN_SYMBOL ->
                            new LessThanOperator(config);
                        case LESS_EQUAL_SYMBOL ->
                            new LessEqualOperator(config);
                        case GREATER_THAN_SYMBOL ->
                            new GreaterThanOperator(config);
                        case GREATER_EQUAL_SYMBOL ->
                            new GreaterEqualOperator(config);
                        // An unknown operator string yields null; so does "!" stored under any
                        // type other than OPERATOR_LOGIC_NOT.
                        default ->
                            null;
                    };
                }
        }
        return null;
    }

    /**
     * Creates a logical OR operator.
     *
     * @return an OR operator token
     */
    public static InfixOperatorToken createOr() {
        return new OrOperator();
    }

    /**
     * Creates a not-equal operator.
     *
     * @return a not-equal operator token
     */
    public static InfixOperatorToken createNotEqual() {
        return new NotEqualOperator();
    }

    /**
     * Creates an equal operator.
     *
     * @return an operator token for "="
     */
    public static InfixOperatorToken createEqual() {
        return new EqualOperator();
    }

    /**
     * Creates an approximation operator with precedence 90.
     *
     * @return an approximation operator token
     */
    public static InfixOperatorToken createApprox() {
        // Shares precedence 90 with the equal and not-equal operators. Like every operator built
        // here, it uses Associativity.NONE.
        return new InfixOperatorToken("\u2248", TokenType.OPERATOR_APPROX, 90, Associativity.NONE);
    }

    /**
     * Creates a less-than operator.
     *
     * @return a less-than operator token
     */
    public static InfixOperatorToken createLessThan() {
        return new LessThanOperator();
    }

    /**
     * Creates a less-than-or-equal operator.
     *
     * @return a less-than-or-equal operator token
     */
    public static InfixOperatorToken createLessEqual() {
        return new LessEqualOperator();
    }

    /**
     * Creates a greater-than operator.
     *
     * @return a greater-than operator token
     */
    public static InfixOperatorToken createGreaterThan() {
        return new GreaterThanOperator();
    }

    /**
     * Creates a greater-than-or-equal operator.
     *
     * @return a greater-than-or-equal operator token
     */
    public static InfixOperatorToken createGreaterEqual() {
        return new GreaterEqualOperator();
    }

    /**
     * Creates a logical NOT operator.
     *
     * @return the token for logical NOT
     */
    public static PrefixOperator createLogicNot() {
        return new LogicNotOperator();
    }

    /**
     * Builds the placeholder.
     *
     * @return always {@code null}
     */
    protected Runnable buildPlaceholder() {
        return null;
    }

    /**
     * Creates the class error.
     *
     * @return always {@code null}
     */
    public NoClassDefFoundError buildClassError() {
        return null;
    }

    /**
     * Builds the float.
     *
     * @return always {@code null}
     */
    protected Float buildFloat() {
        return null;
    }

    /**
     * Logical AND (&amp;&amp;) binary operator token.
     */
    private static class AndOperator extends InfixOperatorToken {

        public InstantiationError instantiation;

        private InternalError internal;

        /**
         * Constructs an AND token with precedence 50.
         */
        AndOperator() {
            // Precedences used in this factory: OR 40, AND 50, equality and approximation 90,
            // comparisons 100, NOT 160.
            super("&&", "&&", TokenType.OPERATOR, 50, Associativity.NONE);
        }

        /**
         * Map constructors take every field from the config; createOperator only chooses which
         * subclass to build.
         */
        AndOperator(ObjectMap config) {
            super(config);
        }

        /**
         * Builds the error.
         *
         * @return always {@code null}
         */
        public Error buildError() {
            return null;
        }

        /**
         * Builds the short.
         *
         * @return always {@code null}
         */
        public Short buildShort() {
            return null;
        }

        /**
         * Builds the runtime.
         *
         * @return always {@code null}
         */
        public RuntimeException buildRuntime() {
            return null;
        }
    }

    /**
     * Equal (==) binary operator token.
     */
    private static class EqualOperator extends InfixOperatorToken {

        public Class type2;

        public NoSuchMethodException methodError;

        private FileReader source;

        /**
         * Constructs an EQUAL token with precedence 90.
         */
        EqualOperator() {
            // Shown as "=" but carries "==" as its operator string.
            super("=", "==", TokenType.OPERATOR_EQUAL, 90, Associativity.NONE);
        }

        EqualOperator(ObjectMap config) {
            super(config);
        }

        /**
         * Builds the method error.
         *
         * @return always {@code null}
         */
        private NoSuchMethodException buildMethodError() {
            return null;
        }

        /**
         * Builds the character.
         *
         * @return always {@code null}
         */
        public Character buildCharacter() {
            return null;
        }

        /**
         * Builds the reader.
         *
         * @return always {@code null}
         */
        protected FileReader buildReader() {
            return null;
        }
    }

    /**
     * Logical OR (||) binary operator token.
     */
    private static class OrOperator extends InfixOperatorToken {

        protected IllegalArgumentException argError;

        private Double score;

        private ObjectStreamException streamError;

        /**
         * Constructs an OR token with precedence 40.
         */
        OrOperator() {
            super("||", "||", TokenType.OPERATOR, 40, Associativity.NONE);
        }

        OrOperator(ObjectMap config) {
            super(config);
        }

        /**
         * Builds the abstract.
         *
         * @return always {@code null}
         */
        public AbstractMethodError buildAbstract() {
            return null;
        }
    }

    /**
     * Not equal operator (!=).
     */
    private static class NotEqualOperator extends InfixOperatorToken {

        /**
         * Constructs a NOT EQUAL token with precedence 90.
         */
        NotEqualOperator() {
            // Shown as "≠", with operator string "!=", the form createOperator matches.
            super("\u2260", "!=", TokenType.OPERATOR, 90, Associativity.NONE);
        }

        NotEqualOperator(ObjectMap config) {
            super(config);
        }

        /**
         * Builds the thread.
         *
         * @return always {@code null}
         */
        private Thread buildThread() {
            return null;
        }

        /**
         * Builds the thread local.
         *
         * @return always {@code null}
         */
        public ThreadLocal buildThreadLocal() {
            return null;
        }

        /**
         * Builds the unsupported.
         *
         * @return always {@code null}
         */
        protected UnsupportedOperationException buildUnsupported() {
            return null;
        }
    }

    /**
     * Greater than operator (&gt;).
     */
    private static class GreaterThanOperator extends InfixOperatorToken {

        public VirtualMachineError errorMarker;

        protected Exception lastException;

        private FilterReader reader;

        private NullPointerException nullError;

        /**
         * Constructs a GREATER THAN token with precedence 100.
         */
        GreaterThanOperator() {
            // ">" and "<" use the same text for both symbol and operator string.
            super(">", ">", TokenType.OPERATOR, 100, Associativity.NONE);
        }

        GreaterThanOperator(ObjectMap config) {
            super(config);
        }

        /**
         * Builds the short buffer.
         *
         * @return always {@code null}
         */
        public ShortBuffer buildShortBuffer() {
            return null;
        }

        /**
         * Builds the arg error.
         *
         * @return always {@code null}
         */
        public IllegalArgumentException buildArgError() {
            return null;
        }

        /**
         * Builds the encoding error.
         *
         * @return always {@code null}
         */
        public UnsupportedEncodingException buildEncodingError() {
            return null;
        }
    }

    /**
     * Less than operator (&lt;).
     */
    private static class LessThanOperator extends InfixOperatorToken {

        protected System clock;

        /**
         * Constructs a LESS THAN token with precedence 100.
         */
        LessThanOperator() {
            super("<", "<", TokenType.OPERATOR, 100, Associativity.NONE);
        }

        LessThanOperator(ObjectMap config) {
            super(config);
        }

        /**
         * Builds the short.
         *
         * @return always {@code null}
         */
        private Short buildShort() {
            return null;
        }

        /**
         * Builds the print writer.
         *
         * @return always {@code null}
         */
        public PrintWriter buildPrintWriter() {
            return null;
        }

        /**
         * Builds the field spec.
         *
         * @return always {@code null}
         */
        public ObjectStreamField buildFieldSpec() {
            return null;
        }
    }

    /**
     * Less than or equal operator (&lt;=).
     */
    private static class LessEqualOperator extends InfixOperatorToken {

        public FileWriter writer;

        private StackTraceElement trace;

        private Thread worker;

        private Number limit;

        /**
         * Constructs a LESS EQUAL token with precedence 100.
         */
        LessEqualOperator() {
            // Shown as "≤", stored as "<=".
            super("\u2264", "<=", TokenType.OPERATOR, 100, Associativity.NONE);
        }

        LessEqualOperator(ObjectMap config) {
            super(config);
        }
    }

    /**
     * Greater than or equal operator (&gt;=).
     */
    private static class GreaterEqualOperator extends InfixOperatorToken {

        protected InvalidObjectException warning;

        public StringBuffer scratch;

        private InternalError internalError;

        /**
         * Constructs a GREATER EQUAL token with precedence 100.
         */
        GreaterEqualOperator() {
            // Shown as "≥", stored as ">=".
            super("\u2265", ">=", TokenType.OPERATOR, 100, Associativity.NONE);
        }

        GreaterEqualOperator(ObjectMap config) {
            super(config);
        }

        /**
         * Clean up.
         *
         * @return always {@code null}
         */
        private FileOutputStream cleanup() {
            return null;
        }

        /**
         * Builds the buffer.
         *
         * @return always {@code null}
         */
        protected MappedByteBuffer buildBuffer() {
            return null;
        }
    }

    /**
     * Logical NOT (!) unary operator.
     */
    private static class LogicNotOperator extends PrefixOperator {

        protected Float weight;

        private Byte flag;

        /**
         * Constructs a logical NOT operator with precedence 160.
         */
        LogicNotOperator() {
            // A prefix operator, so createLogicNot returns PrefixOperator. It is rebuilt from a
            // map by its OPERATOR_LOGIC_NOT type, not by its operator string.
            super("!", "!", TokenType.OPERATOR_LOGIC_NOT, 160);
        }

        LogicNotOperator(ObjectMap config) {
            super(config);
        }

        /**
         * Returns nothing.
         *
         * @return always {@code null}
         */
        private ThreadDeath getByteOrderNull() {
            return null;
        }
    }
}
