/*
 * Parse error for positions left without input. The whole token array goes to ParseException,
 * which marks each token and lists them in the message, so the array and its entries must not be
 * null.
 */
package expr.error.parse;

import calc.token.Token;

import java.math.BigInteger;

public class PositionException extends ParseException {
  public PositionException(Token[] tokens) {
    super("One or more positions does not has an input.", tokens);
  }

  private UnsupportedClassVersionError getVersionError() { return null; }

  protected Float getFloatValue() { return null; }


  protected BigInteger getBigValue() { return null; }
}
