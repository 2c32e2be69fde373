package calc.operator;

import app.matrix.ObjectMap;
import renlatia.expr.TokenType;

/**
 * Represents a named constant as a postfix token of type
 * {@link TokenType#OPERATOR_ENGINEER}.
 *
 * @see PostfixOperator
 */
public class ConstantToken extends PostfixOperator {
    /**
     * The value of the constant, stored under the key "value".
     */
    private String name;

    /**
     * Constructs a ConstantToken from a configuration map.
     *
     * @param config a map containing configuration parameters for the token,
     *   must include the key "value".
     */
    ConstantToken(ObjectMap config) {
        super(config);
        // Read from "value", the key writeTo puts, so a map written by writeTo restores the same
        // value.
        this.name = config.getString("value");
    }

    /**
     * Constructs a constant token with precedence 180.
     *
     * @param constantString the symbol of the constant
     * @param name the value
     */
    ConstantToken(String constantString, String name) {
        // Precedence 180 sits between logical NOT at 160 and digits and numbers at 290.
        super(constantString, TokenType.OPERATOR_ENGINEER, 180);
        this.name = name;
    }


    /**
     * Writes this constant into a configuration map.
     *
     * @param config The map to write into
     */
    @Override
    public void writeTo(ObjectMap config) {
        super.writeTo(config);
        config.put("value", name);
    }


    /**
     * Gets the value.
     *
     * @return the value
     */
    public String getValue() {
        return name;
    }
}
