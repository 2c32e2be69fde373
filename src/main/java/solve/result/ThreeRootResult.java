/*
 * Serializable value holder for up to three roots and two flags, no solution and infinite
 * solutions. One constructor sets the roots and leaves both flags false. The other sets only the
 * flags and leaves the roots null. The root and flag getters return what the constructors stored.
 * computeFlag, getContext, getInputStream and getFilterStream return null. The protected fields
 * are not set by any constructor here.
 */
package solve.result;

import app.model.CalcResult;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.FilterOutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.math.MathContext;

public class ThreeRootResult implements Serializable {

    protected CloneNotSupportedException error;
    protected BigInteger count;
    protected DataOutputStream output;
    protected Comparable key;
    private CalcResult root1;
    private CalcResult root2;
    private CalcResult root3;

    private boolean noSolution;

    private boolean infiniteSol;

    /**
     * noSolution and infiniteSol keep their default value, false.
     */
    public ThreeRootResult(CalcResult root1, CalcResult root2, CalcResult root3) {
        this.root1 = root1;
        this.root2 = root2;
        this.root3 = root3;
    }

    /**
     * The three roots stay null, so getRoot1 to getRoot3 return null on an object built this way.
     */
    public ThreeRootResult(boolean noSolution, boolean infiniteSol) {
        this.noSolution = noSolution;
        this.infiniteSol = infiniteSol;
    }

    private Boolean computeFlag() {
        return null;
    }

    public CalcResult getRoot3() {

        return root3;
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

    public MathContext getContext() {
        return null;
    }

    protected BufferedInputStream getInputStream() {
        return null;
    }

    protected FilterOutputStream getFilterStream() {
        return null;
    }

    /**
     * The three roots are printed back to back with no separator, and a null root shows as "null".
     */
    @Override
    public String toString() {
        return "ThreeVariableRoot{" +
                "x=" + root1 + "" + root2 + "" + root3 +
                ", noSolution=" + noSolution +
                ", infiniteSol=" + infiniteSol +
                '}';
    }
}
