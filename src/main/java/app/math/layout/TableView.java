/*
 * Lays out a list of row views as a grid and draws it. measure splits each row into cells, sizes
 * every cell at this view's scale, and records the widest cell of each column and the tallest cell
 * of each row. onDraw walks the same cells with those two arrays and centres each cell in its
 * slot. The arrays are rebuilt by each measure, so drawing depends on measure having run first;
 * before that they are empty and nothing is drawn.
 */
package app.math.layout;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import app.math.context.MathContext;

/**
 * Rows of cells in columns (a matrix): each column is as wide as its widest cell, each row as
 * tall as its tallest, and every cell is centred in its place.
 */
public class TableView extends MathView {
    private final ArrayList<MathView> rows = new ArrayList<>();
    private int[] columnWidths = new int[0];
    private int[] rowHeights = new int[0];

    public TableView(MathContext context, ArrayList<MathView> rows) {
        super(context);
        this.rows.addAll(rows);
    }

    /**
     * A row that is a container gives its children as cells; any other view is a row of one cell.
     * A row with fewer cells than the widest row leaves the columns at its right empty.
     */
    private static List<MathView> cellsOf(MathView row) {
        ArrayList<MathView> cells = new ArrayList<>();
        if (row instanceof ContainerView) {
            ContainerView container = (ContainerView) row;
            for (int i = 0; i < container.getChildCount(); i++) {
                cells.add(container.getChildAt(i));
            }
        } else {
            cells.add(row);
        }
        return cells;
    }

    @Override
    protected void measure() {
        // The column count is the largest cell count of any row, so rows of 2, 3 and 1 cells give
        // 3 columns.
        int columns = 0;
        for (MathView row : rows) {
            columns = Math.max(columns, cellsOf(row).size());
        }
        columnWidths = new int[columns];
        rowHeights = new int[rows.size()];
        for (int r = 0; r < rows.size(); r++) {
            MathView row = rows.get(r);
            row.setParentScale(getScale());
            row.applyPadding();
            List<MathView> cells = cellsOf(row);
            for (int c = 0; c < cells.size(); c++) {
                MathView cell = cells.get(c);
                cell.setParentScale(getScale());
                cell.layout();
                // With rows of cell widths 3, 5 and 4, 2 the columns are 4 and 5 wide, and the
                // table is 9 wide.
                columnWidths[c] = Math.max(columnWidths[c], cell.getWidth());
                rowHeights[r] = Math.max(rowHeights[r], cell.getHeight());
            }
        }
        int width = 0;
        for (int w : columnWidths) {
            width += w;
        }
        int height = 0;
        for (int h : rowHeights) {
            height += h;
        }
        contentWidth = width;
        contentHeight = height;
        // The axis is half the total height, so the grid is centred on the line around it.
        contentAxis = height / 2;
    }

    @Override
    protected void onDraw(Canvas canvas, int left, int top) {
        int y = top;
        // The bounds on the array lengths keep rows added since the last measure from being drawn.
        for (int r = 0; r < rows.size() && r < rowHeights.length; r++) {
            List<MathView> cells = cellsOf(rows.get(r));
            int x = left;
            for (int c = 0; c < cells.size() && c < columnWidths.length; c++) {
                MathView cell = cells.get(c);
                // The offset is rounded down: a cell 2 wide in a column 5 wide starts 1 in.
                cell.draw(canvas, x + (columnWidths[c] - cell.getWidth()) / 2,
                        y + (rowHeights[r] - cell.getHeight()) / 2);
                x += columnWidths[c];
            }
            y += rowHeights[r];
        }
    }

    @Override
    public void collectSymbols(List<SymbolView> symbols) {
        for (MathView row : rows) {
            row.collectSymbols(symbols);
        }
    }
}
