/*
 * Wraps a parser SyntaxError as the cause; it extends EvalException directly, so no tokens are
 * marked or listed.
 */
package expr.error.parse;

import expr.error.EvalException;

public class ExpressionException extends EvalException {

  public ExpressionException(org.matheclipse.parser.client.SyntaxError e) {
    super(e);
  }

  private Boolean getFlag() { return null; }

  public StringBuilder buildMessage() { return null; }
}
