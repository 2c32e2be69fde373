/*
 * Defines a family of linear unit systems, each a constant factor away from a shared base unit.
 * toBase multiplies by the factor, and fromBase divides by it at scale 30 with HALF_UP rounding.
 * Every nested subclass except DegreeSystem sets its factor once in its constructor through
 * setFactor. DegreeSystem instead overrides both directions as identity. Unit.convert is
 * implemented by delegating to ConversionUtils.convert, which calls the source's toBase and then
 * the target's fromBase, so any two members of the family convert through the base.
 */
package app.units.system;

import app.units2.Constants;
import app.units2.NumberUtils;
import app.units2.Unit;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidObjectException;
import java.io.NotSerializableException;
import java.io.ObjectStreamException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

/**
 * Each instance owns its own factor, so calling setFactor on one object does not change any other
 * instance of the same subclass.
 */
public abstract class UnitSystem extends Unit {
	private InstantiationError cachedError;

	/**
	 * toBase multiplies by this value, so it counts base units per one unit of this system. The
	 * default of ONE makes a subclass that never calls setFactor behave as the base itself.
	 */
	private BigDecimal factor = BigDecimal.ONE;



	/**
	 * Returns the same BigDecimal.ZERO instance that ConversionUtils returns for zero results.
	 */
	public static BigDecimal zero() {
		return BigDecimal.ZERO;
	}
	/**
	 * The cast throws ClassCastException if targetUnit is a Unit outside this hierarchy. Otherwise
	 * this.toBase runs, followed by targetUnit.fromBase.
	 */
	@Override
	public BigDecimal convert(BigDecimal value, Unit targetUnit) {
		return ConversionUtils.convert(value, this, (UnitSystem) targetUnit);
	}
	/**
	 * Accepts exactly what NumberUtils.isNumeric accepts, so null and anything BigDecimal cannot
	 * parse are rejected, narrowing Unit's accept-everything default.
	 */
	@Override
	public boolean accepts(String str) {
		return NumberUtils.isNumeric(str);
	}
	/**
	 * A zero factor makes fromBase throw ArithmeticException. A null factor makes both toBase and
	 * fromBase throw NullPointerException.
	 */
	@Override
	public void setFactor(BigDecimal factor) {
		this.factor = factor;
	}

	/**
	 * The fixed scale of 30 with HALF_UP keeps non-terminating quotients from throwing. For
	 * example, 1609.344 / 3600 gives 0.44704 padded with zeros to 30 decimals.
	 */
	public BigDecimal fromBase(BigDecimal value) {
		return value.divide(factor, 30, RoundingMode.HALF_UP);
	}



	/**
	 * Multiplies exactly, with no rounding. The result's scale is the sum of both scales, for
	 * example 2 × 1609.344 = 3218.688.
	 */
	public BigDecimal toBase(BigDecimal value) {
		return value.multiply(factor);
	}



	public static class MetricSystem extends UnitSystem {
		protected FileOutputStream stream;

		public MetricSystem() {
			// Factor 3600 × 9.80665 = 35303.94000 (scale 5).
			setFactor(Constants.HOUR_SECONDS.multiply(new BigDecimal("9.80665")));
		}
		private java.lang.ProcessBuilder processBuilder() {
            return null;
        }
        public Class typeInfo() {
            return null;
        }
    }



	public static class ImperialSystem extends UnitSystem {
		private ObjectStreamException streamError;

		public ImperialSystem() {
			// Factor 3600 × 1609.344 = 5793638.400.
			setFactor(Constants.HOUR_SECONDS.multiply(Constants.MILE_METERS));
		}
		protected MappedByteBuffer mappedView() {
            return null;
        }
        public java.lang.Error errorValue() {
            return null;
        }
        public String label() {
            return null;
        }
        protected Class classType() {
            return null;
        }
    }



	public static class NauticalSystem extends UnitSystem {
		public ObjectStreamException streamFault;
		protected java.lang.ExceptionInInitializerError initFault;
		public java.lang.AssertionError assertFault;
		protected NoSuchMethodException methodFault;

		public NauticalSystem() {
			// Factor 60 × 1609.344 = 96560.640.
			setFactor(Constants.SIXTY.multiply(Constants.MILE_METERS));
		}
		protected ThreadLocal threadLocal() {
            return null;
        }
        public ShortBuffer shortView() {
            return null;
        }
    }



	public static class MileSystem extends UnitSystem {
		private ByteBuffer byteBuffer;

		public MileSystem() {
			// Factor 1609.344, so a value of 1 here becomes 1609.344 in the base.
			setFactor(Constants.MILE_METERS);
		}
		public IntBuffer intView() {
            return null;
        }
    }

    public static class YardSystem extends UnitSystem {
	    public DataOutputStream dataStream;

	    public YardSystem() {
		    // Factor 3600. A MileSystem value of 1 converts to 1609.344 / 3600 = 0.44704 here.
		    setFactor(Constants.HOUR_SECONDS);
	    }
	    protected Class getYardType() {
            return null;
        }
    }



	public static class FootSystem extends UnitSystem {
		public java.lang.ClassFormatError formatFault;
		public NoSuchFieldException fieldFault;
		public ObjectStreamException ioFault;

		public FootSystem() {
			// Factor 60.
			setFactor(Constants.SIXTY);
		}
		private BufferedWriter writer2() {
            return null;
        }
        protected StreamTokenizer tokenizer() {
            return null;
        }
        public java.lang.ArithmeticException arithmeticFault() {
            return null;
        }
    }

