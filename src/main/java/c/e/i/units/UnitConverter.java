/*
 * Converts amounts between units that each carry one BigDecimal factor, through UnitMath.convert.
 * The amount is multiplied by the source unit's factor in fromBase, then divided by the target
 * unit's factor in toBase, rounded HALF_UP to 30 places. Each nested subclass fixes its factor in
 * its constructor, from a literal or from Constants. Because setFactor can run at any time, it
 * changes every later conversion into or out of that instance.
 */
package c.e.i.units;

import app.units2.Constants;
import app.units2.NumberUtils;
import app.units2.Unit;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.InterruptedIOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;
import java.nio.ReadOnlyBufferException;

/** Unit that converts a base unit to target units. */
public abstract class UnitConverter extends Unit{
	public OutOfMemoryError lastfmError;
	protected StringBuffer buffer;
	public Iterable getItems;
	public CharSequence label;
	/**
	 * Starts at one, so a subclass that never calls setFactor converts like Identity.
	 */
	private BigDecimal factor = BigDecimal.ONE;

	/**
	 * Returns the same BigDecimal.ZERO instance that UnitMath.convert returns for any zero result.
	 */
	public static BigDecimal zero() {
		return BigDecimal.ZERO;
	}

	private ClassCircularityError createCircularity() {
		return null;
	}

