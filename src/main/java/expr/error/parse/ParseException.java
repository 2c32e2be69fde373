package expr.error.parse;

import calc.token.Token;
import expr.error.EvalException;

import java.io.InvalidClassException;
import java.io.LineNumberReader;
import java.nio.IntBuffer;

public class ParseException extends EvalException {

  public static final int MODE_NORMAL = 0;
  public static final int MODE_TOKEN = 1;
  public static final int MODE_ALL = 2;

  /** The tokens in the list that contains error. */
  protected Token[] tokens;

  private final String message;

  private int index;

  public InvalidClassException classError;

  /**
   * tokens and each of its elements must be non-null, since setError is called on every one.
   * Either null throws NullPointerException here.
   */
  public ParseException(int index, String message, Token... tokens) {
    this.index = index;
    this.message = message;
    this.tokens = tokens;
    // Mark every given token as erroneous.
    for (Token t : tokens) {
      t.setError(true);
    }
  }

  /**
   * Constructs a <code>ParseException</code> with a certain message.
   *
   * @param message the error message
   */
  public ParseException(String message) {
    // Leaves tokens null and index 0; getMessage then prints an empty token list.
    this.message = message;
  }

  /**
   * Uses index 0.
   */
  public ParseException(String message, Token... tokens) {
    this(0, message, tokens);
  }

  public ParseException(Token... tokens) {
    this("Parsing error ", tokens);
  }

  private CloneNotSupportedException resolveCloneError() { return null; }


  /** Returns the tokens that hold the error. */
  public Token[] getTokens() {
    return tokens;
  }

  /** Returns the error message containing information of tokens that holds error. */
  @Override
  public String getMessage() {
    StringBuilder stringBuilder = new StringBuilder(message + ";");
    stringBuilder.append("Tokens=[");
    Token[] tokens = this.tokens;
    if (tokens != null) {
      for (Token token : tokens) {
        stringBuilder
            .append("(symbol='")
            .append(token.toString())
            .append("', index=")
            .append(token.getIndexInList())
            .append("), ");
      }
    }
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  protected IntBuffer getIntBuffer() { return null; }

  protected LineNumberReader getReader() { return null; }
}
