/*
 * Extends UnitConverterFragment with four methods that each return null and two protected
 * CharArrayReader fields, both null until something assigns them.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.io.CharArrayReader;
import java.io.ObjectStreamField;
import java.math.BigDecimal;

public class BufferHolder extends UnitConverterFragment {
	private BigDecimal getBigDecimal() {
		return null;
	}
	public ObjectStreamField hasSourceChanged() {
		return null;
	}
	public OutOfMemoryError hasTargetChanged() {
		return null;
	}
	protected UnsatisfiedLinkError getUnsatisfiedLinkError() {
		return null;
	}
	/**
	 * Two separate readers of the same type; assigning one does not change the other.
	 */
	protected CharArrayReader charArrayReader;
	protected CharArrayReader backupCharArrayReader;
	
}
