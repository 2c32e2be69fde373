/*
 * Linear units whose values are carried through one shared quantity, using a single factor per
 * unit. Every nested subclass except ScaledConverterQ fixes its factor by calling setFactor in its
 * constructor. convert passes both units to Conversions.convert, where the source's fromBase
 * multiplies the value by its factor and the target's toBase divides by its own, rounding HALF_UP
 * to 30 decimal places. ScaledConverterQ replaces both steps with identity, so its values are the
 * shared quantity itself. The factor lives in each instance and setFactor is public, so changing
 * it on one object alters only that object's conversions.
 */
package units.convert;

import app.units2.Constants;
import app.units2.NumberUtils;
import app.units2.Unit;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.nio.ReadOnlyBufferException;

/**
 * UnitConverter is the base class for performing unit conversions within unit types. This provides
 * the interface and helper method, <code>convert</code>, which performs conversion between two
 * units of the same type. It assumes that the conversion factors are linear, i.e. the system is a
 * vector space, which allows for simple conversion between any two units of the same type.
 */
public abstract class UnitConverter extends Unit {

    protected Short marker;

    @Override
    public BigDecimal convert(BigDecimal value, Unit to) {
        // Throws ClassCastException if to is another kind of Unit. For example, 1 in
        // ScaledConverterF becomes 453.59237, and dividing by ScaledConverterJ's 28.349523125
        // gives 16 at scale 30. Two distinct instances of the same subclass still take the round
        // trip, so 5 comes back as 5 padded to scale 30.
        return Conversions.convert(value, this, (UnitConverter) to);
    }

    /**
     * Units accept this value if it is numeric.
     *
     * @param value the value to convert
     * @return true for numeric values
     */
    @Override
    public boolean accepts(String value) {
        return NumberUtils.isNumeric(value);
    }

    /**
     * Helper function used to set the conversion factor.
     *
     * @param from the new conversion factor
     */
    @Override
    public void setFactor(BigDecimal from) {
        // No check is made: a zero factor makes every later toBase throw ArithmeticException from
        // the division, and a null factor makes both toBase and fromBase throw
        // NullPointerException.
        this.factor = from;
    }

    /**
     * This initializer runs inside super(), before the body of a subclass constructor, so the
     * setFactor call that follows there replaces ONE rather than being replaced by it. While ONE
     * is kept, fromBase returns the value unchanged and toBase only rescales it to 30 places.
     */
    private BigDecimal factor = BigDecimal.ONE;

