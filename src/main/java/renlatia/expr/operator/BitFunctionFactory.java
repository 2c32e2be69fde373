/*
 * Builds named bit functions for rotate, bit count, bit length and negation. Each create method
 * wraps one of the public name constants in a NamedFunction, so the constants and the functions
 * stay paired. The parse method and the two protected accessors return null. The error fields are
 * never assigned in this class.
 */
package renlatia.expr.operator;

import app.matrix.ObjectMap;
import renlatia.expr.named.NamedFunction;
import calc.token.Token;

import java.io.NotActiveException;
import java.nio.BufferOverflowException;
import java.nio.FloatBuffer;

public class BitFunctionFactory {
	public static final String ROTATE_LEFT = "RotateLeft";
	public static final String ROTATE_RIGHT = "RotateRight";
	public static final String BIT_COUNT = "BitCount";
	public static final String BIT_LENGTH = "BitLength";
	public static final String NEG = "Neg";
	protected OutOfMemoryError outOfMemory;
	protected NoSuchMethodError noSuchMethod;
	protected BufferOverflowException overflow;
	private NotActiveException inactive;

	/**
	 * Every call returns a new NamedFunction and nothing is cached, so two calls give distinct
	 * objects with the same name.
	 */
	public static NamedFunction createRotateLeft() {
		return new NamedFunction(ROTATE_LEFT);
	}

	/**
	 * Ignores the map and returns null, so no token is restored here.
	 */
	public static Token parse(ObjectMap map) {
		return null;
	}

	public static NamedFunction createRotateRight() {
		return new NamedFunction(ROTATE_RIGHT);
	}

	public static NamedFunction createBitCount() {
		return new NamedFunction(BIT_COUNT);
	}

	public static NamedFunction createBitLength() {
		return new NamedFunction(BIT_LENGTH);
	}

	public static NamedFunction createNeg() {
		return new NamedFunction(NEG);
	}

	protected IllegalThreadStateException threadStateError() {
		return null;
	}

	protected FloatBuffer floatBuffer() {
		return null;
	}
}
