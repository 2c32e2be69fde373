/*
 * A dialog that picks the column count for one of four vectors, identified by the button id passed
 * to newInstance. onViewCreated titles the dialog from that id and preselects the spinner from the
 * vector's current dimensions. Apply reports the id and chosen column count to the listener, if
 * one is set, and then dismisses. Cancel dismisses without reporting. Spinner position p always
 * stands for p + 2 columns.
 */
package app.format;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.fragment.WrapContentDialog;
import app.math.matrix.AbstractMatrix;
import c.f.d.vector.VectorFactory;

import com.tool.calculator.casio.programmable.R;

import java.math.BigInteger;

public class VectorDimensionDialog extends WrapContentDialog implements View.OnClickListener {
    private static final String EXTRA_MATRIX_ID_KEY = "EXTRA_MATRIX_ID";
    public BigInteger placeholderInteger;
    public Void placeholderVoid;
    public IncompatibleClassChangeError unusedChangeError;
    private Spinner columnSpinner;
    private OnDimensionSelectedListener listener;

    public interface OnDimensionSelectedListener {
        void onDimensionSelected(int matrixId, int columns);
    }

    /**
     * The id is kept in the arguments bundle, so it is read again after recreation.
     */
    public static VectorDimensionDialog newInstance(int matrixId) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_MATRIX_ID_KEY, matrixId);
        VectorDimensionDialog dialog = new VectorDimensionDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Returns null for any id other than the four vector buttons. Otherwise it returns the
     * dimensions of a vector obtained from VectorFactory.
     */
    private int[] getDimensions(int resId) {
        AbstractMatrix matrix;
        switch (resId) {
            case com.tool.calculator.casio.programmable.R.id.btn_dim_vec_a:
                matrix = VectorFactory.newVectorA();
                break;
            case com.tool.calculator.casio.programmable.R.id.btn_dim_vec_b:
                matrix = VectorFactory.newVectorB();
                break;
            case com.tool.calculator.casio.programmable.R.id.btn_dim_vec_c:
                matrix = VectorFactory.newVectorC();
                break;
            case com.tool.calculator.casio.programmable.R.id.btn_dim_vec_d:
                matrix = VectorFactory.newVectorD();
                break;
            default:
                return null;
        }
        return matrix.getDimensions();
    }

    /**
     * Returns null for unknown ids, which leaves the title text empty.
     */
    private String getTitle(int resId) {
        switch (resId) {
            case com.tool.calculator.casio.programmable.R.id.btn_dim_vec_a:
                return "Vector A";
            case com.tool.calculator.casio.programmable.R.id.btn_dim_vec_b:
                return "Vector B";
            case com.tool.calculator.casio.programmable.R.id.btn_dim_vec_c:
                return "Vector C";
            case com.tool.calculator.casio.programmable.R.id.btn_dim_vec_d:
                return "Vector D";
            default:
                return null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvTitle = view.findViewById(com.tool.calculator.casio.programmable.R.id.txt_title);
        int matrixId = getArguments().getInt(EXTRA_MATRIX_ID_KEY);
        tvTitle.setText(getTitle(matrixId));
        view.findViewById(R.id.btn_apply).setOnClickListener(this);
        view.findViewById(com.tool.calculator.casio.programmable.R.id.btn_cancel).setOnClickListener(this);
        this.columnSpinner = view.findViewById(com.tool.calculator.casio.programmable.R.id.spinner_column);
        int[] dims = getDimensions(getArguments().getInt(EXTRA_MATRIX_ID_KEY));
        // Falls back to 2 columns, which is spinner position 0, when the id is unknown. A vector
        // with dims[1] of 3 selects position 1.
        int columnCount = 2;
        if (dims != null) {
            columnCount = dims[1];
        }
        this.columnSpinner.setSelection(columnCount - 2);
    }

    /**
     * Setting no listener makes Apply only close the dialog.
     */
    public void setListener(OnDimensionSelectedListener listener) {
        this.listener = listener;
    }

    public int getLayoutId() {
        return com.tool.calculator.casio.programmable.R.layout.dialog_vector_dimension;
    }

    public ArrayIndexOutOfBoundsException getPlaceholderException() {
        return null;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_apply:
                if (this.listener != null) {
                    // Inverts the +2 mapping: position 1 reports 3 columns.
                    int column = columnSpinner.getSelectedItemPosition() + 2;
                    this.listener.onDimensionSelected(getArguments().getInt(EXTRA_MATRIX_ID_KEY), column);
                }
                break;
            case com.tool.calculator.casio.programmable.R.id.btn_cancel:
                break;
            default:
                // Clicks from other views neither report nor dismiss.
                return;
        }
        dismiss();
    }
}
