package app.solver;

import android.view.View;

import app.mvp.Contracts;
import app.compute.BasePresenter;
import app.display.ActionType;
import calc.mode.CalcType;
import calc.mode.Equation;
import calc.mode.SolveInequalityMode;
import calc.mode.SolvePolynomialMode;
import calc.mode.SolveSystemMode;
import app.calc.solver.SolveCallback;
import app.calc.solver.SolverContract;
import solve.equation.QuadraticSolver;
import app.solver.handler.BaseSolveResultHandler;
import solve.result.FourRootResult;
import solve.result.QuadraticResult;
import solve.result.SolutionList;
import solve.result.ThreeRootResult;
import solve.result.TwoRootResult;
import app.matrix.ExpressionList;
import app.engine.rules.EditorTheme;
import expr.config.CalculateType;
import expr.config.ComplexMode;
import expr.config.EvaluateConfig;
import app.model.CalcResult;
import app.task.EvalTaskBase.ResultListener;
import app.formula.MathEvaluator;
import app.symbol.Variables;
import graph.function.CartesianFunction;
import graph.function.Plottable;
import app.graph.theme.ChartTheme;
import app.graph.theme.ColorPicker;
import app.graph.theme.DarkTheme;
import app.settings2.CalculatorSettings;
import app.settings2.GraphSettings;
import java.util.ArrayList;

/**
 * Presenter for the solver screen. In solve mode it asks the loader to solve and passes each
 * result to the handler, which shows it one step at a time. Otherwise it evaluates the entered
 * expression like a normal calculator.
 */
public class SolvePresenter<R> extends BasePresenter {
    private final Equation solver;
    private BaseSolveResultHandler<R> handler;

    /**
     * The handler may be null. Without it, button clicks in SOLVE_RESULT state are not handled
     * here.
     */
    public SolvePresenter(Equation solver,
                          BaseSolveResultHandler<R> handler) {
        this.solver = solver;
        this.handler = handler;
        if (this.handler != null) this.handler.setPresenter(this);
    }

    /**
     * Keys that have no meaning on the solver screen only report that they are unsupported.
     */
    @Override
    public void onKeyA() {
        onUnsupported();
    }

    @Override
    public boolean onKeyB() {
        onUnsupported();
        return false;
    }

    @Override
    public boolean onKeyC() {
        onUnsupported();
        return false;
    }

    @Override
    public boolean onKeyD() {
        onUnsupported();
        return false;
    }

    @Override
    public void onKeyE() {
        onUnsupported();
    }

    @Override
    public boolean onKeyF() {
        onUnsupported();
        return false;
    }

    /**
     * Calls super.getScreenView(), so the getScreenView() override below does not recurse through
     * this method.
     */
    public SolverContract.SolverView getView() {
        return (SolverContract.SolverView) super.getScreenView();
    }

    /**
     * Links the handler again after the base attach, so the handler reaches this presenter once a
     * view is attached.
     */
    @Override
    public void attachView(Contracts.ActivityView view) {
        super.attachView(view);
        handler.setPresenter(this);
    }

    @Override
    public boolean onStep(int step) {
        return false;
    }

    /**
     * Only SOLVE_RESULT sends clicks to the handler, which steps through the roots. Once the
     * handler calls cancelEvaluation the state becomes EVAL_RESULT and clicks go back to the base
     * class.
     */
    @Override
    public boolean onButtonClick(View view) {
        switch (actionType) {
            case SOLVE_RESULT:
                if (handler != null) {
                    handler.onButtonClick(view);
                    return true;
                } else return false;
            default:
                return super.onButtonClick(view);
        }
    }

