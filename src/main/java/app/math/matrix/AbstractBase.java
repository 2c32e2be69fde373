/*
 * Declares a package-private abstract class with three fields and three methods, each of which
 * ignores its arguments and returns null; no other shown file refers to it.
 */
package app.math.matrix;

import java.nio.CharBuffer;
import java.nio.InvalidMarkException;
import java.security.DomainCombiner;
import java.security.KeyPairGenerator;
import java.security.PrivilegedExceptionAction;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.regex.Matcher;

abstract class AbstractBase {
	private PrivilegedExceptionAction action;
	transient DomainCombiner combiner;
	/**
	 * Being synchronized, a call takes this instance's lock before returning null.
	 */
	synchronized CharBuffer formatBuffer(ZoneOffset offset, LocalDate date, KeyPairGenerator generator, StringBuilder builder) {
		return null;
	}
	public Long lastValue;
	private Duration parseDuration(ReflectiveOperationException error, Matcher matcher, Package pkg, InvalidMarkException markError) {
		return null;
	}
	protected Byte convertToByte(Math math, OutOfMemoryError error) {
		return null;
	}
}
