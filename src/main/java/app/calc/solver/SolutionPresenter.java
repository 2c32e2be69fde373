/*
 * Solves the equation modes from the input matrix that the SolverView exposes through
 * setupButtons. The polynomial and system loaders first call prepareLoad and read the matrix, or
 * its first row, on the calling thread. They then wrap a solver call in a ResultMapper and run it
 * in a LoadTask, which hands the result or the failure to the SolveCallback on the main thread.
 * loadSolution instead wraps the whole matrix in one token and goes through the inherited evaluate
 * with a TaskFactory, without prepareLoad. Several members only return null.
 */
package app.calc.solver;

import android.os.AsyncTask;
import android.view.View;

import com.tool.calculator.casio.programmable.main.CalculatorActivity;

import java.io.BufferedWriter;
import java.io.FilterInputStream;
import java.io.InvalidObjectException;
import java.math.BigInteger;

import app.mvp.Contracts.DisplayView;
import app.mvp.Context2;
import calc.mode.SolveInequalityMode;
import app.calc.solver.algorithm.EquationParser;
import solve.equation.QuadraticSolver;
import app.calc.solver.algorithm.ResultFactory;
import solve.result.FourRootResult;
import solve.result.QuadraticResult;
import solve.result.SolutionList;
import solve.result.ThreeRootResult;
import solve.result.TwoRootResult;
import app.matrix.ArrayExpression;
import app.matrix.ExpressionList;
import expr.config.EvaluateConfig;
import expr.error.ValueException;
import app.task.EvalTaskBase.ResultListener;
import app.task.EvalTaskBase.TaskFactory;
import app.model.CalcResult;
import app.math.matrix.AbstractMatrix;
import app.math.matrix.MatrixFactory;
import calc.token.Token;

/**
 * Presenter that solves the equation modes, running the solvers in background tasks.
 */
public class SolutionPresenter extends Context2 implements SolverContract.SolutionLoader {

    protected BigInteger precision;
    public Appendable output;
    private FilterInputStream inputStream;
    public UnsupportedOperationException lastError;

    /**
     * Passes the activity, the solver view and the screen view to Context2.
     */
    public SolutionPresenter(CalculatorActivity engine, SolverContract.SolverView solverView, DisplayView screenView) {
        super(engine, solverView, screenView);
    }

    private void prepareLoad() {
        // show the loading state and stop the screen before solving
        showLoading();
        ((CalculatorActivity) engine).setBusy(true);
        screenView.stop();
    }

    /**
     * Returns null, as do the two methods after it.
     */
    private Short getShortValue() {
        return null;
    }

    private Appendable createAppendable() {
        return null;
    }

    private InvalidObjectException createObjectError() {
        return null;
    }

    /**
     * Gets the inequality equations solution and evaluate the result, and call
     * {@link ResultListener} to callback.
     */
    @Override
    public void loadSolution(final SolveInequalityMode equation, ResultListener callback) {
        // getView must return the SolverView for this cast to hold.
        SolverContract.SolverView view = (SolverContract.SolverView) getView();
        // Wraps the whole input matrix as a single token so the inherited evaluate can take an
        // ExpressionList.
        ExpressionList matrix = new ExpressionList(new Token[]{MatrixFactory.wrap(view.setupButtons())});

        TaskFactory factory = new TaskFactory() {
            @Override
            public CalcResult create(ExpressionList expr, EvaluateConfig settings) {
                // Unwraps that token back into a matrix and passes only row 0, the single row an
                // inequality mode has.
                ExpressionList[] row = ((AbstractMatrix) expr.get(0)).getMatrix().getRow(0);
                return EquationParser.parse(row, equation, settings);
            }
        };
        // Runs with the current settings and reports through the ResultListener.
        evaluate(matrix, factory, getSettings(), callback);
    }

    @Override
    public void loadQuadratic(SolveCallback<QuadraticResult> callback) {
        // switch to the loading state before solving in the background
        prepareLoad();
        SolverContract.SolverView solverView = (SolverContract.SolverView) getView();
        // Polynomial modes have one row, so only row 0 is read. It is taken here, before the task
        // starts.
        ExpressionList[] row = solverView.setupButtons().getRow(0);
        ResultMapper<QuadraticResult, ExpressionList[]> mapper = new ResultMapper<QuadraticResult, ExpressionList[]>() {
            @Override
            public QuadraticResult map(ExpressionList[] expression, View view) {
                // The view argument is not used, since LoadTask passes null.
                QuadraticSolver solver = new QuadraticSolver();
                // map runs in doInBackground, so getSettings is read off the main thread.
                QuadraticResult result = solver.solveQuadratic(expression, getSettings());
                return result;
            }
        };

        LoadTask<ExpressionList[], QuadraticResult> task = new LoadTask<>(mapper, callback);
        task.execute(row);
    }

