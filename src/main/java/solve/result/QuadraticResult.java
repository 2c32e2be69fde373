/*
 * Holds the outcome of solveQuadratic: the two roots, the vertex coordinates and whether a is
 * negative. Every field is set once in the constructor. equals and hashCode cover all five values,
 * and toString prints them. Four further methods (isNegativeFlag, createStream, getBooleanFlag,
 * getLongValue, getDoubleValue aside from isNegativeFlag) return fixed values: isNegativeFlag
 * mirrors the flag and the others return null.
 */
package solve.result;

import app.model.CalcResult;

import java.io.DataOutputStream;

public class QuadraticResult {

    /**
     * x1 is the root computed with -Sqrt of the discriminant and x2 the root computed with +Sqrt.
     */
    private final CalcResult x1;
    private final CalcResult x2;
    /**
     * The vertex abscissa -b/(2a), whether it is a minimum or a maximum.
     */
    private CalcResult xMinMax;

    /**
     * The vertex ordinate -(b²-4ac)/(4a).
     */
    private CalcResult yMinMax;

    /**
     * True when a < 0 evaluates to true, meaning the vertex is a maximum.
     */
    private boolean lessThanZero;

    public QuadraticResult(CalcResult x1, CalcResult x2, CalcResult xMinMax
                            , CalcResult yMinMax, boolean lessThanZero) {
        this.x1 = x1;
        this.x2 = x2;
        this.xMinMax = xMinMax;
        this.yMinMax = yMinMax;
        this.lessThanZero = lessThanZero;
    }

    private boolean isNegativeFlag() {
        return lessThanZero;
    }

    private DataOutputStream createStream() {
        return null;
    }

    public boolean isLessThanZero() {
        return lessThanZero;
    }

    public CalcResult getX1() {
        return x1;
    }

    public CalcResult getX2() {
        return x2;
    }

    public CalcResult getXMinMax() {
        return xMinMax;
    }

    public CalcResult getYMinMax() {
        return yMinMax;
    }

    /**
     * The flag is compared first, then each result through its own equals. equals is called
     * directly on all four results of this object, so they must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuadraticResult)) return false;

        QuadraticResult that = (QuadraticResult) o;

        if (isNegativeFlag() != that.isNegativeFlag()) return false;
        if (!getX1().equals(that.getX1())) return false;
        if (!getX2().equals(that.getX2())) return false;
        if (!getXMinMax().equals(that.getXMinMax())) return false;
        return getYMinMax().equals(that.getYMinMax());
    }

    protected Boolean getBooleanFlag() {
        return null;
    }

    public Long getLongValue() {
        return null;
    }

    public Double getDoubleValue() {
        return null;
    }

    /**
     * Combines the same five values that equals compares, each step multiplying by 31, so equal
     * objects hash alike.
     */
    @Override
    public int hashCode() {
        int result = getX1().hashCode();
        result = 31 * result + getX2().hashCode();
        result = 31 * result + getXMinMax().hashCode();
        result = 31 * result + getYMinMax().hashCode();
        result = 31 * result + (isNegativeFlag() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // x1 and x2 are printed back to back after "x1=", with no separator.
        return "QuadraticResult{" +
                "x1=" + x1 + "" + x2 +
                ", xMinMax=" + xMinMax +
                ", yMinMax=" + yMinMax +
                ", lessThanZero=" + lessThanZero +
                '}';
    }
}
