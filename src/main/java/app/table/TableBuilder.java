/*
 * Builds the data for a value table of x, f(x) and an optional g(x) from a TableInput. It
 * validates the input expressions, converts them to text with x declared as a variable, and
 * rejects ranges of more than about 200 steps. It then has the EditorTheme evaluator run Symja
 * Table commands and converts each element back into a CalcResult.
 */
package app.table;

import app.engine.rules.EditorTheme;
import expr.config.EvaluateConfig;
import expr.error.MemoryOverflowException;
import app.model.CalcResult;
import app.formula.FormulaParser;
import app.formula.MathEvaluator;
import model.table.TableInput;
import model.table.TableResult;

import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.matheclipse.core.interfaces.IAST;

public class TableBuilder {
  public StringBuilder buffer;
  private InputStreamReader reader;
  private BufferedWriter writer;

  public static TableResult buildTable(TableInput model, EvaluateConfig c) {
    /**
     * validate model
     */
    FormulaParser.validate(model.getFirst());
    // The second expression, g(x), is validated only when substitution is allowed.
    if ( c.getAllowSubstitution()) {
      FormulaParser.validate(model.getSecond());
    }
    FormulaParser.validate(model.getThird());
    FormulaParser.validate(model.getFourth());
    FormulaParser.validate(model.getFifth());

    // x is added to a config derived from c.copy(), so the text conversions below accept x as a
    // variable.
    EvaluateConfig withX = c.copy().addVariables(new String[]{"x"});
    String third = MathEvaluator.toText(model.getThird(), withX);
    String fourth = MathEvaluator.toText(model.getFourth(), withX);
    String fifth = MathEvaluator.toText(model.getFifth(), withX);
    String first = MathEvaluator.toText(model.getFirst(), withX);
    // The second expression is converted even when substitution is off, although it was not
    // validated in that case.
    String second = MathEvaluator.toText(model.getSecond(), withX);
    EditorTheme scriptEditor = EditorTheme.getInstance();
    // limit the number of rows of the table
    String rangeSizeFormula = "((" + fourth + ")-(" + third + "))/(" + fifth + ")<=200";
    if (!scriptEditor.evaluate(rangeSizeFormula).isTrue()) {
      // Also thrown whenever the comparison does not evaluate to true, for example when the
      // quotient cannot be decided.
      throw new MemoryOverflowException();
    }
    else {
      // Symja syntax is Table(expr, {x, start, end, step}), and each command yields a list with
      // one element per x value.
      String fxStr = "Table((" + first + "), {x,(" + third + "),(" + fourth + "),(" + fifth + ")})";
      String gxStr = "Table((" + second + "), {x,(" + third + "),(" + fourth + "),(" + fifth + ")})";
      String xStr = "Table(x,{x,(" + third + "),(" + fourth + "),(" + fifth + ")})";
      // Element 0 of each IAST is its head, so the loop below starts at index 1.
      IAST fx = (IAST)scriptEditor.evaluate(fxStr);
      IAST gx = (IAST)scriptEditor.evaluate(gxStr);
      IAST x = (IAST)scriptEditor.evaluate(xStr);
      ArrayList<CalcResult> fxList = new ArrayList<>();
      ArrayList<CalcResult> gxList = new ArrayList<>();
      ArrayList<CalcResult> xList = new ArrayList<>();

      // When g(x) is used, reading stops at the shorter of the two results, keeping the x, f(x)
      // and g(x) lists the same length.
      for(int i = 1; i < fx.size() && (!c.getAllowSubstitution() || i < gx.size()); ++i) {
        // Each element is formatted to text and evaluated again with the original config c, not
        // withX.
        fxList.add(EditorTheme.evaluate(MathEvaluator.format(fx.get(i)), c));
        if (c.getAllowSubstitution()) {
          gxList.add(EditorTheme.evaluate(MathEvaluator.format(gx.get(i)), c));
        }

        xList.add(EditorTheme.evaluate(MathEvaluator.format(x.get(i)), c));
      }

      // gx is null when substitution is off, which the display uses to drop the third column.
      return new TableResult(xList, fxList, !c.getAllowSubstitution() ? null : gxList);
    }
  }
}