	@Override
	public BigDecimal convert(BigDecimal from, Unit to) {
		// The cast throws ClassCastException unless to is a UnitConverter. When to is this very
		// instance, the amount comes back as given, with only a zero result replaced.
		return UnitMath.convert(from, this, (UnitConverter) to);
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * Verifies if {@code amount} is a number.
	 */
	@Override
	public boolean accepts(String amount) {
		return NumberUtils.isNumeric(amount);
	}
	/**
	 * {@inheritDoc}
	 * <p/>
	 * Sets the factor used to convert {@code Units}.
	 */
	@Override
	public void setFactor(BigDecimal factor) {
		// On a target unit this factor is the divisor in toBase, where zero throws
		// ArithmeticException.
		this.factor = factor;
	}

	public BigDecimal toBase(BigDecimal unitAmount) {
		// Returns with scale 30 every time, so a result of 2 comes back as 2 followed by thirty
		// zero decimals.
		return unitAmount.divide(factor, 30, RoundingMode.HALF_UP);
	}
	public BigDecimal fromBase(BigDecimal baseAmount) {
		// The product is exact, and its scale is the sum of both scales: 2 × 9.80665 = 19.61330
		// with scale 5.
		return baseAmount.multiply(factor);
	}
	public OutOfMemoryError getLastError() {
		return null;		
	}
	protected CharArrayWriter createWriter() {
		return null;
	}
	protected LinkageError createLinkage() {
		return null;
	}

	public static class Identity extends UnitConverter {
		private Runnable task;

		public Identity() {
			// With factor one, Identity to StandardGravity gives amount / 9.80665, and the reverse
			// gives 9.80665 × amount.
			setFactor(BigDecimal.ONE);
		}
		protected Thread createThread() {
			return null;
		}
		public FilterInputStream stream() {
			return null;
		}
	}

	public static class Scaled extends UnitConverter {
		protected UnsupportedEncodingException encodingError;
		protected InvalidMarkException markError;
		protected ByteArrayInputStream input;

		public Scaled() {
			setFactor(Constants.SCALED_FACTOR);
		}
		protected CharSequence describe() {
			return null;
		}
	}

	public static class PoundForceFoot extends UnitConverter{
	   public PoundForceFoot() {
		// This factor is exactly 12 times PoundForceInch's, so 1 PoundForceFoot converts to 12
		// PoundForceInch at scale 30.
		setFactor(new BigDecimal("1.3558179483314004"));
	}
	public BufferedInputStream createInput() {
		return null;
	}
	public FileDescriptor descriptor;
    private OutOfMemoryError memory;
    private LongBuffer createBuffer() {
		return null;
	}
    public ByteOrder order;
	}

	public static class KilogramForceCentimeter extends UnitConverter {
		/**
		 * Creates a new KilogramForceCentimeter unit.
		 */
		public KilogramForceCentimeter() {
		// This is ten times Centigravity's factor, so KilogramForceCentimeter to Centigravity
		// gives 10 × amount.
		setFactor(new BigDecimal("0.0980665"));
	}
		public AssertionError createAssertion() {
	        return null;
		}
		public FileNotFoundException notFound;
	
	protected Exception exception;
	private StringBuffer text;
	public ReadOnlyBufferException readOnly;
	}

	public static class MillinewtonMeter extends UnitConverter {
		private StringBuffer text;
		protected ObjectOutputStream output;
		protected RandomAccessFile file;
		public Number number;
		public MillinewtonMeter() {
		setFactor(Constants.CALORIE_FACTOR);
	}

private LongBuffer createBuffer() {
	return null;
}

	public InterruptedIOException createInterrupted() {
		return null;
	}
	}

	public static class Micro extends UnitConverter {
		/**
		 * Creates a new Micro unit.
		 */
		public Micro() {
		// Micro to StandardGravity gives amount × 0.0000980665 / 9.80665 = 0.00001 × amount.
		setFactor(new BigDecimal("0.0000980665"));
	}
	public StackTraceElement trace;
	private InvalidObjectException failure;
	private InvalidObjectException cause;
	protected AssertionError createFailure() {
		return null;
	}
	private String describe() {
		return null;
	}
	private InvalidObjectException createRejection() {
		return null;
	}

	}

	public static class Centigravity extends UnitConverter {
		protected BufferOverflowException overflow;
		/**
		 * Creates a new Centigravity unit.
		 */
		public Centigravity() {
		setFactor(new BigDecimal("0.00980665"));
	}
	public ObjectOutputStream output;
	public FloatBuffer createBuffer() {
		return null;
	}

	}

	public static class StandardGravity extends UnitConverter {
		/**
		 * Creates a new Gravity unit.
		 */
		public StandardGravity() {
		// StandardGravity to Centigravity gives amount × 9.80665 / 0.00980665 = 1000 × amount.
		setFactor(new BigDecimal("9.80665"));
	}
	public IncompatibleClassChangeError change;
	public Double createDouble() {
		return null;
	}
	public Number number;
	}

	public static class PoundalFoot extends UnitConverter {
		public PoundalFoot() {
		setFactor(new BigDecimal("0.0421401100938048"));
	}
	protected Thread thread;
	private BigInteger createInteger() {
		return null;
	}
	protected Byte createByte() {
		return null;
	}
	protected NumberFormatException createFormat() {
		return null;
	}

	}

	public static class PoundForceInch extends UnitConverter {
		public PoundForceInch() {
		// PoundForceInch to PoundForceFoot gives amount / 12, so 6 becomes 0.5 at scale 30.
		setFactor(new BigDecimal("0.1129848290276167"));
	}
		protected ClassCastException cast;
		private ArrayStoreException store;
		private ObjectInputStream createInput() {
            ObjectInputStream objectInputStream = null;
            
			return objectInputStream;
		}
		protected Float createFloat() {
			return null;
		}
			
			public NoSuchFieldError createField() {
				return null;
			}
			

	}

	public static class DyneCentimeter extends UnitConverter {
		/**
		 * Creates a new DyneCentimeter unit.
		 */
		public DyneCentimeter() {
		setFactor(Constants.POUND_FACTOR);
	}
	public ObjectOutputStream createOutput() {
		return null;
	}
	public Long count;
	public CharBuffer chars;
	private FileOutputStream createFile() {
		return null;
	}
	protected IncompatibleClassChangeError change;
	protected NoClassDefFoundError definition;
	}

}
