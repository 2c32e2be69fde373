package app.calc.stat;

import android.os.Bundle;
import android.view.View;

import app.display2.MatrixDisplayFragment;
import app.math.matrix.AbstractMatrix;
import app.ui3.GridPoint;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.view.matrix.MatrixView;

/**
 * The display of the STAT mode: the input and result panel of the calculator with the matrix
 * modes' editor above it, which edits the rows of the statistics data. "=" on the last cell of
 * the data adds an empty row and goes on with its first cell.
 */
public class StatDisplayFragment extends MatrixDisplayFragment {
  private AbstractMatrix data;

  public static StatDisplayFragment newInstance() {
    Bundle args = new Bundle();
    StatDisplayFragment fragment = new StatDisplayFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The matrix and vector keys have no use on the statistics data.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    view.findViewById(R.id.container_matrix_keys).setVisibility(View.GONE);
  }

  @Override
  public void editMatrix(AbstractMatrix matrix) {
    data = matrix;
    super.editMatrix(matrix);
  }

  @Override
  public void refreshEditor() {
    GridPoint at = ((MatrixView) getView().findViewById(R.id.matrix_display_view)).getSelectedIndex();
    int rows = data.getRowCount();
    if (at == null || at.pointX < rows - 1 || at.pointY < data.getColumnCount() - 1) {
      super.refreshEditor();
      return;
    }
    data.setElement(rows + 1, data.getColumnCount());
    editMatrix(data);
    showCell(null, null, rows, 0, false);
  }
}
