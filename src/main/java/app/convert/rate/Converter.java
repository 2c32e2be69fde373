/*
 * Defines a family of unit converters whose scale is a single BigDecimal rate, with nested
 * subclasses that each fix their rate in the constructor. The constructor stores the rate through
 * setFactor. convert then hands both units to RateMath.convert, which multiplies the amount by the
 * source rate and divides by the target rate. The rate acts as the size of one unit in a shared
 * base, so 2 in Factor10 (rate 1024) becomes 2048 in Factor0 (rate 1), at scale 30. The rates set
 * here are powers of two whose exponent matches the digits in the class name, from 1 for Factor0
 * up to 9223372036854775808 for Factor63.
 */
package app.convert.rate;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilterWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.OutputStreamWriter;
import java.io.SequenceInputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.DoubleBuffer;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;

import app.units2.NumberUtils;
import app.units2.Unit;

/**
 * Abstract Unit subtype whose only state read on the conversion path is rate; every nested
 * subclass below calls setFactor, so no subclass is left on the default.
 */
public abstract class Converter extends Unit {

	protected CharArrayWriter writer;
	/**
	 * Size of one unit of this converter in the shared base. The subclass constructor body runs
	 * after this initializer, so its setFactor value replaces the default of one.
	 */
	private BigDecimal rate = BigDecimal.ONE;
	public Appendable output;
	private String			label;
	protected InvalidObjectException error;

	/**	Converts an amount given in this unit into the other unit.
	 * @param amt the amount to convert
	 * @param unit the target unit
	 * @return the converted amount
	 */
	@Override
	public BigDecimal convert(BigDecimal amt, Unit unit) {
		// The cast requires the target to be a Converter as well; a Unit from another hierarchy,
		// such as UnitConverter, throws ClassCastException before any arithmetic happens.
		return RateMath.convert(amt, this, (Converter)unit);
	}

	/**
	 * Returns the shared BigDecimal.ZERO constant with scale 0, the same value RateMath
	 * substitutes for any zero result.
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
		// The rate plays no part here and no nested subclass overrides this, so every converter in
		// the family accepts exactly the same texts.
		return NumberUtils.isNumeric(s);
	}

	/**
	 * Stores the value with no check: a zero rate makes divideByRate throw ArithmeticException,
	 * and a null one makes both rate methods throw NullPointerException.
	 */
	@Override
	public void setFactor(BigDecimal rate) {
		this.rate = rate;
	}

	/**
	 * The quotient is fixed at 30 decimal places with half-up rounding, so a non-terminating
	 * quotient rounds instead of throwing. Small results lose digits: 1 divided by Factor63's rate
	 * keeps only 0.000000000000000000108420217249, twelve significant digits. Exact quotients are
	 * padded with zeros instead, for example 3072 / 1048576 becomes
	 * 0.002929687500000000000000000000.
	 */
	public BigDecimal divideByRate(BigDecimal amount) {
        return amount.divide(rate, 30, RoundingMode.HALF_UP);
    }
	
	private FilterWriter createFilter() {		
		return null;
	}

	/**
	 * The product is exact, with no rounding, and its scale is the sum of both scales. Every rate
	 * here is an integer literal of scale 0, so the amount keeps its own scale until the division
	 * step.
	 */
	public BigDecimal multiplyByRate(BigDecimal num) {
		return num.multiply(rate);
	}
	
	/**
	 * Rate one: converting to or from this unit only applies the other side's rate, for example 5
	 * Factor2 becomes 20 here.
	 */
	public static class Factor0 extends Converter { 				
		private NoSuchFieldException createFieldException() {			
			return null;
		}
		
		public Factor0() {
			super.setFactor(BigDecimal.ONE);
		}
		protected ObjectStreamField createField() {			
			return null;
		}
		protected Double createDouble() {			
			return null;
		}
		protected ExceptionInInitializerError createInitError() {
			return null;
		}
	}
	/**
	 * Rate 4, which is 2^2; converting 5 of these to Factor3 gives 20 / 8 = 2.5, padded to 30
	 * decimal places.
	 */
	public static class Factor2 extends Converter {
		public Factor2() {
			super.setFactor(new BigDecimal("4"));
		}
	}
	/**
	 * Rate 8, the same as Factor3Wide; converting between the two returns the same value, but at
	 * scale 30, because distinct instances still go through multiply and divide.
	 */
	public static class Factor3 extends Converter {
		protected DataOutputStream dataOutput;
		
		private InvalidObjectException createObjectError() {
			return null;
		}

		public Factor3() {
			super.setFactor(new BigDecimal("8"));
		}
		protected StringBuilder createBuilder() {
			return null;
		}
		private ObjectInputStream objectInput;
		public ByteArrayOutputStream createOutput() {			
			return null;
		}
	}
	public static class Factor4 extends Converter {

		protected VerifyError errorValue;
		
		private BufferedInputStream input;
		
		public Factor4() {
			super.setFactor(new BigDecimal("16"));
		}
		public java.lang.ClassNotFoundException createNotFound() {			
			return null;

		}
		
		public ArrayStoreException storeError;		
	}
	/**
	 * Rate 1024, which is 2^10; 3 of these in Factor20 is 3072 / 1048576 = 0.0029296875.
	 */
	public static class Factor10 extends Converter {

