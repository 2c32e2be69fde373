/*
 * Evaluation error for bad values that can be built empty, with a message or with a cause. None of
 * its constructors sets the public stream-error field, and both buffer accessors return null.
 */
package expr.error;

import java.io.ObjectStreamException;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

public class ValueException extends EvalException {

  public ObjectStreamException streamError;

  public ValueException() {
  }

  public ValueException(String message) {
    super(message);
  }

  public ValueException(Throwable cause) {
    super(cause);
  }

  public ByteBuffer getBuffer() { return null; }

  public BufferOverflowException getOverflow() { return null; }
}
