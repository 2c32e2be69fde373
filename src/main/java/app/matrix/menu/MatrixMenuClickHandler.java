/*
 * Turns clicks on the matrix menu into calculator actions. Variable and dot-product items insert
 * one token into the host input. Function items set a matrix function on the host. Data items open
 * the editor on a matrix variable. Dimension items open a DimensionPickerFragment preset to the
 * matrix's current size; when a size is picked, the matrix is resized and the editor opens on it.
 * Every branch, including unknown ids, returns the result of the base onMenuItemClick.
 */
package app.matrix.menu;

import android.view.MenuItem;
import android.view.View;

import calc.operator.DotProductFactory;
import calc.token.Token;
import app.compute.MenuItemClickListener;
import app.display2.DimensionPickerFragment;
import app.display2.InputDisplay;
import app.math.matrix.AbstractMatrix;
import app.math.matrix.MatrixFactory;
import app.math.matrix.MatrixFunctions;
import renlatia.expr.named.VectorNames;

import com.tool.calculator.casio.programmable.R;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.LongBuffer;

class MatrixMenuClickHandler
extends MenuItemClickListener {

    MatrixMenuClickHandler(InputDisplay host, View src) {
        super(host, src);
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {

        int itemId = item.getItemId();

        // Only the token-inserting cases set these; every other case returns early, so host is set
        // whenever insertTokens is reached.
        Token[] tokens = null;
        InputDisplay host = null;

        switch (itemId) {

            case R.id.btn_mat_a:
                host = getHost();
                tokens = new Token[]{ MatrixFactory.newMatAVariable() };
                break;

            case R.id.btn_mat_b:
                host = getHost();
                tokens = new Token[]{ MatrixFactory.newMatBVariable() };
                break;

            case R.id.btn_mat_c:
                host = getHost();
                tokens = new Token[]{ MatrixFactory.newMatCVariable() };
                break;

            case R.id.btn_mat_d:
                host = getHost();
                tokens = new Token[]{ MatrixFactory.newMatDVariable() };
                break;

            case R.id.btn_mat_ans:
                host = getHost();
                tokens = new Token[]{ MatrixFactory.newMatAnsVariable() };
                break;

            case R.id.btn_dot_product:
                host = getHost();
                tokens = new Token[]{ DotProductFactory.createDotProduct() };
                break;

            case R.id.btn_fun_det:
                getHost().setFunction(MatrixFunctions.createDeterminant());
                return super.onMenuItemClick(item);

            case R.id.btn_fun_identity:
                getHost().setFunction(VectorNames.fromName("IdentityMatrix"));
                return super.onMenuItemClick(item);

            case R.id.btn_fun_tran:
                getHost().setFunction(MatrixFunctions.createTranspose());
                return super.onMenuItemClick(item);

            case R.id.btn_fun_rank:
                getHost().setFunction(MatrixFunctions.createMatrixRank());
                return super.onMenuItemClick(item);

            case R.id.btn_data_mat_a:
                // The editor is shown before the matrix is handed to it, and the dimension path
                // uses the same order.
                getHost().getState().showEditor(true);
                getHost().getState().editMatrix(MatrixFactory.newMatAVariable());
                return super.onMenuItemClick(item);

            case R.id.btn_data_mat_b:
                getHost().getState().showEditor(true);
                getHost().getState().editMatrix(MatrixFactory.newMatBVariable());
                return super.onMenuItemClick(item);

            case R.id.btn_data_mat_c:
                getHost().getState().showEditor(true);
                getHost().getState().editMatrix(MatrixFactory.newMatCVariable());
                return super.onMenuItemClick(item);

            case R.id.btn_data_mat_d:
                getHost().getState().showEditor(true);
                getHost().getState().editMatrix(MatrixFactory.newMatDVariable());
                return super.onMenuItemClick(item);

            case R.id.btn_dim_mat_a:
            case R.id.btn_dim_mat_b:
            case R.id.btn_dim_mat_c:
            case R.id.btn_dim_mat_d:

                handleMatrixItem(item);

                return super.onMenuItemClick(item);

            default:
                return super.onMenuItemClick(item);
        }

        host.insertTokens(tokens);

        return super.onMenuItemClick(item);
    }

    /**
     * matrixForMenuId also maps the data ids, but only dimension ids reach this method. An
     * unmapped id opens no dialog.
     */
    private void handleMatrixItem(MenuItem item) {

        AbstractMatrix matrix = matrixForMenuId(item.getItemId());
        if (matrix == null) {
            return;
        }

        // getDimensions is read by the picker as one-based {rows, cols}. The listener keeps this
        // matrix so the picked size is applied to the same variable.
        DimensionPickerFragment dimensionPickerFragment =
                DimensionPickerFragment.newInstance(new DimensionPickerFragment.OnSizeSelectedListener() {
                    @Override
                    public void onSizeSelected(int rows, int cols) {
                        applyDimensions(matrix, rows, cols);
                    }
                }, matrix.getDimensions());

        getHost().getEditor().showDialog(dimensionPickerFragment);
    }

    private void applyDimensions(AbstractMatrix matrix, int rows, int cols) {
        // rows and cols arrive one-based from the picker, so picking the second cell of the third
        // row calls setElement(3, 2).
        matrix.setElement(rows, cols);
        getHost().getState().showEditor(true);
        getHost().getState().editMatrix(matrix);
    }

    private AbstractMatrix matrixForMenuId(final int menuId) {
        switch (menuId) {
            case R.id.btn_data_mat_a:
            case R.id.btn_dim_mat_a:
                return MatrixFactory.newMatAVariable();
            case R.id.btn_data_mat_b:
            case R.id.btn_dim_mat_b:
                return MatrixFactory.newMatBVariable();
            case R.id.btn_data_mat_c:
            case R.id.btn_dim_mat_c:
                return MatrixFactory.newMatCVariable();
            case R.id.btn_data_mat_d:
            case R.id.btn_dim_mat_d:
                return MatrixFactory.newMatDVariable();
            default:
                return null;
        }
    }

    /**
     * The constructor accepts an InputDisplay and passes it to the base, which is why this cast
     * holds for handlers built here.
     */
    private InputDisplay getHost() {
        return (InputDisplay) host;
    }

    protected OutOfMemoryError resolveOutOfMemory() {
        return null;
    }

    public LongBuffer resolveLongBuffer() {
        return null;
    }

    protected ArrayStoreException resolveArrayStore() {
        return null;
    }

    protected LinkageError resolveLinkage() {
        return null;
    }

    public StrictMath calcMath = null;

    public BigDecimal decimal = null;

    private OutputStream outputStream;

}
