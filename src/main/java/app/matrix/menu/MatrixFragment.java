/*
 * Presenter for matrix mode that puts a matrix editor in front of the base calculator behaviour.
 * Most handlers first check whether the inherited display has the editor open. If it does, keys
 * such as digits, store, recall, shift and alpha just close the editor and return false.
 * Navigation keys act on the editor only while it is also editing. Equals evaluates the
 * expressions and shows the result in the editor. With the editor closed, every handler defers to
 * the base class. getState and getEditor expose the display and the screen to
 * MatrixMenuClickHandler and PopupMenuHelper.
 */
package app.matrix.menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import calc.mode.CalcMode;
import calc.mode.CalcType;
import calc.token.StringToken;
import calc.token.Token;
import app.compute.BasePresenter;
import app.display.ActionType;
import app.display2.InputDisplay;
import app.display2.ViewContracts;
import app.matrix.ExpressionList;
import app.math.matrix.MatrixFactory;
import app.model.CalcResult;
import app.model.ExpressionResult;
import app.model.MatrixResult;
import app.task.EvalTaskBase;

import com.tool.calculator.casio.programmable.R;

import java.io.DataOutputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.math.RoundingMode;

public class MatrixFragment
extends BasePresenter<ViewContracts.EditorListener, ViewContracts.EditableCallback>
implements InputDisplay {

    /**
     * While the editor is open, keys are not passed to the base handling at all.
     */
    @Override
    public boolean handleKeyCode(int keyCode) {

        if (display.isInEditor()) {
            return false;
        }

        return super.handleKeyCode(keyCode);
    }

    @Override
    protected boolean consumeClick(View v) {

        switch (v.getId()) {
            case R.id.btn_clear:
                // Clear skips the base handling only when the editor is open and editing. An open
                // editor that is not editing still falls through to super.
                if (display.isInEditor() && isEditing()) {
                    return false;
                }
                break;
        }

        return super.consumeClick(v);
    }

    @Override
    public boolean handleEnter() {

        // Pressing enter in the editor closes it instead of submitting the input.
        if (display.isInEditor()) {
            clearEditor();
            return false;
        }

        return super.handleEnter();
    }

    @Override
    public boolean handleScrollStart() {

        // This pattern repeats in the next three handlers: the editor gets the action and true is
        // returned only while it is open and editing.
        if (display.isInEditor() && isEditing()) {
            display.scrollToStart();
            return true;
        }

        return super.handleScrollStart();
    }

    @Override
    public boolean handleSelect() {

        if (display.isInEditor() && isEditing()) {
            display.selectAll();
            return true;
        }

        return super.handleSelect();
    }

    @Override
    public boolean handleFinish() {

        if (display.isInEditor() && isEditing()) {
            display.finish();
            return true;
        }

        return super.handleFinish();
    }

    @Override
    public boolean handleUpKey() {

        if (display.isInEditor() && isEditing()) {
            display.reset();
            return true;
        }

        return super.handleUpKey();
    }

    @Override
    public boolean handleDigitPress() {

        // Like enter, these keys are not applied to the matrix editor; the editor is closed and
        // the key is reported as unhandled.
        if (display.isInEditor()) {
            clearEditor();
            return false;
        }

        return super.handleDigitPress();
    }

    @Override
    public boolean handleKeyInput() {

        if (display.isInEditor()) {
            clearEditor();
            return false;
        }

        return super.handleKeyInput();
    }

    @Override
    public boolean handleSubmit() {

        // The editor is hidden before the base submit when something is being edited or there is
        // no input at all.
        if (this.isEditing() || expressions.isEmpty()) {
            display.showEditor(false);
        }

        super.handleSubmit();

        setActionType(ActionType.NORMAL);

        loadDefaultResult();

        // Returns false whatever the base submit returned.
        return false;
    }

    @Override
    public boolean onEqualsPressed(EvalTaskBase.ResultListener... listeners) {

        // The editor path below runs only while the editor is open; otherwise the base evaluation
        // is used.
        if (!display.isInEditor()) {
            return super.onEqualsPressed(listeners);
        }

        // The editor is reset before the expressions are handed to evaluate; the outcome arrives
        // only through the listener.
        resetEditor();

        screenView.evaluate(expressions,
                new EvalTaskBase.ResultListener() {
                    @Override
                    public void onResult(final CalcResult result) {

                        // On success the answer is saved and shown by the presenter, then the
                        // editor input is cleared, the result is shown in it and it is set
                        // inactive.
                        setActionType(ActionType.EVAL_RESULT);

                        saveAnswer(result);

                        showResult(result);

                        display.clearInput();
                        display.showResult(result);
                        display.setActive(false);
                        display.refreshEditor();
                    }

                    @Override
                    public void onError(final Exception e) {
                        // On failure the error goes to the screen and the editor input is cleared,
                        // but the editor stays open.
                        getScreen().showError(e);
                        display.clearInput();
                    }
                }, getDisplaySettings());

        // Returns true as soon as evaluation is requested, whatever its outcome.
        return true;
    }

    @Override
    protected void onPreparePreview() {

        if (display.isInEditor()) {
            return;
        }

        // After a matrix result, the input is replaced by a single MatAns token and the cursor is
        // placed after it (position 1), so the next input continues from the previous answer.
        if (getCurrentResult() instanceof MatrixResult) {
            expressions.clear();
            expressions.add(MatrixFactory.newMatAnsVariable());
            display.moveCursor(1);
        } else {
            super.onPreparePreview();
        }
    }

    @Override
    protected void onCreateOptionsMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.menu_matrix, menu);
        super.onCreateOptionsMenu(inflater, menu);
    }

    @Override
    public boolean showMenu(View v) {
        // A new popup helper is built on every call, and false is returned after showing it.
        new PopupMenuHelper(this, screenView).showMatrixMenu(v);
        return false;
    }

    @Override
    public void clearEntry() {

        if (display.isInEditor()) {
            clearEditor();
        } else {
            super.clearEntry();
        }
    }

    @Override
    public void handleHistory() {
        if (display.isInEditor()) {
            clearEditor();
        } else {
            super.handleHistory();
        }
    }

    @Override
    public boolean handleStore() {

        if (display.isInEditor()) {
            clearEditor();
            return false;
        }

        return super.handleStore();
    }

    @Override
    public boolean handleRecall() {

        if (display.isInEditor()) {
            clearEditor();
            return false;
        }

        return super.handleRecall();
    }

    @Override
    public boolean handleShift() {

        if (display.isInEditor()) {
            clearEditor();
            return false;
        }

        return super.handleShift();
    }

    @Override
    public void handleClearMemory() {
        if (display.isInEditor()) {
            clearEditor();
        } else {
            super.handleClearMemory();
        }
    }

    @Override
    public boolean handleAlpha() {
        if (display.isInEditor()) {
            clearEditor();
            return false;
        }

        return super.handleAlpha();
    }

    @Override
    protected CalcType getCalcType() {
        return CalcMode.MATRIX;
    }

    @Override
    protected PopupMenu.OnMenuItemClickListener createPopupMenuListener(final View src) {
        // Each popup listener is a MatrixMenuClickHandler bound to the view that opened the menu.
        return new MatrixMenuClickHandler(this, src);
    }

    private OutputStream resolveOutputStream() {
        return null;
    }

    private RoundingMode resolveRoundingMode() {
        return null;
    }

    private ObjectInputStream inputStream = null;

    private Comparable comparable = null;

    protected DataOutputStream resolveDataStream() {
        return null;
    }

    public InstantiationException resolveInstantiation() {
        return null;
    }

    public ExceptionInInitializerError errorInitializer = null;

    @Override
    protected void loadDefaultResult() {
        super.loadDefaultResult();
        // With the editor closed and the input empty, a placeholder expression made of the single
        // text token "Matrix" is shown as the result.
        if (!display.isInEditor()) {
            if (getInputExpression().isEmpty()) {
                display.showResult(
                        new ExpressionResult(
                                new ExpressionList(new Token[]{new StringToken("Matrix")})));
            }
        }
    }

    /**
     * Closes the matrix editor.
     */
    private void clearEditor() {
        display.showEditor(false);
    }

    /**
     * Used by onEqualsPressed before evaluation.
     */
    private void resetEditor() {
        display.reset();
    }

    @Override
    public ViewContracts.EditorListener getState() {
        // The display doubles as the editor state; menu handlers use it to open the editor and
        // pick the matrix to edit.
        return display;
    }

    @Override
    public ViewContracts.EditableCallback getEditor() {
        // The screen is the editor callback that MatrixMenuClickHandler uses to show the dimension
        // dialog.
        return getScreen();
    }
}
