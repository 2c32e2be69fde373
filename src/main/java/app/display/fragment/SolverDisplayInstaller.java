package app.display.fragment;

import com.tool.calculator.casio.programmable.main.CalculatorActivity;

import app.calc.solver.MatrixSolverFragment;
import app.calc.solver.SolutionPresenter;
import app.keypad.bindings.FragmentInstaller;
import app.solver.SolvePresenter;
import app.solver.handler.BaseSolveResultHandler;
import app.solver.handler.ExtremaSolveResultHandler;
import app.solver.handler.LinearSolveResultHandler;
import app.solver.handler.ListSolveResultHandler;
import app.solver.handler.ResultValueHandler;
import app.solver.handler.SystemSolve2ResultHandler;
import app.solver.handler.SystemSolve3ResultHandler;
import calc.mode.Equation;
import calc.mode.SolvePolynomialMode;
import calc.mode.SolveSystemMode;

/**
 * Installs the coefficient matrix of an equation mode (MatrixSolverFragment) into the calculator
 * activity, with the SolutionPresenter that solves it; one fragment a mode.
 */
public class SolverDisplayInstaller implements FragmentInstaller<CalculatorActivity> {
    private final Equation mode;

    public SolverDisplayInstaller(Equation mode) {
        this.mode = mode;
    }

    @Override
    public void installFragment(CalculatorActivity host) {
        String tag = "MatrixSolverFragment" + mode.getKey();
        MatrixSolverFragment displayFragment = (MatrixSolverFragment) host.findFragment(tag);
        if (displayFragment == null) {
            displayFragment = MatrixSolverFragment.newInstance(mode);
        }
        host.setController(new SolutionPresenter(host, displayFragment, host.getInputView()));
        host.showFragment(displayFragment, tag);
    }

    /**
     * The presenter of an equation mode, with the handler that shows the kind of result its solve
     * gives: a quadratic's roots and extreme point, the roots of a higher degree, the unknowns of a
     * system of 2, 3 or 4 equations, or the solution set of an inequality.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static SolvePresenter createPresenter(Equation mode) {
        BaseSolveResultHandler handler;
        if (mode instanceof SolvePolynomialMode) {
            handler = mode.getDegree() == 2 ? new ExtremaSolveResultHandler() : new ListSolveResultHandler();
        } else if (mode instanceof SolveSystemMode) {
            int count = ((SolveSystemMode) mode).getEquationCount();
            handler = count == 2 ? new SystemSolve2ResultHandler()
                    : count == 3 ? new SystemSolve3ResultHandler() : new LinearSolveResultHandler();
        } else {
            handler = new ResultValueHandler();
        }
        return new SolvePresenter(mode, handler);
    }
}