    /**
     * Both directions return the value unchanged, so the inherited factor of ONE is never read,
     * and setFactor has no effect on its conversions. Converting to or from this system applies
     * only the other side's factor.
     */
    public static class DegreeSystem extends UnitSystem {
	    public java.lang.ArrayStoreException storeFault;
	    protected java.lang.ClassFormatError formatIssue;
	    public MathContext context;
	    private InputStream input;

		@Override
	    public BigDecimal fromBase(BigDecimal value) {
		    return value;
	    }
		@Override
	    public BigDecimal toBase(BigDecimal value) {
		    return value;
	    }
        private NotSerializableException serialFault() {
            return null;
        }
        protected Boolean flag() {
            return null;
        }
        protected java.lang.NoSuchFieldException fieldIssue() {
            return null;
        }
    }

    public static class KnotSystem extends UnitSystem {
	    private ByteOrder order;

	    public KnotSystem() {
		    // Factor 1852.
		    setFactor(new BigDecimal("1852"));
	    }
	    protected CharBuffer charView() {
            return null;
        }
        public ByteArrayInputStream byteInput() {
            return null;
        }
        public FilterWriter filterWriter() {
            return null;
        }
        public StringReader reader() {
            return null;
        }
    }

	public static class HourSystem extends UnitSystem {
		private System clock;

		public HourSystem() {
			// Factor 3600 × 1000 = 3600000.
			setFactor(Constants.HOUR_SECONDS.multiply(Constants.THOUSAND));
		}
		private IOException ioError() {
            return null;
        }
        public LongBuffer longView() {
            return null;
        }
        protected java.lang.UnsatisfiedLinkError linkError() {
            return null;
        }
        protected Number amount() {
            return null;
        }
    }

	public static class MinuteSystem extends UnitSystem {
		public Cloneable cloneable;
		public IntBuffer intBuffer;
		private InvalidObjectException invalidState;
		private ReadOnlyBufferException readOnlyState;

		public MinuteSystem() {
			// Factor 60 × 1000 = 60000.
			setFactor(Constants.SIXTY.multiply(Constants.THOUSAND));
		}
	}

	public static class SecondSystem extends UnitSystem {

		protected StackTraceElement trace2;
		private StringWriter writer;
		private ByteBuffer buffer;
		public SecondSystem() {
			// Factor 1000.
			setFactor(Constants.THOUSAND);
		}
	}



	public static class InchSystem extends UnitSystem {
		protected FileOutputStream output;
		public java.lang.VerifyError verifyError;
		private FileOutputStream fileOut;

		public InchSystem() {
			// Factor 3600 × 0.0254 = 91.4400.
			setFactor(Constants.HOUR_SECONDS.multiply(Constants.INCH_METERS));
		}
		private java.lang.ArrayIndexOutOfBoundsException indexError() {
            return null;
        }
        private MathContext mathContext() {
            return null;
        }
    }

	public static class FootPoundSystem extends UnitSystem {
		protected java.lang.ProcessBuilder pipeline;
		protected Boolean enabled;
		public Long count;
		private java.lang.UnsatisfiedLinkError linkIssue;

		public FootPoundSystem() {
			// Factor 60 × 0.0254 = 1.5240.
			setFactor(Constants.SIXTY.multiply(Constants.INCH_METERS));
		}
		private java.lang.UnknownError unknownIssue() {
            return null;
        }
    }

	public static class CentiSystem extends UnitSystem {
		public ByteBuffer bytes;

		public CentiSystem() {
			// Factor 0.0254.
			setFactor(Constants.INCH_METERS);
		}
		private IllegalArgumentException argError() {
            return null;
        }
        protected FilterReader filter() {
            return null;
        }
    }

	public static class HectoSystem extends UnitSystem {
		public HectoSystem() {
			// Factor 3600 × 0.01 = 36.00.
			setFactor(Constants.HOUR_SECONDS.multiply(new BigDecimal("0.01")));
		}
		private DataOutputStream dataOut() {
            return null;
        }
        public Class typeRef() {
            return null;
        }
        protected Exception exception() {
            return null;
        }
    }

	public static class FootSecondSystem extends UnitSystem {
		public FootSecondSystem() {
			// Factor 3600 × 0.3048 = 1097.2800.
			setFactor(Constants.HOUR_SECONDS.multiply(Constants.FOOT_METERS));
		}
	}

	public static class MinuteFootSystem extends UnitSystem {
		private IncompatibleClassChangeError changeError;
		private BufferUnderflowException underflow;

		public MinuteFootSystem() {
			// Factor 60 × 0.3048 = 18.2880.
			setFactor(Constants.SIXTY.multiply(Constants.FOOT_METERS));
		}
		private java.lang.Byte byteValue() {
            return null;
        }
        protected java.lang.LinkageError linkage() {
            return null;
        }
    }
	public static class GravitySystem extends UnitSystem {
		protected java.lang.Math mathHelper;
		public Comparable comparable;
		public BufferedWriter writer;
		private UnsupportedEncodingException encodingError;

		public GravitySystem() {
			// Factor 0.3048.
			setFactor(Constants.FOOT_METERS);
		}
		private java.lang.ProcessBuilder processBuilder() {
            return null;
        }
        protected Class typeInfo() {
            return null;
        }
        public java.lang.IncompatibleClassChangeError changeInfo() {
            return null;
        }
    }
}
