/*
 * Builds the dot-product infix token; the other methods return null whatever their input.
 */
package calc.operator;

import app.matrix.ObjectMap;
import calc.token.Token;
import renlatia.expr.Associativity;
import renlatia.expr.TokenType;
import java.io.BufferedInputStream;

public class DotProductFactory {

    protected CharSequence text;

    public Thread thread;

    /**
     * Shows a middle dot but reports "." as its operator string; precedence 130 sits between
     * multiply (120) and permutation (150).
     */
    public static InfixOperatorToken createDotProduct() {
        return new InfixOperatorToken("·", ".", TokenType.OPERATOR_DOT_PRODUCT, 130, Associativity.NONE);
    }


    public static Token createNullOperator(TokenType type, ObjectMap data) {
        return null;
    }

    private AssertionError getAssertionError() {
        return null;
    }

    private BufferedInputStream getInputStream() {
        return null;
    }

}
