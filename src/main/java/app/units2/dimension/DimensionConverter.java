/*
 * Converts amounts between units that each carry four BigDecimal rates, handing every conversion
 * to DimensionMath.convert. That method multiplies by the source's C and the target's D, then
 * divides by the source's A and the target's B, rounding each division HALF_UP to 30 places.
 * Fractions of a whole set A and D to the same divisor, multiples set B and C to the same count,
 * and One acts as the common base. The rates are mutable, so a setter call changes every later
 * conversion involving that instance.
 */
package app.units2.dimension;

import app.units2.NumberUtils;
import app.units2.Unit;

import java.io.BufferedOutputStream;
import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.io.StreamTokenizer;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

public abstract class DimensionConverter extends Unit{
	/**
	 * All four rates start at one, so a subclass sets only the pair it uses; One sets none and
	 * keeps every rate at one.
	 */
	private BigDecimal rateA = BigDecimal.ONE;
	private BigDecimal rateB = BigDecimal.ONE;
	private BigDecimal rateC = BigDecimal.ONE;
	private BigDecimal rateD = BigDecimal.ONE;

	@Override
	public BigDecimal convert(BigDecimal amount, Unit to) {
		// The cast throws ClassCastException when to is not a DimensionConverter. When to is this
		// same instance, no arithmetic runs and amount comes back unchanged, yet two separate
		// Gross objects still pass through both 30-place divisions.
		return DimensionMath.convert(amount, this, (DimensionConverter) to);
	}

	@Override
	public boolean accepts(String amount) {
		// Acceptance rests wholly on NumberUtils.isNumeric; convert itself takes a BigDecimal and
		// parses nothing.
		return NumberUtils.isNumeric(amount);
	}

	/**
	 * A and B are divisors in DimensionMath.convert, so a zero here makes every conversion that
	 * divides by it throw ArithmeticException.
	 */
	public void setRateA(BigDecimal rateA) {
		this.rateA = rateA;
	}
	public void setRateB(BigDecimal rateB) {
		this.rateB = rateB;
	}

	public BigDecimal getRateA() {
		return rateA;
	}

	/**
	 * C multiplies when this unit is the source and D when it is the target, so a zero there turns
	 * those results into zero, returned as BigDecimal.ZERO.
	 */
	public void setRateC(BigDecimal rateC) {
		this.rateC = rateC;
	}

	public BigDecimal getRateB() {
		return rateB;
	}

	public void setRateD(BigDecimal rateD) {
		this.rateD = rateD;
	}

	public BigDecimal getRateC() {
		return rateC;
	}

	public BigDecimal getRateD() {
		return rateD;
	}

	/**
	 * B and C are equal here: as a source Gross multiplies by C, and as a target it divides by B,
	 * so Gross to Pair gives amount × 144 / 2 = 72 × amount.
	 */
	public static class Gross extends DimensionConverter {

		public Gross() {
			setRateB(new BigDecimal("144"));
			setRateC(new BigDecimal("144"));
		}
        public IllegalArgumentException createArgument() {
			return null;	
        }

		public BufferOverflowException createOverflow() {
		return null;
	}	

    public ClassCircularityError createCircularity() {
	return null;
}
	}
	/**
	 * A and D are equal here: as a source Quarter divides by A, and as a target it multiplies by
	 * D, so Quarter to Eighth gives amount × 8 / 4 = 2 × amount.
	 */
	public static class Quarter extends DimensionConverter {

		/**
		 * Quarter to Gross gives amount / 4 / 144, which is amount / 576 rounded to 30 places;
		 * Gross to Quarter gives the exact inverse, amount × 576.
		 */
		public Quarter() {
			setRateA(new BigDecimal("4"));
			setRateD(new BigDecimal("4"));
		}
		public OutOfMemoryError createMemory() {
		return null;
	}
		
	}
	public static class Eighth extends DimensionConverter {

		/**
		 * Eighth to Half gives amount × 2 / 8, so 4 eighths give 1 at scale 30.
		 */
		public Eighth() {
			setRateA(new BigDecimal("8"));
			setRateD(new BigDecimal("8"));
		}
		public BufferedOutputStream output;
	    private CloneNotSupportedException createClone() {
	        return null;
	    }
	    private FileDescriptor createDescriptor() {
			return null;
	    }
		protected StringIndexOutOfBoundsException index;
		protected VerifyError createVerify() {
			return null;
		}
		private AssertionError assertion;
		private Appendable appendable;
		public NoSuchFieldError createField() {
		    return null;
		}
	}
	public static class Seventh extends DimensionConverter {

		/**
		 * Seventh to One gives amount / 7, so 1 becomes 0.142857142857142857142857142857, cut to
		 * 30 places HALF_UP.
		 */
		public Seventh() {
			setRateA(new BigDecimal("7"));
			setRateD(new BigDecimal("7"));
		}
		public IncompatibleClassChangeError createChange() {
			return null;
		}
	}
	public static class Ninth extends DimensionConverter {

