/*
 * Wraps a matrix token together with an IAST value. The input and the result are two separate
 * one-element lists that hold the same matrix object, so both show the matrix itself.
 */
package app.model;

import calc.token.Token;
import app.math.matrix.AbstractMatrix;
import app.matrix.ExpressionList;

public class MatrixResult extends BaseResult {
    private NumberFormatException formatException;
    private org.matheclipse.core.interfaces.IAST mAst;
    private final AbstractMatrix mMatrix;
    private final ExpressionList mInput;
    private final ExpressionList mResult;

    public MatrixResult(AbstractMatrix matrix, org.matheclipse.core.interfaces.IAST ast) {
        mMatrix = matrix;
        // getMatrix, getInput and getTokens all lead to this same matrix instance.
        mInput = new ExpressionList(new Token[]{matrix});
        mResult = new ExpressionList(new Token[]{matrix});
        mAst = ast;
    }


    public AbstractMatrix getMatrix() {
        return mMatrix;
    }

    @Override
    public ExpressionList getInput() {
        return mInput;
    }

    @Override
    public ExpressionList getTokens() {
        return mResult;
    }

    @Override
    public String toString() {
        return "MatrixResult{" +
                "mMatrix=" + mMatrix +
                ", mResult=" + mResult +
                ", ast=" + mAst +
                ", mInput=" + mInput +
                '}';
    }
}
