/*
 * Builds vector tokens for the calculator's five named vector slots and for unnamed vector values.
 * Each slot class binds its token to one of five static ArrayExpressions. So every token made for
 * a slot reads and writes the same stored vector, whether it comes fresh from newVectorA through
 * newAnswer or is rebuilt by create. create picks the class from the token type and otherwise
 * falls back to the "tokenClass" entry that VectorToken.writeTo adds. ofVector, ofList and ofArray
 * wrap given data in unnamed tokens, and writeTo saves their contents under "value".
 */
package c.f.d.vector;

import renlatia.expr.TokenType;
import calc.token.Token;
import app.math.matrix.AbstractMatrix;
import app.math.matrix.MatrixFactory;
import app.matrix.ArrayExpression;
import app.matrix.ExpressionList;
import app.matrix.ObjectMap;
import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

public class VectorFactory {

    /**
     * Shared storage for slot A, created once when the class loads. Tokens never replace it:
     * setAssociative copies into it, so a value restored through one VectorSlotA is seen by every
     * other VectorSlotA.
     */
    private final static ArrayExpression vectorA = MatrixFactory.createMatrix(1, 2);
    private final static ArrayExpression vectorB = MatrixFactory.createMatrix(1, 2);
    private final static ArrayExpression vectorC = MatrixFactory.createMatrix(1, 2);
    private final static ArrayExpression vectorD = MatrixFactory.createMatrix(1, 2);
    private final static ArrayExpression vectorAns = MatrixFactory.createMatrix(1, 2);

    /**
     * Private so the class can't be instantiated; all of its public methods are static.
     */
    private VectorFactory() {
    }

    /**
     * Restore and create variable by token type, or by tokenClass for other vectors
     */
    public static Token create(TokenType type, ObjectMap arrayData) {
        // Each slot type returns a new token bound to that slot's shared matrix; arrayData goes to
        // the base constructor but does not supply the contents. Any other type leaves the switch,
        // which has no default, and reaches the tokenClass check.
        switch (type) {
            case VAR_VECTOR_A:
                return new VectorSlotA(arrayData);
            case VAR_VECTOR_B:
                return new VectorSlotB(arrayData);
            case VAR_VECTOR_C:
                return new VectorSlotC(arrayData);
            case VAR_VECTOR_D:
                return new VectorSlotD(arrayData);
            case VAR_VECTOR_ANS:
                return new AnswerVector(arrayData);
        }

        // For other types only a "vector" tokenClass is accepted, and a null from getString is
        // checked first. Example: an unnamed VAR_VECTOR token written by writeTo has tokenClass
        // "vector" and a "value" map, so it is rebuilt here with its own ArrayExpression read from
        // "value".
        String tokenClass = arrayData.getString("tokenClass");
        if (tokenClass != null && tokenClass.equals("vector")) {
            return new VectorToken(arrayData);
        }

        // Any other combination gives null, so callers must check the result.
        return null;
    }

    /**
     * Each call makes a new object, but it is bound to vectorA, so the token is a view of stored
     * slot A, not a copy.
     */
    public static VectorToken newVectorA() {
        return new VectorSlotA();
    }

    /**
     * The token holds the given matrix itself, so a later setAssociative on it writes into the
     * caller's object.
     */
    public static VectorToken ofVector(ArrayExpression matrix) {
        // The empty name makes writeTo write the contents under "value".
        return new VectorToken("", matrix, TokenType.VAR_VECTOR);
    }

    /**
     * The list becomes the single row of a one-row array; three entries give one row of three
     * elements, the row that format prints.
     */
    public static VectorToken ofList(ArrayList<ExpressionList> list) {
        ExpressionList[] expLists = list.toArray(new ExpressionList[list.size()]);
        return new VectorToken("", new ArrayExpression(new ExpressionList[][]{expLists}, false), TokenType.VAR_VECTOR);
    }

    /**
     * Rows are taken as given; format, and so toString, show only row 0.
     */
    public static VectorToken ofArray(ExpressionList[][] m) {
        return new VectorToken("", new ArrayExpression(m, false), TokenType.VAR_VECTOR);
    }

    /**
     * Copies vector.getMatrix() into the shared vectorAns through a throwaway AnswerVector, so
     * later newAnswer tokens and JavaSerialDatabase.saveVectors see the new answer.
     */
    public static void storeAnswer(AbstractMatrix vector) {
        VectorToken answer = newAnswer();
        answer.setAssociative(vector.getMatrix());
    }

    public static VectorToken newVectorB() {
        return new VectorSlotB();
    }

    public static VectorToken newVectorC() {
        return new VectorSlotC();
    }

    public static VectorToken newVectorD() {
        return new VectorSlotD();
    }

    public static VectorToken newAnswer() {
        return new AnswerVector();
    }

    /**
     * Answer slot: name "VctAns", type VAR_VECTOR_ANS, and both constructors bind the shared
     * vectorAns.
     */
    private static class AnswerVector extends VectorToken {
        public BufferedWriter writer;
        protected MappedByteBuffer buffer;

        AnswerVector() {
            super("VctAns", vectorAns, TokenType.VAR_VECTOR_ANS);
        }

        /**
         * Restore path used by create; no contents are read from arrayData, so the token shows
         * whatever vectorAns already holds.
         */
        AnswerVector(ObjectMap arrayData) {
            super(vectorAns, arrayData);
        }
    }

    /**
     * Slot D: name "VctD", type VAR_VECTOR_D, storage vectorD.
     */
    private static class VectorSlotD extends VectorToken {
        public ObjectInputStream input2;
        public ByteBuffer byteBuffer;
        private BigInteger bigValue;
        private ProcessBuilder processBuilder;

        VectorSlotD() {
            super("VctD", vectorD, TokenType.VAR_VECTOR_D);
        }

        VectorSlotD(ObjectMap arrayData) {
            super(vectorD, arrayData);
        }
    }

    /**
     * Slot C: name "VctC", type VAR_VECTOR_C, storage vectorC.
     */
    private static class VectorSlotC extends VectorToken {
        public InstantiationException instantiationError;
        private NoSuchMethodException lookupError;

        VectorSlotC() {
            super("VctC", vectorC, TokenType.VAR_VECTOR_C);
        }

        VectorSlotC(ObjectMap arrayData) {
            super(vectorC, arrayData);
        }

        public NotSerializableException readFailure() {
            return null;
        }

        protected BufferedInputStream openBuffered() {
            return null;
        }

        protected RandomAccessFile openFile() {
            return null;
        }
    }

    /**
     * Slot B: name "VctB", type VAR_VECTOR_B, storage vectorB.
     */
    private static class VectorSlotB extends VectorToken {
        private UnsatisfiedLinkError linkError;

        VectorSlotB() {
            super("VctB", vectorB, TokenType.VAR_VECTOR_B);
        }

        VectorSlotB(ObjectMap arrayData) {
            super(vectorB, arrayData);
        }

        public Comparable readFailure() {
            return null;
        }
    }

    /**
     * Slot A: name "VctA", type VAR_VECTOR_A, storage vectorA.
     */
    private static class VectorSlotA extends VectorToken {
        VectorSlotA() {
            super("VctA", vectorA, TokenType.VAR_VECTOR_A);
        }

        VectorSlotA(ObjectMap arrayData) {
            super(vectorA, arrayData);
        }

        public UnsupportedOperationException readFailure() {
            return null;
        }
    }
}
