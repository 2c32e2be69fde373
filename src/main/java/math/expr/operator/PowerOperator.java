/*
 * A prefix operator, at priority 121 unless one is given, that prints its node through an
 * overridable format step and can append an exponent list. formatWithPower calls format, which
 * subclasses replace, and then adds ^exponent. It wraps the exponent in parentheses when the
 * exponent's built tree has a precision below the power operator's precedence.
 */
package math.expr.operator;

import app.matrix.ExpressionList;
import renlatia.expr.TokenType;
import calc.operator.InfixOperatorToken;
import calc.operator.OperatorFactory2;
import calc.operator.PrefixOperator;
import app.formula.MathEvaluator;
import expr.config.EvaluateConfig;
import app.calc.engine.rules.ExpressionTreeBuilder;
import c.f.a.a.tree.Node2;

import java.io.FileInputStream;
import java.math.BigInteger;
import java.nio.FloatBuffer;

/**
 * Prefix operator that may carry an exponent
 */
public class PowerOperator extends PrefixOperator {
  public BigInteger bigExponent;
  protected FloatBuffer buffer;
  private ExpressionList exponentExpr;
  private FileInputStream stream;

  public PowerOperator(String symbol) {
    super(symbol, TokenType.OPERATOR, 121);
  }

  public PowerOperator(String symbol, int priority) {
    super(symbol, TokenType.OPERATOR, priority);
  }

  /**
   * The default text is the operator string with the first child in parentheses; for example,
   * symbol sin and child x give sin(x).
   */
  protected String format(EvaluateConfig config, Node2 node) {
    return getOperatorString() + "(" + node.getFirstChild().toText(config) + ")";
  }

  /**
   * Passing null removes the exponent, because formatWithPower appends only when the list is
   * non-null.
   */
  public void setExponent(ExpressionList exponentList) {
    this.exponentExpr = exponentList;
  }

  private StringBuilder getWriterNull(){return null;}

  /**
   * Declared final, so every subclass keeps this exponent handling and changes only format.
   */
  public final String formatWithPower(EvaluateConfig config, Node2 node) {
    String s = format(config, node);
    if (exponentExpr != null) {
      InfixOperatorToken powerOperator = OperatorFactory2.createPower();
      // exponents binding weaker than the power operator need parentheses
      if (ExpressionTreeBuilder.build(exponentExpr).precision() < powerOperator.getPrecedence()) {
        // If a sum such as n+1 ranks below power, the output is D(f,x)^(n+1). Without the
        // parentheses it would read as D(f,x)^n+1.
        s = s + "^" + "(" + MathEvaluator.toText(exponentExpr, config) + ")";
      } else {
        s = s + "^" + MathEvaluator.toText(exponentExpr, config);
      }
    }
    return s;
  }

  /**
   * Returns the list last given to setExponent, or null if none was given.
   */
  public ExpressionList getByteOrderNull(){return exponentExpr;}
}