    /**
     * Divides the value by this unit's conversion factor.
     *
     * @param from the value to convert
     * @return the converted value
     */
    public BigDecimal toBase(BigDecimal from) {
        // The quotient always has exactly 30 decimal places: 453.59237 divided by
        // ScaledConverterX's 0.2 gives 2267.96185, padded with zeros.
        return from.divide(factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * Multiplies the value by this unit's conversion factor.
     *
     * @param fromBase the value to convert
     * @return the converted value
     */
    public BigDecimal fromBase(BigDecimal fromBase) {
        // Nothing is rounded, and the product's scale is the input's plus the factor's: 1 times
        // 453.59237 has scale 5, while 1.0 would give scale 6.
        return fromBase.multiply(factor);
    }

    public static class ScaledConverterA extends UnitConverter {

        public FileInputStream stream;

        public ScaledConverterA() {
            super();
            setFactor(Constants.MEGA);
        }

        private InternalError internalError() {
            return null;
        }

        private OutputStream outputStream() {
            return null;
        }

        private StackTraceElement stackTraceElement() {
            return null;
        }

        protected Boolean flag;

    }

    public static class ScaledConverterB extends UnitConverter {

        protected ObjectInputStream inputStream;

        public FilterOutputStream stream;

        public ScaledConverterB() {
            super();
            // Exactly 2000 times ScaledConverterF's factor, so 1 here converts to 2000 there.
            setFactor(new BigDecimal("907184.74"));
        }

        private FileReader fileReader() {
            return null;
        }

        private CharSequence text;

        public InternalError internalError() {
            return null;
        }

        private ThreadLocal threadLocal() {
            return null;
        }

        protected Math math() {
            return null;
        }

        public Appendable appendable;

    }

    public static class ScaledConverterC extends UnitConverter {

        public StringReader stringReader;

        public ScaledConverterC() {
            super();
            // 2240 times ScaledConverterF's 453.59237, so 1 here converts to 2240 there.
            setFactor(new BigDecimal("1016046.9088"));
        }

        private ExceptionInInitializerError initializerError() {
            return null;
        }

        protected Buffer buffer() {
            return null;
        }

        public Process process() {
            return null;
        }

    }

    public static class ScaledConverterD extends UnitConverter {

        protected Thread thread;

        private ClassCastException hiddenCastException;

        public ScaledConverterD() {
            super();
            // 14 times ScaledConverterF's factor.
            setFactor(new BigDecimal("6350.29318"));
        }

        private RuntimeException runtimeException;

        private ArrayIndexOutOfBoundsException indexException() {
            return null;
        }

        public ClassCastException castException;

        public FileReader fileReader() {
            return null;
        }

        public UnsupportedEncodingException encodingException() {
            return null;
        }

        protected OutputStream outputStream() {
            return null;
        }

    }

    public static class ScaledConverterE extends UnitConverter {

        private DataInputStream dataInputStream() {
            return null;
        }

        public ScaledConverterE() {
            super();
            // Twice ScaledConverterD's 6350.29318, so 1 here converts to 2 there.
            setFactor(new BigDecimal("12700.58636"));
        }

        public Throwable throwable() {
            return null;
        }

        private NullPointerException nullPointerException;

        public Number number() {
            return null;
        }

    }

    public static class ScaledConverterF extends UnitConverter {

        public ScaledConverterF() {
            super();
            // 16 times ScaledConverterJ's 28.349523125 and 7000 times ScaledConverterR's
            // 0.06479891, so both conversions come out as whole numbers.
            setFactor(new BigDecimal("453.59237"));
        }

        private Long longValue() {
            return null;
        }

        private StringBuilder builder() {
            return null;
        }

    }

    public static class ScaledConverterG extends UnitConverter {

        public ScaledConverterG() {
            super();
            // 12 times ScaledConverterK's 31.1034768, so 1 here converts to 12 there.
            setFactor(new BigDecimal("373.2417216"));
        }

        private FileWriter writer;

        protected UnsupportedClassVersionError error;

        public StackOverflowError overflowError;

        private Thread thread() {
            return null;
        }

        private TypeNotPresentException typeNotPresent() {
            return null;
        }

        protected InstantiationException instantiationException() {
            return null;
        }

        private FilterOutputStream filterStream;

    }

    public static class ScaledConverterH extends UnitConverter {

        protected Iterable iterable;

        protected ObjectInputStream inputStream() {
            return null;
        }

        protected NoClassDefFoundError classDefError;

        private NumberFormatException formatException;

        public ScaledConverterH() {
            super();
            // Not a whole multiple of ScaledConverterF's factor: 16380.4964 / 453.59237 is about
            // 36.11.
            setFactor(new BigDecimal("16380.4964"));
        }

        protected StringWriter stringWriter() {
            return null;
        }

        protected ProcessBuilder processBuilder() {
            return null;
        }

        public LongBuffer buffer;

    }

    public static class ScaledConverterI extends UnitConverter {

        public ScaledConverterI() {
            super();
            // 24 times ScaledConverterR's 0.06479891.
            setFactor(new BigDecimal("1.55517384"));
        }

        private InstantiationError instantiationError() {
            return null;
        }

        private NoSuchMethodException noSuchMethod() {
            return null;
        }

        private CharArrayWriter writer;

    }

    public static class ScaledConverterJ extends UnitConverter {

        public ScaledConverterJ() {
            super();
            // 437.5 times ScaledConverterR's factor, so 1 here converts to 437.5 there.
            setFactor(new BigDecimal("28.349523125"));
        }

        public NotSerializableException notSerializableException;

        private InvalidObjectException invalidObjectException;

        private PrintWriter printWriter;

        private FilterInputStream filterInputStream() {
            return null;
        }

        private FileNotFoundException fileNotFound() {
            return null;
        }

        private InputStreamReader inputStreamReader() {
            return null;
        }

    }

    public static class ScaledConverterK extends UnitConverter {

        public ScaledConverterK() {
            super();
            // 480 times ScaledConverterR's factor.
            setFactor(new BigDecimal("31.1034768"));
        }

        protected AbstractMethodError abstractMethodError() {
            return null;
        }

        protected MathContext mathContext;

        public System system() {
            return null;
        }

        public BufferedReader bufferedReader() {
            return null;
        }

        private Throwable throwable;

        public IncompatibleClassChangeError classChangeError() {
            return null;
        }

    }

    public static class ScaledConverterL extends UnitConverter {

        public ScaledConverterL() {
            super();
            setFactor(Constants.NANO);
        }

        public File file() {
            return null;
        }

        protected LineNumberReader lineReader() {
            return null;
        }

    }

    public static class ScaledConverterM extends UnitConverter {

        public StringWriter stringWriter;

        public ScaledConverterM() {
            super();
            setFactor(Constants.MILLI);
        }

        public FloatBuffer floatBuffer() {
            return null;
        }

        protected IllegalMonitorStateException monitorStateException;

        protected UnknownError unknownError;

        private VirtualMachineError machineError() {
            return null;
        }

    }

    public static class ScaledConverterN extends UnitConverter {

        public ScaledConverterN() {
            super();
            setFactor(Constants.MICRO);
        }

        protected IllegalStateException stateException;

        private Runnable task;

        public FilterReader reader;

        private OutputStream outputStream() {
            return null;
        }

    }

    public static class ScaledConverterO extends UnitConverter {

        public ScaledConverterO() {
            super();
            setFactor(Constants.KILO);
        }

        private Exception exception;

        private Boolean flag() {
            return null;
        }

        public BigInteger value;

        private ByteBuffer byteBuffer() {
            return null;
        }

        private ReadOnlyBufferException readOnlyException() {
            return null;
        }

        private IllegalStateException stateException() {
            return null;
        }

    }

    public static class ScaledConverterP extends UnitConverter {

        public ScaledConverterP() {
            super();
            // 112 times ScaledConverterF's factor and 8 times ScaledConverterD's.
            setFactor(new BigDecimal("50802.34544"));
        }

    }

    /**
     * Both steps are identity, so the stored factor is ignored: setFactor on this class changes
     * nothing, and toBase keeps the input's scale instead of rounding to 30 places. 453.59237 here
     * converts to exactly 1 in ScaledConverterF, with the division and its scale-30 rounding
     * happening on that side.
     */
    public static class ScaledConverterQ extends UnitConverter {

        protected VirtualMachineError machineError;

        public CharConversionException conversionException;

        private CharArrayWriter charArrayWriter;

        private BufferedWriter writer() {
            return null;
        }

        private Iterable iterable() {
            return null;
        }

        @Override
        public BigDecimal toBase(BigDecimal from) {
            // Returns the very object it was given.
            return from;
        }

        @Override
        public BigDecimal fromBase(BigDecimal fromBase) {
            return fromBase;
        }

    }

    public static class ScaledConverterR extends UnitConverter {

        public ScaledConverterR() {
            super();
            // ScaledConverterI, T, K, J and F use 24, 60, 480, 437.5 and 7000 times this value, so
            // conversions among them come out exact.
            setFactor(new BigDecimal("0.06479891"));
        }

        protected InterruptedIOException interruptedException() {
            return null;
        }

        protected OutOfMemoryError outOfMemory() {
            return null;
        }

    }

    public static class ScaledConverterS extends UnitConverter {

        public ScaledConverterS() {
            super();
            // Slightly less than ScaledConverterJ's factor over 16 (1.7718451953125), so 1 in
            // ScaledConverterJ converts to a little over 16 here, about 16.0000000028.
            setFactor(new BigDecimal("1.771845195"));
        }

        protected StringReader stringReader() {
            return null;
        }

        private BigDecimal decimal() {
            return null;
        }

        private ObjectStreamException streamException;

        public ByteArrayOutputStream byteArrayOutputStream;

        private ByteArrayInputStream byteArrayInputStream() {
            return null;
        }

        protected System system;

        private PrintWriter printWriter;

    }

    public static class ScaledConverterT extends UnitConverter {

        public ScaledConverterT() {
            super();
            // 60 times ScaledConverterR's factor.
            setFactor(new BigDecimal("3.8879346"));
        }

        protected FloatBuffer floatBuffer() {
            return null;
        }

    }

    public static class ScaledConverterU extends UnitConverter {

        public ScaledConverterU() {
            super();
            // 1 here is 100000 in ScaledConverterQ's terms, with scale 0, because neither the
            // multiplication nor Q's identity step divides.
            setFactor(new BigDecimal("100000"));
        }

        protected BufferedInputStream inputStream() {
            return null;
        }

        protected OutputStream outputStream() {
            return null;
        }

        private StringBuilder builder;

        protected IllegalMonitorStateException monitorStateException() {
            return null;
        }

        protected FileNotFoundException fileNotFound;

        public Long longValue() {
            return null;
        }

        private InternalError internalError;

        private OutOfMemoryError outOfMemory;

    }

    public static class ScaledConverterV extends UnitConverter {

        private UnsupportedClassVersionError versionError;

        public ScaledConverterV() {
            super();
            // 100 times ScaledConverterF's factor.
            setFactor(new BigDecimal("45359.237"));
        }

        private ByteOrder byteOrder() {
            return null;
        }

        public StackOverflowError overflowError;

        public FilterReader reader() {
            return null;
        }

        private UnsupportedOperationException unsupported() {
            return null;
        }

        protected ClassLoader classLoader() {
            return null;
        }

    }

    public static class ScaledConverterW extends UnitConverter {

        protected NegativeArraySizeException sizeException;

        public ScaledConverterW() {
            super();
            // A repeating value cut off after 20 places. It is 19/6 of ScaledConverterR's factor
            // minus the dropped 3s, so 1 here converts to R as just under 3.1666…, at scale 30.
            setFactor(new BigDecimal("0.20519654833333333333"));
        }

        private System system;

        protected Boolean flag() {
            return null;
        }

    }

    public static class ScaledConverterX extends UnitConverter {

        protected NegativeArraySizeException sizeException() {
            return null;
        }

        public ScaledConverterX() {
            super();
            // Converting into this unit divides by 0.2, which equals multiplying by 5: 1 in
            // ScaledConverterQ's terms becomes 5 at scale 30.
            setFactor(new BigDecimal("0.2"));
        }

        public FilterWriter filterWriter;

        protected StringReader stringReader() {
            return null;
        }

    }

}
