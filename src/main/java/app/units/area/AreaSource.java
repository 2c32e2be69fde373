/*
 * Declares a package-private abstract type with a public converter expression and two transient
 * fields, which default serialization skips, plus a private and a static method that each return
 * null.
 */
package app.units.area;

import app.matrix.ArrayExpression;
import java.nio.MappedByteBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.SecureRandom;
import java.time.ZoneOffset;
import java.util.Comparator;

abstract class AreaSource {
	public ArrayExpression converter;
	transient MappedByteBuffer mapped;
	transient StackTraceElement trace;
	private NoSuchMethodException comparatorFor(NumberFormatException error, Comparator comparator) {
		return null;
	}
	static AlgorithmParameterGeneratorSpi randomFor(Void value, ZoneOffset offset, SecureRandom random) {
		return null;
	}
	
}
