/*
 * Tests vector mode on top of the inherited MatrixEditing helpers (start, menu, press, enterCell,
 * result, assertShown). Each test sizes VctA and/or VctB through the dimension dialog, fills one
 * cell per key, and leaves the editor with AC. It then types an expression with the vector keys
 * and compares the result text or the error message. display() is overridden so that the shared
 * helpers, such as isInEditor and result, read the vector screen.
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

import app.format.VectorDimensionDialog;
import app.display2.MatrixDisplayFragment;
import app.vector.VectorDisplayFragment;
import android.widget.Spinner;
import c.f.d.vector.VectorFactory;
import calc.mode.CalcMode;

/**
 * Vector mode, as the calculator switches to it: VctA and VctB are sized in the dimension dialog
 * and filled in the editor, then the vector keys work on them.
 */
@RunWith(RobolectricTestRunner.class)
public class VectorModeTest extends MatrixEditing {

    @Before
    public void start() {
        start(CalcMode.VECTOR);
    }

    @Override
    protected MatrixDisplayFragment display() {
        // The vector fragment is looked up by its own tag but returned as a MatrixDisplayFragment,
        // the type the inherited helpers work with.
        return (MatrixDisplayFragment) activity.findFragment(VectorDisplayFragment.TAG);
    }

    /** The dimension dialog (2 or 3): the editor opens on the vector's cells. */
    private void sizeVector(int dim, int size) {
        // The key id passed in (the VctA or VctB dimension key) decides which vector the dialog
        // sizes.
        menu(dim);
        // The dialog is taken to be the last fragment the manager holds, so it must be the most
        // recently added one. Spinner positions start at size 2: position 0 is 2 and position 1 is
        // 3, so a size of 3 selects position 1.
        VectorDimensionDialog dialog = (VectorDimensionDialog) activity.getSupportFragmentManager()
                .getFragments().get(activity.getSupportFragmentManager().getFragments().size() - 1);
        ((Spinner) dialog.getView().findViewById(R.id.spinner_column)).setSelection(size - 2);
        dialog.getView().findViewById(R.id.btn_apply).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(display().isInEditor());
    }

    /** A cell a key. */
    private void defineVector(int dim, int... keys) throws InterruptedException {
        // The size is the number of keys, so each key fills exactly one cell; three keys make a
        // 3-vector and select spinner position 1.
        sizeVector(dim, keys.length);
        for (int key : keys) {
            enterCell(key);
        }
        // After AC the vector holds the entered cells, as vectorsAreDefinedInTheEditor checks with
        // toString.
        press(R.id.btn_clear);
    }

    private void defineVectors() throws InterruptedException {
        // VctA = {1,2,3} and VctB = {4,5,6}; the expected results below are worked from these
        // values.
        defineVector(R.id.btn_dim_vec_a, R.id.btn_one, R.id.btn_two, R.id.btn_three);
        defineVector(R.id.btn_dim_vec_b, R.id.btn_four, R.id.btn_five, R.id.btn_six);
    }

    @Test
    public void vectorsAreDefinedInTheEditor() throws Exception {
        defineVectors();
        assertFalse(display().isInEditor());
        assertEquals("{1,2,3}", VectorFactory.newVectorA().toString());
        assertEquals("{4,5,6}", VectorFactory.newVectorB().toString());
    }

    /** (−) in the editor gives the cell its minus sign. */
    @Test
    public void negativeCell() throws Exception {
        sizeVector(R.id.btn_dim_vec_a, 2);
        enterCell(R.id.btn_neg, R.id.btn_two);
        enterCell(R.id.btn_three);
        press(R.id.btn_clear);
        assertEquals("{-2,3}", VectorFactory.newVectorA().toString());
    }

    @Test
    public void dotProduct() throws Exception {
        defineVectors();
        menu(R.id.btn_vec_a);
        press(R.id.btn_dot_product);
        menu(R.id.btn_vec_b);
        press(R.id.btn_equals);
        // 1·4 + 2·5 + 3·6 = 4 + 10 + 18 = 32.
        assertEquals("32", result());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void crossProduct() throws Exception {
        defineVectors();
        // Only ")" is pressed later, so this key enters the function together with its opening
        // bracket.
        press(R.id.btn_fun_cross);
        menu(R.id.btn_vec_a);
        // SHIFT ")" is the comma
        press(R.id.btn_shift, R.id.btn_closed_parentheses);
        menu(R.id.btn_vec_b);
        press(R.id.btn_closed_parentheses, R.id.btn_equals);
        // The cross product is (2·6−3·5, 3·4−1·6, 1·5−2·4) = (−3, 6, −3).
        assertEquals("{-3,6,-3}", result());
        // The Config and GraphicsMode annotations on this test give the fixed screen size and real
        // drawing that assertShown checks against.
        assertShown();
        // an operator goes on from the result, VctAns
        press(R.id.btn_add);
        menu(R.id.btn_vec_a);
        press(R.id.btn_equals);
        // {−3,6,−3} + {1,2,3} = {−2,8,0}.
        assertEquals("{-2,8,0}", result());
    }

    /** The dot and cross product of vectors whose sizes don't fit are the error. */
    @Test
    public void vectorsOfSizesThatDoNotFitAreAnError() throws Exception {
        defineVector(R.id.btn_dim_vec_a, R.id.btn_one, R.id.btn_two, R.id.btn_three);
        // VctB gets only two cells, against three in VctA, so neither product can be formed.
        defineVector(R.id.btn_dim_vec_b, R.id.btn_four, R.id.btn_five);
        menu(R.id.btn_vec_a);
        press(R.id.btn_dot_product);
        menu(R.id.btn_vec_b);
        press(R.id.btn_equals);
        assertEquals("message: Dimensions do not match", result());
        // Without the reset, result() would return the first toast again instead of waiting for
        // the second one.
        ShadowToast.reset();
        press(R.id.btn_clear, R.id.btn_fun_cross);
        menu(R.id.btn_vec_a);
        press(R.id.btn_shift, R.id.btn_closed_parentheses);
        menu(R.id.btn_vec_b);
        press(R.id.btn_closed_parentheses, R.id.btn_equals);
        assertEquals("message: Dimensions do not match", result());
    }

    /** Angle and UnitV of the mode's menu put their function with its bracket. */
    @Test
    public void angleAndUnitVectorFromTheMenu() throws Exception {
        defineVectors();
        menu(R.id.btn_vector_angle);
        menu(R.id.btn_vec_a);
        press(R.id.btn_shift, R.id.btn_closed_parentheses);
        menu(R.id.btn_vec_a);
        press(R.id.btn_closed_parentheses, R.id.btn_equals);
        // The angle between a vector and itself is 0.
        assertEquals("0", result());
        press(R.id.btn_clear);
        menu(R.id.btn_normalize);
        menu(R.id.btn_vec_a);
        press(R.id.btn_closed_parentheses, R.id.btn_equals);
        // |VctA| = √(1+4+9) = √14, so the unit vector is {1/√14, 2/√14, 3/√14}, and 2/√14 =
        // √(4/14) = √(2/7).
        assertEquals("{1/Sqrt(14),Sqrt(2/7),3/Sqrt(14)}", result());
    }

    @Test
    public void norm() throws Exception {
        defineVectors();
        // SHIFT with the cross key gives the norm, which comes with its opening bracket; the norm
        // of {1,2,3} is √14.
        press(R.id.btn_shift, R.id.btn_fun_cross);
        menu(R.id.btn_vec_a);
        press(R.id.btn_closed_parentheses, R.id.btn_equals);
        assertEquals("Sqrt(14)", result());
    }
}
