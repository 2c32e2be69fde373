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
        return (MatrixDisplayFragment) activity.findFragment(VectorDisplayFragment.TAG);
    }

    private void defineVector(int dim, int data, int... keys) throws InterruptedException {
        menu(dim);
        VectorDimensionDialog dialog = (VectorDimensionDialog) activity.getSupportFragmentManager()
                .getFragments().get(activity.getSupportFragmentManager().getFragments().size() - 1);
        ((Spinner) dialog.getView().findViewById(R.id.spinner_column)).setSelection(1);
        dialog.getView().findViewById(R.id.btn_apply).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(display().isInEditor());
        for (int key : keys) {
            enterCell(key);
        }
        press(R.id.btn_clear);
    }

    private void defineVectors() throws InterruptedException {
        defineVector(R.id.btn_dim_vec_a, R.id.btn_data_vec_a, R.id.btn_one, R.id.btn_two, R.id.btn_three);
        defineVector(R.id.btn_dim_vec_b, R.id.btn_data_vec_b, R.id.btn_four, R.id.btn_five, R.id.btn_six);
    }

    @Test
    public void vectorsAreDefinedInTheEditor() throws Exception {
        defineVectors();
        assertFalse(display().isInEditor());
        assertEquals("{1,2,3}", VectorFactory.newVectorA().toString());
        assertEquals("{4,5,6}", VectorFactory.newVectorB().toString());
    }

    @Test
    public void dotProduct() throws Exception {
        defineVectors();
        menu(R.id.btn_vec_a);
        press(R.id.btn_dot_product);
        menu(R.id.btn_vec_b);
        press(R.id.btn_equals);
        assertEquals("32", result());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void crossProduct() throws Exception {
        defineVectors();
        press(R.id.btn_fun_cross);
        menu(R.id.btn_vec_a);
        // SHIFT ")" is the comma
        press(R.id.btn_shift, R.id.btn_closed_parentheses);
        menu(R.id.btn_vec_b);
        press(R.id.btn_closed_parentheses, R.id.btn_equals);
        assertEquals("{-3,6,-3}", result());
        assertShown();
        // an operator goes on from the result, VctAns
        press(R.id.btn_add);
        menu(R.id.btn_vec_a);
        press(R.id.btn_equals);
        assertEquals("{-2,8,0}", result());
    }

    @Test
    public void norm() throws Exception {
        defineVectors();
        press(R.id.btn_shift, R.id.btn_fun_cross);
        menu(R.id.btn_vec_a);
        press(R.id.btn_closed_parentheses, R.id.btn_equals);
        assertEquals("Sqrt(14)", result());
    }
}
