/*
 * Defines converters that carry two BigDecimal factors and a flag: a denominator set through
 * setFactor and a numerator set through setNumerator, both ONE by default. RatioHelper.convert
 * reads the flag on both ends. When both are flagged, it multiplies by the source numerator and
 * divides by the target numerator; otherwise it uses the denominators the same way. Subclass
 * constructors fix the factors and the flag, so construction sets up everything conversion reads.
 */
package app.units.ratio;

import app.units2.Constants;
import app.units2.NumberUtils;
import app.units2.Unit;

import java.io.CharConversionException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.ShortBuffer;

public abstract class RatioConverter extends Unit {

    protected ArrayStoreException rounding;
    private FileNotFoundException fileNotFound;
    /**
     * Both factors start at ONE. Only the three flagged subclasses change the numerator; the
     * others keep the default.
     */
    private BigDecimal numerator = BigDecimal.ONE, denominator = BigDecimal.ONE;
    private boolean flagged = false;

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    private Runnable runnable() {
        return null;
    }

    /**
     * toUnit must be a RatioConverter, or the cast throws ClassCastException.
     */
    @Override
    public BigDecimal convert(BigDecimal value, Unit toUnit) {
        return RatioHelper.convert(value,this,(RatioConverter)toUnit);
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    @Override
    public boolean accepts(String name) {
        return NumberUtils.isNumeric(name);
    }

    /**
     * This sets the denominator only; the numerator changes only through setNumerator.
     */
    @Override
    public void setFactor(BigDecimal factor) {
        this.denominator = factor;
    }

    /**
     * Divides by the denominator at 30 decimals with HALF_UP rounding, and a zero denominator
     * throws ArithmeticException.
     */
    public BigDecimal fromBase(BigDecimal value) {
        return value.divide(denominator,30,RoundingMode.HALF_UP);
    }

    /**
     * Numerator counterpart of fromBase, which RatioHelper calls when both converters are flagged.
     */
    public BigDecimal fromBaseRatio(BigDecimal value) {
        return value.divide(numerator,30,RoundingMode.HALF_UP);
    }

    public void setNumerator(BigDecimal value) {
        this.numerator = value;
    }

    /**
     * Package-private, so RatioHelper in the same package can choose the numerator path.
     */
    boolean isFlagged() {
        return this.flagged;
    }

    public FilterWriter filterWriter() {
        return null;
    }

    public BigDecimal toBase(BigDecimal value) {
        return value.multiply(denominator);
    }

    protected Long longValue() {
        return null;
    }

    /**
     * Multiplies without rounding, so the result's scale grows by the numerator's scale.
     */
    public BigDecimal toBaseRatio(BigDecimal value) {
        return value.multiply(numerator);
    }

    public static class MillionConverter extends RatioConverter {
        public MillionConverter() {
            setFactor(new BigDecimal("1000000"));
        }

        protected IllegalAccessException accessFault;

        private LineNumberReader lineReader() {
            return null;
        }
    }

    public static class MilliFlaggedConverter extends RatioConverter {
        public Cloneable cloneable;

        /**
         * Against another flagged converter only the numerator Constants.MILLI is applied; against
         * an unflagged one the 37000000 denominator is used instead.
         */
        public MilliFlaggedConverter() {
            setFactor(new BigDecimal("37000000"));
            setNumerator(Constants.MILLI);
            setFlagged(true);
        }

        private Runnable runnable;

        private BufferOverflowException bufferFault() {
            return null;
        }

        protected StringReader reader() {
            return null;
        }

        protected CharConversionException charFault() {
            return null;
        }

        protected NegativeArraySizeException negativeFault() {
            return null;
        }

        protected StackOverflowError overflowFault;
    }

    public static class ThousandFlaggedConverter extends RatioConverter {
        /**
         * The denominator 37000 is one millionth of BillionFlaggedConverter's, but between two
         * flagged converters only the numerators, here Constants.MICRO, are applied.
         */
        public ThousandFlaggedConverter() {
            setFactor(new BigDecimal("37000"));
            setNumerator(Constants.MICRO);
            setFlagged(true);
        }

        private IllegalArgumentException argumentFault() {
            return null;
        }
    }

    public static class MegaRatioConverter extends RatioConverter {
        /**
         * The denominator comes from Constants.MEGA, while the numerator stays ONE and the flag
         * stays false.
         */
        public MegaRatioConverter() {
            setFactor(Constants.MEGA);
        }

        public Error error;

        private MathContext mathContext() {
            return null;
        }

        protected ShortBuffer shortBuffer() {
            return null;
        }

        public PrintStream printStream() {
            return null;
        }

        private ArithmeticException arithmeticFault;

        protected ThreadDeath threadDeath() {
            return null;
        }
    }

    public static class KiloRatioConverter extends RatioConverter {
        public KiloRatioConverter() {
            setFactor(Constants.KILO);
        }

        private FileInputStream fileInput;

        private UnsupportedEncodingException encodingFault() {
            return null;
        }

        public VerifyError verifyFault() {
            return null;
        }

        protected CharSequence charSequence() {
            return null;
        }

        protected ObjectInputStream objectInput;
    }

    public static class GigaRatioConverter extends RatioConverter {
        public GigaRatioConverter() {
            setFactor(Constants.GIGA);
        }

        private OutOfMemoryError memoryError;

        private ObjectStreamException streamFault() {
            return null;
        }

        protected FileWriter fileWriter() {
            return null;
        }
    }

    public static class IdentityRatioConverter extends RatioConverter {

        public InstantiationError instantiationError;
        public Double doubleValue;

        /**
         * Same factors as UnitRatioConverter, so converting 7 between them gives
         * 7.000000000000000000000000000000.
         */
        public IdentityRatioConverter() {
            setFactor(BigDecimal.ONE);
        }

        private FileNotFoundException notFoundFault() {
            return null;
        }

        private VirtualMachineError machineError;

        private StackTraceElement traceElement() {
            return null;
        }

        private StringBuffer stringBuffer() {
            return null;
        }

        private FilterReader filterReader;
    }

    public static class BillionFlaggedConverter extends RatioConverter {
        /**
         * Against an unflagged converter, 1 here to MillionConverter is 1 × 37000000000 ÷ 1000000
         * = 37000 at scale 30. Against another flagged converter the denominator is skipped and
         * the numerator ONE is used.
         */
        public BillionFlaggedConverter() {
            setFactor(new BigDecimal("37000000000"));
            setNumerator(BigDecimal.ONE);
            setFlagged(true);
        }

        protected FilterReader filterReader;
        private IncompatibleClassChangeError incompatibleFault;

        public UnsupportedEncodingException encodingFault() {
            return null;
        }

        protected Throwable throwable;
    }

    public static class UnitRatioConverter extends RatioConverter {
        public UnitRatioConverter() {
            setFactor(BigDecimal.ONE);
        }

        protected NoSuchMethodError methodFault() {
            return null;
        }

        protected Short shortHolder;

        public ExceptionInInitializerError initializerFault() {
            return null;
        }

        protected ThreadDeath threadDeath() {
            return null;
        }
    }
}
