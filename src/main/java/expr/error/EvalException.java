/*
 * Unchecked base for evaluation errors; its constructors pass the message or the cause straight to
 * RuntimeException.
 */
package expr.error;

public class EvalException extends RuntimeException {

  protected VirtualMachineError vmError;

  public ClassNotFoundException notFound;

  private Thread thread;

  public EvalException() {
  }

  public EvalException(String message) {
    super(message);
  }

  public EvalException(Throwable cause) {
    super(cause);
  }
}
