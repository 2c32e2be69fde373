/*
 * Defines rule units that convert decimal amounts by a per-subclass factor. convert passes this
 * rule and the target, which must also be a DecimalRule, to RuleUtil.convertValue. That method
 * returns the amount unchanged when both are the same instance; otherwise it multiplies by the
 * source factor and divides by the target factor to 30 places. The factor is kept in a private
 * field that setFactor replaces, and each nested subclass sets it once in its constructor, some
 * from decimal literals and some computed from π. The public Double value field plays no part in
 * conversion.
 */
package app.money.rules;

import app.units2.Constants;
import app.units2.NumberUtils;
import app.units2.Unit;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.FilterInputStream;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;

public abstract class DecimalRule extends Unit {

	public Double value;

	/**
	 * Factor read by multiply and divide; it stays ONE until a constructor or caller invokes
	 * setFactor.
	 */
	private BigDecimal cachedValue = BigDecimal.ONE;

	private VerifyError err;

	public static BigDecimal zero() {
		return BigDecimal.ZERO;
	}

	private UnsupportedOperationException unsupported() {
		return null;
	}

	/**
	 * RuleUtil skips the arithmetic only for the very same instance; for example, 3 from
	 * TenThousandRule to UnitRule gives 3 times 10000 divided by 1, which is 30000 at scale 30.
	 */
	@Override
	public BigDecimal convert(BigDecimal amount, Unit targetRule) {
		return RuleUtil.convertValue(amount, this, (DecimalRule) targetRule);
	}

	@Override
	public boolean accepts(String userInput) {
		return NumberUtils.isNumeric(userInput);
	}

	/**
	 * No checks are made; a zero factor makes divide throw ArithmeticException whenever this rule
	 * is the conversion target.
	 */
	@Override
	public void setFactor(BigDecimal factor) {
		cachedValue = factor;
	}

	/**
	 * Divides the given value by this rule's factor.
	 *
	 * @param amount value to divide
	 * @return the quotient, rounded half up to 30 decimal places
	 */
	public BigDecimal divide(BigDecimal amount) {
		return amount.divide(cachedValue, 30, RoundingMode.HALF_UP);
	}

	/**
	 * Returns the product of the given amount and cached rate.
	 */
	public BigDecimal multiply(BigDecimal amount) {
		return amount.multiply(cachedValue);
	}

	protected InvalidMarkException marker() {
		return null;
	}

	public Float getFloat() {
		return null;
	}

	public CharBuffer getBuffer() {
		return null;
	}

	/**
	 * Factor 10000, equal to ScaleRule's; converting 5 between the two still gives 5 times 10000
	 * divided by 10000, which is 5 at scale 30, because they are different instances.
	 */
	public static class TenThousandRule extends DecimalRule {
		public TenThousandRule() {
			setFactor(new BigDecimal("10000"));
		}
		public Double doubleValue() {
			return null;
		}

		public UnsupportedEncodingException writerError;

		protected AbstractMethodError methodError;

		public RuntimeException runtimeError;

		protected ObjectOutputStream output;
	}

	/**
	 * new BigDecimal(Math.PI) keeps the double's exact binary value, and the quotient is rounded
	 * half up to 30 places, giving a factor of about 318.31.
	 */
	public static class ThousandOverPiRule extends DecimalRule {
		public ThousandOverPiRule() {
			setFactor(new BigDecimal("1000")
					.divide(new BigDecimal(Math.PI), 30, RoundingMode.HALF_UP));
		}
		protected LongBuffer longBuffer() {
			return null;
		}

		protected Class getType() {
			return null;
		}

		protected Exception getException() {
			return null;
		}
	}

	/**
	 * Factor Constants.KILO, set once at construction.
	 */
	public static class ConstantRule extends DecimalRule {
		public ConstantRule() {
			setFactor(Constants.KILO);
		}
		private NullPointerException nullError() {
			return null;
		}

		private StackTraceElement traceElement() {
			return null;
		}

		public SequenceInputStream sequenceInput() {
			return null;
		}

		public Iterable items;

		private IncompatibleClassChangeError changeError;
	}

	/**
	 * Factor 1 divided by π, rounded to 30 places, which is about 0.3183; converting 1 from
	 * ThousandOverPiRule to this rule therefore gives about 1000.
	 */
	public static class InversePiRule extends DecimalRule {
		public InversePiRule() {
			setFactor(BigDecimal.ONE
					.divide(new BigDecimal(Math.PI), 30, RoundingMode.HALF_UP));
		}
		protected FilterInputStream filterInput() {
			return null;
		}

		public DataInputStream getDataStream() {
			return null;
		}

		public Double getDoubleValue() {
			return null;
		}

		protected ObjectInputStream reader;

		/**
		 * This field is separate from the private factor of the same name in DecimalRule, so
		 * writing it does not change conversions.
		 */
		public Double cachedValue;

		public InstantiationError getError() {
			return null;
		}
	}

	/**
	 * Factor ONE, so converting from any other rule to this one returns that rule's factor times
	 * the amount.
	 */
	public static class UnitRule extends DecimalRule {
		public UnitRule() {
			setFactor(BigDecimal.ONE);
		}
		private RandomAccessFile file() {
			return null;
		}
	}

	/**
	 * Converting 2 from this rule to UnitRule gives 2 times 1550.003100048 divided by 1, which is
	 * 3100.006200096 padded to 30 places.
	 */
	public static class RateRule extends DecimalRule {
		public RateRule() {
			setFactor(new BigDecimal("1550.003100048"));
		}
		public ByteBuffer byteBuffer() {
			return null;
		}

		protected CharBuffer charBuffer() {
			return null;
		}

		public StringBuffer stringBuffer() {
			return null;
		}

		protected ShortBuffer shortBuffer;

		protected Boolean flag;
	}

	/**
	 * With the literal factor 10.763910417, 1 in this rule converts to about 0.006944 in RateRule.
	 */
	public static class AreaRule extends DecimalRule {
		public AreaRule() {
			setFactor(new BigDecimal("10.763910417"));
		}
		private InvalidMarkException markError() {
			return null;
		}

		private AbstractMethodError methodError() {
			return null;
		}

		public BufferedWriter bufferedWriter() {
			return null;
		}

		public StringIndexOutOfBoundsException indexError() {
			return null;
		}

		public IllegalArgumentException argError;

		protected StrictMath math;

		public UnsupportedClassVersionError versionError;
	}

	public static class ScaleRule extends DecimalRule {
		public ScaleRule() {
			setFactor(new BigDecimal("10000"));
		}
		private InvalidObjectException invalidObject() {
			return null;
		}

		public BufferedWriter bufferedWriter() {
			return null;
		}

		public IllegalStateException stateError() {
			return null;
		}

		protected SecurityException securityError;

		public IllegalStateException illegalState;

		public ByteArrayInputStream byteInput;
	}

}
