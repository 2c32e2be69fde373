/*
 * Exercises the calculator's matrix mode end to end through the shared MatrixEditing helpers. Each
 * test starts a new activity in matrix mode. Most tests first define MatA as a 2×2 matrix: they
 * pick the size in the dimension dialog, enter one digit per cell, and press AC. They then apply
 * keys or menu items to MatA and compare result(), which returns either the evaluated text or
 * "message: " plus the toast. Expected values follow from ordinary matrix arithmetic on the cells
 * entered.
 */
package com.tool.calculator.casio.programmable.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.tool.calculator.casio.programmable.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.display2.DimensionPickerFragment;
import app.display2.MatrixDisplayFragment;
import app.math.layout.SymbolView;
import app.math.matrix.MatrixFactory;
import calc.mode.CalcMode;

/**
 * Matrix mode, as the calculator switches to it: MatA is sized in the size dialog and filled in
 * the editor, then the matrix keys and the mode's menu work on it.
 */
@RunWith(RobolectricTestRunner.class)
public class MatrixModeTest extends MatrixEditing {

    /**
     * This runs before every test, so each test works on its own activity already in matrix mode;
     * it overloads the inherited start(CalcType).
     */
    @Before
    public void start() {
        start(CalcMode.MATRIX);
    }

    @Override
    protected MatrixDisplayFragment display() {
        return (MatrixDisplayFragment) activity.findFragment("MatrixDisplayFragment");
    }

    /**
     * The default cells, filled row by row, make MatA {{1,2},{3,4}}.
     */
    private void defineMatA() throws InterruptedException {
        defineMatA(R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four);
    }

    private void defineMatA(int... cells) throws InterruptedException {
        menu(R.id.btn_dim_mat_a);
        // The picker is taken to be the fragment added last to the manager.
        DimensionPickerFragment picker = (DimensionPickerFragment) activity.getSupportFragmentManager()
                .getFragments().get(activity.getSupportFragmentManager().getFragments().size() - 1);
        // The size is always 2×2, so callers must pass exactly four keys, one digit per cell.
        picker.getView().findViewWithTag("2x2").performClick();
        picker.getView().findViewById(R.id.btn_select).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(display().isInEditor());
        for (int cell : cells) {
            enterCell(cell);
        }
        // AC leaves the editor, which matrixIsDefinedWithTheSizeDialogAndTheEditor checks right
        // afterwards.
        press(R.id.btn_clear);
    }

    @Test
    public void matrixIsDefinedWithTheSizeDialogAndTheEditor() throws Exception {
        defineMatA();
        assertFalse(display().isInEditor());
        assertEquals("{{1,2},{3,4}}", MatrixFactory.newMatAVariable().toString());
    }

    @Test
    public void determinantOfMatA() throws Exception {
        defineMatA();
        press(R.id.btn_fun_det);
        menu(R.id.btn_mat_a);
        press(R.id.btn_closed_parentheses, R.id.btn_equals);
        // For {{1,2},{3,4}}, det = 1·4 − 2·3 = −2.
        assertEquals("-2", result());
    }

