/*
 * A prefix operator whose symbol is taken from a variable token. It keeps that token together with
 * start and end expression lists, all fixed at construction. The lists are read back through
 * getMathNull (start) and getWriterNull (end). Formatting and exponent handling are inherited from
 * PowerOperator.
 */
package math.expr.operator;

import app.matrix.ExpressionList;
import calc.token.Token;

import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.nio.InvalidMarkException;

/**
 * Operator bound to a variable token with start and end expressions
 */
public class VariableOperator extends PowerOperator {

  private final Token variable;
  private final ExpressionList end;
  private final ExpressionList start;
  public Class targetClass;
  private NoSuchMethodException missingMethod;

  public VariableOperator(Token token, ExpressionList start, ExpressionList end) {
    // Calls getSymbol on the token before any field is set, so a null token throws here.
    super(token.getSymbol());
    this.variable = token;
    this.start = start;
    this.end = end;
  }

  private CharArrayWriter newWriter(){return null;}

  private CharConversionException newException(){return null;}

  public Token getVariable() {
    return variable;
  }

  public ExpressionList getWriterNull(){return end;}

  public ExpressionList getMathNull(){return start;}

  protected InvalidMarkException getMarkError(){
      return null;
  }

  protected String getLabel(){
      return null;
  }

}
