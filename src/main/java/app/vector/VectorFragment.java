/*
 * Adapts the matrix calculator screen to vector mode. It reports CalcMode.VECTOR, inflates the
 * vector menu, and shows a "Vector" label when nothing is being entered. After a matrix result,
 * the preview becomes the vector answer token. A tap clears the result, and a long tap opens a
 * popup of the vector menu wired to VectorMenuListener, which inserts tokens or opens the editor
 * through this fragment.
 */
package app.vector;

import android.content.Context;
import android.support.v7.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.matrix.ExpressionList;
import calc.token.StringToken;
import calc.token.Token;
import c.f.d.vector.VectorFactory;
import app.model.ExpressionResult;
import app.model.MatrixResult;
import app.matrix.menu.MatrixFragment;
import calc.mode.CalcMode;
import calc.mode.CalcType;

import com.tool.calculator.casio.programmable.R;

import java.io.FileInputStream;
import java.io.FilterReader;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;

public class VectorFragment extends MatrixFragment {


    protected IllegalAccessException error;
    protected FileInputStream stream;
    public DoubleBuffer buffer;
    private FloatBuffer floatBuffer;

    public SecurityException resolveOutputStream() {
        return null;
    }

    private FilterReader resolveRoundingMode() {
        return null;
    }

    @Override
    protected CalcType getCalcType() {
        return CalcMode.VECTOR;
    }

    @Override
    protected void onCreateOptionsMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.menu_vector, menu);
    }


    /**
     * The parent default runs first; the "Vector" label replaces it only outside the editor and
     * with empty input, otherwise the parent's result stays shown.
     */
    @Override
    protected void loadDefaultResult() {
        super.loadDefaultResult();
        if (getState().isInEditor() || !getInputExpression().isEmpty()) {
            return;
        }
        Token[] expressions = {new StringToken("Vector")};
        ExpressionList expression = new ExpressionList(expressions);
        getState().showResult(new ExpressionResult(expression));
    }

    /**
     * Builds no preview while editing. After a MatrixResult, the preview holds only the answer
     * vector token and the display icon is set; any other result uses the parent preview.
     */
    @Override
    protected void onPreparePreview() {
        if (getState().isInEditor()) {
            return;
        }
        if (getCurrentResult() instanceof MatrixResult) {
            // Clearing first leaves the answer token as the only preview expression.
            expressions.clear();
            expressions.add(VectorFactory.newAnswer());
            display.setIconRes(1);
        } else {
            super.onPreparePreview();
        }
    }

    /**
     * Every tap on the view clears the current result.
     */
    @Override
    public boolean onViewClick(View view) {
        clearResult();
        return false;
    }

    @Override
    public boolean onViewLongClick(View view) {
        showVectorMenu(view);
        return false;
    }

    private void showVectorMenu(View view) {
        // Wrapping the activity in the small popup style makes the PopupMenu take its theme from
        // this context.
        Context context = new ContextThemeWrapper(screenView.getActivity(),
                R.style.SmallPopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(context, view);
        Menu menu = popupMenu.getMenu();
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_vector, menu);
        // A fresh listener per popup, anchored to the pressed view, so inserts, dialogs and edits
        // act on this fragment.
        PopupMenu.OnMenuItemClickListener itemListener = new VectorMenuListener(this, view);
        popupMenu.setOnMenuItemClickListener(itemListener);

        // in the editor only the first two entries stay visible
        if (getState().isInEditor()) {
            // The size is read once; with two or fewer items the loop does nothing. A fresh menu
            // is inflated for each popup, so hidden items affect only this popup.
            int menuSize = menu.size();
            for (int i = 2; i < menuSize; i++) {
                MenuItem item = menu.getItem(i);
                item.setVisible(false);
            }
        }
        // A failure thrown by show is caught and its stack trace printed, so it does not propagate
        // out of the long-click handler.
        try {
            popupMenu.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parent's popup menus get the same vector listener as the long-press popup.
     */
    @Override
    protected PopupMenu.OnMenuItemClickListener createPopupMenuListener(View anchor) {
        return new VectorMenuListener(this, anchor);
    }


}
