/*
 * Android fragment for the table screen, which switches between an input panel and a matrix of
 * results. Its TableInput model is loaded from JavaSerialDatabase in onCreate, replaced from the
 * saved Bundle in onViewCreated when one exists, and written back in onSaveInstanceState and
 * onDestroy. attachView posts applyTable to the handler, which builds a two- or three-column
 * matrix of ExpressionList cells. Clicks on f(x) or g(x) cells open the result menu for that
 * value.
 */
package app.table;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.model.CalcResult;
import app.math.matrix.AbstractMatrix;
import app.math.matrix.MatrixFactory;
import calc.token.StringToken;
import calc.token.Token;
import app.matrix.ExpressionList;
import c.store.JavaSerialDatabase;
import app.serial.BundleSerializer;
import app.display.AbstractDisplayFragment;
import model.table.TableInput;
import model.table.TableResult;
import app.cursor.InputView;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.view.display.MathDisplayView;
import com.tool.calculator.casio.programmable.view.matrix.MatrixView;

import java.io.BufferedWriter;
import java.lang.reflect.Array;
import java.util.ArrayList;

public class TableDisplayFragment extends AbstractDisplayFragment implements TableContract.TableView, MatrixView.OnCellClickListener {
  public static final String TAG = "TableDisplayFragment";
  private MathDisplayView outputDisplay;
  private MathDisplayView hintDisplay;
  private MatrixView matrixView;
  private TableResult currentTable;
  public BufferedWriter writer;
  private View inputContainer;
  private TableInput model = new TableInput();

  /**
   * Factory that returns a new instance with an empty argument Bundle.
   */
  public static TableDisplayFragment setupButtons() {
    Bundle args = new Bundle();
    TableDisplayFragment instance = new TableDisplayFragment();
    instance.setArguments(args);
    return instance;
  }

  /**
   * The same name keys both the Bundle entry and the database file, so both persistence paths read
   * and write one model.
   */
  private String getTableFileName() {
    return "tableInput.json";
  }

  /**
   * Stores the table so later cell clicks can read it, then builds rows by columns. For example, 5
   * x values with g(x) give a 5-by-3 array.
   */
  private void applyTable(TableResult resultTable) {
    this.hideInput();
    this.currentTable = resultTable;
    ArrayList<CalcResult> xValues = resultTable.getX();
    ArrayList<CalcResult> fxValues = resultTable.getFx();
    ArrayList<CalcResult> gxValues = resultTable.getGx();
    int columnCount = gxValues != null ? 3 : 2;
    // With a dimension array, Array.newInstance returns an ExpressionList[rows][cols], so the cast
    // below holds.
    Object rawMatrix = Array.newInstance(ExpressionList.class, new int[]{xValues.size(), columnCount});
    ExpressionList[][] array2D = (ExpressionList[][]) rawMatrix;

    // This relies on the fx and gx lists matching the x list in length, which buildTable ensures
    // by filling all three in one loop.
    for(int i = 0; i < xValues.size(); ++i) {
      array2D[i][0] = new ExpressionList(xValues.get(i).toTokens(this.calculatorSettings));
      array2D[i][1] = new ExpressionList(fxValues.get(i).toTokens(this.calculatorSettings));
      if (gxValues != null) {
        array2D[i][2] = new ExpressionList(gxValues.get(i).toTokens(this.calculatorSettings));
      }
    }

    AbstractMatrix matrix = MatrixFactory.wrapArray(array2D);
    // Before onViewCreated, matrixView is null and the matrix is built but not shown.
    if (this.matrixView != null) {
      this.matrixView.setColumnTitles(this.buildColumnTitles(resultTable));
      this.matrixView.setMatrix(matrix);
      this.matrixView.setVisibility(View.VISIBLE);
    }

  }

