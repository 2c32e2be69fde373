/*
 * Drives the equation-solver screen. While a cell is being typed, "=" evaluates that cell in
 * decimal complex mode and writes the value back; otherwise "=" asks the screen to solve, choosing
 * the request by the runtime type of the solver mode. Each solve reports through a callback to
 * applyResult, which hands the answer to the BaseSolveResultHandler; the handler then pages
 * through the answers as the user presses keys. The presenter and handler share state: the handler
 * keeps a back-reference set here, and actionType decides whether clicks reach the handler
 * (SOLVE_RESULT) and whether cursor keys move between cells (anything but NORMAL). Memory,
 * history, shift and alpha keys are turned away as unsupported.
 */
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

public class SolvePresenter<R> extends BasePresenter {
    /**
     * The mode's runtime class picks the solve path in onEqualsPressed and graph, and the same
     * object is returned as the calc type.
     */
    private final Equation solver;
    /**
     * May be null; then the constructor and attachView skip linking it and result clicks are
     * reported as not handled.
     */
    private BaseSolveResultHandler<R> handler;

    public SolvePresenter(Equation solver,
                          BaseSolveResultHandler<R> handler) {
        this.solver = solver;
        this.handler = handler;
        // Links the handler back to this presenter so its steps can drive the view; attachView
        // sets the link again after each attach.
        if (this.handler != null) this.handler.setPresenter(this);
    }

    @Override
    public void handleHistory() {
        // History, store, recall, shift, clear-memory and alpha keys all report unsupported here,
        // and those that return a flag return false.
        onUnsupported();
    }

    @Override
    public boolean handleStore() {
        onUnsupported();
        return false;
    }

    @Override
    public boolean handleRecall() {
        onUnsupported();
        return false;
    }

    @Override
    public boolean handleShift() {
        onUnsupported();
        return false;
    }

    @Override
    public void handleClearMemory() {
        onUnsupported();
    }

    @Override
    public boolean handleAlpha() {
        onUnsupported();
        return false;
    }

    public SolverContract.SolverView getView() {
        // Assumes the attached screen view implements SolverView; any other view fails here with a
        // ClassCastException.
        return (SolverContract.SolverView) super.getScreenView();
    }

    @Override
    public void attachView(Contracts.ActivityView view) {
        super.attachView(view);
        if (handler != null) handler.setPresenter(this);
    }

    @Override
    public boolean handleKeyCode(int step) {
        // No key codes are handled here; false leaves them to the caller.
        return false;
    }

    @Override
    public boolean consumeClick(View view) {
        // While a solve result is shown, every click (=, AC, S⇔D, graph) goes to the handler,
        // which moves its own page on each press.
        switch (actionType) {
            case SOLVE_RESULT:
                if (handler != null) {
                    handler.onButtonClick(view);
                    return true;
                } else return false;
            default:
                return super.consumeClick(view);
        }
    }

