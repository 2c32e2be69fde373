/*
 * Binds the vector and matrix keys of a row. Unlike the other bindings, invoke expects a
 * KeyboardHost as its context and builds every descriptor through that object rather than the host
 * field. attachButton still registers through the inherited host. Keys get a NORMAL descriptor
 * and, on most keys, a SHIFT one, built from a factory operator, a function name, or one or two
 * integers. The insert-matrix key also gets an anonymous action that calls insertMatrix when
 * pressed. Missing buttons are skipped, and a null rowView returns false.
 */
package app.keypad.bindings;

import android.view.View;

import com.tool.calculator.casio.programmable.R;

import calc.operator.DotProductFactory;
import stubs.KeyAction;
import calculator.keyboard.KeyboardHost;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonMode;
import app.ui.button.ButtonView;

public class VectorMatrixBinding extends BaseKeyBinding implements KeyAction {
    public VectorMatrixBinding(KeyboardHost host) { super(host); }

    public LinkageError linkageError() { return null; }

    public Runtime runtime;

    // the context passed in is the keyboard host that builds the descriptors
    @Override
    public Object invoke(Object context, View rowView) {
        // Casts context to KeyboardHost, so any other non-null type throws ClassCastException. A
        // null context passes the cast and fails only at the first createDescriptor call on a
        // button that was found.
        return bindVectorButtons((KeyboardHost) context, rowView);
    }

