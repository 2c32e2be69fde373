/*
 * Solves a square linear system given as an augmented matrix by handing engine text to
 * EditorTheme. Each solve method builds a LinearSystem, whose constructor turns each cell into
 * parenthesised text and assembles three list strings: the coefficient matrix, the augmented
 * matrix and the constant vector. A non-zero determinant leads to reading each root from
 * LinearSolve by its 1-based position. A zero determinant leads to a result whose two flags are
 * hasNoSolution and its negation.
 */
package app.calc.solver.algorithm;

import app.engine.rules.EditorTheme;
import app.formula.FormulaParser;
import app.formula.MathEvaluator;
import app.matrix.ArrayExpression;
import app.matrix.ExpressionList;
import app.model.CalcResult;
import expr.config.EvaluateConfig;
import solve.result.FourRootResult;
import solve.result.ThreeRootResult;
import solve.result.TwoRootResult;

/**
 * Solves the systems of linear equations of the solver screen. Row i of the matrix holds the
 * coefficients of the unknowns followed by the constant: a*x + b*y (+ c*z + d*t) = constant.
 */
public class ResultFactory {

    private ResultFactory() {
    }

    /**
     * Only roots 1 and 2 are read, so the matrix is expected to hold two unknowns in 2 rows of 3
     * columns, which keeps the coefficient matrix square for Det.
     */
    public static TwoRootResult solveTwoRoots(ArrayExpression matrix, EvaluateConfig config) {
        LinearSystem system = new LinearSystem(matrix, config);
        if (!system.hasUniqueSolution()) {
            return new TwoRootResult(system.hasNoSolution(), !system.hasNoSolution());
        }
        return new TwoRootResult(system.root(1), system.root(2));
    }

    public static ThreeRootResult solveThreeRoots(ArrayExpression matrix, EvaluateConfig config) {
        LinearSystem system = new LinearSystem(matrix, config);
        if (!system.hasUniqueSolution()) {
            return new ThreeRootResult(system.hasNoSolution(), !system.hasNoSolution());
        }
        return new ThreeRootResult(system.root(1), system.root(2), system.root(3));
    }

    public static FourRootResult solveFourRoots(ArrayExpression matrix, EvaluateConfig config) {
        LinearSystem system = new LinearSystem(matrix, config);
        if (!system.hasUniqueSolution()) {
            return new FourRootResult(system.hasNoSolution(), !system.hasNoSolution());
        }
        return new FourRootResult(system.root(1), system.root(2), system.root(3), system.root(4));
    }

    /**
     * The system as engine text: the coefficient matrix and the constants.
     */
    private static class LinearSystem {
        private final String coefficients;
        private final String augmented;
        private final String constants;
        private final int unknowns;
        private final EvaluateConfig config;

        LinearSystem(ArrayExpression matrix, EvaluateConfig config) {
            this.config = config;
            // The last column is the constant, so a 2-by-3 matrix gives 2 unknowns.
            unknowns = matrix.getColumns() - 1;
            StringBuilder a = new StringBuilder("{");
            StringBuilder ab = new StringBuilder("{");
            StringBuilder b = new StringBuilder("{");
            for (int i = 0; i < matrix.getRows(); i++) {
                if (i > 0) {
                    a.append(',');
                    ab.append(',');
                    b.append(',');
                }
                a.append('{');
                ab.append('{');
                for (int j = 0; j < matrix.getColumns(); j++) {
                    // Each cell is rendered once and shared by the builders. For rows [1,2,5] and
                    // [3,4,6] this gives coefficients {{(1),(2)},{(3),(4)}}, augmented
                    // {{(1),(2),(5)},{(3),(4),(6)}} and the flat constants {(5),(6)}.
                    String cell = cellText(matrix.getElement(i, j), config);
                    if (j < unknowns) {
                        if (j > 0) a.append(',');
                        a.append(cell);
                    } else {
                        b.append(cell);
                    }
                    if (j > 0) ab.append(',');
                    ab.append(cell);
                }
                a.append('}');
                ab.append('}');
            }
            coefficients = a.append('}').toString();
            augmented = ab.append('}').toString();
            constants = b.append('}').toString();
        }

        private static String cellText(ExpressionList cell, EvaluateConfig config) {
            FormulaParser.validate(cell);
            return "(" + MathEvaluator.toText(cell, config) + ")";
        }

        boolean hasUniqueSolution() {
            return !EditorTheme.getInstance().evaluate("Det(" + coefficients + ")==0").isTrue();
        }

        /** A singular system has no solution when the constants raise the rank. */
        boolean hasNoSolution() {
            EditorTheme engine = EditorTheme.getInstance();
            // For x+y=1 and x+y=2 the coefficient rank is 1 and the augmented rank is 2, so this
            // returns true. For x+y=1 and 2x+2y=2 both ranks are 1, so it returns false.
            return !engine.evaluate("MatrixRank(" + coefficients + ")==MatrixRank(" + augmented + ")").isTrue();
        }

        /** The value of unknown number index (1 = x). */
        CalcResult root(int index) {
            // LinearSolve runs again for every index, so solveFourRoots solves the system four
            // times.
            return EditorTheme.evaluate("Part(LinearSolve(" + coefficients + "," + constants + ")," + index + ")", config);
        }
    }
}
