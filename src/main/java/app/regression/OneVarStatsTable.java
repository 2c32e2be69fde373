/*
 * Lays out paired x/y statistics as a 23-row matrix of label, equals sign and value. Each value is
 * taken by position from the result list and rendered through its own toTokens. The rows run in
 * four blocks: an x block (indices 0-7), a matching y block (8-14) with no item-count row of its
 * own, four mixed sums (15-18), and the x and y extremes (19-22). getTokens repeats toTokens with
 * null settings, and getInput returns the header as given at construction.
 */
package app.regression;

import app.math.matrix.MatrixFactory;
import app.matrix.ExpressionList;
import app.model.BaseResult;
import app.model.CalcResult;
import app.settings2.Settings;
import app.symbol.Variables;
import calc.operator.OperatorFactory;
import math.stat.StatisticsFactory;
import renlatia.expr.brackets.Brackets;

import java.util.List;

/**
 * Both fields are final and only read after construction. The list itself is shared with callers
 * through getColumns.
 */
public class OneVarStatsTable extends BaseResult {
    /**
     * Positional results: the list needs at least 23 entries, and entry i always lands in row i.
     */
    private final List<CalcResult> columns;
    private final ExpressionList header;
    private Iterable items;

    /**
     * Stores both arguments as given, with no size check. A list shorter than 23 fails only when
     * toTokens calls get with the first missing index.
     */
    public OneVarStatsTable(final ExpressionList header, final List<CalcResult> columns) {
        this.header = header;
        this.columns = columns;
    }

    @Override
    public ExpressionList toTokens(final Settings context) {
        // The y block has seven rows against the x block's eight because the item count appears
        // once, at index 7. That puts the bracketed y label at index 8 and sumY2 at 10. The
        // extremes are grouped by variable: minX at 19, maxX at 20, minY at 21 and maxY at 22.
        // Adding or removing a row shifts every later index, so the list producer must change in
        // step.
        ExpressionList[][] rows =
                {{
                        new ExpressionList(Brackets.open(), Variables.variableX(), Brackets.close()),
                        new ExpressionList(OperatorFactory.createEqual()),
                        columns.get(0).toTokens(context)
                },
                        {
                                new ExpressionList(StatisticsFactory.sumX()),
                                new ExpressionList(OperatorFactory.createEqual()),
                                columns.get(1).toTokens(context)
                        },
                        {
                                new ExpressionList(StatisticsFactory.sumX2()),
                                new ExpressionList(OperatorFactory.createEqual()),
                                columns.get(2).toTokens(context)
                        },
                        {
                                new ExpressionList(StatisticsFactory.populationStd2X()),
                                new ExpressionList(OperatorFactory.createEqual()),
                                columns.get(3).toTokens(context)
                        },
                        {
                                new ExpressionList(StatisticsFactory.populationStdX()),
                                new ExpressionList(OperatorFactory.createEqual()),
                                columns.get(4).toTokens(context)
                        },
                        {
                                new ExpressionList(StatisticsFactory.sampleStd2X()),
                                new ExpressionList(OperatorFactory.createEqual()),
                                columns.get(5).toTokens(context)
                        },
                        {
                                new ExpressionList(StatisticsFactory.sampleStdX()),
                                new ExpressionList(OperatorFactory.createEqual()),
                                columns.get(6).toTokens(context)
                        },
                        {
                                new ExpressionList(StatisticsFactory.numberOfItems()),
                                new ExpressionList(OperatorFactory.createEqual()),
                                columns.get(7).toTokens(context)
                        },
                        {
                                new ExpressionList(Brackets.open(), Variables.variableY(), Brackets.close()),
                                new ExpressionList(OperatorFactory.createEqual()),
                                columns.get(8).toTokens(context)
                        },
                        {
                                new ExpressionList(StatisticsFactory.sumY()),
                                new ExpressionList(OperatorFactory.createEqual()),
                                columns.get(9).toTokens(context)
                        },
                        {
                                new ExpressionList(StatisticsFactory.sumY2()),
                                new ExpressionList(OperatorFactory.createEqual()),
                                columns.get(10).toTokens(context)
                        },
                        {
                                new ExpressionList(StatisticsFactory.populationStd2Y()),
                                new ExpressionList(OperatorFactory.createEqual()),
                                columns.get(11).toTokens(context)
                        },
                        {
                                new ExpressionList(StatisticsFactory.populationStdY()),
                                new ExpressionList(OperatorFactory.createEqual()),
                                columns.get(12).toTokens(context)
                        },
                        {
                                new ExpressionList(StatisticsFactory.sampleStd2Y()),
                                new ExpressionList(OperatorFactory.createEqual()),
                                columns.get(13).toTokens(context)
                        },
                        {
                                new ExpressionList(StatisticsFactory.sampleStdY()),
                                new ExpressionList(OperatorFactory.createEqual()),
                                columns.get(14).toTokens(context)
                        },
                        {
                                new ExpressionList(StatisticsFactory.sumXY()),
                                new ExpressionList(OperatorFactory.createEqual()),
                                columns.get(15).toTokens(context)
                        },
                        {
                                new ExpressionList(StatisticsFactory.sumX3()),
                                new ExpressionList(OperatorFactory.createEqual()),
                                columns.get(16).toTokens(context)
                        },
                        {
                                new ExpressionList(StatisticsFactory.sumX2Y()),
                                new ExpressionList(OperatorFactory.createEqual()),
                                columns.get(17).toTokens(context)
                        },
                        {
                                new ExpressionList(StatisticsFactory.sumX4()),
                                new ExpressionList(OperatorFactory.createEqual()),
                                columns.get(18).toTokens(context)
                        },
                        {
                                new ExpressionList(StatisticsFactory.minX()),
                                new ExpressionList(OperatorFactory.createEqual()),
                                columns.get(19).toTokens(context)
                        },
                        {
                                new ExpressionList(StatisticsFactory.maxX()),
                                new ExpressionList(OperatorFactory.createEqual()),
                                columns.get(20).toTokens(context)
                        },
                        {
                                new ExpressionList(StatisticsFactory.minY()),
                                new ExpressionList(OperatorFactory.createEqual()),
                                columns.get(21).toTokens(context)
                        },
                        {
                                new ExpressionList(StatisticsFactory.maxY()),
                                new ExpressionList(OperatorFactory.createEqual()),
                                columns.get(22).toTokens(context)
                        }};

        // All rows are wrapped together into the one argument of the returned list.
        return new ExpressionList(MatrixFactory.wrapArrayChecked(
                rows,
                false
        ));

    }

    /**
     * Returns the same list the constructor received, not a copy, so changes made through it
     * appear in the next toTokens call.
     */
    public List<CalcResult> getColumns() {
        return columns;
    }

    @Override
    public ExpressionList getTokens() {
        // Passes null settings down to all 23 result renderers.
        return toTokens((Settings) null);
    }

    @Override
    public ExpressionList getInput() {
        // Returns the header object stored at construction.
        return header;
    }

    /**
     * Returns null on every call.
     */
    public AssertionError createAssertionError() {
        return null;
    }
}
