/*
 * Lays out a one-variable summary as a thirteen-row matrix. Each row pairs a statistic label with
 * an equals sign and a value read by position from the result list. toTokens builds the rows in a
 * fixed order and wraps them into a single token list. The order is the bracketed x label, the
 * sums, the population and sample figures, the item count, then the minimum, first quantile,
 * median, third quantile and maximum. getTokens is the same call with null settings, and getInput
 * hands back the stored header.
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

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.List;

/**
 * Holds its header and result list from construction on; neither final field is reassigned.
 */
public class DescriptiveStatsTable extends BaseResult {
    /**
     * Must hold at least thirteen results. Entry i fills row i, so reordering the list moves every
     * value against its label.
     */
    private final List<CalcResult> columns;
    private final ExpressionList header;
    public StringIndexOutOfBoundsException problem;

    /**
     * Stores both arguments as given, with no size check. A short list fails only later, when
     * toTokens reaches the missing index.
     */
    public DescriptiveStatsTable(final ExpressionList header, final List<CalcResult> columns) {
        this.header = header;
        this.columns = columns;
    }

    @Override
    public ExpressionList toTokens(final Settings context) {
        // Entries are read in order from 0 to 12. With a list of ten results, entries 0 to 9 are
        // rendered through toTokens, and then List.get(10) throws IndexOutOfBoundsException before
        // any matrix is built.
        ExpressionList[][] rows = {
                {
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
                        new ExpressionList(StatisticsFactory.minX()),
                        new ExpressionList(OperatorFactory.createEqual()),
                        columns.get(8).toTokens(context)
                },
                {
                        new ExpressionList(StatisticsFactory.quantile1()),
                        new ExpressionList(OperatorFactory.createEqual()),
                        columns.get(9).toTokens(context)
                },
                {
                        new ExpressionList(StatisticsFactory.median()),
                        new ExpressionList(OperatorFactory.createEqual()),
                        columns.get(10).toTokens(context)
                },
                {
                        new ExpressionList(StatisticsFactory.quantile3()),
                        new ExpressionList(OperatorFactory.createEqual()),
                        columns.get(11).toTokens(context)
                },
                {
                        new ExpressionList(StatisticsFactory.maxX()),
                        new ExpressionList(OperatorFactory.createEqual()),
                        columns.get(12).toTokens(context)
                }
        };

        // The rows go to the factory as built, three cells each, with label, equals sign and value
        // in that column order.
        return new ExpressionList(MatrixFactory.wrapArrayChecked(
                rows,
                false
        ));

    }

    /**
     * Returns the same list the constructor received, so changes made through it show up in the
     * next toTokens call.
     */
    public List<CalcResult> getColumns() {
        return columns;
    }

    @Override
    public ExpressionList getTokens() {
        // The null settings flow down to every result's toTokens, so each result is rendered with
        // no settings object.
        return toTokens((Settings) null);
    }

    @Override
    public ExpressionList getInput() {
        return header;
    }

    /**
     * This method and the two below it return null whatever the state of the table.
     */
    private NegativeArraySizeException createSizeError() {
        return null;
    }

    public InvalidObjectException createInvalidObject() {
        return null;
    }

    private IOException createIoError() {
        return null;
    }
}
