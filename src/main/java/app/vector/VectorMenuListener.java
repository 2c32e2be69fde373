package app.vector;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import renlatia.expr.named.VectorNames;
import calc.operator.DotProductFactory;
import c.f.d.vector.VectorFactory;
import c.f.d.vector.VectorToken;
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
    private final VectorFragment owner;

    VectorMenuListener(VectorFragment owner, View anchor) {
        super(owner, anchor);
        this.owner = owner;
    }

    public DoubleBuffer getBuffer() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.btn_vec_a:
                owner.insertTokens(VectorFactory.newVectorA());
                break;
            case R.id.btn_vec_b:
                owner.insertTokens(VectorFactory.newVectorB());
                break;
            case R.id.btn_vec_c:
                owner.insertTokens(VectorFactory.newVectorC());
                break;
            case R.id.btn_vec_d:
                owner.insertTokens(VectorFactory.newVectorD());
                break;
            case R.id.btn_vec_ans:
                owner.insertTokens(VectorFactory.newAnswer());
                break;
            case R.id.btn_dim_vec_a: {
                VectorDimensionDialog dialog = VectorDimensionDialog.newInstance(item.getItemId());
                dialog.setListener(this);
                owner.getDialogs().show(dialog);
            }
            break;
            case R.id.btn_dim_vec_b: {
                VectorDimensionDialog dialog = VectorDimensionDialog.newInstance(item.getItemId());
                dialog.setListener(this);
                owner.getDialogs().show(dialog);
            }
            break;
            case R.id.btn_dim_vec_c: {
                VectorDimensionDialog dialog = VectorDimensionDialog.newInstance(item.getItemId());
                dialog.setListener(this);
                owner.getDialogs().show(dialog);
            }
            break;
            case R.id.btn_dim_vec_d: {
                VectorDimensionDialog dialog = VectorDimensionDialog.newInstance(item.getItemId());
                dialog.setListener(this);
                owner.getDialogs().show(dialog);
            }
            break;
            case R.id.btn_data_vec_a: {
                owner.getEditorListener().showEditor(true);
                owner.getEditorListener().showResult(VectorFactory.newVectorA());
            }
            break;
            case R.id.btn_data_vec_b: {
                owner.getEditorListener().showEditor(true);
                owner.getEditorListener().showResult(VectorFactory.newVectorB());
            }
            break;
            case R.id.btn_data_vec_c: {
                owner.getEditorListener().showEditor(true);
                owner.getEditorListener().showResult(VectorFactory.newVectorC());
            }
            break;
            case R.id.btn_data_vec_d: {
                owner.getEditorListener().showEditor(true);
                owner.getEditorListener().showResult(VectorFactory.newVectorD());
            }
            break;

            case R.id.btn_dot_product:
                owner.insertTokens(DotProductFactory.createDotProduct());
                break;
            case R.id.btn_vector_angle:
                owner.insertTokens(VectorNames.fromName("VectorAngle"));
                break;
            case R.id.btn_normalize: {
                owner.insertTokens(VectorNames.fromName("Normalize"));
                break;
            }
        }
        return super.onMenuItemClick(item);
    }

    @Override
    public void onDimensionSelected(int itemId, int size) {
        switch (itemId) {
            case R.id.btn_dim_vec_a: {
                VectorToken vectorToken = VectorFactory.newVectorA();
                vectorToken.setElement(1, size);
                owner.getEditorListener().showEditor(true);
                owner.getEditorListener().showResult(VectorFactory.newVectorA());
            }
            break;
            case R.id.btn_dim_vec_b: {
                VectorToken vectorToken = VectorFactory.newVectorB();
                vectorToken.setElement(1, size);
                owner.getEditorListener().showEditor(true);
                owner.getEditorListener().showResult(VectorFactory.newVectorB());
            }
            break;
            case R.id.btn_dim_vec_c: {
                VectorToken vectorToken = VectorFactory.newVectorC();
                vectorToken.setElement(1, size);
                owner.getEditorListener().showEditor(true);
                owner.getEditorListener().showResult(VectorFactory.newVectorC());
            }
            break;
            case R.id.btn_dim_vec_d: {
                VectorToken vectorToken = VectorFactory.newVectorD();
                vectorToken.setElement(1, size);
                owner.getEditorListener().showEditor(true);
                owner.getEditorListener().showResult(VectorFactory.newVectorD());
            }
            break;
        }
    }


}
