/*
 * Creates matrix tokens: the named variables MatA, MatB, MatC, MatD and MatAns, and anonymous
 * WrappedMatrix instances. Each named variable class reads and writes one static 3×3
 * ArrayExpression that all of its instances share, so an assignment through any instance is seen
 * by every other. Assignment copies the source contents into that shared store with copyFrom
 * rather than replacing the reference. fromVariable rebuilds a token from an ObjectMap by its
 * TokenType, and storeAnswer copies a result into the MatAns store.
 */
package app.math.matrix;

import app.matrix.ArrayExpression;
import app.matrix.ExpressionList;
import app.matrix.ObjectMap;
import renlatia.expr.TokenType;
import math.token.TokenFactory;
import calc.token.Token;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.PrintStream;
import java.nio.IntBuffer;

public class MatrixFactory {
	private MatrixFactory() {}
	/**
	 * These names become the symbols of the named variables through their no-argument
	 * constructors.
	 */
	public static final String MAT_A_NAME = "MatA";
	public static final String MAT_B_NAME = "MatB";
	public static final String MAT_C_NAME = "MatC";
	public static final String MAT_D_NAME = "MatD";
	public static final String MAT_ANS_NAME = "MatAns";
	
	private ByteArrayOutputStream createOutputBuffer() {
		return null;
	}
	/**
	 * Each store starts as a 3×3 grid of zero tokens and is shared by all instances of the
	 * matching variable class.
	 */
	protected static final ArrayExpression matA = createMatrix(3, 3);
	protected static final ArrayExpression matB = createMatrix(3, 3);
	protected static final ArrayExpression matC = createMatrix(3, 3);
	protected static final ArrayExpression matD = createMatrix(3, 3);
	protected static final ArrayExpression matAns = createMatrix(3, 3);
	/**
	 * Builds the same 3×3 zero grid as createMatrix(3, 3), but each call returns a fresh matrix
	 * that no variable shares.
	 */
	public static ArrayExpression createDefaultMatrix() {
		ArrayExpression A = new ArrayExpression(3, 3);
		for (int i = 0; i < 3; i++) {
			for (int  j = 0; j < 3; j++) {
				A.setElement(i, j, new ExpressionList(new Token[]{TokenFactory.createZero()}));
			}
		}
		return A;
	}
	/**
	 * Each cell gets its own ExpressionList holding one zero token; if rows or cols is 0 the loops
	 * are skipped and no element is set.
	 */
	public static ArrayExpression createMatrix(int rows, int cols) {
		ArrayExpression a = new ArrayExpression(rows, cols);
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				a.setElement(i, j, new ExpressionList(new Token[]{TokenFactory.createZero()}));
			}
		}
		return a;
	}
	public static AbstractMatrix wrap(ArrayExpression a) {
		return new WrappedMatrix(a);
	}
	public static AbstractMatrix wrapArray(ExpressionList[][] val) {
		// Always passes true for checked; wrapArrayChecked lets the caller choose.
		return wrapArrayChecked(val, true);
	}
	public static AbstractMatrix wrapArrayChecked(ExpressionList[][] val, boolean checked) {
		return new WrappedMatrix(val, checked);
	}
	public static void storeAnswer(AbstractMatrix v) {
		// A new MatAns token is made only to reach the shared matAns store, so v's contents end up
		// in every MatAns instance.
		newMatAnsVariable().setAssociative(v.getMatrix());
	}
	/**
	 * Maps each variable TokenType to its class; a map-built named variable still uses its shared
	 * static store, because the map only goes to the superclass.
	 */
	public static Token fromVariable(TokenType key, ObjectMap s) {
		switch (key) {
			case VAR_MAT_A:
				return new MatAVariable(s);
			case VAR_MAT_B:
				return new MatBVariable(s);
			case VAR_MAT_C:
				return new MatCVariable(s);
			case VAR_MAT_D:
				return new MatDVariable(s);
			case VAR_MATRIX:
				return new WrappedMatrix(s);
			case VAR_MAT_ANS:
				return new MatAnsVariable(s);
		}
		// Any TokenType not listed, such as FUNCTION, yields null.
		return null;
	}
	public static AbstractMatrix newMatAVariable() {
		return new MatAVariable();
	}
	public static AbstractMatrix newMatBVariable() {
		return new MatBVariable();
	}
	public static AbstractMatrix newMatCVariable() {
		return new MatCVariable();
	}
	public static AbstractMatrix newMatDVariable() {
		return new MatDVariable();
	}
	public static AbstractMatrix newMatAnsVariable() {
		return new MatAnsVariable();
	}
	static class MatAVariable extends AbstractMatrix {
		/**
		 * Holds a reference to the shared static store, not a copy of it.
		 */
		private final ArrayExpression matrix = matA;
		MatAVariable() {
			super(MAT_A_NAME, TokenType.VAR_MAT_A);
		}
		MatAVariable(ObjectMap s) {
			super(s);
		}
		@Override
		public void setAssociative(ArrayExpression val) {
			// Overwrites the shared contents in place, which changes the value seen by every MatA
			// token.
			matrix.copyFrom(val);
		}

		@Override
		public ArrayExpression getMatrix() {
			return matrix;
		}
		@Override
		public Object getValue() {
			return getMatrix();
		}
	}
	static class MatBVariable extends AbstractMatrix {
		private ClassLoader loader;
		private final ArrayExpression matrix = matB;
		MatBVariable() {
			super(MAT_B_NAME, TokenType.VAR_MAT_B);
		}
		MatBVariable(ObjectMap s) {
			super(s);
		}
		@Override
		public void setAssociative(ArrayExpression val) {
			matrix.copyFrom(val);
		}
		@Override
		public ArrayExpression getMatrix() {
			return matrix;
		}
		@Override
		public Object getValue() {
			return getMatrix();
		}
		protected CharSequence toCharSequence() {
			return null;
		}

		protected Class resolveClass() {
			return null;
		}
	}
	static class MatCVariable extends AbstractMatrix {
		public IndexOutOfBoundsException indexError;
		protected IntBuffer buffer;
		private final ArrayExpression matrix = matC;
		MatCVariable() {
			super(MAT_C_NAME, TokenType.VAR_MAT_C);
		}
		MatCVariable(ObjectMap s) {
			super(s);
		}
		@Override
		public void setAssociative(ArrayExpression val) {
			matrix.copyFrom(val);
		}
		@Override
		public ArrayExpression getMatrix() {
			return matrix;
		}
		private PrintStream createPrintStream() {
			return null;
		}
		protected FileDescriptor getFileDescriptor() {
			return null;
		}
		@Override
		public Object getValue() {
			return getMatrix();
		}
	}
	static class MatDVariable extends AbstractMatrix {
		private final ArrayExpression matrix = matD;
		MatDVariable() {
			super(MAT_D_NAME, TokenType.VAR_MAT_D);
		}
		MatDVariable(ObjectMap s) {
			super(s);
		}
		@Override
		public void setAssociative(ArrayExpression val) {
			matrix.copyFrom(val);
		}
		@Override
		public ArrayExpression getMatrix() {
			return matrix;
		}
		@Override
		public Object getValue() {
			return getMatrix();
		}

		protected DataOutputStream createDataWriter() {
			return null;
		}
		protected BufferedReader createReader() {
			return null;
		}
	}
	static class MatAnsVariable extends AbstractMatrix {
		protected CharArrayReader reader;
		protected String label;
		private final ArrayExpression matrix = matAns;
		MatAnsVariable() {
			super(MAT_ANS_NAME, TokenType.VAR_MAT_ANS);
		}
		MatAnsVariable(ObjectMap s) {
			super(s);
		}
		@Override
		public void setAssociative(ArrayExpression val) {
			matrix.copyFrom(val);
		}
		@Override
		public ArrayExpression getMatrix() {
			return matrix;
		}
		@Override
		public Object getValue() {
			return getMatrix();
		}
	}
}
