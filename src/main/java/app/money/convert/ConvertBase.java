/*
 * Converts amounts between units that each carry one decimal factor. convert hands the amount,
 * this unit and the target to ConvertUtil.convertValue, which multiplies by this unit's factor and
 * then divides by the target's factor. The factor lives in a single field that setFactor
 * overwrites. Each nested subclass calls setFactor once in its constructor with its own constant,
 * so a newly built instance is ready to convert. The target must also be a ConvertBase, because
 * convert casts it to that type.
 */
package app.money.convert;

import app.units2.Constants;
import app.units2.NumberUtils;
import app.units2.Unit;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.CharConversionException;
import java.io.File;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.FilterWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.NotActiveException;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.SequenceInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;

public abstract class ConvertBase extends Unit {

	/**
	 * Factor read by multiply and divide; starting at ONE means an instance whose constructor
	 * never calls setFactor converts as a factor-1 unit.
	 */
	private BigDecimal value = BigDecimal.ONE;

	/**
	 * The cast throws ClassCastException when the target is some other Unit subclass; with factor
	 * s here and t on the target the result is amount times s divided by t, so s = 1000 and t = 1
	 * turns 2 into 2000 at scale 30.
	 */
	@Override
	public BigDecimal convert(BigDecimal amount, Unit target) {
		return ConvertUtil.convertValue(amount, this, (ConvertBase) target);
	}

	/**
	 * Only asks NumberUtils.isNumeric about the text; no parsing happens here, so the caller must
	 * still build the BigDecimal.
	 */
	@Override
	public boolean accepts(String userInput) {
		return NumberUtils.isNumeric(userInput);
	}

	/**
	 * Replaces the factor with no checks; a zero factor later makes divide throw
	 * ArithmeticException, and a null one makes multiply and divide throw NullPointerException.
	 */
	@Override
	public void setFactor(BigDecimal factor) {
		value = factor;
	}

	/**
	 * Runs second in a conversion, on the target unit; the quotient always has scale 30 rounded
	 * half up, so 1 divided by a factor of 3 gives thirty digits of 3 after the point.
	 */
	public BigDecimal divide(BigDecimal amount) {
		return amount.divide(value, 30, RoundingMode.HALF_UP);
	}

	protected FilterWriter filterWriter() {
		return null;
	}

	/**
	 * Runs first in a conversion, on the source unit; BigDecimal multiplication keeps every digit,
	 * so the only rounding in a conversion is the one in divide.
	 */
	public BigDecimal multiply(BigDecimal value2) {
		return value2.multiply(value);
	}

	protected NotActiveException notActiveError() {
		return null;
	}

	/**
	 * The constructor fixes the factor at Constants.ZETTA; amounts converted from this unit are
	 * multiplied by it and amounts converted to it are divided by it.
	 */
	public static class InputConvert extends ConvertBase {
		public InputConvert() {
			setFactor(Constants.ZETTA);
		}
		private BigInteger bigInteger() {
			return null;
		}

		public UnsupportedClassVersionError versionError() {
			return null;
		}

		private UnsupportedOperationException unsupported;

		protected NoSuchMethodError noSuchMethod() {
			return null;
		}

		private AbstractMethodError methodError;

		public InputStream input;
	}

	/**
	 * Factor Constants.ZEPTO, set once at construction and kept until setFactor is called again.
	 */
	public static class OrderConvert extends ConvertBase {
		public OrderConvert() {
			setFactor(Constants.ZEPTO);
		}
		protected ShortBuffer shortBuffer() {
			return null;
		}

		protected File file() {
			return null;
		}

		protected IllegalThreadStateException threadError;

		protected ByteOrder order;
	}

	/**
	 * Factor Constants.YOTTA, applied the same way as in the other nested units.
	 */
	public static class TimeConvert extends ConvertBase {
		public TimeConvert() {
			setFactor(Constants.YOTTA);
		}
		public System system() {
			return null;
		}

		protected RuntimeException runtime;

		protected Short shortObj;

		private InterruptedIOException ioError;
	}

	/**
	 * Factor Constants.YOCTO, set once at construction.
	 */
	public static class TypeConvert extends ConvertBase {
		public TypeConvert() {
			setFactor(Constants.YOCTO);
		}
		protected OutOfMemoryError memoryError() {
			return null;
		}

		public TypeNotPresentException typeError;
	}

	/**
	 * Factor ONE, the same as the field default, so converting from this unit yields the amount
	 * divided by the target's factor.
	 */
	public static class StreamConvert extends ConvertBase {
		public StreamConvert() {
			setFactor(BigDecimal.ONE);
		}
		public BufferedReader reader() {
			return null;
		}

		protected Boolean flag() {
			return null;
		}

		protected UnsupportedClassVersionError versionError;

		private Number number;

		public OutputStreamWriter writer;

		protected FilterOutputStream filterOutput() {
			return null;
		}

		public Math math;
	}

	/**
	 * Factor Constants.TERA, set once at construction.
	 */
	public static class ArithConvert extends ConvertBase {
		public ArithConvert() {
			setFactor(Constants.TERA);
		}
		protected ArithmeticException arithError() {
			return null;
		}

		public UnsatisfiedLinkError linkError() {
			return null;
		}

		protected InternalError internalError() {
			return null;
		}
	}

	/**
	 * Factor Constants.PICO, set once at construction.
	 */
	public static class FieldConvert extends ConvertBase {
		public FieldConvert() {
			setFactor(Constants.PICO);
		}
		public NoSuchFieldError fieldError;

		public CharSequence chars;
	}