  /**
   * The titles follow the same rule as the column count: g(x) appears only when the g list is
   * non-null.
   */
  private ArrayList<CharSequence> buildColumnTitles(TableResult resultTable) {
    ArrayList<CharSequence> columnTitles = new ArrayList<>();
    columnTitles.add("x");
    columnTitles.add("f(x)");
    if (resultTable.getGx() != null) {
      columnTitles.add("g(x)");
    }

    return columnTitles;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_table_display, container, false);
  }

  @Override
  public void updateRow(int rowIndex, ExpressionList xDisplay, ExpressionList yDisplay) {
    this.model.putPair(rowIndex, xDisplay, yDisplay);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.inputContainer = view.findViewById(R.id.container_input);
    this.outputDisplay = (MathDisplayView)view.findViewById(R.id.display_output);
    // The display shows output only, so its cursor is disabled.
    this.outputDisplay.setCursorEnable(false);
    this.outputDisplay.setOnClickListener(this.resultClickListener);
    this.matrixView = (MatrixView)view.findViewById(R.id.matrix_display_view);
    this.matrixView.setOnCellClickListener(this);
    this.hintDisplay = (MathDisplayView)view.findViewById(R.id.display_hint);
    this.hintDisplay.setCursorEnable(false);
    this.hintDisplay.setExpression(new ExpressionList(new Token[]{new StringToken("f(x)=")}));
    // Called here so the current font size reaches the views just found.
    this.pause();
    // onCreate runs before onViewCreated, so a saved Bundle replaces the model loaded from the
    // database.
    if (savedInstanceState != null) {
      this.model = (new BundleSerializer(this.getContext())).readSerializable(savedInstanceState, this.getTableFileName(), TableInput.class, true);
    }

  }

  @Override
  public void attachView(final TableResult resultTable) {
    // Posting runs applyTable on the handler's thread rather than the caller's thread.
    this.handler.post(new Runnable() {
      @Override
      public void run() {
        TableDisplayFragment.this.applyTable(resultTable);
      }
    });
  }

  @Override
  public void showCell(InputView inputView, ExpressionList expressionList, int row, int column, boolean isHeader) {
    // Clicks before any table is attached are ignored.
    if (this.currentTable != null) {
      ArrayList<CalcResult> displayTable = null;
      // Column 0 (x) and any unknown column open nothing, and column 2 opens something only when
      // g(x) exists. row indexes directly into the chosen list.
      switch (column) {
        case 1:
          displayTable = this.currentTable.getFx();
          break;
        case 2:
          if (this.currentTable.getGx() == null) {
            return;
          }

          displayTable = this.currentTable.getGx();
          break;
        default:
          return;
      }

      this.showResultMenu(displayTable.get(row), (View) inputView);
    }

  }

  public Byte updateOutputType() {
    return null;
  }

  protected Integer updateAngleMode() {
    return null;
  }

  public Process lookupProcess() {
    return null;
  }

  @Override
  public void setLegacyListener(ExpressionList result) {
    // Null until onViewCreated has found the view.
    if (this.outputDisplay != null) {
      this.outputDisplay.setExpression(result);
    }

  }

  @Override
  public void showHint(ExpressionList hint) {
    if (this.hintDisplay != null) {
      this.hintDisplay.setExpression(hint);
    }

  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    (new BundleSerializer(this.getContext())).writeSerializable(outState, this.getTableFileName(), this.model);
  }

  @Override
  public void pause() {
    super.pause();
    // Each view is checked for null because the views exist only after onViewCreated.
    if (this.matrixView != null) {
      this.matrixView.setTextSize(this.calculatorSettings.getDisplayFontSize());
    }

    if (this.outputDisplay != null) {
      this.outputDisplay.setTextSize(this.calculatorSettings.getDisplayFontSize());
    }

    if (this.hintDisplay != null) {
      this.hintDisplay.setTextSize(this.calculatorSettings.getDisplayFontSize());
    }

  }

  @Override
  public void showInputPanel() {
    // The mirror of hideInput, except that it also hides the matrix.
    if (this.inputContainer != null) {
      this.inputContainer.setVisibility(View.VISIBLE);
    }

    if (this.hintDisplay != null) {
      this.hintDisplay.setVisibility(View.VISIBLE);
    }

    if (this.matrixView != null) {
      this.matrixView.setVisibility(View.GONE);
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Any load failure is printed and replaced by an empty TableInput, so the model is never left
    // unset.
    try {
      this.model = (new JavaSerialDatabase(this.getContext())).loadObjectByName(this.getTableFileName(), TableInput.class);
    } catch (Exception e) {
      e.printStackTrace();
      this.model = new TableInput();
    }

  }

  @Override
  public void onDestroy() {
    (new JavaSerialDatabase(this.getContext())).writeVariable(this.getTableFileName(), this.model);
    super.onDestroy();
  }

  @Override
  public TableInput getModel() {
    return this.model;
  }

  @Override
  public void hideInput() {
    if (this.inputContainer != null) {
      this.inputContainer.setVisibility(View.GONE);
    }

    if (this.hintDisplay != null) {
      this.hintDisplay.setVisibility(View.GONE);
    }

  }
}