    /**
     * Always returns true. In solve mode, a system whose equation count is not 2, 3 or 4 registers
     * no callback.
     */
    @Override
    public boolean calculate(ResultListener... listeners) {
        if (isSolveMode()) {
            // The result type depends on the solver: a degree-2 polynomial gives a QuadraticResult
            // and any other degree gives a SolutionList. The handler passed to the constructor
            // must accept that type. The raw cast hides a mismatch until the handler reads the
            // result.
            if (solver instanceof SolvePolynomialMode) {
                if (solver.getDegree() == 2) {
                    ((SolverContract.SolutionLoader) loader).setCallback(new SolveCallback<QuadraticResult>() {
                        @Override
                        public void onResult(QuadraticResult result) {
                            applyResult(result, (BaseSolveResultHandler) handler);
                        }

                        @Override
                        public void onError(Exception e) {
                            showError(e);
                        }
                    });
                } else {
                    ((SolverContract.SolutionLoader) loader).removeListener(
                            new SolveCallback<SolutionList>() {

                                @Override
                                public void onResult(SolutionList result) {
                                    applyResult(result, (BaseSolveResultHandler) handler);
                                }

                                @Override
                                public void onError(Exception e) {
                                    showError(e);
                                }
                            });
                }
            } else if (solver instanceof SolveSystemMode) {
                // 2, 3 and 4 equations give TwoRootResult, ThreeRootResult and FourRootResult.
                final int equationCount = ((SolveSystemMode) solver).getEquationCount();
                switch (equationCount) {
                    case 2: {
                        ((SolverContract.SolutionLoader) loader).loadSystem(new SolveCallback<TwoRootResult>() {
                            @Override
                            public void onResult(TwoRootResult result) {
                                applyResult(result, (BaseSolveResultHandler) handler);
                            }

                            @Override
                            public void onError(Exception e) {
                                showError(e);
                            }
                        });
                        break;
                    }
                    case 3: {
                        ((SolverContract.SolutionLoader) loader).loadPolynomial(new SolveCallback<ThreeRootResult>() {
                            @Override
                            public void onResult(ThreeRootResult result) {
                                applyResult(result, (BaseSolveResultHandler) handler);
                            }

                            @Override
                            public void onError(Exception e) {
                                showError(e);
                            }
                        });
                        break;
                    }
                    case 4: {
                        SolveCallback<FourRootResult> callback =
                                new SolveCallback<FourRootResult>() {
                                    @Override
                                    public void onResult(FourRootResult result) {
                                        applyResult(result, (BaseSolveResultHandler) handler);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        showError(e);
                                    }
                                };
                        ((SolverContract.SolutionLoader) loader).loadFunction(callback);
                        break;
                    }
                }
            } else if (solver instanceof SolveInequalityMode) {
                ((SolverContract.SolutionLoader) loader).loadSolution(((SolveInequalityMode) this.solver), new ResultListener() {
                    @Override
                    public void onResult(CalcResult result) {
                        applyResult(result, (BaseSolveResultHandler) handler);
                    }

                    @Override
                    public void onError(Exception e) {
                        showError(e);
                    }
                });
            }
            return true;
        } else {

            // Outside solve mode the answer is stored, the current cell is updated, and the cursor
            // moves to the next cell unless it is already on the last one.
            ResultListener resultListener = new ResultListener() {
                @Override
                public void onResult(CalcResult result) {
                    Variables.storeAnswer(result.getInput());
                    ((SolverContract.SolverView) view).resume();
                    ((SolverContract.SolverView) view).updateCell(expressions, result);
                    if (!((SolverContract.SolverView) view).isLastCellSelected()) ((SolverContract.SolverView) view).moveDown();
                    setState(ActionType.EVAL_RESULT);
                    ((SolverContract.SolverView) view).setVisible(false);
                }

                @Override
                public void onError(Exception e) {
                    ((SolverContract.SolutionLoader) getActivityView()).showError(e);
                    ((SolverContract.SolverView) view).resume();
                }
            };
            // This evaluation always gives a decimal result with complex numbers allowed, whatever
            // the calculate type was before.
            EvaluateConfig config = ((SolverContract.SolutionLoader) loader).getConfig().copy();
            config.setCalculateType(CalculateType.DECIMAL);
            config.setComplexOutputFormat(ComplexMode.COMPLEX);
            config.setComplexMode(true);

            ((SolverContract.SolutionLoader) loader).evaluate(expressions, resultListener, config);
        }
        return true;
    }

    @Override
    protected CalcType getCalcType() {
        return solver;
    }

    @Override
    public boolean onKeyH() {
        // updateAngleMode runs before the mode check, so it runs in every mode. The key moves the
        // cursor only in solve mode and only when that call returns true. Otherwise the base class
        // handles it.
        final boolean result = getView().updateAngleMode();
        if (result && isSolveMode()) {
            ((SolverContract.SolverView) view).moveUp();
            return true;
        }
        return super.onKeyH();
    }

