/*
 * A prefix operator with symbol "LogOp" that prints as Log(argument), or as Log(base,argument)
 * when setBase has stored a base list.
 */
package math.expr.operator;

import app.matrix.ExpressionList;
import app.formula.MathEvaluator;
import expr.config.EvaluateConfig;
import c.f.a.a.tree.Node2;

import java.io.BufferedOutputStream;

/**
 * Log operator
 */
public class LogOperator extends PowerOperator {

    private ExpressionList base;
  protected BufferedOutputStream outputStream;
  private Exception lastException;
  public AbstractMethodError failure;
  private AssertionError lastAssertion;
  
  public LogOperator() {
        super("LogOp");
    }

    @Override
    protected String format(EvaluateConfig config, Node2 node) {
        StringBuilder s = new StringBuilder();
      s.append("Log");
      s.append("(");
      // The base, when present, comes before the argument, which is the reverse of LimitOperator's
      // order. For example, base 2 and argument 8 print Log(2,8).
      if(base!= null){
        s.append(MathEvaluator.toText(base, config));
        s.append(",");
      }

      s.append(node.getFirstChild().toText(config));
      s.append(")");
        return s.toString();
    }

    public void setBase(ExpressionList base){
        this.base = base;
    }

    public ExpressionList getBase(){
        return base;
    }
  
  private Double getWriterNull(){return null;}
}
