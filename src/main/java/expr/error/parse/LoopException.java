/*
 * Parse error for variables whose stored values refer back to each other in a cycle. The variable
 * is passed to ParseException as its token and also kept here, so getMessage can name it each time
 * it is called.
 */
package expr.error.parse;

import app.symbol.Expression;

import java.io.InvalidObjectException;
import java.nio.FloatBuffer;

public class LoopException extends ParseException {
  public LoopException(Expression variable) {
    super(variable);
    this.variable = variable;
  }

  private final Expression variable;

  /**
   * Overrides ParseException's version, so the message names only the variable and leaves out the
   * token list.
   */
  @Override
  public String getMessage() {
    return "Value of variable " + variable + " has been looped (example A store B, B store A)";
  }

  protected InvalidObjectException getObjectError() { return null; }

  private FloatBuffer buffer;
}
