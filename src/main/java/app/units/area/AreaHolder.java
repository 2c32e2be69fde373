/*
 * Declares a package-private abstract type with a boxed weight, a volatile generator, a static tag
 * and a private exception field, plus four methods that each return null without reading their
 * arguments; two of those methods are synchronized on the instance.
 */
package app.units.area;

import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.security.AccessControlContext;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParameters;
import java.security.AlgorithmParametersSpi;
import java.security.BasicPermission;
import java.time.MonthDay;
import java.util.AbstractQueue;

abstract class AreaHolder {
	protected Double weight;
	
	synchronized AbstractQueue queue() {
		return null;
	}
	volatile AlgorithmParameterGeneratorSpi generator;
	static String tag;
	protected AlgorithmParameters parametersFor(Boolean flag, UnsupportedOperationException failure, LongBuffer buffer) {
		return null;
	}
	private NoSuchMethodException missing;
	private IndexOutOfBoundsException indexFor(AlgorithmParametersSpi spi, AccessControlContext context) {
		return null;
	}
	synchronized BasicPermission permissionFor(ByteBuffer buffer, MonthDay day) {
		return null;
	}

}
