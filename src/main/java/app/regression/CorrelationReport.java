/*
 * Turns a fitted regression into a matrix of "name = value" rows for display. toTokens writes y
 * equal to the model's formula first, then the first two coefficients, then a third coefficient
 * when the result list is long enough, and finally r. Each value is taken by position from the
 * result list and rendered with the given settings. getTokens runs the same path with null
 * settings, and getInput returns the header unchanged.
 */
package app.regression;

import app.math.matrix.MatrixFactory;
import app.matrix.ArrayExpression;
import app.matrix.ExpressionList;
import app.model.BaseResult;
import app.model.CalcResult;
import app.formula.MathEvaluator;
import app.settings2.Settings;
import app.symbol.Variables;
import calc.operator.OperatorFactory;
import calc.token.StringToken;

import java.io.BufferedWriter;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.util.List;

public class CorrelationReport extends BaseResult {
    public StrictMath math;
    private final RegressionType type;
    /**
     * Positional results: index 0 and 1 are the first two coefficients, and index 2 is c only when
     * there are four or more entries. The entry after the coefficients is r, so at least three
     * entries are needed.
     */
    private final List<CalcResult> columns;
    private final ExpressionList header;
    private BufferedWriter writer;
    protected IllegalArgumentException error;
    private CharBuffer charBuffer;

    public CorrelationReport(final ExpressionList header, final List<CalcResult> columns, final RegressionType type) {
        this.header = header;
        this.columns = columns;
        this.type = type;
    }

    @Override
    public ExpressionList toTokens(final Settings context) {
        // The formula row drops every "$" from the template before parsing, so "$a+$b*$x" is
        // parsed as "a+b*x". getTemplate must return a string here, which rules out SINGLE_VAR,
        // whose template is null.
        ExpressionList[][] rows = {
                {
                        new ExpressionList(Variables.variableY()),
                        new ExpressionList(OperatorFactory.createEqual()),
                        MathEvaluator.parse(type.getTemplate().replace("$", ""))
                },
                {
                        new ExpressionList(Variables.defaultVariable()),
                        new ExpressionList(OperatorFactory.createEqual()),
                        columns.get(0).toTokens(context)
                },
                {
                        new ExpressionList(Variables.variableB()),
                        new ExpressionList(OperatorFactory.createEqual()),
                        columns.get(1).toTokens(context)
                }
        };
        ArrayExpression matrixloader = new ArrayExpression(
                rows,
                false
        );
        // Index of r in the result list. With three results it stays 2; with four it moves to 3 in
        // the branch below.
        int nextRowIdx = 2;

        // A third coefficient (c) is present only when there are more than three results
        if (columns.size() > 3) {
            // Inserting at the current row count puts the c row after the b row, so it comes
            // before r.
            matrixloader.insertRow(matrixloader.getRows(), new ExpressionList[]{
                    new ExpressionList(Variables.variableC()),
                    new ExpressionList(OperatorFactory.createEqual()),
                    columns.get(2).toTokens(context)
            });
            nextRowIdx++;
        }

        matrixloader.insertRow(matrixloader.getRows(), new ExpressionList[]{
                new ExpressionList(new StringToken("r")),
                new ExpressionList(OperatorFactory.createEqual()),
                columns.get(nextRowIdx).toTokens(context)
        });

        return new ExpressionList(MatrixFactory.wrap(matrixloader));
    }

    public List<CalcResult> getColumns() {
        return columns;
    }

    @Override
    public ExpressionList getTokens() {
        // The null settings pass down to every result's toTokens.
        return toTokens((Settings) null);
    }

    @Override
    public ExpressionList getInput() {
        return header;
    }

    protected Number getSummaryValue() {
        return null;
    }

    private FloatBuffer createFloatBuffer() {
        return null;
    }

    private ByteBuffer createByteBuffer() {
        return null;
    }
}
