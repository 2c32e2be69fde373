/*
 * Shows the coefficient grid of a solver mode and keeps two matrices of equal size: the cell
 * expressions and their evaluated results. The size comes from the Equation in the arguments: one
 * row of degree + 1 cells for polynomial and inequality modes, and n rows of n + 1 cells for a
 * system of n equations. onViewCreated binds the views and builds blank matrices. It then fills
 * them from the saved-state bundle on recreation, or otherwise from the files that onStop writes.
 * updateCell writes edits into the selected cell of the view and of both matrices, and
 * moveSelection and showCell load a cell's expression into the presenter for editing.
 */
package app.calc.solver;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.view.display.MathDisplayView;
import com.tool.calculator.casio.programmable.view.matrix.MatrixView;

import java.util.ArrayList;
import java.util.Arrays;

import app.display.AbstractDisplayFragment;
import app.display.ActionType;
import app.keypad.bindings.CalculusBinding;
import calc.mode.Equation;
import calc.mode.SolveInequalityMode;
import calc.mode.SolvePolynomialMode;
import calc.mode.SolveSystemMode;
import app.matrix.ArrayExpression;
import app.matrix.ExpressionList;
import app.model.CalcResult;
import c.store.JavaSerialDatabase;
import app.serial.BundleSerializer;
import app.helpers.HtmlUtil;
import app.ui3.GridPoint;
import app.cursor.InputView;
import calculator.keyboard.KeyboardHost;

/**
 * A fragment that shows the coefficient matrix of a solver mode and lets the user edit its cells.
 */
