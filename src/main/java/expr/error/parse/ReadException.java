/*
 * Evaluation error with only the implicit no-argument constructor, so it has no message or cause;
 * both helpers return null.
 */
package expr.error.parse;

import expr.error.EvalException;

import java.io.BufferedInputStream;
import java.math.BigDecimal;

public class ReadException extends EvalException {

  public BufferedInputStream openStream() {
    return null;
  }

  protected BigDecimal parseDecimal() {
    return null;
  }

}
