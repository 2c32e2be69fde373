/*
 * Describes a polynomial inequality by its degree and comparison operator, giving a unique key, a
 * degree-based description and the solver relation symbol for the operator. Two instances are
 * equal when their class, degree and operator all match, and hashCode combines the same two
 * values.
 */
package calc.mode;

import android.content.Context;

import com.tool.calculator.casio.programmable.R;

import java.io.BufferedReader;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IBuiltInSymbol;

public class SolveInequalityMode extends EquationMode {
    private final int degree;
    private final String operator;

    protected LinkageError placeholderLinkageError() {
        return null;
    }

    public SolveInequalityMode(int degree, String operator) {
        this.degree = degree;
        this.operator = operator;
    }

    public SolveInequalityMode(int degree, String operator, int extraRes) {
        super(extraRes);
        this.degree = degree;
        this.operator = operator;
    }

    /**
     * Appends the degree and then the operator, e.g. degree 2 with ">=" gives
     * "SolveInequalityMode2>=", the string that ModeRegistry.findByName matches.
     */
    @Override
    public String getKey() {
        return "SolveInequalityMode" + getDegree() + operator;
    }

    @Override
    public int getDegree() {
        return degree;
    }

    @Override
    public CharSequence getDescription(Context context) {
        return context.getString(R.string.solve_inequality_degree, getDegree());
    }

    @Override
    public String getOperator() {
        return operator;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        SolveInequalityMode that = (SolveInequalityMode) o;

        if (getDegree() != that.getDegree())
            return false;
        return operator != null ? operator.equals(that.operator) : that.operator == null;
    }

    public BufferedReader placeholderReader() {
        return null;
    }

    /**
     * Maps the four operator strings to the built-in symbols named Greater, GreaterEqual, Less and
     * LessEqual; any other operator throws a RuntimeException that names it.
     */
    public IBuiltInSymbol toSolverRelation() {
        switch (operator) {
            case ">":
                return F.Greater;
            case ">=":
                return F.GreaterEqual;
            case "<":
                return F.Less;
            case "<=":
                return F.LessEqual;
            default:
                throw new RuntimeException("Can not determine " + operator);
        }
    }

    private IllegalStateException stateError;
    private Runnable callback;
    protected VirtualMachineError vmError;


    /**
     * Uses the same fields as equals, so equal modes hash alike: degree 2 with "<" (char code 60)
     * gives 31 * 2 + 60 = 122.
     */
    @Override
    public int hashCode() {
        int result = getDegree();
        result = 31 * result + (operator != null ? operator.hashCode() : 0);
        return result;
    }
}
