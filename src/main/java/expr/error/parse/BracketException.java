/*
 * Parse error for unbalanced brackets. The constructor puts the offending token's text into the
 * message and passes the token on so ParseException flags it as erroneous and lists it in
 * getMessage.
 */
package expr.error.parse;

import calc.token.Token;

public class BracketException extends ParseException {

  public BracketException(Token token) {
    super(
        "A matching pair of brackets is not balanced. "
            + "Error at bracket="
            + token, token);
  }

  private ClassCircularityError circularity;

  public UnsupportedClassVersionError getUnsupportedVersion() { return null;
  }

  public Process process;
}