    @Override
    public boolean onUp() {
        // In solve mode the up key moves the cursor down here, not up.
        final boolean result = getView().updateAngleMode();
        if (result && isSolveMode()) {
            ((SolverContract.SolverView) view).moveDown();
            return true;
        }
        return super.onUp();
    }

    @Override
    public boolean onDown() {
        // In solve mode the down key moves the cursor left here.
        final boolean result = getView().updateAngleMode();
        if (result && isSolveMode()) {
            ((SolverContract.SolverView) view).moveLeft();
            return true;
        }
        return super.onDown();
    }

    @Override
    public boolean onRight() {
        final boolean result = getView().updateAngleMode();
        if (result && isSolveMode()) {
            ((SolverContract.SolverView) view).moveRight();
            return true;
        }
        return super.onRight();
    }

    /**
     * Shows the output area again and updates its type, but only in solve mode or when there is no
     * expression. Then it resets the base state and returns to NORMAL. It always returns false.
     */
    @Override
    public boolean onReset() {
        if (isSolveMode() || expressions.isEmpty()) {
            ((SolverContract.SolverView) view).updateOutputType();
            ((SolverContract.SolverView) view).setVisible(true);
        }
        super.onReset();
        setState(ActionType.NORMAL);
        return false;
    }

    /**
     * show include graph for result
     *
     * @return true if this function working with current expression
     */
    @Override
    public boolean exportGraph() {
        // Only polynomial mode can be graphed. It turns the first group of cells into a polynomial
        // in x and plots it as one Cartesian function.
        if (solver instanceof SolvePolynomialMode) {
            try {
                ExpressionList[] cells = getView().setupButtons().getRow(0);
                EvaluateConfig config = createEvaluateConfig();

                String polynomial = new QuadraticSolver().formatPolynomial(cells, config, "x");
                String expr = MathEvaluator.format(EditorTheme.getInstance().parse(polynomial));
                ArrayList<Plottable> plottables = new ArrayList<>();
                CalculatorSettings settings = ((SolverContract.SolutionLoader) loader).getSettings();
                ChartTheme theme;
                // If the settings are not GraphSettings, the dark theme is used.
                if (settings instanceof GraphSettings) {
                    theme = ((GraphSettings) settings).getGraphTheme();
                } else {
                    theme = new DarkTheme();
                }
                // The colour is picked while the list is still empty, so it does not depend on any
                // plot added here.
                final int graphColor = ColorPicker.pickColor(theme, plottables);
                CartesianFunction plottable =
                        new CartesianFunction(expr, graphColor);
                plottables.add(plottable);
                ((SolverContract.SolutionLoader) loader).showList(plottables, "Solve.xml");
            } catch (Exception e) {
                ((SolverContract.SolutionLoader) getActivityView()).showError(e);
            }
            // Returns true even when an exception was caught and shown, because the mode does
            // support graphing.
            return true;
        }
        return false;
    }

    @Override
    public void onKeyG() {
        onUnsupported();
    }

    @Override
    public Contracts.ScreenView getScreenView() {
        return getView();
    }

    @Override
    public boolean onKeyH2() {
        onUnsupported();
        return false;
    }

    @Override
    public boolean onKeyI() {
        onUnsupported();
        return false;
    }

    @Override
    public boolean onKeyJ() {
        onUnsupported();
        return false;
    }

    /**
     * A failed solve goes back to NORMAL, so clicks stop going to the handler.
     */
    private void showError(Exception e) {
        ((SolverContract.SolutionLoader) getActivityView()).showError(e);
        setState(ActionType.NORMAL);
        ((SolverContract.SolverView) view).resume();
    }

    /**
     * Order: resume the view, clear the old result, show the new one from step 0, and only then
     * switch to SOLVE_RESULT so later clicks go to the handler.
     */
    private <T> void applyResult(T result, BaseSolveResultHandler<T> handler) {
        ((SolverContract.SolverView) view).resume();
        handler.clearResult();
        handler.showResult(result);
        setState(ActionType.SOLVE_RESULT);
    }

}
