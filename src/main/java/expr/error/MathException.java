/*
 * Evaluation error for math failures whose three constructors forward the message or cause
 * unchanged to EvalException. Its helper methods each return null, and the public and protected
 * fields are not assigned by any constructor here.
 */
package expr.error;

import java.io.InvalidClassException;

public class MathException extends EvalException {
  public MathException() {
    super();
  }

  public MathException(String message) {
    super(message);
  }

  public MathException(Throwable cause) {
    super(cause);
  }

  private Runtime findRuntime() { return null; }

  private CharSequence getSequence() { return null; }

  private UnsupportedClassVersionError getVersionError() { return null; }

  protected ArrayStoreException getStoreError() { return null; }

  public StringBuffer buffer;
  public StringBuilder builder;

  protected Runtime runtime;
  private InvalidClassException classError;
}
