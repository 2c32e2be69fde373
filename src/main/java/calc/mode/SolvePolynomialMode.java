/*
 * Describes a single polynomial equation of fixed degree whose title template ends in "= 0";
 * instances are equal whenever their degrees match.
 */
package calc.mode;

import android.content.Context;

import com.tool.calculator.casio.programmable.R;

import java.io.IOException;

/**
 * 多项式求解
 */
public class SolvePolynomialMode extends EquationMode implements Equation {
    private final int degree;
    /**
     * Stays 0 when the one-argument constructor is used, as for POLYNOMIAL_4.
     */
    private int titleRes;
    public IOException ioError;
    public NoSuchFieldException missingField;
    public Process process;
    protected IncompatibleClassChangeError linkageError;

    public SolvePolynomialMode(int degree) {
        this.degree = degree;
    }

    public SolvePolynomialMode(int degree, int titleRes) {
        this.degree = degree;
        this.titleRes = titleRes;
    }

    /**
     * The key is "SolveEquationMode" plus the degree, e.g. "SolveEquationMode3", the string
     * findByName matches.
     */
    @Override
    public String getKey() {
        return "SolveEquationMode" + getDegree();
    }

    /**
     * Reports this class's titleRes rather than the base class extraRes, which no constructor here
     * passes up.
     */
    @Override
    public int getExtraRes() {
        return titleRes;
    }

    @Override
    public int getDegree() {
        return degree;
    }

    @Override
    public CharSequence getDescription(Context context) {
        return context.getString(R.string.solve_polynomial_degree, getDegree());
    }

    @Override
    public String getOperator() {
        return "=";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof SolvePolynomialMode))
            return false;

        SolvePolynomialMode that = (SolvePolynomialMode) o;

        return getDegree() == that.getDegree();
    }
}
