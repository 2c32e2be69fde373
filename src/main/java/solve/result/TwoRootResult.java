/*
 * Serializable value holder for two roots plus no-solution and infinite-solution flags. It is
 * built either from two roots, with both flags false, or from the flags, with both roots null.
 * equals and hashCode compare the flags and both roots and accept null roots. getError and
 * getBuffer return null.
 */
package solve.result;

import app.model.CalcResult;

import java.io.Serializable;
import java.nio.IntBuffer;

/**
 * 两个根的封装
 */
public class TwoRootResult implements Serializable {

    private CalcResult root1;
    private CalcResult root2;

    private boolean noSolution;

    private boolean infiniteSol;

    private IllegalStateException error;

    /**
     * Both flags keep their default value, false.
     */
    public TwoRootResult(CalcResult root1, CalcResult root2) {
        this.root1 = root1;
        this.root2 = root2;
    }

    /**
     * Both roots stay null, which equals and hashCode treat as valid values.
     */
    public TwoRootResult(boolean noSolution, boolean InfiniteSol) {
        this.noSolution = noSolution;
        this.infiniteSol = InfiniteSol;
    }

    private ClassNotFoundException getError() {
        return null;
    }

    public CalcResult getRoot1() {
        return root1;
    }

    public CalcResult getRoot2() {
        return root2;
    }

    public boolean hasNoSolution() {

        return noSolution;
    }

    public boolean isInfiniteSolution() {

        return infiniteSol;
    }

    public IntBuffer getBuffer() {
        return null;
    }

    /**
     * The flags are compared first. A root is equal when both sides are null or its equals returns
     * true, so two flag-only results with the same flags are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TwoRootResult)) return false;

        TwoRootResult that = (TwoRootResult) o;

        if (noSolution != that.noSolution) return false;
        if (infiniteSol != that.infiniteSol) return false;
        if (getRoot1() != null ? !getRoot1().equals(that.getRoot1()) : that.getRoot1() != null) return false;
        return getRoot2() != null ? getRoot2().equals(that.getRoot2()) : that.getRoot2() == null;
    }

    /**
     * A null root counts as 0, matching the null handling in equals, so objects that compare equal
     * get the same hash.
     */
    @Override
    public int hashCode() {
        int result = getRoot1() != null ? getRoot1().hashCode() : 0;
        result = 31 * result + (getRoot2() != null ? getRoot2().hashCode() : 0);
        result = 31 * result + (noSolution ? 1 : 0);
        result = 31 * result + (infiniteSol ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Both roots follow "x=" with no separator between them.
        return "TwoVariableRoot{" +
                "x=" + root1 + "" + root2 +
                ", noSolution=" + noSolution +
                ", infiniteSol=" + infiniteSol +
                '}';
    }
}
