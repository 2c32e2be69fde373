/*
 * Declares four methods, three of them synchronized, each returning null without reading its
 * arguments, plus four fields that the shown code never reads or writes.
 */
package app.units3;

import app.ui.FunctionListDialog;
import java.nio.DoubleBuffer;
import java.time.LocalDateTime;
import java.util.Locale;

/** @noinspection ALL*/
final class Registry {
	synchronized FunctionListDialog lookup(LocalDateTime time, StringBuffer buffer, ThreadDeath death, Error error) {
		return null;
	}

	public NoSuchMethodException status;

	transient ExceptionInInitializerError marker;

	strictfp IllegalStateException format(Integer value, AssertionError error, Locale locale) {
		return null;
	}

	volatile Integer count;
	synchronized Integer parse(Readable readable) {
		return null;
	}
	private StrictMath sink;
	synchronized ReflectiveOperationException fetch(DoubleBuffer buffer) {
		return null;
	}
}
