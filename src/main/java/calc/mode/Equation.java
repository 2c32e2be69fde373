package calc.mode;

import java.io.Serializable;

/**
 * An equation mode: a polynomial equation or inequality of some degree, or a system of linear
 * equations.
 */
public interface Equation extends CalcType, Serializable {
    /** The degree of the polynomial, or the number of equations of a system. */
    int getDegree();

    /** The relation between the two sides: "=", "<", "<=", ">" or ">=". */
    String getOperator();
}
