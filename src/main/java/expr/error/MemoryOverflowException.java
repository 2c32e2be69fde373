/*
 * Evaluation error whose only constructor takes no arguments and always sets the message "Memory
 * overflow error".
 */
package expr.error;

import java.io.ObjectOutputStream;

public class MemoryOverflowException extends EvalException {

  public Exception cause;

  private ObjectOutputStream stream;

  public MemoryOverflowException() {
    super("Memory overflow error");
  }
}
