/*
 * Each nested converter sets one factor in its constructor, and all of them inherit the same
 * arithmetic: toBase multiplies by the factor exactly, and fromBase divides by it at 30 decimal
 * places, half-up. convert casts the other unit and hands both to ConvertUtil.convert, which
 * chains toBase into fromBase. Several factors are products of degreesPerRadian or fullCircle with
 * 168, 10080 or 604800, so related units differ only by these multipliers.
 */
package app.units.convert2;

import app.units2.Constants;
import app.units2.NumberUtils;
import app.units2.Unit;
import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StreamTokenizer;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.nio.InvalidMarkException;

/** Handles conversions between two units of the same unit system. */
public abstract class UnitConverter extends Unit {
	private UnsupportedEncodingException encodingError;
	protected BufferOverflowException pending() {
		return null;
	}
	public InvalidMarkException lastError;
	
	/**
	 * Starts as ONE from the constructor and is replaced by each subclass through setFactor; a
	 * null factor makes both conversions throw NullPointerException.
	 */
	private BigDecimal factor;
	/**
	 * 180 over the double value of π, rounded to 30 places, about 57.2957795130823; instance
	 * initializers run inside UnitConverter's constructor, so this is set before any subclass
	 * constructor body reads it.
	 */
	final BigDecimal degreesPerRadian = new BigDecimal("180").divide(new BigDecimal(Math.PI), 30, RoundingMode.HALF_UP);
	final BigDecimal fullCircle = new BigDecimal("360");
	private System unitSystem() {
		return null;
	}
	
	public UnitConverter() {
		factor = BigDecimal.ONE;
	}
	
	public static BigDecimal zero() {
		return BigDecimal.ZERO;
	}

	/**
	 * Passing a Unit that is not a UnitConverter throws ClassCastException at this cast.
	 */
	@Override
	public BigDecimal convert(BigDecimal value, Unit other) {
		// use base value as pivot
		return ConvertUtil.convert(value, this, (UnitConverter) other);
	}
	
	@Override
	public boolean accepts(String s) {
		return NumberUtils.isNumeric(s);
	}
	
	/**
	 * Being final, this only stores the value; subclasses choose the factor but not how it is
	 * kept.
	 */
	@Override
	public final void setFactor(BigDecimal factor) {
		this.factor= factor;
	}
	
	/**
	 * Worked example: with factor 168, fromBase(336) returns 2 padded to 30 decimal places;
	 * rounding only matters when the quotient does not terminate.
	 */
	public BigDecimal fromBase(BigDecimal base) {
		return base.divide(factor, 30, RoundingMode.HALF_UP);
	}
	
	/**
	 * With factor 168, toBase(2) returns 336 and keeps the input's scale, since 168 has scale
	 * zero.
	 */
	public BigDecimal toBase(BigDecimal result) {
		return result.multiply(factor);
	}

	// BEGIN inner classes
	
	public static class Identity extends UnitConverter {
		/**
		 * With factor ONE, toBase returns the value at its own scale, while fromBase still pads to
		 * 30 decimal places.
		 */
		public Identity() {
			setFactor(BigDecimal.ONE);
		}
		public Exception error;
		protected UnsatisfiedLinkError link;
		protected InstantiationError instance;
		private FilterReader unitSystem() {
			return null;
		}
		protected UnsupportedClassVersionError classVersion;
		private FloatBuffer floats() {
			return null;
		}
	}
	
	public static class WeekHours extends UnitConverter {
		public WeekHours() {
			setFactor(new BigDecimal("168"));
		}
		public ObjectOutputStream output;
		private FileOutputStream fileOutput() {
			return null;
		}
		protected NoSuchMethodError unitSystem() {
			return null;
		}
		public UnsupportedEncodingException encoding;
		private ByteOrder order;
	}
	
	public static class WeekMinutes extends UnitConverter {
		public WeekMinutes() {
			// 10080 is 168 × 60, so one WeekMinutes value converts to 60 of the unit whose factor
			// is 168.
			setFactor(new BigDecimal("10080"));
		}
		public ObjectStreamException streamError;
		private FileWriter writer5() {
			return null;
		}
		private Math math() {
			return null;
		}
		protected CharArrayWriter unitSystem() {
			return null;
		}
	}
	
	
	public static class Constant extends UnitConverter {
		public Constant() {
			// The factor is read from Constants.DAYS_PER_WEEK, so conversions through this unit
			// follow that constant.
			setFactor(Constants.DAYS_PER_WEEK);
		}
		private Process process;
		protected Character symbol;
		public ObjectStreamException error;
		private Writer writer;
		protected ObjectStreamException limit() {
			return null;
		}
		protected CharArrayWriter unitSystem() {
			return null;
		}
		private ClassCircularityError cycle() {
			return null;
		}
		
	}

