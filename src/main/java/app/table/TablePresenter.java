/*
 * Presenter for the table screen. recompute takes the TableInput from the view and runs an
 * evaluation through Context2.evaluate, whose task factory calls TableBuilder.buildTable. The
 * resulting TableResult, returned as a CalcResult, goes to the given listener.
 */
package app.table;

import expr.config.EvaluateConfig;
import app.model.CalcResult;
import app.task.EvalTaskBase;
import app.matrix.ExpressionList;
import app.mvp.Context2;
import app.mvp.Contracts;
import model.table.TableInput;

import com.tool.calculator.casio.programmable.main.CalculatorActivity;

import java.io.FileReader;

public class TablePresenter extends Context2 implements TableContract.TableController {
  public CharSequence title;
  protected StringIndexOutOfBoundsException summary;
  public FileReader source;

  public TablePresenter(CalculatorActivity appState, TableContract.TableView view, Contracts.DisplayView displayView) {
    super(appState, view, displayView);
  }

  @Override
  public void recompute(final EvalTaskBase.ResultListener listener) {
    // The model is read once here, so the task works on that object.
    final TableInput model = ((TableContract.TableView)this.getView()).getModel();
    // An empty ExpressionList is passed as the expression, and the factory ignores both its expr
    // and c arguments.
    this.evaluate(new ExpressionList(), new EvalTaskBase.TaskFactory() {
      @Override
      public CalcResult create(ExpressionList expr, EvaluateConfig c) {
        // Uses the presenter's evaluateConfig rather than the c argument passed to the factory.
        return TableBuilder.buildTable(model, TablePresenter.this.evaluateConfig);
      }
    }, this.evaluateConfig, listener);
  }
}
