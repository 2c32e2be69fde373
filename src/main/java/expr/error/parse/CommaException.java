/*
 * Parse error for a misplaced comma. The one-argument constructor supplies the default message
 * "Misplace comma" and delegates to the two-argument one, which hands the message and token to
 * ParseException to be marked.
 */
package expr.error.parse;

import calc.token.Token;

import java.io.FilterOutputStream;
import java.nio.InvalidMarkException;

public class CommaException extends ParseException {
  public CommaException(Token token) {
    this("Misplace comma", token);
  }

  public CommaException(String message, Token token) {
    super(message, token);
  }

  public String getText() { return null; }


  public FilterOutputStream output;
  private CloneNotSupportedException cloneError;
  private InvalidMarkException markError;
}
