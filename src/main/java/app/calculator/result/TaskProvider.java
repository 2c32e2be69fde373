/*
 * Fallback MenuProvider that offers the full result, the alternate forms, equation solving, the
 * derivative and the integral as steps.
 */
package app.calculator.result;

import c.n.c.equation.SolveEquationTaskProvider;
import c.n.c.polynomial.PolynomialTaskProvider;

import java.io.FileDescriptor;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Provides the default tasks used when no other provider fits the expression.
 */
public class TaskProvider implements MenuProvider {
    public FloatBuffer floatBuffer;

    @Override
    public List<CalcStep> getTasks() {
        // A new list is built on each call, in the order the steps are added here.
        ArrayList<CalcStep> list = new ArrayList<CalcStep>();
        list.add(new CalculationTasks.CalculateResultTask());
        list.add(new CalculationTasks.AlternateFormsTask());
        list.add(new SolveEquationTaskProvider.SolveEquationTask());
        list.add(new PolynomialTaskProvider.DerivativeTask());
        list.add(new PolynomialTaskProvider.IntegralTask());
        return list;
    }

    protected LinkageError createLinkError() {
        return null;
    }

    private FileDescriptor descriptor;

    protected IllegalArgumentException argumentError;
}
