/*
 * Builds the result rows offered for a matrix answer: getTasks returns a new list of CalcStep
 * objects, and each is handed the same input tokens, input string, config and evaluated IExpr and
 * may add a row to the ResultSink. TotalRow and the square-matrix guard first ask the shared
 * EditorTheme environment to evaluate a predicate on evalResult, so a false predicate leaves the
 * row out instead of showing an error. TotalRow is public and is reused by VectorMenu.
 */
package calc.linalg;

import android.content.Context;

import app.calculator.result.CalcStep;
import app.calculator.result.CalculationTasks;
import app.calculator.result.MenuProvider;
import app.calculator.result.ResultSink;
import app.engine.rules.EditorTheme;
import app.matrix.ExpressionList;
import app.model.CalcResult;
import app.symbol.Variables;
import renlatia.expr.brackets.Brackets;
import calc.token.Token;
import expr.config.EvaluateConfig;
import renlatia.expr.named.NamedFunction;
import renlatia.expr.named.VectorNames;

import com.tool.calculator.casio.programmable.R;

import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

public class MatrixMenu implements MenuProvider {
    /**
     * Adds a row with the sum of every entry, at any nesting depth, only when that sum is numeric;
     * e.g. {{1,2},{3,4}} flattens to {1,2,3,4} and totals 10, while a matrix holding a symbol
     * gives a non-numeric total and no row.
     */
    public static class TotalRow implements CalcStep{
        @Override
        public String getName(Context context){
            return context.getString(R.string.total);
        }

        @Override
        public void execute(ExpressionList expressionList, String value, EvaluateConfig config, IExpr evalResult, ResultSink processCalculationMenu, Context context) {
           if(EditorTheme.getInstance().getEnvironment().eval(F.NumericQ(F.Total(F.Flatten(evalResult)))).isTrue()){
               // Works on a copy so the caller's token list, which the other tasks also receive,
               // is left unchanged; the inserts at indices 0 to 3 plus the two closing brackets at
               // the end wrap the input as Total(Flatten(...)), and the indices must ascend to
               // keep that order.
               ExpressionList tmp = expressionList.duplicate();
               tmp.add(0, VectorNames.fromName(F.Total.getSymbolName()));
               tmp.add(1, Brackets.open());
               tmp.add(2, VectorNames.fromName(F.Flatten.getSymbolName()));
               tmp.add(3, Brackets.open());
               tmp.add(Brackets.close());
               tmp.add(Brackets.close());
                CalcResult calcResultUtf = EditorTheme.evaluate(tmp, config);

                processCalculationMenu.addResult(getName(context), calcResultUtf);
            }
        }

    }


    /**
     * Runs the inherited expression task only on square matrices, so a 2×3 input adds no
     * determinant row; any exception is printed and also adds no row.
     */
    private static class SquareMatrixAction extends CalculationTasks.ExpressionTask {

        SquareMatrixAction(int titleResID, NamedFunction expression) {
            super(titleResID, expression);
        }

        SquareMatrixAction(int titleResID, NamedFunction expression, Token... tokens) {
            super(titleResID, expression, tokens);
        }


        @Override
        public void execute(ExpressionList expressionList, String value, EvaluateConfig config, IExpr evalResult, ResultSink calculationMenu, Context context) {
            try {
                if (!isSquareMatrix(evalResult)) return;

                super.execute(expressionList, value, config, evalResult, calculationMenu, context);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Only a true SquareMatrixQ answer from the shared engine counts, so a result the engine
     * cannot decide is treated as not square.
     */
    private static boolean isSquareMatrix(IExpr evaluated) {
        return EditorTheme.getInstance().getEnvironment().eval(F.SquareMatrixQ.apply(new IExpr[]{evaluated})).isTrue();
    }


    @Override
    public List<CalcStep> getTasks() {
        final List<CalcStep> result = new ArrayList<>();
        result.add(new CalculationTasks.CalculateResultTask());
        result.add(new TotalRow());
        result.add(new CalculationTasks.ExpressionTask(R.string.matrix_dimension_row_col, VectorNames.fromName(F.Dimensions.getSymbolName())));
        result.add(new CalculationTasks.ExpressionTask(R.string.matrix_trace, VectorNames.fromName(F.Tr.getSymbolName())));
        // Determinant, inverse, characteristic polynomial, eigenvalues, eigenvectors,
        // diagonalization and LU decomposition are wrapped in SquareMatrixAction; rank, transpose
        // and the other plain tasks are offered for any shape.
        result.add(new SquareMatrixAction(R.string.matrix_determinant, VectorNames.fromName(F.Det.getSymbolName())));

        result.add(new CalculationTasks.ExpressionTask(R.string.matrix_rank, VectorNames.fromName(F.MatrixRank.getSymbolName())));
        // Nullity, like Diagonalization below, is looked up by a literal name instead of an F
        // symbol's name.
        result.add(new CalculationTasks.ExpressionTask(R.string.matrix_nullity, VectorNames.fromName("Nullity")));
        result.add(new SquareMatrixAction(R.string.matrix_inverse, VectorNames.fromName(F.Inverse.getSymbolName())));

        // The variable x token is passed as an extra token, the variable the polynomial is written
        // in.
        result.add(new SquareMatrixAction(R.string.characteristic_polynomial, VectorNames.fromName(F.CharacteristicPolynomial.getSymbolName()), Variables.variableX()));

        result.add(new SquareMatrixAction(R.string.matrix_eigenvalues, VectorNames.fromName(F.Eigenvalues.getSymbolName())));
        result.add(new SquareMatrixAction(R.string.matrix_eigenvectors, VectorNames.fromName(F.Eigenvectors.getSymbolName())));
        result.add(new SquareMatrixAction(R.string.matrix_diagonalization, VectorNames.fromName("Diagonalization")));
        result.add(new CalculationTasks.ExpressionTask(R.string.matrix_row_reduce, VectorNames.fromName(F.RowReduce.getSymbolName())));
        result.add(new CalculationTasks.ExpressionTask(R.string.matrix_pseudoinverse, VectorNames.fromName(F.PseudoInverse.getSymbolName())));
        result.add(new CalculationTasks.ExpressionTask(R.string.matrix_transpose, VectorNames.fromName(F.Transpose.getSymbolName())));
        result.add(new CalculationTasks.ExpressionTask(R.string.matrix_conjugate_transpose, VectorNames.fromName(F.ConjugateTranspose.getSymbolName())));

        result.add(new SquareMatrixAction(R.string.matrix_l_u_decomposition, VectorNames.fromName(F.LUDecomposition.getSymbolName())));
        result.add(new CalculationTasks.ExpressionTask(R.string.matrix_q_r_decomposition, VectorNames.fromName(F.QRDecomposition.getSymbolName())));
        result.add(new CalculationTasks.ExpressionTask(R.string.matrix_singular_value_decomposition, VectorNames.fromName(F.SingularValueDecomposition.getSymbolName())));

        return result;
    }
}
