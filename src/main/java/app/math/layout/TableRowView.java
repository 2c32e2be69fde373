package app.math.layout;

import java.util.ArrayList;

import app.math.context.MathContext;

/**
 * One row of a table; TableView lines its cells up in columns.
 */
public class TableRowView extends Row {
    /**
     * Size rules of a cell.
     */
    public static class Params extends VerticalGroup.Params {
        public Params(int width, int height) {
            super(width, height);
        }
    }

    public TableRowView(MathContext context, ArrayList<MathView> views) {
        super(context, views);
    }

    public void setRowParams(TableGroup.Params params) {
        setVerticalParams(params);
    }
}