    @Override
    public boolean onEqualsPressed(ResultListener... listeners) {
        // Any state but NORMAL means no cell is being typed, so "=" starts a solve; in NORMAL the
        // typed cell is evaluated instead.
        if (isSolveMode()) {
            if (solver instanceof SolvePolynomialMode) {
                // Degree 2 gets a QuadraticResult with roots and turning point; any other degree
                // gets a SolutionList of roots.
                if (solver.getDegree() == 2) {
                    ((SolverContract.SolutionLoader) screenView).loadQuadratic(new SolveCallback<QuadraticResult>() {
                        @Override
                        public void onResult(QuadraticResult result) {
                            // The raw cast lets the generic applyResult accept the handler, so the
                            // handler given to the constructor must take this mode's result type.
                            applyResult(result, (BaseSolveResultHandler) handler);
                        }

                        @Override
                        public void onError(Exception e) {
                            showError(e);
                        }
                    });
                } else {
                    ((SolverContract.SolutionLoader) screenView).loadRoots(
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
                // The equation count picks the result shape; a count other than 2, 3 or 4 starts
                // no solve, yet the method still returns true.
                final int equationCount = ((SolveSystemMode) solver).getEquationCount();
                switch (equationCount) {
                    case 2: {
                        ((SolverContract.SolutionLoader) screenView).loadTwoEquations(new SolveCallback<TwoRootResult>() {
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
                        ((SolverContract.SolutionLoader) screenView).loadThreeEquations(new SolveCallback<ThreeRootResult>() {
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
                        ((SolverContract.SolutionLoader) screenView).loadFourEquations(callback);
                        break;
                    }
                }
            } else if (solver instanceof SolveInequalityMode) {
                ((SolverContract.SolutionLoader) screenView).loadSolution(((SolveInequalityMode) this.solver), new ResultListener() {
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

            // Typing path: the listener writes the value into the current cell and steps the
            // selection down unless it is already on the last cell.
            ResultListener resultListener = new ResultListener() {
                @Override
                public void onResult(CalcResult result) {
                    // The result's input expression is kept as the stored answer before the view
                    // is updated.
                    Variables.storeAnswer(result.getInput());
                    ((SolverContract.SolverView) display).resume();
                    ((SolverContract.SolverView) display).updateCell(expressions, result);
                    if (!((SolverContract.SolverView) display).isLastCellSelected()) ((SolverContract.SolverView) display).moveDown();
                    // Leaving NORMAL means the next "=" solves and the cursor keys move between
                    // cells.
                    setActionType(ActionType.EVAL_RESULT);
                    ((SolverContract.SolverView) display).setCursorVisible(false);
                }

                @Override
                public void onError(Exception e) {
                    ((SolverContract.SolutionLoader) getScreen()).showError(e);
                    ((SolverContract.SolverView) display).resume();
                }
            };
            // Cell evaluation always uses decimal output with complex numbers enabled, set on the
            // object returned by copy() of the screen settings.
            EvaluateConfig config = ((SolverContract.SolutionLoader) screenView).getSettings().copy();
            config.setCalculateType(CalculateType.DECIMAL);
            config.setComplexOutputFormat(ComplexMode.COMPLEX);
            config.setComplexMode(true);

            ((SolverContract.SolutionLoader) screenView).evaluate(expressions, resultListener, config);
        }
        return true;
    }

    @Override
    protected CalcType getCalcType() {
        return solver;
    }

    /**
     * Solve mode: no cell is being typed (a cell was just entered or a solve is shown), so "="
     * solves and the cursor keys move between the cells.
     */
    public boolean isSolveMode() {
        return actionType != ActionType.NORMAL;
    }

    /** The value the handler shows becomes the current result (null: none). */
    public void displayResult(CalcResult result) {
        setCurrentResult(result);
    }

    /** Empties the input line when the result view is left. */
    public void clearInput() {
        expressions.clear();
        // Clears and redraws; resetInput clears without a redraw because a result is about to be
        // written into the line.
        refresh();
    }

    /** Empties the input line before a result is shown in it. */
    public void resetInput() {
        expressions.clear();
    }

    @Override
    public boolean handleScrollStart() {
        // updateAngleMode runs on every press, even outside solve mode; only when it returns true
        // and a solve is active does the key move up a cell, otherwise the base handler runs.
        final boolean result = getView().updateAngleMode();
        if (result && isSolveMode()) {
            ((SolverContract.SolverView) display).moveUp();
            return true;
        }
        return super.handleScrollStart();
    }

    @Override
    public boolean handleSelect() {
        final boolean result = getView().updateAngleMode();
        if (result && isSolveMode()) {
            ((SolverContract.SolverView) display).moveDown();
            return true;
        }
        return super.handleSelect();
    }

    @Override
    public boolean handleFinish() {
        final boolean result = getView().updateAngleMode();
        if (result && isSolveMode()) {
            ((SolverContract.SolverView) display).moveLeft();
            return true;
        }
        return super.handleFinish();
    }

    @Override
    public boolean handleUpKey() {
        final boolean result = getView().updateAngleMode();
        if (result && isSolveMode()) {
            ((SolverContract.SolverView) display).moveRight();
            return true;
        }
        return super.handleUpKey();
    }

    @Override
    public boolean handleSubmit() {
        // Leaving a result, or submitting an empty line, refreshes the output type and shows the
        // cursor before the base submit runs; afterwards the state is always back to NORMAL
        // editing.
        if (isSolveMode() || expressions.isEmpty()) {
            ((SolverContract.SolverView) display).updateOutputType();
            ((SolverContract.SolverView) display).setCursorVisible(true);
        }
        super.handleSubmit();
        setActionType(ActionType.NORMAL);
        return false;
    }

    /**
     * show include graph for result
     *
     * @return true if this function working with current expression
     */
    @Override
    public boolean graph() {
        // Only polynomial modes plot; false leaves the graph key to the caller for any other mode.
        if (solver instanceof SolvePolynomialMode) {
            try {
                // Row 0 of the cell grid holds the coefficients, which QuadraticSolver turns into
                // a polynomial string in x.
                ExpressionList[] cells = getView().setupButtons().getRow(0);
                EvaluateConfig config = getDisplaySettings();

                String polynomial = new QuadraticSolver().formatPolynomial(cells, config, "x");
                // The text is parsed and re-formatted into the expression form that
                // CartesianFunction takes.
                String expr = MathEvaluator.format(EditorTheme.getInstance().parse(polynomial));
                ArrayList<Plottable> plottables = new ArrayList<>();
                CalculatorSettings settings = ((SolverContract.SolutionLoader) screenView).getViewModel();
                ChartTheme theme;
                // The graph theme comes from the settings when they are GraphSettings, and
                // DarkTheme is the fallback.
                if (settings instanceof GraphSettings) {
                    theme = ((GraphSettings) settings).getGraphTheme();
                } else {
                    theme = new DarkTheme();
                }
                // The colour is picked before the curve is added, so ColorPicker sees an empty
                // list.
                final int graphColor = ColorPicker.pickColor(theme, plottables);
                CartesianFunction plottable =
                        new CartesianFunction(expr, graphColor);
                plottables.add(plottable);
                ((SolverContract.SolutionLoader) screenView).showList(plottables, "Solve.xml");
            } catch (Exception e) {
                ((SolverContract.SolutionLoader) getScreen()).showError(e);
            }
            // True even when plotting failed, because the failure has already been shown as an
            // error.
            return true;
        }
        return false;
    }

    public void onKeyG() {
        // onKeyG, onKeyH2, onKeyI and onKeyJ all report unsupported; the last three return false.
        onUnsupported();
    }

    @Override
    public Contracts.ScreenView getScreenView() {
        return getView();
    }

    public boolean onKeyH2() {
        onUnsupported();
        return false;
    }

    public boolean onKeyI() {
        onUnsupported();
        return false;
    }

    public boolean onKeyJ() {
        onUnsupported();
        return false;
    }

    protected void showError(Exception e) {
        ((SolverContract.SolutionLoader) getScreen()).showError(e);
        // A failed solve drops back to NORMAL so the cells can be edited again, and the display is
        // resumed.
        setActionType(ActionType.NORMAL);
        ((SolverContract.SolverView) display).resume();
    }

    private <T> void applyResult(T result, BaseSolveResultHandler<T> handler) {
        ((SolverContract.SolverView) display).resume();
        handler.clearResult();
        handler.showResult(result);
        setActionType(ActionType.SOLVE_RESULT);
    }

}