    @Override
    public void showError(Exception exp) {
        super.showError(exp);
        // After the inherited handling, the error text is also shown as the view's subtitle.
        String err = describeError(exp);
        getView().setSubtitle(err);
    }

    @Override
    public void loadRoots(SolveCallback<SolutionList> callback) {
        // switch to the loading state before solving in the background
        prepareLoad();
        SolverContract.SolverView solverView = (SolverContract.SolverView) getView();
        ExpressionList[] row = solverView.setupButtons().getRow(0);
        ResultMapper<SolutionList, ExpressionList[]> mapper = new ResultMapper<SolutionList, ExpressionList[]>() {
            @Override
            public SolutionList map(ExpressionList[] expression, View view) {
                QuadraticSolver solver = new QuadraticSolver();
                // Unlike loadQuadratic, this asks the solver for every root as a SolutionList.
                SolutionList solutionList = solver.solveAll(expression, getSettings());
                return solutionList;
            }
        };

        LoadTask<ExpressionList[], SolutionList> task = new LoadTask<>(mapper, callback);
        task.execute(row);
    }

    @Override
    public void loadTwoEquations(SolveCallback<TwoRootResult> callback) {
        // switch to the loading state before solving in the background
        prepareLoad();
        SolverContract.SolverView solverView = (SolverContract.SolverView) getView();
        // System modes pass the whole matrix, with one row per equation.
        ArrayExpression expr = solverView.setupButtons();
        ResultMapper<TwoRootResult, ArrayExpression> mapper = new ResultMapper<TwoRootResult, ArrayExpression>() {
            @Override
            public TwoRootResult map(ArrayExpression expression, View view) {
                return ResultFactory.solveTwoRoots(expression, getSettings());
            }
        };

        LoadTask<ArrayExpression, TwoRootResult> task = new LoadTask<>(mapper, callback);
        task.execute(expr);
    }

    @Override
    public void loadThreeEquations(SolveCallback<ThreeRootResult> callback) {
        // switch to the loading state before solving in the background
        prepareLoad();
        SolverContract.SolverView solverView = (SolverContract.SolverView) getView();
        ArrayExpression expr = solverView.setupButtons();
        ResultMapper<ThreeRootResult, ArrayExpression> mapper = new ResultMapper<ThreeRootResult, ArrayExpression>() {
            @Override
            public ThreeRootResult map(ArrayExpression expression, View view) {
                // Same path as loadTwoEquations, using the three-equation solver.
                return ResultFactory.solveThreeRoots(expression, getSettings());
            }
        };

        LoadTask<ArrayExpression, ThreeRootResult> task = new LoadTask<>(mapper, callback);
        task.execute(expr);
    }

    @Override
    public void loadFourEquations(SolveCallback<FourRootResult> callback) {
        // switch to the loading state before solving in the background
        prepareLoad();
        SolverContract.SolverView solverView = (SolverContract.SolverView) getView();
        ArrayExpression expr = solverView.setupButtons();
        ResultMapper<FourRootResult, ArrayExpression> mapper = new ResultMapper<FourRootResult, ArrayExpression>() {
            @Override
            public FourRootResult map(ArrayExpression expression, View view) {
                // Same path as loadTwoEquations, using the four-equation solver.
                return ResultFactory.solveFourRoots(expression, getSettings());
            }
        };

        LoadTask<ArrayExpression, FourRootResult> task = new LoadTask<>(mapper, callback);
        task.execute(expr);
    }

    /**
     * Runs a {@link ResultMapper} in the background and passes its result, or the failure, to the
     * callback on the main thread.
     *
     * @param <I> The input type of the mapper
     * @param <R> The result type of callback
     */
    static class LoadTask<I, R> extends AsyncTask<I, Void, R> {
        private final ResultMapper<R, I> mapper;
        private final SolveCallback<R> callback;
        /**
         * Records what the background step threw, for onPostExecute to pass on.
         */
        private Exception failure;
        protected IllegalAccessException accessError;

        LoadTask(ResultMapper<R, I> mapper, SolveCallback<R> callback) {
            this.mapper = mapper;
            this.callback = callback;
        }

        /**
         * Returns null.
         */
        protected BufferedWriter createWriter(){
            return null;
        }

        @Override
        public final R doInBackground(I[] expressions) {
            R result = null;
            try {
                result = mapper.map(expressions[0], null);
            } catch (Exception ex) {
                failure = ex;
            } catch (Error er) {
                // Errors such as a StackOverflowError are wrapped in a ValueException, so the
                // callback is handed an Exception type.
                failure = new ValueException(er);
            }
            // On failure the result stays null, which onPostExecute reads as the failure signal.
            return result;
        }

        @Override
        public void onPostExecute(final R result) {
            // failure case
            if (result == null) {
                callback.onError(failure);
                return;
            }

            // successful case
            callback.onResult(result);
        }

        protected NumberFormatException parseError;
    }

    /**
     * Returns null.
     */
    protected Float getFloatValue(){
        return null;
    }

}
