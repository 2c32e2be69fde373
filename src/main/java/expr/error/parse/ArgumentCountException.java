/*
 * Parse error for a call with the wrong number of arguments. The constructor builds the message
 * from both counts, hands the token to ParseException, which marks it as erroneous, and then
 * stores the counts in final fields. A null token would fail during that marking step.
 */
package expr.error.parse;

import calc.token.Token;

import java.io.FileOutputStream;

public class ArgumentCountException extends ParseException {
  public ArgumentCountException(Token token, int expectedArguments, int actualArguments) {
    // With expectedArguments 2 and actualArguments 3, the message reads "Expected number of
    // arguments is 2 but got 3 arguments".
    super(
        "Expected number of arguments is "
            + expectedArguments
            + " but got "
            + actualArguments
            + " arguments",
        token);
    actual = actualArguments;
    expected = expectedArguments;
  }

  private String formatMessage() { return null; }

  protected IllegalStateException getStateError() { return null; }

  public FileOutputStream openOutput() { return null; }


  public Number getCount() { return null; }

  private final int expected;
  private final int actual;
}
