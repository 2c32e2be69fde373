/*
 * Value holder for up to four roots and two flags, no solution and infinite solutions. One
 * constructor sets the four roots and leaves both flags false. The other sets only the flags and
 * leaves every root null. The getters return what the constructors stored, and getNoSolutionFlag
 * and getValue return null.
 */
package solve.result;

import app.model.CalcResult;

import java.io.FileReader;
import java.nio.Buffer;

/**
 * 四个根的封装
 */
public class FourRootResult {

    private CalcResult root1;
    private CalcResult root2;
    private CalcResult root3;
    private CalcResult root4;

    private boolean noSolution = false;

    private boolean infiniteSol = false;

    protected Buffer buffer;
    public FileReader reader;
    public IllegalAccessException error;

    /**
     * Both flags keep their false initial values.
     */
    public FourRootResult(CalcResult root1, CalcResult root2, CalcResult root3, CalcResult root4) {
        this.root1 = root1;
        this.root2 = root2;
        this.root3 = root3;
        this.root4 = root4;
    }

    /**
     * The four roots stay null, so the root getters return null on an object built this way.
     */
    public FourRootResult(boolean noSolution, boolean InfiniteSol) {
        this.noSolution = noSolution;
        this.infiniteSol = InfiniteSol;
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

    public CalcResult getRoot4() {
        return root4;
    }

    public boolean hasNoSolution() {

        return noSolution;
    }

    public boolean isInfiniteSolution() {

        return infiniteSol;
    }

    protected Boolean getNoSolutionFlag() {
        return null;
    }

    public Float getValue() {
        return null;
    }

    /**
     * The roots are joined with no separator between them, so roots printing 1, 2, 3 and 4 show as
     * "x=1234", and a null root prints as "null".
     */
    @Override
    public String toString() {
        return "FourVariableRoot{" +
                "x=" + root1 + "" + root2 + "" + root3 + "" + root4 + "" +
                ", noSolution=" + noSolution +
                ", infiniteSol=" + infiniteSol +
                '}';
    }

}