    /** AC, then a function key (SHIFT layer if asked) applied to MatA: the result. */
    private String ofMatA(boolean shift, int key) throws InterruptedException {
        // AC comes first so that the key starts a fresh input instead of going on from the
        // previous result.
        press(R.id.btn_clear);
        if (shift) {
            press(R.id.btn_shift);
        }
        press(key);
        menu(R.id.btn_mat_a);
        press(R.id.btn_closed_parentheses, R.id.btn_equals);
        return result();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inverseProductTransposeRankAndEigenvaluesOfMatA() throws Exception {
        defineMatA();
        // The inverse is (1/det)·{{4,−2},{−3,1}} with det = −2, which gives {{−2,1},{3/2,−1/2}}.
        assertEquals("{{-2,1},{3/2,(-1)/2}}", ofMatA(false, R.id.btn_fun_matrix_inverse));
        // each number of the matrix is drawn
        StringBuilder drawn = new StringBuilder();
        // The symbols actually drawn for the output are joined, so the check is on what appears on
        // screen and not only on the stored value.
        for (SymbolView symbol : CalculatorActivityTest.drawn(activity, display().getOutputView().getExpression())) {
            drawn.append(symbol.getText());
        }
        assertEquals("[–213÷2–1÷2]", drawn.toString());
        assertShown();
        // an operator goes on from the result, MatAns
        press(R.id.btn_add);
        menu(R.id.btn_mat_a);
        press(R.id.btn_equals);
        // The sum is {{−2,1},{3/2,−1/2}} + {{1,2},{3,4}} = {{−1,3},{9/2,7/2}}.
        assertEquals("{{-1,3},{9/2,7/2}}", result());
        assertEquals("{{1,3},{2,4}}", ofMatA(true, R.id.btn_fun_tr));
        // The SHIFT layer of the inverse key gives the rank, which is 2 for this invertible
        // matrix.
        assertEquals("2", ofMatA(true, R.id.btn_fun_matrix_inverse));
        // The trace is 5 and the determinant −2, so the eigenvalues are λ = (5 ± √(25+8))/2.
        assertEquals("{(1/2)*(5+Sqrt(33)),(1/2)*(5-Sqrt(33))}", ofMatA(false, R.id.btn_eigenvalues));
        // × of two matrices is their product
        press(R.id.btn_clear);
        menu(R.id.btn_mat_a);
        press(R.id.btn_multiply);
        menu(R.id.btn_mat_a);
        press(R.id.btn_equals);
        // MatA×MatA = {{1+6, 2+8},{3+12, 6+16}} = {{7,10},{15,22}}.
        assertEquals("{{7,10},{15,22}}", result());
    }

    /** "Calculate all" of MatA = {{2,1},{1,2}}: Diagonalization gives {D, P, P⁻¹}, P the eigenvectors. */
    @Test
    public void diagonalizationOfMatA() throws Exception {
        defineMatA(R.id.btn_two, R.id.btn_one, R.id.btn_one, R.id.btn_two);
        // MatA is put on the input first, so "calculate all" works on it.
        menu(R.id.btn_mat_a);
        String rows = CalculateAllAndDialogsTest.calculateAll(activity);
        // D = diag(3, 1); P = (1, -1; 1, 1)/√2; P⁻¹ = (1, 1; -1, 1)/√2, the transpose of P
        String p = "List(List(0.70710678119,\u20130.70710678119),List(0.70710678119,0.70710678119))";
        // The columns of P are (1,1)/√2 for eigenvalue 3 and (−1,1)/√2 for eigenvalue 1; minus
        // signs appear as en dashes in the row text.
        String inverse = "List(List(0.70710678119,0.70710678119),List(\u20130.70710678119,0.70710678119))";
        // The trailing newline makes sure the Diagonalization row ends right after P⁻¹.
        assertTrue(rows, rows.contains("Diagonalization: List(List(List(3,0),List(0,1))," + p + "," + inverse + ")\n"));
    }

    /** A sum or product of matrices whose sizes don't fit is the error, not the engine's text. */
    @Test
    public void matricesOfSizesThatDoNotFitAreAnError() throws Exception {
        defineMatA();
        for (int operator : new int[]{R.id.btn_add, R.id.btn_multiply}) {
            // Resetting the toasts keeps the first operator's message from being read as the
            // second one's result.
            ShadowToast.reset();
            press(R.id.btn_clear);
            menu(R.id.btn_mat_a);
            // the 3×3 zero matrix
            press(operator, R.id.btn_matrix_33, R.id.btn_equals);
            assertEquals("message: Dimensions do not match", result());
        }
    }

    @Test
    public void determinantOfANonSquareMatrixIsAnError() throws Exception {
        // SHIFT: the 2×3 zero matrix
        press(R.id.btn_fun_det, R.id.btn_shift, R.id.btn_matrix_33, R.id.btn_closed_parentheses, R.id.btn_equals);
        assertEquals("message: Dimensions do not match", result());
    }

    @Test
    public void inverseOfASingularMatrixIsAnError() throws Exception {
        // The cells {{1,2},{2,4}} give det = 1·4 − 2·2 = 0.
        defineMatA(R.id.btn_one, R.id.btn_two, R.id.btn_two, R.id.btn_four);
        assertEquals("message: Matrix is singular", ofMatA(false, R.id.btn_fun_matrix_inverse));
    }
}