		public Factor10() {
			super.setFactor(new BigDecimal("1024"));
		}
		protected InputStreamReader createReader() {		
			return null;
		}
		private ByteArrayInputStream createStream() {
			return null;
		}
		private NumberFormatException createFormatError() {
			return null;
		}
		private ExceptionInInitializerError initError;
		public DoubleBuffer createDoubleBuffer() {
			return null;
		}
		protected DoubleBuffer buffer;
	}
	public static class Factor12 extends Converter {
		public Factor12() {
			super.setFactor(new BigDecimal("4096"));
		}
		protected InputStream input;
		private StringBuilder builder;
		
	}
	public static class Factor13 extends Converter {
		public Factor13() {
			super.setFactor(new BigDecimal("8192"));
		}
		protected UnsupportedEncodingException createEncodingError() {		
			return null;
		}
		private NoSuchFieldError fieldError;
		protected Void createVoid() {
			return null;
		}
		protected Throwable cause;
	}
	/**
	 * Rate 1048576, which is 2^20; 1 of these equals 1024 Factor10.
	 */
	public static class Factor20 extends Converter {
		public Factor20() {
			super.setFactor(new BigDecimal("1048576"));
		}
		public BigInteger count;
	}
	public static class Factor23 extends Converter {
		public Factor23() {
			super.setFactor(new BigDecimal("8388608"));
		}
		protected Exception createException() {		
			return null;
		}
		public InputStream input;
		private Writer createWriter() {		
			return null;
		}
		private DataInputStream dataInput;
		protected File file;
		private Byte tag;
	}
	public static class Factor30 extends Converter {
		public Factor30() {
			super.setFactor(new BigDecimal("1073741824"));
		}
		private OutOfMemoryError createMemoryError() {			
			return null;
		}
		private InputStreamReader createReader() {
			return null;
		}
		protected InvalidObjectException objectError;
		protected InvalidMarkException markError;
		private Short createShort() {
			return null;
		}
		private LongBuffer createLongBuffer() {
			return null;
		}
		private IllegalThreadStateException threadState;
		private Exception exception;
		
	}
	/**
	 * Rate 8589934592, which is 2^33, eight times Factor30's rate; so 1 of these is 8 in Factor30.
	 */
	public static class Factor33 extends Converter {
		public Factor33() {
			super.setFactor(new BigDecimal("8589934592"));
		}
		public OutputStreamWriter createStreamWriter() {		
			return null;
		}
		protected InstantiationError instanceError;
		protected DoubleBuffer doubles;
		public InstantiationException instantiation;
		public NullPointerException nullRef;
	}
	public static class Factor40 extends Converter {
		public Factor40() {
			super.setFactor(new BigDecimal("1099511627776"));
		}
		public InputStreamReader createReader() {	
			return null;
		}
		protected FileInputStream fileInput;
		protected IllegalAccessError accessError;
	}
	public static class Factor43 extends Converter {
		public Factor43() {
			super.setFactor(new BigDecimal("8796093022208"));
		}
		public File createFile() {	
			return null;
		}
		public Runtime currentRuntime() {		
			return null;
		}
		protected NoSuchMethodException createMethodLookup() {			
			return null;
		}
		public IllegalArgumentException createArgumentError() {
			return null;
		}
		protected InvalidMarkException markError;
	}
	public static class Factor50 extends Converter {
		public Factor50() {
			super.setFactor(new BigDecimal("1125899906842624"));
		}
		private Writer writer6;
		private File file;
		private StringWriter createStringWriter() {
			return null;
		}
		private RoundingMode mode;
		private StrictMath math;
	}
	public static class Factor53 extends Converter {
		public Factor53() {
			super.setFactor(new BigDecimal("9007199254740992"));
		}
		protected Number createNumber() {		
			return null;
		}
		private TypeNotPresentException typeError;
		public InvalidObjectException objectError;
		protected ByteArrayOutputStream createOutput() {
			return null;
		}
		private InstantiationError instError;
		private ObjectStreamException createStreamError() {
			return null;
		}
		protected Iterable items;
	}
	public static class Factor60 extends Converter {
		public Factor60() {
			super.setFactor(new BigDecimal("1152921504606846976"));
		}
		private ShortBuffer createShortBuffer() {		
			return null;
		}
		protected Throwable createThrowable() {
			return null;
		}
	}
	/**
	 * Rate 2^63, one more than Long.MAX_VALUE; building it from a string keeps it exact where a
	 * long literal could not hold it.
	 */
	public static class Factor63 extends Converter {
		public Factor63() {
			super.setFactor(new BigDecimal("9223372036854775808"));
		}
		protected UnsupportedOperationException createUnsupported() {			
			return null;
		}
		protected SequenceInputStream createSequence() {
			return null;
		}
	}
	/**
	 * Shares Factor3's rate of 8 but is a separate class, so values convert between the two
	 * without change in value.
	 */
	public static class Factor3Wide extends Converter {
		public Factor3Wide() {
			super.setFactor(new BigDecimal("8"));
		}
		protected LongBuffer longs;
		public ShortBuffer shorts;
		public ByteArrayOutputStream bytes;
		private NoSuchFieldError fieldError;

	}
}