    /**
     * Returns false in every case, so the caller cannot tell from the result whether anything was
     * bound.
     */
    public Boolean bindVectorButtons(KeyboardHost context, View rowView) {
        if (rowView == null) return false;

        ButtonView btnDot = (ButtonView) rowView.findViewById(R.id.btn_dot_product);
        if (btnDot != null) {
            // This is the only key here bound with a factory-built object. The rest pass names or
            // integers.
            btnDot.addCommands(context.createDescriptor(ButtonMode.NORMAL, DotProductFactory.createDotProduct()));
            btnDot.addCommands(context.createDescriptor(ButtonMode.SHIFT, "Projection"));
            attachButton(btnDot);
        }

        // Cross: normal Cross, shift Norm
        ButtonView btnCross = (ButtonView) rowView.findViewById(R.id.btn_fun_cross);
        if (btnCross != null) {
            btnCross.addCommands(context.createDescriptor(ButtonMode.NORMAL, "Cross"));
            btnCross.addCommands(context.createDescriptor(ButtonMode.SHIFT, "Norm"));
            attachButton(btnCross);
        }

        // Vector buttons
        ButtonView btnVectorAngle = (ButtonView) rowView.findViewById(R.id.btn_vector_angle);
        if (btnVectorAngle != null) {
            btnVectorAngle.addCommands(context.createDescriptor(ButtonMode.NORMAL, "VectorAngle"));
            attachButton(btnVectorAngle);
        }
        ButtonView btnEuclidDistance = (ButtonView) rowView.findViewById(R.id.btn_euclid_distance);
        if (btnEuclidDistance != null) {
            btnEuclidDistance.addCommands(context.createDescriptor(ButtonMode.NORMAL, "EuclideanDistance"));
            btnEuclidDistance.addCommands(context.createDescriptor(ButtonMode.SHIFT, "Normalize"));
            attachButton(btnEuclidDistance);
        }

        ButtonView btnVec12 = (ButtonView) rowView.findViewById(R.id.btn_vector_12);
        if (btnVec12 != null) {
            // The integer overloads of createDescriptor receive the numbers exactly as written.
            // This key sends 2 on NORMAL and the pair 1, 1 on SHIFT.
            btnVec12.addCommands(context.createDescriptor(ButtonMode.NORMAL, 2));
            btnVec12.addCommands(context.createDescriptor(ButtonMode.SHIFT, 1, 1));
            attachButton(btnVec12);
        }
        ButtonView btnVec13 = (ButtonView) rowView.findViewById(R.id.btn_vector_13);
        if (btnVec13 != null) {
            // Sends 3 on NORMAL and the pair 3, 1 on SHIFT.
            btnVec13.addCommands(context.createDescriptor(ButtonMode.NORMAL, 3));
            btnVec13.addCommands(context.createDescriptor(ButtonMode.SHIFT, 3, 1));
            attachButton(btnVec13);
        }
        ButtonView btnMat31 = (ButtonView) rowView.findViewById(R.id.btn_matrix_31);
        if (btnMat31 != null) {
            // For the three matrix keys, the SHIFT pair keeps the NORMAL second number and
            // replaces the first with 2: 3,1 becomes 2,1, 3,2 becomes 2,2, and 3,3 becomes 2,3.
            btnMat31.addCommands(context.createDescriptor(ButtonMode.NORMAL, 3, 1));
            btnMat31.addCommands(context.createDescriptor(ButtonMode.SHIFT, 2, 1));
            attachButton(btnMat31);
        }
        ButtonView btnMat32 = (ButtonView) rowView.findViewById(R.id.btn_matrix_32);
        if (btnMat32 != null) {
            btnMat32.addCommands(context.createDescriptor(ButtonMode.NORMAL, 3, 2));
            btnMat32.addCommands(context.createDescriptor(ButtonMode.SHIFT, 2, 2));
            attachButton(btnMat32);
        }
        ButtonView btnMat33 = (ButtonView) rowView.findViewById(R.id.btn_matrix_33);
        if (btnMat33 != null) {
            btnMat33.addCommands(context.createDescriptor(ButtonMode.NORMAL, 3, 3));
            btnMat33.addCommands(context.createDescriptor(ButtonMode.SHIFT, 2, 3));
            attachButton(btnMat33);
        }

        ButtonView btnInsertMat = (ButtonView) rowView.findViewById(R.id.btn_insert_matrix);
        if (btnInsertMat != null) {
            // SHIFT is added before NORMAL here, the reverse of every other key. SHIFT passes the
            // pair 4, 4 to the host, while NORMAL is an action that returns insertMatrix's Boolean
            // result at press time.
            btnInsertMat.addCommands(context.createDescriptor(ButtonMode.SHIFT, 4, 4));
            btnInsertMat.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() { public Boolean perform(Object ctx, View v){ return getActions().insertMatrix(); } @Override public Object invoke(Object ctx, View v){ return perform(ctx, v); } }));
            attachButton(btnInsertMat);
        }

        // Tr / Transpose
        ButtonView btnTr = (ButtonView) rowView.findViewById(R.id.btn_fun_tr);
        if (btnTr != null) {
            // Tr and Transpose share a button as NORMAL and SHIFT names.
            btnTr.addCommands(context.createDescriptor(ButtonMode.NORMAL, "Tr"));
            btnTr.addCommands(context.createDescriptor(ButtonMode.SHIFT, "Transpose"));
            attachButton(btnTr);
        }

        // Det, matrix power, Inverse (shift: MatrixRank)
        ButtonView btnDet = (ButtonView) rowView.findViewById(R.id.btn_fun_det);
        if (btnDet != null) {
            // Det binds only NORMAL, and so does MatrixPower below, so neither has a SHIFT
            // descriptor.
            btnDet.addCommands(context.createDescriptor(ButtonMode.NORMAL, "Det"));
            attachButton(btnDet);
        }
        ButtonView btnMatrixPower = (ButtonView) rowView.findViewById(R.id.btn_matrix_power);
        if (btnMatrixPower != null) {
            btnMatrixPower.addCommands(context.createDescriptor(ButtonMode.NORMAL, "MatrixPower"));
            attachButton(btnMatrixPower);
        }
        ButtonView btnInverse = (ButtonView) rowView.findViewById(R.id.btn_fun_matrix_inverse);
        if (btnInverse != null) {
            btnInverse.addCommands(context.createDescriptor(ButtonMode.NORMAL, "Inverse"));
            btnInverse.addCommands(context.createDescriptor(ButtonMode.SHIFT, "MatrixRank"));
            attachButton(btnInverse);
        }
        ButtonView btnEigenvalues = (ButtonView) rowView.findViewById(R.id.btn_eigenvalues);
        if (btnEigenvalues != null) {
            btnEigenvalues.addCommands(context.createDescriptor(ButtonMode.NORMAL, "Eigenvalues"));
            // On SHIFT, Eigenvalues pairs with RowReduce, and Eigenvectors below pairs with
            // DiagonalMatrix.
            btnEigenvalues.addCommands(context.createDescriptor(ButtonMode.SHIFT, "RowReduce"));
            attachButton(btnEigenvalues);
        }
        ButtonView btnEigenvectors = (ButtonView) rowView.findViewById(R.id.btn_eigenvectors);
        if (btnEigenvectors != null) {
            btnEigenvectors.addCommands(context.createDescriptor(ButtonMode.NORMAL, "Eigenvectors"));
            btnEigenvectors.addCommands(context.createDescriptor(ButtonMode.SHIFT, "DiagonalMatrix"));
            attachButton(btnEigenvectors);
        }

        // Reached whether or not any of the buttons were present in the row.
        return false;
    }
}
