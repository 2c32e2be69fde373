/*
 * Shows a grid of cells as a dialog, lets the user pick a row and column count by tapping a cell,
 * and reports that size when the select button is pressed. Set the listener and the initial size
 * before the view is created; newInstance does both. onViewCreated reads the table into cellRows,
 * binds each cell and the button to onClick, and then simulates a tap on the starting cell. Each
 * tap goes through selectCell. It highlights every cell from the top-left corner to the tapped
 * one, stores the zero-based position in selectedPos and refreshes the label. confirmSelection
 * reads that same position.
 */
package app.display2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.fragment.WrapContentDialog;

import com.tool.calculator.casio.programmable.R;

import java.nio.BufferUnderflowException;
import java.util.ArrayList;

public class DimensionPickerFragment
extends WrapContentDialog
implements View.OnClickListener {

    /**
     * One list per LinearLayout row of the table, kept in layout order, so get(row).get(col) uses
     * zero-based indices.
     */
    private final ArrayList<ArrayList<View>> cellRows = new ArrayList<>();
    private OnSizeSelectedListener listener;
    private TextView sizeLabel;
    /**
     * Zero-based {row, col} of the last tapped cell. It stays null until the first selectCell call
     * and is null when the tapped view is not in the grid.
     */
    private Integer[] selectedPos = null;
    /**
     * One-based {rows, cols}. It is read only in onViewCreated, so a value set after that has no
     * effect.
     */
    private int[] initialSize = null;

    @Override
    public int getLayoutId() {
        return R.layout.bq_z_kndrqjzkfozaziwxtijuovyllybvvaptbhn_ksjyeqvybicg;
    }

    @Override
    public void onViewCreated(View container, Bundle state) {
        super.onViewCreated(container, state);
        sizeLabel = container.findViewById(R.id.txt_size);
        collectCells(container);
        bindCellClicks();
        container.findViewById(R.id.btn_select).setOnClickListener(this);

        View initialCell;

        // The values are one-based, so {2, 3} selects cellRows.get(1).get(2). A value outside the
        // grid throws IndexOutOfBoundsException.
        if (initialSize != null && initialSize.length >= 2) {
            int row = initialSize[0] - 1;
            int col = initialSize[1] - 1;
            initialCell = cellRows.get(row).get(col);
        } else {
            // With no usable size the third cell of the third row is chosen, which gives 3 × 3.
            // The grid needs at least three rows of three cells.
            initialCell = cellRows.get(2).get(2);
        }

        // Going through the normal click path sets the highlight, selectedPos and the label before
        // the user can press select, so confirmSelection finds a position.
        onClick(initialCell);
    }

    @Override
    public void onResume() {
        super.onResume();
        setWrapContentLayout();
    }

    @Override
    public void onClick(final View view) {
        // Every other view that reaches this method is a grid cell, because only the cells and the
        // select button use this listener.
        if (view.getId() == R.id.btn_select) {
            confirmSelection();
        } else {
            selectCell(view);
        }
    }

    public void setListener(OnSizeSelectedListener listener) {
        this.listener = listener;
    }

    public void setInitialSize(final int[] size) {
        this.initialSize = size;
    }

    private void collectCells(View container) {
        // Clearing first stops a recreated view from appending its rows after the rows of an
        // earlier view.
        cellRows.clear();
        LinearLayout table = container.findViewById(R.id.table_layout);
        for (int i = 0; i < table.getChildCount(); i++) {
            View child = table.getChildAt(i);
            // Only LinearLayout children count as rows. The tag uses the child index i, so a
            // non-row child placed before a row shifts the tag relative to the row's position in
            // cellRows.
            if (child instanceof LinearLayout) {
                ArrayList<View> row = new ArrayList<>();
                LinearLayout rowView = (LinearLayout) table.getChildAt(i);
                for (int j = 0; j < rowView.getChildCount(); j++) {
                    View cell = rowView.getChildAt(j);
                    cell.setTag((i + 1) + "x" + (j + 1));
                    row.add(cell);
                }
                cellRows.add(row);
            }
        }
    }

    private void bindCellClicks() {
        for (ArrayList<View> row : cellRows) {
            for (View cell : row) {
                cell.setOnClickListener(this);
            }
        }
    }

    /**
     * All cells are released first, then the rectangle up to the tapped cell is pressed. Tapping
     * zero-based (1, 2) presses 2 × 3 = 6 cells. Each earlier row needs at least pos[1] + 1 cells.
     */
    private void selectCell(View cell) {

        Integer[] pos = findCellPosition(cell);

        for (ArrayList<View> row : cellRows) {
            for (View cellItem : row) {
                cellItem.setPressed(false);
            }
        }

        // pos is null only for a view that is not in the grid; in that case no cell stays
        // highlighted.
        if (pos != null) {
            for (int i = 0; i <= pos[0]; i++) {
                for (int j = 0; j <= pos[1]; j++) {
                    cellRows.get(i).get(j).setPressed(true);
                }
            }
        }

        // press the tapped cell again once the click handling has released it
        cell.postDelayed(new Runnable() {
            @Override
            public void run() {
                cell.setPressed(true);
            }
        }, 50);

        // This is stored after the highlight and is read by updateSizeText and confirmSelection.
        selectedPos = pos;

        updateSizeText();
    }

    /**
     * Matches by reference and returns the first hit as zero-based {row, col}, or null when the
     * view is not found.
     */
    private Integer[] findCellPosition(View target) {

        for (int i = 0; i < cellRows.size(); i++) {
            for (int j = 0; j < cellRows.get(i).size(); j++) {
                if (target == cellRows.get(i).get(j)) {
                    return new Integer[]{i, j};
                }
            }
        }
        return null;
    }

    private void updateSizeText() {
        // Converts to one-based counts, so {1, 2} shows "2 × 3".
        sizeLabel.setText((selectedPos[0] + 1) + " × " + (selectedPos[1] + 1));
    }

    /**
     * The listener is optional, but the dialog is dismissed either way.
     */
    private void confirmSelection() {
        if (listener != null) {
            listener.onSizeSelected(selectedPos[0] + 1, selectedPos[1] + 1);
        }
        dismiss();
    }

    /**
     * Receives one-based counts, the same values shown in the label.
     */
    public interface OnSizeSelectedListener {

        void onSizeSelected(int rows, int cols);

    }

    /**
     * size uses the same one-based {rows, cols} form as initialSize. A null size makes the picker
     * start at 3 × 3.
     */
    public static DimensionPickerFragment newInstance(final OnSizeSelectedListener listener,
                                                      final int[] size) {
        Bundle args = new Bundle();
        DimensionPickerFragment fragment = new DimensionPickerFragment();
        fragment.setArguments(args);
        fragment.setListener(listener);
        fragment.setInitialSize(size);
        return fragment;
    }

    public NoSuchFieldError errorHolder;

    protected UnsupportedClassVersionError resolveVersionError() {
        return null;
    }

    protected VirtualMachineError resolveVmError() {
        return null;
    }

    protected RuntimeException resolveRuntimeError() {
        return null;
    }

    protected BufferUnderflowException resolveBufferError() {
        return null;
    }

}
