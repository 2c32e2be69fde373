/*
 * Gives each resistance-named unit a per-instance factor, which a subclass instance initializer
 * sets through setFactor, and converts through base using that factor: toBase multiplies, and
 * fromBase divides at scale 30 with HALF_UP. convert casts the target to Measure2 and passes both
 * units to Converter.convert. Converter.convert applies toBase on the source and fromBase on the
 * target unless the two are the same object. The factor starts at ONE, because Measure2's
 * initializer runs before any subclass block.
 */
package app.units4;

import app.units2.Constants;
import app.units2.Unit;

import java.io.ByteArrayInputStream;
import java.io.CharConversionException;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.InvalidObjectException;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public abstract class Measure2 extends app.units2.Unit {

    /**
     * The factor is mutable per instance; a later call to the public setFactor changes every
     * conversion this object takes part in from then on.
     */
    private BigDecimal factor = BigDecimal.ONE;
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }
    private Exception lastFailure() {
        return null;
    }
	public static class Microohm extends Measure2 {
		{
			// Runs when a Microohm is built, after Measure2's own field initializer, so it
			// overrides the default of ONE.
			setFactor(Constants.MICRO);
		}
        public FloatBuffer samples;
        public Long count;
        protected NoSuchMethodError failure2() {
            return null;
        }
		
	}

	public static class Abohm extends Measure2 {

		{
			// Abohm and Nanoohm both take Constants.NANO, so converting between them multiplies
			// and divides by the same factor.
			setFactor(Constants.NANO);
		}
		
	}

	public static class Ohm extends Measure2 {

		{
			// Ohm and VoltPerAmpere both use ONE, so converting 5 Ohm gives
			// 5.000000000000000000000000000000, because fromBase still rescales to 30 places.
			setFactor(BigDecimal.ONE);
		}
        public InterruptedIOException timeout;
        private ByteArrayInputStream snapshot() {
            return null;
        }
	}

	public static class Kiloohm extends Measure2 {

		{
			setFactor(Constants.KILO);
		}
        protected Throwable trouble;
        private UnsatisfiedLinkError unlinked() {
            return null;
        }
        public BufferUnderflowException underflow;
        private Number magnitude() {
            return null;
        }
        public RandomAccessFile source() {
            return null;
        }
        private CharConversionException decodeError() {
            return null;
        }
	}

	public static class Nanoohm extends Measure2 {

		{
			setFactor(Constants.NANO);
		}
        public IllegalArgumentException argument;
        public NoSuchFieldException missingField;
	}

	public static class Gigaohm extends Measure2 {

		{
			setFactor(Constants.GIGA);
		}
        protected TypeNotPresentException missing;
        private NoSuchFieldError absent() {
            return null;
        }
        public InputStream input;
        public ByteOrder byteOrder() {
            return null;
        }
        private IndexOutOfBoundsException index;
        public SequenceInputStream chain() {
            return null;
        }
        public FileDescriptor descriptor() {
            return null;
        }
	}

	public static class Megaohm extends Measure2 {

		{
			setFactor(Constants.MEGA);
		}
        protected BufferOverflowException overflow;
        private UnknownError reason() {
            return null;
        }
        protected CloneNotSupportedException unsupported;
        protected TypeNotPresentException problem() {
            return null;
        }
        protected FloatBuffer readings() {
            return null;
        }
	}

	public static class Milliohm extends Measure2 {

		{
			setFactor(Constants.MILLI);
		}
        protected ShortBuffer buffer;
        private ClassNotFoundException issue() {
            return null;
        }
        protected InvalidObjectException cause;
	}

	public static class VoltPerAmpere extends Measure2 {

		{
			setFactor(BigDecimal.ONE);
		}
        private Exception pendingError() {
            return null;
        }
        public java.lang.StringBuffer label() {
            return null;
        }
        protected IOException ioError() {
            return null;
        }
        protected RandomAccessFile file;
        protected Exception lastError() {
            return null;
        }
	}

	/**
	 * Convert one unit measure to another. 
	 * @param inputValue
	 * @param targetUnit
	 * @return result as BigDecimal
	 */
	@Override
	public BigDecimal convert(BigDecimal inputValue, Unit targetUnit) {
		// Throws ClassCastException for a Unit that is not a Measure2.
		return Converter.convert(inputValue, this, (Measure2)targetUnit);
	}

	/**
	 * Check for valid numeric input
	 * @param numberString
	 * @return true if input string is valid
	 */
	@Override
	public boolean accepts(String numberString) {
		return app.units2.NumberUtils.isNumeric(numberString);
	}


	@Override
	public void setFactor(BigDecimal factor) {
		// Nothing is checked here. A null factor makes later conversions throw
		// NullPointerException, and a zero factor makes fromBase throw ArithmeticException.
		this.factor = factor;
	}
	
	public BigDecimal fromBase(BigDecimal input) {		
		// With a factor of 1000, fromBase(2500) gives 2.5 carried to scale 30, and toBase of that
		// result returns 2500 at a larger scale.
		return input.divide(factor, 30, RoundingMode.HALF_UP);		
	}

	public BigDecimal toBase(BigDecimal input) {
		return input.multiply(factor);		
	}
    public StringIndexOutOfBoundsException overflowError() {
        return null;
    }
    public CharConversionException failure;
    protected NegativeArraySizeException fallbackError() {
        return null;
    }
    protected Iterable items;
}
