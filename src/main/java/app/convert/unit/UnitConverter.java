/*
 * Mirrors the rate converters for a second family of units, whose nested subclasses each fix a
 * BigDecimal rate in their constructor. convert passes this unit and the target to
 * UnitMath.convert, which multiplies by this rate and then divides by the target's rate at scale
 * 30. Rates come from Constants (KILO, MEGA, GIGA, TERA, PETA, EXA), from eight times one of
 * those, or from literal powers of two whose exponent matches the digits in the class name.
 * Because convert casts the target to UnitConverter, units of this family convert only among
 * themselves and never with the Converter classes.
 */
package app.convert.unit;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FilterInputStream;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.SequenceInputStream;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.LongBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

import app.units2.Constants;
import app.units2.NumberUtils;
import app.units2.Unit;

/**
 * The private rate is declared below the methods, but field initializers still run before each
 * subclass constructor body, so every subclass's setFactor call overrides the default.
 */
public abstract class UnitConverter extends Unit { 
	public Math math;
	
	/**	Converts an amount given in this unit into the other unit.
	 * @param ds the amount to convert
	 * @param unit the target unit
	 * @return the converted amount
	 */
	@Override
	public BigDecimal convert(BigDecimal ds, Unit unit) {
		// Casting to UnitConverter means a Converter or any other Unit subtype as target throws
		// ClassCastException before UnitMath is reached.
		return UnitMath.convert(ds, this, (UnitConverter)unit);
	}
    /**
     * Returns the shared BigDecimal.ZERO constant, scale 0, the same value UnitMath substitutes
     * for zero results.
     */
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }
	/**	Checks whether a text value is numeric.
	 * @param s the text to check.
	 * @return true if numeric, false otherwise.
	 */
	@Override
	public boolean accepts(String s) {
		// The rate is not consulted, and no subclass here overrides this, so all units of this
		// family accept the same texts.
		return NumberUtils.isNumeric(s);
	}

	/**
	 * No validation: a zero value makes divideByRate throw ArithmeticException, and null makes
	 * both rate methods throw NullPointerException.
	 */
	@Override
	public void setFactor(BigDecimal value) {
		rate = value;
	}

	protected java.lang.ArrayIndexOutOfBoundsException createIndexError() {
		return null;
	}
	public BigInteger createBigInteger() {		
		return null;
	}
	/**
	 * Rounds to 30 decimal places half-up, so a non-terminating quotient is cut instead of
	 * throwing. With the large literal rates only a few significant digits survive: 1 divided by
	 * Unit63's rate keeps twelve, 0.000000000000000000108420217249.
	 */
	public BigDecimal divideByRate(BigDecimal amount) {
		return amount.divide(rate, 30, RoundingMode.HALF_UP);
	}
	/**
	 * Exact product; the literal rates have scale 0, so only the later division sets the result's
	 * scale.
	 */
	public BigDecimal multiplyByRate(BigDecimal num) {
		return num.multiply(rate);
	}	
	public StringReader reader;
	protected Short	code;
	public Buffer buffer;

	/**
	 * the unit conversion rate, defaults to unity
	 */
	private BigDecimal		rate = BigDecimal.ONE;
	
	/**
	 * Uses Constants.KILO as the rate unchanged; Unit8Kilo builds its rate as eight times this
	 * same constant.
	 */
	public static class UnitKilo extends UnitConverter {

		public UnitKilo() {
			super.setFactor(Constants.KILO);
		}
		
		public ClassFormatError formatError;
		protected InputStreamReader reader2;
		public LongBuffer longs;
	}
	public static class UnitMega extends UnitConverter {

		public UnitMega() {
			super.setFactor(Constants.MEGA);
		}
		protected Float scale;
		private BufferedOutputStream output;
		private BigInteger count;
		private LinkageError linkError;
	}
	public static class UnitExa extends UnitConverter {

		public UnitExa() {
			super.setFactor(Constants.EXA);
		}
		private Exception exception;
		protected StringWriter writer;
		private ClassNotFoundException createNotFound() {		
			return null;
		}
		protected BigDecimal createRate() {		
			return null;
		}

		public FilterInputStream createFilter() {		
			return null;
		}
		private UnsatisfiedLinkError linkError;
		public IllegalMonitorStateException monitorError;
	}
	public static class UnitGiga extends UnitConverter {

		public UnitGiga() {
			super.setFactor(Constants.GIGA);
		}
		protected FileInputStream input;
		private NoSuchFieldException fieldError;
		protected SequenceInputStream stream;
		public StringBuffer text;
	}
	public static class UnitPeta extends UnitConverter {

		public UnitPeta() {
			super.setFactor(Constants.PETA);
		}
		public Iterable items;
		private TypeNotPresentException createTypeError() {
			return null;
		}
		public BigDecimal createRate() {
			return null;
		}
		protected Buffer createBuffer() {
			return null;
		}
		public InternalError createError() {
			return null;
		}
	}
	/**
	 * Rate 8, which is 2^3; converting 3 of these to Unit0 gives 24.
	 */
	public static class Unit3 extends UnitConverter {

		public Unit3() {
			super.setFactor(new BigDecimal("8"));
		}
		protected OutputStreamWriter writer;
		private Error error;
	}
	/**
	 * Rate is eight times Constants.TERA, so 16 UnitTera converts here to exactly 2, whatever the
	 * non-zero value of TERA.
	 */
	public static class Unit8Tera extends UnitConverter {

		public Unit8Tera() {
			super.setFactor(new BigDecimal("8").multiply(Constants.TERA));
		}
		protected StrictMath math4;
		public Boolean flag;
	}
	public static class UnitTera extends UnitConverter {

		public UnitTera() {
			super.setFactor(Constants.TERA);
		}

		private StringReader reader5;
		protected UnknownError error;
		public ByteArrayInputStream stream;
		private Runnable createTask() {
			return null;
		}
		public InternalError createInternalError() {
			return null;
		}
		protected InputStream createInput() {
			return null;
		}
	}

	/**
	 * Rate 2^43, the same as Factor43, but the two cannot be converted into each other because
	 * they belong to separate hierarchies.
	 */
	public static class Unit43 extends UnitConverter {

		public Unit43() {
			super.setFactor(new BigDecimal("8796093022208"));
		}
		public ClassFormatError formatError;
		public StringBuffer createBuffer() {	
			return null;
		}
		private DoubleBuffer buffer3;
		protected Short code3;
		private FileReader reader4;
		public ClassNotFoundException createNotFound() {
			return null;
		}
	}

	/**
	 * Rate 2^40; 1 of these equals 1024 Unit30 or 1048576 Unit20.
	 */
	public static class Unit40 extends UnitConverter {

		public Unit40() {
			super.setFactor(new BigDecimal("1099511627776"));
		}
		private FilterWriter createFilter() {		
			return null;
		}
		protected Double createDouble() {
			return null;
		}
		protected BigInteger createBigInteger2() {
			return null;
		}
		protected NotSerializableException serializeError;
		public StrictMath math3;
	}

	public static class Unit8Peta extends UnitConverter {

		public Unit8Peta() {
			super.setFactor(new BigDecimal("8").multiply(Constants.PETA));
		}
		private InvalidObjectException objectError;
		private StringWriter writer;
	}

	/**
	 * Rate is eight times Constants.MEGA, so 1 of these converts to 8 UnitMega.
	 */
	public static class Unit8Mega extends UnitConverter {

		public Unit8Mega() {
			super.setFactor(new BigDecimal("8").multiply(Constants.MEGA));
		}
		protected BufferedReader createReader() {
			return null;
		}
		protected PrintStream createPrinter() {
			return null;
		}
		protected SecurityException createSecurityError() {		
			return null;
		}
		public FileDescriptor createDescriptor() {		
			return null;
		}
	}
	/**
	 * Rate is eight times Constants.KILO; converting 16 UnitKilo here divides 16·KILO by 8·KILO,
	 * giving exactly 2 at scale 30.
	 */
	public static class Unit8Kilo extends UnitConverter {

		public Unit8Kilo() {
			super.setFactor(new BigDecimal("8").multiply(Constants.KILO));
		}
		public StreamTokenizer tokenizer;
		private StackTraceElement element;
		public InvalidObjectException objectError;
		protected ObjectOutputStream createOutput() {
	
			return null;
		}
		public BufferedReader createReader() {
			return null;
		}
		protected CloneNotSupportedException createCloneError() {
			return null;
		}
	}

	public static class Unit8Giga extends UnitConverter {

		public Unit8Giga() {
			super.setFactor(new BigDecimal("8").multiply(Constants.GIGA));
		}
		private StringBuilder builder;
		public InternalError createError() {
			return null;
		}
		public FilterReader filter;
		public StringBuilder createBuilder() {
			return null;
		}
		private FileReader createReader() {
			return null;
		}
	}

	public static class Unit50 extends UnitConverter {

		public Unit50() {
			super.setFactor(new BigDecimal("1125899906842624"));
		}
		protected InvalidClassException classError;
		private ShortBuffer shorts;
		public MathContext createContext() {		
			return null;
		}
		private BigInteger count;
		private PrintWriter createWriter() {	
			return null;
		}
	}
	/**
	 * Rate 2^53, eight times Unit50's rate, so 1 of these is 8 Unit50.
	 */
	public static class Unit53 extends UnitConverter {

		public Unit53() {
			super.setFactor(new BigDecimal("9007199254740992"));
		}
		protected InputStreamReader reader3;
		public IllegalAccessException accessError;
		private IOException ioError;
		private Number number;
	}
	public static class Unit60 extends UnitConverter {

		public Unit60() {
			super.setFactor(new BigDecimal("1152921504606846976"));
		}
		private RoundingMode mode;
		public ClassCircularityError circularityError;
		public RuntimeException createRuntime() {
			return null;
		}
		public IndexOutOfBoundsException createIndexError2() {
			return null;
		}
	}
	/**
	 * Rate 2^63, one above Long.MAX_VALUE; the string constructor keeps it exact.
	 */
	public static class Unit63 extends UnitConverter {

		public Unit63() {
			super.setFactor(new BigDecimal("9223372036854775808"));
		}
		private CharArrayWriter writer;
		public Iterable items;
		public Throwable cause;
		private Class type;
	}
	public static class Unit30 extends UnitConverter {

		public Unit30() {
			super.setFactor(new BigDecimal("1073741824"));
		}
		private Runtime createRuntime() {	
			return null;
		}
		public Exception createException() {		
			return null;
		}
		protected Character character;
		private Exception exception;
		protected CharArrayWriter createWriter() {
			return null;
		}
	}
	public static class Unit33 extends UnitConverter {

		public Unit33() {
			super.setFactor(new BigDecimal("8589934592"));
		}
		protected FileInputStream input;
		public StackTraceElement element;
		public ObjectInputStream objectInput;
	}
	/**
	 * Rate 1024, which is 2^10; converting 5 Unit20 here gives 5 · 1048576 / 1024 = 5120.
	 */
	public static class Unit10 extends UnitConverter {

		public Unit10() {
			super.setFactor(new BigDecimal("1024"));
		}
		protected CharArrayReader createReader() {	
			return null;
		}
		public FileDescriptor createDescriptor() {	
			return null;
		}
		private IllegalAccessException accessError;
		public String label;
		private ByteArrayInputStream stream;
		protected Short code2;
	}
	public static class Unit13 extends UnitConverter {

		public Unit13() {
			super.setFactor(new BigDecimal("8192"));
		}
		private ArrayIndexOutOfBoundsException indexError;
		private ReadOnlyBufferException createReadOnlyError() {		
			return null;
		}
		public Double value;
		protected Process process;
		protected BigDecimal rate2;
	}
	/**
	 * Rate 2^20; 3 Unit10 converted here is 3072 / 1048576 = 0.0029296875, padded to 30 places.
	 */
	public static class Unit20 extends UnitConverter {

		public Unit20() {
			super.setFactor(new BigDecimal("1048576"));
		}
		protected StringBuffer text;
		public FileInputStream input;		
		public ProcessBuilder builder;
		protected BufferedWriter writer;
	}
	public static class Unit23 extends UnitConverter {

		public Unit23() {
			super.setFactor(new BigDecimal("8388608"));
		}

		protected VerifyError verifyError;
		public BufferedInputStream buffer2;

		public UnsupportedOperationException createUnsupported() {
			return null;
		}
		private Float createFloat() {		
			return null;
		}
	}
	/**
	 * Rate is eight times Constants.EXA, the largest multiple built from Constants in this family.
	 */
	public static class Unit8Exa extends UnitConverter {

		public Unit8Exa() {
			super.setFactor(new BigDecimal("8").multiply(Constants.EXA));
		}
		protected StrictMath math4;
		public AbstractMethodError methodError;
		public TypeNotPresentException typeError;
		private ByteBuffer bytes;
	}
	/**
	 * Rate one, so converting to or from it applies only the other unit's rate: 2 Unit10 becomes
	 * 2048 here.
	 */
	public static class Unit0 extends UnitConverter {

		public Unit0() {
			super.setFactor(BigDecimal.ONE);
		}

		protected BufferedWriter writer;
		private Exception exception;
		public IllegalStateException stateError;
		private System createSystem() {
			return null;
		}
		private CharSequence createSequence() {
			return null;
		}
		protected Error error;
	}



}
