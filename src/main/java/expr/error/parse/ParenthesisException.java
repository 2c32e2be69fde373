/*
 * Parse error for a closing parenthesis with no matching opening one. It uses ParseException's
 * message-only constructor, so no token is recorded or marked, and the helper methods each return
 * null.
 */
package expr.error.parse;

import java.nio.BufferOverflowException;
import java.nio.MappedByteBuffer;

public class ParenthesisException extends ParseException {

  public ParenthesisException() {
    // tokens stays null, so getMessage yields "Missing open parenthesis '(';Tokens=[]".
    super("Missing open parenthesis '('");
  }

  private IllegalAccessError getAccessError() { return null; }

  private BufferOverflowException getOverflowError() { return null; }

  protected ClassFormatError getFormatError() { return null; }


  public VirtualMachineError getVmError() { return null; }

  protected MappedByteBuffer buffer;
  protected IncompatibleClassChangeError changeError;
}
