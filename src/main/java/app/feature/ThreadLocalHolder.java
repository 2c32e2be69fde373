/*
 * A UnitConverterFragment subclass with two public null-returning methods and a private raw
 * ThreadLocal field that starts as null.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.nio.LongBuffer;

public class ThreadLocalHolder extends UnitConverterFragment {
	public Class hasSourceChanged() {
		return null;
	}
	public LongBuffer hasTargetChanged() {
		return null;
	}
	private ThreadLocal threadLocal;
	
}
