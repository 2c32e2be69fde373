/*
 * Declares the two interfaces of the table screen: TableView, implemented by TableDisplayFragment,
 * and TableController, implemented by TablePresenter. The presenter reads the input through
 * getModel(), and results come back to the view through attachView. The class's own field and
 * helper methods return null.
 */
package app.table;

import app.task.EvalTaskBase;
import app.matrix.ExpressionList;
import app.mvp.Contracts;
import model.table.TableInput;
import model.table.TableResult;

import java.io.StringWriter;

public class TableContract {
  public Thread worker;
  private IllegalMonitorStateException errorState;

  private AssertionError createFailure() {
    return null;
  }

  protected StringWriter openWriter() {
    return null;
  }

  public NoSuchFieldError currentState() {
    return null;
  }

  public interface TableView extends Contracts.ScreenView {
    /**
     * The display fragment stores the pair in its TableInput at rowIndex.
     */
    void updateRow(int rowIndex, ExpressionList xDisplay, ExpressionList yDisplay);

    void attachView(TableResult resultTable);

    void showHint(ExpressionList hint);

    void showInputPanel();

    TableInput getModel();

    void hideInput();
  }

  public interface TableController extends Contracts.ActivityView {
    /**
     * The listener receives the outcome of the table evaluation.
     */
    void recompute(EvalTaskBase.ResultListener listener);
  }
}
