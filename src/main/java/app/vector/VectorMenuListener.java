/*
 * Handles vector menu picks for a VectorFragment. onMenuItemClick maps each item id to an action:
 * insert a vector A–D, answer, dot product, VectorAngle or Normalize token; open a
 * VectorDimensionDialog for A–D with this object as its listener; or open the matrix editor on
 * vector A–D. When the dialog reports a size, onDimensionSelected opens the editor for the
 * matching vector. Every click, handled here or not, is also passed to the parent
 * MenuItemClickListener.
 */
package app.vector;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import renlatia.expr.named.VectorNames;
import calc.operator.DotProductFactory;
import c.f.d.vector.VectorFactory;
import c.f.d.vector.VectorToken;
import calc.token.Token;
import app.compute.MenuItemClickListener;
import app.format.VectorDimensionDialog;

import com.tool.calculator.casio.programmable.R;

import java.io.FileOutputStream;
import java.nio.DoubleBuffer;

/**
 * Handle action in Menu
 */
class VectorMenuListener extends MenuItemClickListener implements
        PopupMenu.OnMenuItemClickListener, VectorDimensionDialog.OnDimensionSelectedListener {
    protected Class elementClass;
    public FileOutputStream output;
    /**
     * Typed owner used for token insertion, editor dialogs and state changes; the same object is
     * also handed to the parent constructor.
     */
    private final VectorFragment owner;

    /**
     * The anchor view goes only to the parent; this class keeps no reference to it.
     */
    VectorMenuListener(VectorFragment owner, View anchor) {
        super(owner, anchor);
        this.owner = owner;
    }

    /**
     * Returns null on every call.
     */
    public DoubleBuffer getBuffer() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // An id that matches no case does nothing here and still reaches the parent call at the
        // end.
        switch (item.getItemId()) {
            case R.id.btn_vec_a:
                // Each insert case wraps one new token from VectorFactory in a one-element array
                // before passing it to the fragment.
                owner.insertTokens(new Token[]{VectorFactory.newVectorA()});
                break;
            case R.id.btn_vec_b:
                owner.insertTokens(new Token[]{VectorFactory.newVectorB()});
                break;
            case R.id.btn_vec_c:
                owner.insertTokens(new Token[]{VectorFactory.newVectorC()});
                break;
            case R.id.btn_vec_d:
                owner.insertTokens(new Token[]{VectorFactory.newVectorD()});
                break;
            case R.id.btn_vec_ans:
                owner.insertTokens(new Token[]{VectorFactory.newAnswer()});
                break;
            // The menu item id is handed to the dialog and comes back as itemId in
            // onDimensionSelected, which is how that callback tells the vectors apart. The four
            // dimension cases differ only in this id.
            case R.id.btn_dim_vec_a: {
                VectorDimensionDialog dialog = VectorDimensionDialog.newInstance(item.getItemId());
                // Registering this listener before the dialog is shown routes the chosen size back
                // to onDimensionSelected.
                dialog.setListener(this);
                owner.getEditor().showDialog(dialog);
            }
            break;
            case R.id.btn_dim_vec_b: {
                VectorDimensionDialog dialog = VectorDimensionDialog.newInstance(item.getItemId());
                dialog.setListener(this);
                owner.getEditor().showDialog(dialog);
            }
            break;
            case R.id.btn_dim_vec_c: {
                VectorDimensionDialog dialog = VectorDimensionDialog.newInstance(item.getItemId());
                dialog.setListener(this);
                owner.getEditor().showDialog(dialog);
            }
            break;
            case R.id.btn_dim_vec_d: {
                VectorDimensionDialog dialog = VectorDimensionDialog.newInstance(item.getItemId());
                dialog.setListener(this);
                owner.getEditor().showDialog(dialog);
            }
            break;
            // The editor is shown first and then given a new vector A token to edit; the B, C and
            // D cases follow the same order.
            case R.id.btn_data_vec_a: {
                owner.getState().showEditor(true);
                owner.getState().editMatrix(VectorFactory.newVectorA());
            }
            break;
            case R.id.btn_data_vec_b: {
                owner.getState().showEditor(true);
                owner.getState().editMatrix(VectorFactory.newVectorB());
            }
            break;
            case R.id.btn_data_vec_c: {
                owner.getState().showEditor(true);
                owner.getState().editMatrix(VectorFactory.newVectorC());
            }
            break;
            case R.id.btn_data_vec_d: {
                owner.getState().showEditor(true);
                owner.getState().editMatrix(VectorFactory.newVectorD());
            }
            break;

            case R.id.btn_dot_product:
                owner.insertTokens(new Token[]{DotProductFactory.createDotProduct()});
                break;
            case R.id.btn_vector_angle:
                // The token sequence from VectorNames.named is passed straight to insertTokens
                // with no extra wrapping.
                owner.insertTokens(VectorNames.named("VectorAngle"));
                break;
            case R.id.btn_normalize: {
                owner.insertTokens(VectorNames.named("Normalize"));
                break;
            }
        }
        // Runs after every case, so the parent also sees all ids, and its return value becomes
        // this method's result.
        return super.onMenuItemClick(item);
    }

    /**
     * itemId is the dimension menu id that was given to VectorDimensionDialog.newInstance; any
     * other id leaves the switch with no action.
     */
    @Override
    public void onDimensionSelected(int itemId, int size) {
        switch (itemId) {
            case R.id.btn_dim_vec_a: {
                VectorToken vectorToken = VectorFactory.newVectorA();
                vectorToken.setElement(1, size);
                // Opens the editor and loads vector A, in the same order as the data-editing cases
                // of onMenuItemClick.
                owner.getState().showEditor(true);
                owner.getState().editMatrix(VectorFactory.newVectorA());
            }
            break;
            case R.id.btn_dim_vec_b: {
                VectorToken vectorToken = VectorFactory.newVectorB();
                vectorToken.setElement(1, size);
                owner.getState().showEditor(true);
                owner.getState().editMatrix(VectorFactory.newVectorB());
            }
            break;
            case R.id.btn_dim_vec_c: {
                VectorToken vectorToken = VectorFactory.newVectorC();
                vectorToken.setElement(1, size);
                owner.getState().showEditor(true);
                owner.getState().editMatrix(VectorFactory.newVectorC());
            }
            break;
            case R.id.btn_dim_vec_d: {
                VectorToken vectorToken = VectorFactory.newVectorD();
                vectorToken.setElement(1, size);
                owner.getState().showEditor(true);
                owner.getState().editMatrix(VectorFactory.newVectorD());
            }
            break;
        }
    }


}
