/*
 * Matrix grid. values holds each cell's expression and cells holds the InputView shown for it.
 * rebuild recreates every child view from values and columnTitles: an optional title row, then one
 * weighted row of cells per matrix row. Setters that change the shape, the titles or every value
 * call rebuild, while setValueAt updates one entry and its cell in place. Selection lives in
 * selected and allSelected and is repainted by updateSelection after each change. A tap selects a
 * cell and passes it to the listener.
 */
package com.tool.calculator.casio.programmable.view.matrix;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.cursor.InputView;
import app.math.matrix.AbstractMatrix;
import app.matrix.ArrayExpression;
import app.matrix.ExpressionList;
import app.model.CalcResult;
import app.ui3.GridPoint;

/**
 * A grid of cells showing a matrix of expressions, with an optional row of column titles. A tap
 * on a cell selects it and tells the OnCellClickListener.
 */
public class MatrixView extends LinearLayout {

    public interface OnCellClickListener {
        void showCell(InputView display, ExpressionList matrixCell, int row, int column, boolean displayResult);
    }

    private final List<CharSequence> columnTitles = new ArrayList<>();
    /**
     * Empty until a matrix is set. rebuild keeps cells the same shape as values, which setValueAt
     * relies on.
     */
    private InputView[][] cells = new InputView[0][0];
    private ExpressionList[][] values = new ExpressionList[0][0];
    private OnCellClickListener listener;
    /**
     * Whatever view scrolls this grid; scrollToStart and scrollToEnd do nothing while it is null.
     */
    private View scrollView;
    /**
     * pointX is the row and pointY the column; null means no single cell is selected.
     */
    private GridPoint selected;
    private boolean allSelected;
    /**
     * Pixel size for titles and cells. It is 0 until setTextSize is called, and while it is 0
     * rebuild leaves their default sizes.
     */
    private int textSize;

    public MatrixView(Context context) {
        this(context, null);
    }

    public MatrixView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnCellClickListener(OnCellClickListener listener) {
        this.listener = listener;
    }

    public void setScrollView(View scrollView) {
        this.scrollView = scrollView;
    }

    public void setColumnTitles(List<CharSequence> titles) {
        columnTitles.clear();
        if (titles != null) {
            columnTitles.addAll(titles);
        }
        rebuild();
    }

    public void setMatrix(AbstractMatrix matrix) {
        setMatrix(matrix.getMatrix());
    }

    public void setMatrix(ArrayExpression matrix) {
        int rows = matrix.getRows();
        int columns = matrix.getColumns();
        values = new ExpressionList[rows][columns];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                values[i][j] = matrix.getElement(i, j);
            }
        }
        // A selection outside the new size would point at no cell, so it is dropped. For example,
        // (2, 0) survives a 3×1 matrix but not a 2×2 one.
        if (selected != null && (selected.pointX >= rows || selected.pointY >= columns)) {
            selected = null;
        }
        rebuild();
    }

    /** Shows the result in the cell at (row, column); notify tells the listener as a tap would. */
    public void setValueAt(int row, int column, CalcResult result, boolean notify) {
        // Positions past the stored rows or columns are ignored. So is any call made before a
        // matrix is set, because values is then empty.
        if (row >= values.length || column >= values[row].length) {
            return;
        }
        values[row][column] = result.getTokens();
        // Only this cell's view is updated, with no rebuild, so the selection and the other cells
        // stay as they are.
        cells[row][column].setExpression(values[row][column]);
        if (notify && listener != null) {
            listener.showCell(cells[row][column], values[row][column], row, column, true);
        }
    }

    public GridPoint getSelectedIndex() {
        return selected;
    }

    public void setSelected(int row, int column) {
        selected = new GridPoint(row, column);
        allSelected = false;
        updateSelection();
    }

    public void selectAll() {
        allSelected = true;
        updateSelection();
    }

    public void clearSelection() {
        selected = null;
        allSelected = false;
        updateSelection();
    }

    /** Ends the editing of the selected cell: the cursor is hidden and nothing stays selected. */
    public void finish() {
        clearSelection();
    }

    /** Empties every cell and drops the selection. */
    public void reset() {
        for (int i = 0; i < values.length; i++) {
            for (int j = 0; j < values[i].length; j++) {
                values[i][j] = new ExpressionList();
            }
        }
        selected = null;
        allSelected = false;
        rebuild();
    }

    public void scrollToStart() {
        if (scrollView instanceof HorizontalScrollView) {
            ((HorizontalScrollView) scrollView).fullScroll(View.FOCUS_LEFT);
        } else if (scrollView != null) {
            // A view that is not a HorizontalScrollView is moved straight to the left edge,
            // keeping its vertical offset.
            scrollView.scrollTo(0, scrollView.getScrollY());
        }
    }

    public void scrollToEnd() {
        if (scrollView instanceof HorizontalScrollView) {
            ((HorizontalScrollView) scrollView).fullScroll(View.FOCUS_RIGHT);
        } else if (scrollView != null) {
            scrollView.scrollTo(getWidth(), scrollView.getScrollY());
        }
    }

    /**
     * Titles and cells take three quarters of the display's text size: a table of a few rows
     * fits the display.
     */
    public void setTextSize(int size) {
        // Integer arithmetic rounds down: 40 gives 30, and 41 gives 30 as well. Existing cells are
        // resized here; title views take the new size when rebuild next creates them.
        this.textSize = size * 3 / 4;
        for (InputView[] row : cells) {
            for (InputView cell : row) {
                cell.setTextSize(textSize);
            }
        }
    }

    private void rebuild() {
        removeAllViews();
        if (!columnTitles.isEmpty()) {
            LinearLayout titleRow = new LinearLayout(getContext());
            for (CharSequence title : columnTitles) {
                TextView titleView = new TextView(getContext());
                titleView.setText(title);
                titleView.setGravity(Gravity.CENTER);
                if (textSize > 0) {
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
                // Zero width with weight 1 gives every title an equal share of the row, matching
                // the cell columns below.
                titleRow.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        cells = new InputView[values.length][];
        for (int i = 0; i < values.length; i++) {
            LinearLayout rowView = new LinearLayout(getContext());
            cells[i] = new InputView[values[i].length];
            for (int j = 0; j < values[i].length; j++) {
                final int row = i;
                final int column = j;
                final InputView cell = new InputView(getContext());
                cell.setCursorEnable(false);
                if (textSize > 0) {
                    cell.setTextSize(textSize);
                }
                // A null entry is shown as an empty expression; values itself is left unchanged.
                cell.setExpression(values[i][j] == null ? new ExpressionList() : values[i][j]);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSelected(row, column);
                        if (listener != null) {
                            // values is read when the tap happens, so the listener gets the latest
                            // value stored by setValueAt, not the one the cell was built with.
                            listener.showCell(cell, values[row][column], row, column, true);
                        }
                    }
                });
                cells[i][j] = cell;
                rowView.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(rowView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // The new cells start unselected, so the kept selection has to be painted onto them.
        updateSelection();
    }

    private void updateSelection() {
        for (int i = 0; i < cells.length; i++) {
            for (int j = 0; j < cells[i].length; j++) {
                // allSelected takes precedence over the single point, so selectAll highlights
                // every cell even while a selected point is kept.
                boolean on = allSelected
                        || (selected != null && selected.pointX == i && selected.pointY == j);
                cells[i][j].setSelected(on);
                cells[i][j].setBackgroundColor(on ? 0x33888888 : 0);
            }
        }
    }
}