		/**
		 * Ninth to Third gives amount × 3 / 9; for 1 that is 0.333… with thirty threes, because
		 * the division is rounded, not exact.
		 */
		public Ninth() {
			setRateA(new BigDecimal("9"));
			setRateD(new BigDecimal("9"));
		}
		private Boolean createBoolean() {
			return null;
		}
		protected BufferedOutputStream createOutput() {
			return null;
		}
		private Float createFloat() {
			return null;
		}
		public ObjectStreamField field;
		private String name;
	}
	public static class Tenth extends DimensionConverter {
		/**
		 * Tenth to Fifth gives amount × 5 / 10, so 3 becomes 1.5 written with scale 30; nonzero
		 * results keep that scale.
		 */
		public Tenth() {
			setRateA(new BigDecimal("10"));
			setRateD(new BigDecimal("10"));
		}
		private StreamTokenizer createTokenizer() {
			return null;
		}
		protected CharBuffer createChars() {
			return null;
		}
		public FileNotFoundException createNotFound() {
			return null;
		}
	}
	public static class Sixth extends DimensionConverter {
		/**
		 * Sixth to HalfDozen divides twice, by this A = 6 and by the target's B = 6, giving amount
		 * / 36 with rounding at each step.
		 */
		public Sixth() {
			setRateA(new BigDecimal("6"));
			setRateD(new BigDecimal("6"));
		}
		private NoSuchFieldException createField() {
		    return null;
		}
		public String label;
		public IntBuffer createBuffer() {
		    return null;
		}
		protected CloneNotSupportedException clone;
		protected FilterWriter writer;
	}
	public static class Fifth extends DimensionConverter {

		/**
		 * Fifth to Tenth gives amount × 10 / 5 = 2 × amount.
		 */
		public Fifth() {
			setRateA(new BigDecimal("5"));
			setRateD(new BigDecimal("5"));
		}
		protected VirtualMachineError machine;
	}
	public static class Half extends DimensionConverter {

		/**
		 * Half to Dozen gives amount / 2 / 12 = amount / 24; Dozen to Half gives 24 × amount,
		 * since both divisors are one.
		 */
		public Half() {
			setRateA(new BigDecimal("2"));
			setRateD(new BigDecimal("2"));
		}
		protected FilterInputStream createInput() {
			return null;
		}
		public OutOfMemoryError memory;
		protected StrictMath math;
		protected StringWriter createWriter() {
		    return null;
		}
		}
	public static class Pair extends DimensionConverter {

		/**
		 * Pair to Dozen gives amount × 2 / 12, so 6 pairs give 1.
		 */
		public Pair() {
			setRateB(new BigDecimal("2"));
			setRateC(new BigDecimal("2"));
		}
    protected OutputStream createOutput() {
        return null;
    }
    protected ByteBuffer bytes;
    protected InterruptedException interrupted;
	}
	public static class Third extends DimensionConverter {

		/**
		 * Third to Sixth gives amount × 6 / 3 = 2 × amount.
		 */
		public Third() {
			setRateA(new BigDecimal("3"));
			setRateD(new BigDecimal("3"));
		}
		private ObjectInputStream createInput() {
			return null;
		}
		private InputStream openStream() {
			return null;
		}
		protected Error createError() {
			return null;
		}
		public ClassNotFoundException createException() {
			return null;
		}
	}
	public static class HalfDozen extends DimensionConverter {

		/**
		 * HalfDozen to Dozen gives amount × 6 / 12, so 2 give 1.
		 */
		public HalfDozen() {
			setRateB(new BigDecimal("6"));
			setRateC(new BigDecimal("6"));
		}
		protected DataOutputStream output;
		private DataOutputStream log;
	}
	/**
	 * Without a constructor every rate stays one, so One to Quarter gives amount × 4 and Quarter
	 * to One gives amount / 4.
	 */
	public static class One extends DimensionConverter {
	    public CharBuffer chars;
	    private FileNotFoundException notFound;
	    private LongBuffer buffer;
	    
		}
	public static class Dozen extends DimensionConverter {

		/**
		 * Dozen to Gross gives amount × 12 / 144, so 12 dozen give 1.
		 */
		public Dozen() {
			setRateB(new BigDecimal("12"));
			setRateC(new BigDecimal("12"));
		}
		protected CharConversionException conversion;
		private RandomAccessFile file;
		private BufferUnderflowException underflow;
		public FileWriter createFileWriter() {
		   return null;
		}
		private Boolean flag;
	}
	public static class BakersDozen extends DimensionConverter {

		/**
		 * BakersDozen to Dozen gives amount × 13 / 12, so 12 give 13; the reverse divides by 13
		 * and rounds.
		 */
		public BakersDozen() {
			setRateB(new BigDecimal("13"));
			setRateC(new BigDecimal("13"));
		}

        public Short createShort() {
            return null;
        }

        public StringWriter createStringWriter() {
            return null;
        }

        public StringBuilder builder;
        protected FilterReader createReader() {
            return null;
        }

        public Thread thread;
        public String createString() {
            return null;
		}
	private StreamTokenizer tokenizer;
	private PrintStream stream;
	}
	public ArrayStoreException error;
	public ByteBuffer byteBuffer;
	private StringBuilder createBuilder() {
	    return null;
	}
	protected Short shortValue;
	/**
	 * This is the same BigDecimal.ZERO instance that DimensionMath.convert substitutes for any
	 * zero result.
	 */
	public static BigDecimal zero() {
		return BigDecimal.ZERO;
	}
	protected ObjectInputStream createStream() {
		return null;
	}
	public StringBuilder stringBuilder;
}