	/**
	 * Factor Constants.PETA, set once at construction.
	 */
	public static class ReaderConvert extends ConvertBase {
		public ReaderConvert() {
			setFactor(Constants.PETA);
		}
		public IllegalMonitorStateException monitorError() {
			return null;
		}

		protected CharConversionException charError() {
			return null;
		}

		protected Iterable items() {
			return null;
		}

		protected MappedByteBuffer mappedBuffer() {
			return null;
		}

		protected Short shortObj;

		private BufferedReader reader;

	}

	/**
	 * Factor Constants.NANO, set once at construction.
	 */
	public static class ExceptionConvert extends ConvertBase {
		public ExceptionConvert() {
			setFactor(Constants.NANO);
		}
		private NotActiveException notActive() {
			return null;
		}

		public Exception exception() {
			return null;
		}
	}

	/**
	 * Factor Constants.MILLI, set once at construction.
	 */
	public static class BufferConvert extends ConvertBase {
		public BufferConvert() {
			setFactor(Constants.MILLI);
		}
		private File file() {
			return null;
		}

		protected CharConversionException charError() {
			return null;
		}

		protected IllegalAccessError accessError() {
			return null;
		}

		protected MappedByteBuffer mappedBuffer() {
			return null;
		}

		public Iterable items;

		public ShortBuffer shortBuffer;
	}

	/**
	 * Factor Constants.MICRO; its private fields take no part in conversion.
	 */
	public static class KeyConvert extends ConvertBase {
		public KeyConvert() {
			setFactor(Constants.MICRO);
		}
		private String key;
		private StackTraceElement traceElement;
	}

	/**
	 * Only sets its factor, Constants.MEGA, and adds no members.
	 */
	public static class EmptyConvert extends ConvertBase {
		public EmptyConvert() {
			setFactor(Constants.MEGA);
		}
	}

	/**
	 * Factor Constants.KILO, set once at construction.
	 */
	public static class OutputConvert extends ConvertBase {
		public OutputConvert() {
			setFactor(Constants.KILO);
		}
		private ThreadDeath threadDeath() {
			return null;
		}

		public OutputStream stream() {
			return null;
		}

		protected BufferedOutputStream output;

		private Long longValue;

		public Short shortObj;

		public UnknownError unknownError;
	}

	/**
	 * Factor Constants.HUNDRED, set once at construction.
	 */
	public static class ReadConvert extends ConvertBase {
		public ReadConvert() {
			setFactor(Constants.HUNDRED);
		}
		private ThreadLocal threadLocal() {
			return null;
		}

		protected PrintWriter printer() {
			return null;
		}

		protected InputStreamReader reader() {
			return null;
		}

		public RuntimeException runtime() {
			return null;
		}

		public Buffer buffer;

		protected ObjectStreamException streamError;

		protected SequenceInputStream sequence;

		protected InterruptedException interrupted;
	}

	/**
	 * Factor Constants.GIGA, set once at construction.
	 */
	public static class ClassConvert extends ConvertBase {
		public ClassConvert() {
			setFactor(Constants.GIGA);
		}
		protected ClassCircularityError circularity;

		public Exception exception;
	}

	/**
	 * Factor Constants.FEMTO, set once at construction.
	 */
	public static class FilterConvert extends ConvertBase {
		public FilterConvert() {
			setFactor(Constants.FEMTO);
		}
		private NoSuchMethodException noSuchMethod() {
			return null;
		}

		private NullPointerException nullError() {
			return null;
		}

		private Comparable comparable() {
			return null;
		}

		public Float floatValue() {
			return null;
		}

		protected FilterOutputStream filterOutput;

		public NoClassDefFoundError classError;

		public FilterInputStream filterInput;
	}

	/**
	 * Factor Constants.EXA, set once at construction.
	 */
	public static class ThreadConvert extends ConvertBase {
		public ThreadConvert() {
			setFactor(Constants.EXA);
		}
		protected BufferOverflowException overflow() {
			return null;
		}

		private Float floatObj;

		private UnsupportedEncodingException encodingError;

		public Thread thread;
	}

	/**
	 * Factor Constants.TEN; the public decimal field is separate from the factor and does not
	 * affect conversions.
	 */
	public static class DecimalConvert extends ConvertBase {
		public DecimalConvert() {
			setFactor(Constants.TEN);
		}
		public BigDecimal decimal;
	}

	/**
	 * Factor Constants.DECI, set once at construction.
	 */
	public static class BuilderConvert extends ConvertBase {
		public BuilderConvert() {
			setFactor(Constants.DECI);
		}
		private StringBuilder builder() {
			return null;
		}

		private IllegalMonitorStateException monitorError;
	}

	/**
	 * Factor Constants.CENTI, set once at construction.
	 */
	public static class WriterConvert extends ConvertBase {
		public WriterConvert() {
			setFactor(Constants.CENTI);
		}
		protected NoSuchMethodError noSuchMethod() {
			return null;
		}

		public BufferedWriter writer() {
			return null;
		}

		protected NoSuchFieldError noSuchField() {
			return null;
		}

		protected Integer intValue;
	}

	/**
	 * Factor Constants.ATTO, set once at construction.
	 */
	public static class StreamReadConvert extends ConvertBase {
		public StreamReadConvert() {
			setFactor(Constants.ATTO);
		}
		private StringBuilder builder() {
			return null;
		}

		private FilterInputStream filterInput() {
			return null;
		}

		public IncompatibleClassChangeError changeError() {
			return null;
		}

		public ByteArrayInputStream byteInput() {
			return null;
		}

		private ExceptionInInitializerError initError;

		private StringBuilder text;
	}
}
