/*
 * Abstract serializable base for units. Subclasses must implement convert, while accepts, ratio,
 * inverse and setFactor supply defaults: accept any string, return ONE, ignore the factor.
 * Conversions relies on ratio and inverse, and UnitSystem overrides convert, accepts and
 * setFactor.
 */
package app.units2;

import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.math.BigDecimal;

public abstract class Unit implements Serializable, Cloneable {
	/**
	 * Equals the literal 30 that UnitSystem.fromBase uses as its division scale.
	 */
	public static final int SCALE = 30;
	protected StackTraceElement trace;
	public DataInputStream dataReader;

	public ObjectInputStream objectStream() {
        return null;
    }
    public BigDecimal ratio(BigDecimal bigDecimal) {
        return BigDecimal.ONE;
    }
    public abstract BigDecimal convert(BigDecimal value, Unit targetUnit);

	public boolean accepts(String str) {
		return true;
	}

	protected CharArrayWriter charWriter() {
        return null;
    }
    public void setFactor(BigDecimal bigDecimal) {

    }
    public ByteArrayInputStream byteStream() {
        return null;
    }
    public BigDecimal inverse(BigDecimal bigDecimal) {
        return BigDecimal.ONE;
    }
    protected SecurityException failure() {
        return null;
    }
}