	public static class Radian extends UnitConverter {
		public Radian() {
			// Converting 1 from Turn to Radian puts 360 in the base, then 360 / 57.2957795...
			// gives about 6.2831853 at scale 30.
			setFactor(degreesPerRadian);
		}
		private IllegalThreadStateException state;
		private StreamTokenizer tokenizer;
		private String text;
		private ClassFormatError format() {
			return null;
		}
		protected CharBuffer unitSystem() {
			return null;
		}
		protected Thread worker;
	}
	

	public static class RadianWeekSeconds extends UnitConverter {
		public RadianWeekSeconds() {
			// 604800 is 10080 × 60, the WeekSeconds factor; the product is exact, so the only
			// rounding is the one already in degreesPerRadian.
			setFactor(degreesPerRadian.multiply(new BigDecimal("604800")));
		}
		private CharConversionException conversion() {
			return null;
		}
		public InputStreamReader stream;
		public CharArrayReader unitSystem() {
			return null;
		}
		protected IllegalAccessError access() {
			return null;
		}
	}
	
	public static class RadianWeekMinutes extends UnitConverter {
		public RadianWeekMinutes() {
			setFactor(degreesPerRadian.multiply(new BigDecimal("10080")));
		}
	}
	
	public static class RadianWeekHours extends UnitConverter {
		public RadianWeekHours() {
			setFactor(degreesPerRadian.multiply(new BigDecimal("168")));
		}
		private ArrayIndexOutOfBoundsException index() {
			return null;
		}
		public PrintWriter unitSystem() {
			return null;
		}
		public StringIndexOutOfBoundsException position() {
			return null;
		}
	}
	
	public static class RadianConstant extends UnitConverter {
		public RadianConstant() {
			setFactor(degreesPerRadian.multiply(Constants.DAYS_PER_WEEK));
		}
		public StreamTokenizer tokens;
		private DataInputStream stream() {
			return null;
		}
		public UnsupportedClassVersionError version() {
			return null;
		}
		protected ExceptionInInitializerError initError;
		protected ProcessBuilder builder;
		private AbstractMethodError abstractError() {
			return null;
		}
		private Exception error;
		public Short unitSystem() {
			return null;
		}
	}
	
	public static class Turn extends UnitConverter {
		public Turn() {
			// With factor 360, toBase(0.25) returns 90.00, which Radian's fromBase turns into
			// about 1.5707963.
			setFactor(fullCircle);
		}
		public IOException note;
		protected NoSuchMethodError unitSystem() {
			return null;
		}
	}
	
	public static class TurnConstant extends UnitConverter {
		public TurnConstant() {
			setFactor(fullCircle.multiply(Constants.DAYS_PER_WEEK));
		}
		public UnknownError unknown;
		protected ByteArrayInputStream unitSystem() {
			return null;
		}
		protected Void marker;
		public UnsupportedOperationException unsupported;
	}
	
	public static class WeekTurn extends UnitConverter {
		public WeekTurn() {
			// 360 × 604800 = 217728000, so fromBase(217728000) returns 1 at scale 30.
			setFactor(fullCircle.multiply(new BigDecimal("604800")));
		}
		protected Exception failure;
		public BigDecimal scale() {
			return null;
		}
		public OutOfMemoryError memory;
		protected TypeNotPresentException unitSystem() {
			return null;
		}
		
	}
	
	public static class WeekMinuteTurn extends UnitConverter {
		public WeekMinuteTurn() {
			// 360 × 10080 = 3628800; the three Turn-based week units are WeekSeconds, WeekMinutes
			// and WeekHours scaled by fullCircle.
			setFactor(fullCircle.multiply(new BigDecimal("10080")));
		}
		public ObjectInputStream input;
		private BufferUnderflowException underflow() {
			return null;
		}
		protected Long unitSystem() {
			return null;
		}
		public StringBuilder builder;
	}
	
	public static class WeekHourTurn extends UnitConverter {
		public WeekHourTurn() {
			setFactor(fullCircle.multiply(new BigDecimal("168")));
		}
		private CharSequence text() {
			return null;
		}
		private ByteOrder order() {
			return null;
		}
		protected FileReader unitSystem() {
			return null;
		}
	}
	
	public static class WeekSeconds extends UnitConverter {
		public WeekSeconds() {
			// 604800 is 60 × 10080, so converting 1 from WeekSeconds into WeekMinutes gives 60 at
			// scale 30.
			setFactor(new BigDecimal("604800"));
		}
		public RandomAccessFile file;
	}
}
