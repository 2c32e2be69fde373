/*
 * Parse error with the fixed message "Variable error." and no tokens, so getMessage appends an
 * empty token list; its helpers return null.
 */
package expr.error.parse;

import java.io.BufferedWriter;
import java.io.InputStream;
import java.nio.LongBuffer;

public class VariableException extends ParseException {
  public VariableException() {
    super("Variable error.");
  }

  private InputStream openInput() { return null; }

  public BufferedWriter getWriter() { return null; }


  public LongBuffer buffer;

  protected Process process;
}
