package app.display2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import app.calc.fragment.ComputeDisplayFragment;
import app.compute.BasePresenter;
import app.calculator.keyboard.KeyClickListener;
import app.cursor.InputView;
import app.keypad.bindings.VectorMatrixBinding;
import app.math.matrix.AbstractMatrix;
import app.matrix.ArrayExpression;
import app.matrix.ExpressionList;
import app.model.CalcResult;
import app.mvp.Contracts;
import app.ui.button.ButtonView;
import calculator.keyboard.KeyboardHost;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.main.CalculatorActivity;
import com.tool.calculator.casio.programmable.view.matrix.MatrixView;

/**
 * The display of the matrix and vector modes: the input and result panel of the calculator,
 * saved under the same keys as ComputeDisplayFragment, with an editor for the cells of one
 * matrix variable above it and a column of the matrix and vector keys beside it. In the editor the
 * input gives the selected cell a new value; "=" puts it into the variable and selects the next
 * cell.
 * A long click on the input opens the mode's menu.
 */
public class MatrixDisplayFragment extends ComputeDisplayFragment
        implements ViewContracts.EditorListener, MatrixView.OnCellClickListener {
    private MatrixView editorView;
    private AbstractMatrix editing;
    private ArrayExpression cells;
    private int row;
    private int column;

    /**
     * Installs the display of the matrix and vector modes, whose controller is the
     * EditableCallback that the mode's presenter talks to.
     */
    public static class Installer implements app.keypad.bindings.FragmentInstaller<CalculatorActivity> {
        private final String tag;

        public Installer(String tag) {
            this.tag = tag;
        }

        @Override
        public void installFragment(CalculatorActivity host) {
            MatrixDisplayFragment displayFragment = (MatrixDisplayFragment) host.findFragment(tag);
            if (displayFragment == null) {
                displayFragment = tag.equals(app.vector.VectorDisplayFragment.TAG)
                        ? app.vector.VectorDisplayFragment.newInstance() : new MatrixDisplayFragment();
            }
            host.setController(new Controller(host, displayFragment, host.getInputView()));
            host.showFragment(displayFragment, tag);
        }
    }

    static class Controller extends app.mvp.Context2 implements ViewContracts.EditableCallback {
        Controller(CalculatorActivity host, Contracts.ScreenView screenView, Contracts.DisplayView displayView) {
            super(host, screenView, displayView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        LinearLayout display = new LinearLayout(inflater.getContext());
        display.setOrientation(LinearLayout.VERTICAL);
        HorizontalScrollView scroll = new HorizontalScrollView(inflater.getContext());
        scroll.setFillViewport(true);
        editorView = new MatrixView(inflater.getContext());
        editorView.setId(R.id.matrix_display_view);
        editorView.setOnCellClickListener(this);
        editorView.setScrollView(scroll);
        scroll.addView(editorView);
        scroll.setVisibility(View.GONE);
        display.addView(scroll);
        display.addView(super.onCreateView(inflater, display, savedInstanceState),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(display, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(inflater.inflate(R.layout.keyboard_matrix, root, false));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getPresenter() != null) {
            ((View) getPresenter()).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return presenter() != null && presenter().onViewLongClick(v);
                }
            });
        }
        View keys = view.findViewById(R.id.container_matrix_keys);
        KeyboardHost keypad = controller != null && controller.getDisplay() instanceof KeyboardHost
                ? (KeyboardHost) controller.getDisplay() : null;
        if (keypad != null) {
            new VectorMatrixBinding(keypad).bindVectorButtons(keypad, keys);
        }
    }

    private BasePresenter presenter() {
        Contracts.DisplayView keypad = controller != null ? controller.getDisplay() : null;
        return keypad != null && keypad.getDefaultTheme() instanceof BasePresenter
                ? (BasePresenter) keypad.getDefaultTheme() : null;
    }

    /**
     * The input of the screen, which the presenter edits.
     */
    private ExpressionList input() {
        return presenter() != null ? presenter().getInputExpression() : new ExpressionList();
    }

    private void showInput(ExpressionList tokens) {
        ExpressionList input = input();
        input.replaceWith(tokens);
        setExpressions(input);
        setIconRes(input.size());
        notifyChanged();
    }

    @Override
    public boolean isInEditor() {
        return editing != null;
    }

    /**
     * While the editor is open the keys edit its cell: each key runs its own command, (−) puts
     * the minus sign as the calculator's key does, AC closes the editor.
     */
    private final KeyClickListener editorKeys = new KeyClickListener() {
        @Override
        public void onKeyClick(View view, int keyCode) {
            if (view.getId() == R.id.btn_clear) {
                presenter().handleSubmit();
            } else if (view.getId() == R.id.btn_neg) {
                presenter().onPlusMinusPressed();
            } else if (view instanceof ButtonView) {
                ((ButtonView) view).canExecute();
            }
        }
    };

    @Override
    public void showEditor(boolean show) {
        ((View) editorView.getParent()).setVisibility(show ? View.VISIBLE : View.GONE);
        controller.getDisplay().applyLayout(show ? editorKeys : presenter());
        if (!show && editing != null) {
            editing = null;
            showInput(new ExpressionList());
        }
    }

    /**
     * Opens the cells of the variable, the first one selected.
     */
    @Override
    public void editMatrix(AbstractMatrix matrix) {
        editing = matrix;
        cells = (ArrayExpression) matrix.getMatrix().clone();
        editorView.setMatrix(cells);
        select(0, 0);
    }

    private void select(int row, int column) {
        this.row = row;
        this.column = column;
        editorView.setSelected(row, column);
        showInput(new ExpressionList());
        setActive(true);
    }

    @Override
    public void showCell(InputView display, ExpressionList matrixCell, int row, int column, boolean displayResult) {
        select(row, column);
    }

    /**
     * In the editor the value goes into the selected cell, and into the variable; else the
     * result is shown under the input.
     */
    @Override
    public void showResult(CalcResult result) {
        if (!isInEditor()) {
            setLegacyListener(result.toTokens(controller.getViewModel()));
            return;
        }
        cells.setElement(row, column, new ExpressionList(result.getTokens()));
        editing.setAssociative(cells);
        editorView.setValueAt(row, column, result, false);
    }

    @Override
    public void clearInput() {
        showInput(new ExpressionList());
    }

    @Override
    public void setActive(boolean active) {
        setCursorVisible(active);
    }

    /**
     * The editor goes on with the next cell (after the last, the first).
     */
    @Override
    public void refreshEditor() {
        int next = (row * cells.getColumns() + column + 1) % (cells.getRows() * cells.getColumns());
        select(next / cells.getColumns(), next % cells.getColumns());
    }

    @Override
    public void moveCursor(int index) {
        setIconRes(index);
    }

    @Override
    public void scrollToStart() {
        editorView.scrollToStart();
    }

    @Override
    public void selectAll() {
        editorView.selectAll();
    }

    @Override
    public void finish() {
        editorView.finish();
    }

    /**
     * The result line gives way while a cell is evaluated.
     */
    @Override
    public void reset() {
        setLegacyListener(new ExpressionList());
    }
}
