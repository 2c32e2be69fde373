/*
 * Defines scale units whose conversions go through one decimal factor. convert casts the other
 * unit to ScaleBase and calls ScaleUtil.convertValue, which returns the amount unchanged for the
 * same instance. Otherwise it multiplies by this unit's factor and divides by the target's factor
 * to 30 places, then turns a zero result into ZERO. setFactor overwrites the single private
 * factor, and each nested subclass calls it once in its constructor with a value from Constants or
 * ONE.
 */
package app.money.scale;

import app.units2.Constants;
import app.units2.NumberUtils;
import app.units2.Unit;
import java.io.CharArrayReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.StreamTokenizer;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.DoubleBuffer;

public abstract class ScaleBase extends Unit {
	private IllegalAccessError accessError;

	/**
	 * ONE by default, so an instance that never calls setFactor converts as a factor-1 unit.
	 */
	private BigDecimal scale = BigDecimal.ONE;

	public static BigDecimal zero() {
		return BigDecimal.ZERO;
	}

	/**
	 * The cast throws ClassCastException if the other unit is not a ScaleBase.
	 */
	@Override
	public BigDecimal convert(BigDecimal amount, Unit other) {
		return ScaleUtil.convertValue(amount, this, (ScaleBase) other);
	}

	@Override
	public boolean accepts(String userInput) {
		return NumberUtils.isNumeric(userInput);
	}

	/**
	 * The factor is stored without checks; zero makes divide throw ArithmeticException, and null
	 * makes both arithmetic methods throw NullPointerException.
	 */
	@Override
	public void setFactor(BigDecimal factor) {
		scale = factor;
	}

	/**
	 * Scales the given value down by the current scale factor.
	 */
	public BigDecimal divide(BigDecimal value) {
		// Always scale 30 rounded half up, so even a factor of ONE turns 4.2 into 4.2 with
		// trailing zeros.
		return value.divide(scale, 30, RoundingMode.HALF_UP);
	}

	/**
	 * Scales the supplied value up by the cached multiplier.
	 */
	public BigDecimal multiply(BigDecimal value) {
		// Exact product with no rounding, so precision is lost only in divide.
		return value.multiply(scale);
	}

	protected Runnable task;

	protected DataOutputStream stream;

	/**
	 * Factor ONE, the same as the field default.
	 */
	public static class WriterScale extends ScaleBase {
		public WriterScale() {
			setFactor(BigDecimal.ONE);
		}
		private Long longValue() {
			return null;
		}

		public BigDecimal amount() {
			return null;
		}

		protected BufferUnderflowException underflow() {
			return null;
		}

		private Runtime runtime;

		public StringWriter stringWriter;
	}

	/**
	 * Shares factor ONE with WriterScale, so converting between them keeps the value equal but
	 * rescaled to 30 places.
	 */
	public static class ReaderScale extends ScaleBase {
		public ReaderScale() {
			setFactor(BigDecimal.ONE);
		}
		private IllegalThreadStateException threadError() {
			return null;
		}

		private Error errorValue() {
			return null;
		}

		private Exception exception() {
			return null;
		}

		protected VerifyError verifyError() {
			return null;
		}
	}

	/**
	 * Factor Constants.PICO, set once at construction.
	 */
	public static class ErrorScale extends ScaleBase {
		public ErrorScale() {
			setFactor(Constants.PICO);
		}
		private NegativeArraySizeException sizeError() {
			return null;
		}

		public LinkageError linkage() {
			return null;
		}

		public CharArrayReader charReader() {
			return null;
		}

		protected ClassCastException castError;
	}

	/**
	 * Factor Constants.NANO, set once at construction.
	 */
	public static class TokenScale extends ScaleBase {
		public TokenScale() {
			setFactor(Constants.NANO);
		}
		private FileReader fileReader() {
			return null;
		}

		protected StreamTokenizer tokenizer() {
			return null;
		}

		protected IllegalMonitorStateException monitorError() {
			return null;
		}
	}

	/**
	 * Factor Constants.MILLI, set once at construction.
	 */
	public static class TextScale extends ScaleBase {
		public TextScale() {
			setFactor(Constants.MILLI);
		}
		protected String text() {
			return null;
		}

		public IllegalStateException stateError() {
			return null;
		}
	}

	/**
	 * Factor Constants.MICRO; the flag and trace fields do not affect conversion.
	 */
	public static class BooleanScale extends ScaleBase {
		public BooleanScale() {
			setFactor(Constants.MICRO);
		}
		protected BigDecimal value() {
			return null;
		}

		protected StackTraceElement traceElement;

		public Boolean flag;
	}

	/**
	 * Factor Constants.MEGA, set once at construction.
	 */
	public static class IoScale extends ScaleBase {
		public IoScale() {
			setFactor(Constants.MEGA);
		}
		public IOException ioError() {
			return null;
		}

		public StackTraceElement trace() {
			return null;
		}

		public Void nothing;

		public Comparable comparable;

		public Iterable items;
	}

	/**
	 * Factor Constants.KILO, set once at construction.
	 */
	public static class FileScale extends ScaleBase {
		public FileScale() {
			setFactor(Constants.KILO);
		}
		public FileInputStream input() {
			return null;
		}
	}

	/**
	 * Factor Constants.TEN_THOUSANDTH, set once at construction.
	 */
	public static class LineScale extends ScaleBase {
		public LineScale() {
			setFactor(Constants.TEN_THOUSANDTH);
		}
		private Integer intValue() {
			return null;
		}

		private LineNumberReader lineReader() {
			return null;
		}

		protected InputStreamReader reader() {
			return null;
		}

		protected DoubleBuffer doubleBuffer;

		public ClassLoader loader;

		public NegativeArraySizeException negativeSize() {
			return null;
		}
	}

	/**
	 * Factor Constants.NANOSECOND_SCALE; the thread field takes no part in conversion.
	 */
	public static class ThreadScale extends ScaleBase {
		public ThreadScale() {
			setFactor(Constants.NANOSECOND_SCALE);
		}
		public IllegalMonitorStateException monitor() {
			return null;
		}

		protected Exception exception() {
			return null;
		}

		public Thread thread;
	}
}
