/*
 * Number error built either from a plain message or from the parser library's
 * ArithmeticMathException, which becomes its cause; both private helpers return null.
 */
package expr.error;

import java.math.BigInteger;

public class NumberException extends EvalException {

  public NumberException(String message) {
    super(message);
  }

  public NumberException(org.matheclipse.parser.client.math.ArithmeticMathException throwable) {
    super(throwable);
  }


  private BigInteger getBigValue() {
    return null;
  }

  private Exception getFallback() { return null; }
}
