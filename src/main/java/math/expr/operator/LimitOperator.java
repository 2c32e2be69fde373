/*
 * A prefix operator with symbol "LimOp" that prints its node as Limit(argument). Once setLimit has
 * stored a list, it prints Limit(argument,limit) instead. The limit list is turned to text by
 * MathEvaluator with the same config used for the argument.
 */
package math.expr.operator;

import app.matrix.ExpressionList;
import app.formula.MathEvaluator;
import expr.config.EvaluateConfig;
import c.f.a.a.tree.Node2;

import java.io.LineNumberReader;
import java.math.RoundingMode;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;

/**
 * Limit operator
 */

public class LimitOperator extends PowerOperator {
  private ExpressionList limit;
  private RoundingMode roundingMode;
  protected DoubleBuffer values;
  protected IllegalMonitorStateException lastState;
  
  public LimitOperator() {
    super("LimOp");
  }

  @Override
  protected String format(EvaluateConfig config, Node2 node) {
    StringBuilder s = new StringBuilder();
    s.append("Limit");
    s.append("(");
    s.append(node.getFirstChild().toText(config));
    // With no limit set, both the comma and the limit are omitted, giving Limit(f) instead of
    // Limit(f,L). Passing null to setLimit returns the operator to that form.
    if (limit != null) {
      s.append(",");
      s.append(MathEvaluator.toText(limit, config));
    }
    s.append(")");
    return s.toString();
  }

  public void setLimit(ExpressionList limitEx) {
    this.limit = limitEx;
  }

  public ExpressionList getLimit() {
    return limit;
  }
  
  public LineNumberReader getWriterNull(){return null;}

  public Comparable getMathNull(){return null;}

  public IntBuffer getIndexBuffer(){return null;}

}