public class MatrixSolverFragment extends AbstractDisplayFragment implements
        SolverContract.SolverView,
        MatrixView.OnCellClickListener {

    /**
     * Argument key for the serialized Equation. Every size, title and file name in this fragment
     * is derived from the mode read back under it.
     */
    protected static final String modeKey = "mode";
    /**
     * Bundle key for the selected cell's GridPoint, whose pointX is the row and pointY the column.
     */
    private static final String focusIndexKey = "focusIndex";
    private MathDisplayView outputDisplay;
    private MatrixView matrixView;
    /**
     * Expressions entered per cell. It is created in initMatrices, so it is null until
     * onViewCreated runs, and the presenter solves from this same object through setupButtons.
     */
    private ArrayExpression inputMatrix;
    /**
     * Evaluated tokens per cell, kept at the same size and positions as inputMatrix.
     */
    private ArrayExpression resultMatrix;
    private TextView titleView;

    public MatrixSolverFragment() {
    }

    /**
     * Returns a new fragment that shows the coefficient matrix of the given mode.
     *
     * @param mode The solver mode
     * @return A new fragment.
     */
    public static MatrixSolverFragment newInstance(Equation mode) {
        MatrixSolverFragment matrixFragment = new MatrixSolverFragment();

        Bundle args = new Bundle();
        // Storing the mode in the arguments lets getSolverMode read it again after the system
        // recreates the fragment, so the mode must be serializable.
        args.putSerializable(modeKey, mode);
        matrixFragment.setArguments(args);

        return matrixFragment;
    }

    /**
     * Restores both matrices and the selected cell from the bundle written by onSaveInstanceState,
     * reading under the same keys.
     */
    private void restoreState(Bundle savedInstanceState) {
        try {
            BundleSerializer serializer = new BundleSerializer(getContext());

            ArrayExpression restoreInput = serializer.readSerializable(savedInstanceState,
                    getInputFileName(), ArrayExpression.class, true);
            // A saved matrix is copied only if its size matches the current mode. For example, a
            // 1×3 matrix is dropped when the mode now needs 1×4, which leaves the blank one. If
            // the read yields null, the call on it throws, and the catch below ends the whole
            // restore, so the later steps are skipped as well.
            if (restoreInput.toSize().equals(inputMatrix.toSize())) {
                inputMatrix.assignFrom(restoreInput);
            }

            ArrayExpression restoreOutput = serializer.readSerializable(savedInstanceState,
                    getResultFileName(), ArrayExpression.class, true);
            if (restoreOutput.toSize().equals(resultMatrix.toSize())) {
                resultMatrix.assignFrom(restoreOutput);
            }

            if (matrixView != null) {
                matrixView.setMatrix(inputMatrix);
            }

            GridPoint selectedIndex = serializer.readSerializable(savedInstanceState, focusIndexKey, GridPoint.class, true);
            if (selectedIndex != null) {
                matrixView.setSelected(selectedIndex.pointX, selectedIndex.pointY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds both matrices at the current mode's size and blanks every element. restoreState and
     * loadSavedMatrices compare sizes against these matrices, so this must run first.
     */
    private void initMatrices() {
        int rowCount = getRowCount();
        int columnCount = getColumnCount();
        inputMatrix = new ArrayExpression(rowCount, columnCount);
        inputMatrix.resetElements();

        resultMatrix = new ArrayExpression(rowCount, columnCount);
        resultMatrix.resetElements();
    }

    /**
     * Loads the matrices saved by the last session and shows the input matrix in the matrix view.
     */
    private void loadSavedMatrices() {
        // When the setting disables restoring, the blank matrices from initMatrices stay as they
        // are.
        if (!calculatorSettings.isRestoreDisabled()) {
            JavaSerialDatabase serialDatabase = new JavaSerialDatabase(getContext());
            // Each file loads in its own try, so a missing or mismatched input file does not stop
            // the result file from loading.
            try {
                ArrayExpression savedInput = serialDatabase.loadMatrix(getInputFileName());
                if (savedInput.toSize().equals(inputMatrix.toSize())) {
                    inputMatrix.assignFrom(savedInput);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                ArrayExpression savedOutput = serialDatabase.loadMatrix(getResultFileName());
                if (savedOutput.toSize().equals(resultMatrix.toSize())) {
                    resultMatrix.assignFrom(savedOutput);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Shows the input matrix and starts editing at the top-left cell.
            if (matrixView != null) {
                matrixView.setMatrix(inputMatrix);
                matrixView.setSelected(0, 0);
            }
        }
    }

    /**
     * Returns the file name under which the input matrix is stored.
     *
     * @return a file name
     */
    private String getInputFileName() {
        Equation mode = getSolverMode();
        String key;
        // Inequality files are keyed by a fixed name plus the degree, so each degree keeps its own
        // file; degree 2 gives "SolveInequalityMode2-input.json". Other modes use their own key.
        if (mode instanceof SolveInequalityMode) {
            key = "SolveInequalityMode" + mode.getDegree();
        } else {
            key = mode.getKey();
        }
        return key + "-input.json";
    }

    /**
     * Returns the file name under which the result matrix is stored.
     *
     * @return a file name
     */
    private String getResultFileName() {
        Equation mode = getSolverMode();
        String key;
        if (mode instanceof SolveInequalityMode) {
            // Uses the runtime simple class name with the degree; a SolveInequalityMode of degree
            // 3 gives "SolveInequalityMode3-result.json". These names also serve as bundle keys in
            // onSaveInstanceState.
            key = mode.getClass().getSimpleName() + mode.getDegree();
        } else {
            key = getSolverMode().getKey();
        }
        return key + "-result.json";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_matrix, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        outputDisplay = view.findViewById(R.id.display_output);
        // The output display starts hidden and the matrix view visible, and setVisibilityMode
        // swaps the two.
        outputDisplay.setVisibility(View.GONE);
        outputDisplay.setCursorEnable(false);
        outputDisplay.setOnClickListener(resultClickListener);

        //Step 1: Add matrix view
        matrixView = view.findViewById(R.id.matrix_display_view);
        matrixView.setVisibility(View.VISIBLE);
        ArrayList<CharSequence> titles = buildColumnTitles();
        matrixView.setColumnTitles(titles);
        matrixView.setOnCellClickListener(this);
        matrixView.setScrollView(view.findViewById(R.id.matrix_horizontal_scroll_view));

        //Step 2: Add matrix title
        titleView = view.findViewById(R.id.display_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(getSolverMode().getTitleText(getContext()));
        // The graph key runs through the keypad, as its keys do.
        if (controller != null && controller.getDisplay() instanceof KeyboardHost) {
            new CalculusBinding((KeyboardHost) controller.getDisplay()).perform(null, view);
        }

        // set the text size when the display first time created.
        pause();
        // The matrices must exist before either branch below, since both branches copy into them
        // after a size check.
        initMatrices();
        // A non-null bundle means the fragment is being recreated, so its in-memory state takes
        // precedence over the stored files.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            // load the saved matrix from the last active
            loadSavedMatrices();
        }
    }

    @Override
    public void updateCell(ExpressionList matrixCell, CalcResult result) {
        // Writes to whichever cell is selected, and does nothing when there is no view or no
        // selection.
        GridPoint selectedIndex = matrixView != null ? matrixView.getSelectedIndex() : null;
        if (selectedIndex != null) {
            final int row = selectedIndex.pointX;
            final int column = selectedIndex.pointY;
            // The view shows the result, the input matrix keeps the expression, and the result
            // matrix keeps the result's tokens under the current settings.
            matrixView.setValueAt(row, column, result, false);
            inputMatrix.setElement(row, column, matrixCell);
            resultMatrix.setElement(row, column, result.toTokens(calculatorSettings));
        }
    }

    @Override
    public void showCell(InputView display, ExpressionList matrixCell, int row, int column,
                            boolean displayResult) {
        // The matrixCell and display arguments are not used as given. The expression always comes
        // from inputMatrix at the given row and column.
        matrixCell = inputMatrix.getElement(row, column);
        getPresenter().setExpression(matrixCell);
        // Places the cursor after the last token of the cell.
        getPresenter().setCursorIndex(matrixCell.size());

        controller.getDisplay().setExpressions(matrixCell);
        // true turns the cursor on and clears the shown result for editing. false turns the cursor
        // off and recalculates the display.
        if (displayResult) {
            getPresenter().setCursorEnable(true);
            controller.getDisplay().getFormatter().clearResult();
        } else {
            getPresenter().setCursorEnable(false);
            controller.getDisplay().getFormatter().recalculate();
        }
    }

    @Override
    public ArrayExpression setupButtons() {
        // Returns the live inputMatrix field, so the presenter reads whatever the user has entered
        // at the time of the call.
        return inputMatrix;
    }

    @Override
    public void updateOutputType() {
        // Blanks both matrices in place, shows resultMatrix in the view and selects the top-left
        // cell.
        inputMatrix.resetElements();
        resultMatrix.resetElements();
        if (matrixView != null) {
            matrixView.setMatrix(resultMatrix);
            matrixView.setSelected(0, 0);
        }
    }

    @Override
    public boolean updateAngleMode() {
        // The reset, scroll, selection and finish methods use this as a guard, so they act only
        // while the matrix is on screen.
        return matrixView != null && (matrixView.getVisibility() == View.VISIBLE);
    }

    @Override
    public boolean isLastCellSelected() {
        GridPoint selectedIndex = matrixView != null ? matrixView.getSelectedIndex() : null;
        if (selectedIndex == null) {
            return false;
        }

        // For example, a two-equation system has 2 rows and 3 columns, so only the cell at row 1,
        // column 2 counts as last.
        return selectedIndex.pointX == getRowCount() - 1 && selectedIndex.pointY == getColumnCount() - 1;
    }

    protected ArrayList<CharSequence> buildColumnTitles() {
        Equation solverMode = getSolverMode();
        // Only eight letters exist, so the column count must not exceed eight.
        String[] columns = {"a", "b", "c", "d", "e", "f", "g", "h"};
        if (solverMode instanceof SolveSystemMode) {
            // Systems label each column with a plain letter, so three columns give a, b, c.
            return new ArrayList<>(Arrays.asList(columns).subList(0, getColumnCount()));
        }

        ArrayList<CharSequence> titleList = new ArrayList<>();
        // index is the power of x, counting down from columnCount − 1 to 0, while i picks the
        // letter. Degree 3 gives a x³, b x², c x, d.
        for (int i = 0, index = getColumnCount() - 1; index >= 0; index--, i++) {
            StringBuilder buf = new StringBuilder();
            buf.append(columns[i]);
            if (index >= 1) {
                buf.append("x");
            }
            // Powers of 2 and above get a superscript, power 1 shows a bare x, and power 0 shows
            // only the letter.
            if (index >= 2) {
                buf.append(String.format("<sup><small>%s</small></sup>", index + ""));
            }

            titleList.add(HtmlUtil.fromHtml(buf.toString()));
        }
        return titleList;
    }

    /**
     * Polynomial and inequality modes use one row, a system uses one row per equation, and any
     * other mode uses one.
     */
    protected int getRowCount() {
        Equation solverMode = getSolverMode();
        if (solverMode instanceof SolvePolynomialMode) {
            return 1;
        } else if (solverMode instanceof SolveInequalityMode) {
            return 1;
        } else if (solverMode instanceof SolveSystemMode) {
            return ((SolveSystemMode) solverMode).getEquationCount();
        } else {
            return 1;
        }
    }

    protected int getColumnCount() {
        Equation solverMode = getSolverMode();
        if (solverMode instanceof SolvePolynomialMode || solverMode instanceof SolveInequalityMode) {
            // One cell per coefficient, from power degree down to 0, so degree 2 gives 3 columns.
            return solverMode.getDegree() + 1;
        } else if (solverMode instanceof SolveSystemMode) {
            // n equations give n + 1 columns, so a 3-equation system is 3 rows by 4 columns.
            return ((SolveSystemMode) solverMode).getEquationCount() + 1;
        } else {
            return 1;
        }
    }

    protected final Equation getSolverMode() {
        // Reads the arguments on every call. The fragment must be made with newInstance, otherwise
        // getArguments returns null and this throws.
        return (Equation) getArguments().getSerializable(modeKey);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setLegacyListener(ExpressionList expr) {
        if (outputDisplay != null) {
            outputDisplay.setExpression(expr);
        }
    }

    @Override
    public void setVisibilityMode(boolean updateMatrix) {
        if (matrixView != null) {
            // Exactly one of the matrix view and the output display is visible after this call.
            matrixView.setVisibility(updateMatrix ? View.VISIBLE : View.GONE);
        }

        if (outputDisplay != null) {
            outputDisplay.setVisibility(updateMatrix ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setCells(ExpressionList cells) {
        // Sends the tokens to the controller's display, not to this fragment's output display.
        controller.getDisplay().setExpressions(cells);
    }

    @Override
    public void setResultValue(CalcResult result) {
        // A null result shows an empty token list, which clears the output.
        setResultCells(result == null ? new ExpressionList() : result.toTokens(calculatorSettings));
    }

    @Override
    public void setResultCells(ExpressionList cells) {
        if (outputDisplay != null) {
            outputDisplay.showExpression(cells);
        }
    }

    @Override
    public void moveUp() {
        // Up and down step one cell back or forward in reading order, so moving up from the start
        // of a row lands on the end of the row above. Left and right stay within the row.
        moveSelection(0, -1);
    }

    @Override
    public void moveDown() {
        moveSelection(0, 1);
    }

    @Override
    public void moveLeft() {
        moveSelection(-1, 0);
    }

    @Override
    public void moveRight() {
        moveSelection(1, 0);
    }

    /**
     * Moves the selected cell by columns within its row, or by cells in reading order, and opens
     * it for editing. Nothing moves past the first or last cell.
     */
    private void moveSelection(int columns, int cells) {
        GridPoint selectedIndex = matrixView != null ? matrixView.getSelectedIndex() : null;
        if (selectedIndex == null) {
            return;
        }
        int row = selectedIndex.pointX;
        int column = selectedIndex.pointY + columns;
        // A column step that would leave the row is refused, so left and right never wrap.
        if (column < 0 || column >= getColumnCount()) {
            return;
        }
        // Flattens the position to a reading-order index. In a 2×3 matrix, moveDown at row 0,
        // column 2 gives 0·3 + 2 + 1 = 3, which maps to row 1, column 0.
        int index = row * getColumnCount() + column + cells;
        if (index < 0 || index >= getRowCount() * getColumnCount()) {
            return;
        }
        matrixView.setSelected(index / getColumnCount(), index % getColumnCount());
        // Passing true opens the new cell with its cursor on.
        showCell(null, null, index / getColumnCount(), index % getColumnCount(), true);
    }

    @Override
    public void reset() {
        // Acts only while the matrix view is visible.
        if (updateAngleMode()) {
            if (matrixView != null) {
                matrixView.reset();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Save the focused cell and the input and result matrices
        BundleSerializer serializer = new BundleSerializer(getContext());
        serializer.writeSerializable(outState, focusIndexKey, matrixView.getSelectedIndex());
        // The file names double as bundle keys and match what restoreState reads.
        serializer.writeSerializable(outState, getInputFileName(), inputMatrix);
        serializer.writeSerializable(outState, getResultFileName(), resultMatrix);
    }

    @Override
    public void pause() {
        super.pause();
        if (outputDisplay != null) {
            // The matrix and output share the display font size. The title takes three quarters of
            // it, set in pixel units, so a size of 40 gives a 30 px title.
            outputDisplay.setTextSize(calculatorSettings.getDisplayFontSize());
        }

        if (matrixView != null) {
            matrixView.setTextSize(calculatorSettings.getDisplayFontSize());
        }

        if (titleView != null) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, calculatorSettings.getDisplayFontSize() * 0.75f);
        }
    }

    @Override
    public void scrollToStart() {
        if (updateAngleMode()) {
            if (matrixView != null) {
                matrixView.scrollToStart();
            }
        }
    }

    @Override
    public void scrollToEnd() {
        if (updateAngleMode()) {
            if (matrixView != null) {
                matrixView.scrollToEnd();
            }
        }
    }

    @Override
    public void selectAll() {
        if (updateAngleMode()) {
            if (matrixView != null) {
                matrixView.selectAll();
            }
        }
    }

    @Override
    public void clearSelection() {
        if (updateAngleMode()) {
            if (matrixView != null) {
                matrixView.clearSelection();
            }
        }
    }

    @Override
    public void refresh() {
        // just scroll to the start
        scrollToStart();
    }

    @Override
    public void finish() {
        if (updateAngleMode()) {
            if (matrixView != null) {
                matrixView.finish();
            }
        }
    }

    @Override
    public void onStop() {
        // save the matrices
        JavaSerialDatabase serialDatabase = new JavaSerialDatabase(getContext());
        // Writes both matrices, on every stop and before the superclass stops, to the files that
        // loadSavedMatrices reads.
        serialDatabase.writeVariable(getInputFileName(), inputMatrix);
        serialDatabase.writeVariable(getResultFileName(), resultMatrix);
        super.onStop();
    }
}
