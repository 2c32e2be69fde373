/*
 * Operations a matrix editing view offers: reading a cell's input view, inserting and removing
 * rows, removing columns, loading a whole matrix from an expression or a computed matrix,
 * selecting a cell and writing a result into one.
 */
package app.ui3;

import app.cursor.InputView;
import app.math.matrix.AbstractMatrix;
import app.matrix.ArrayExpression;
import app.matrix.ExpressionList;
import app.model.CalcResult;

public interface MatrixEditor {

    InputView getCell(int row, int column);

    void removeRow(int position);

    void insertRow(int position, ExpressionList[] row);

    void removeColumn(int position);

    void setMatrix(ArrayExpression matrix);

    void setMatrix(AbstractMatrix matrix);

    void setSelected(int row, int column);

    /**
     * set value for cell
     */
    void setValueAt(int row, int column, CalcResult result, boolean inverse);
}
