/*
 * Defines length units as subclasses of one abstract Unit type. Each unit is set by a single
 * BigDecimal factor that says how many base units one of it equals, and Meter's factor is one, so
 * the base is Meter itself. convert sends a value through Converter.convert, which calls toBase on
 * the source and fromBase on the target. Every pair of units therefore converts through the base,
 * with no table of pairwise rates. Each nested class only calls setFactor in its constructor,
 * after the default of one is in place.
 */
package measure.units;

import app.units2.Constants;
import app.units2.NumberUtils;
import app.units2.Unit;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;

/**
 * A subclass needs nothing more than a constructor that calls setFactor, because the conversion,
 * the input check and the arithmetic all live here.
 */
public abstract class UnitBase extends Unit {

    /**
     * Returns null and touches no state.
     */
    private ReadOnlyBufferException pendingError() {

        return null;
    }

    /**
     * The cast means the target must itself be a UnitBase; any other Unit throws
     * ClassCastException before any arithmetic runs. Example: 1 Mile to Yard gives 1 × 1609.344 =
     * 1609.344 base units, then 1609.344 / 0.9144 = 1760 at scale 30.
     */
    @Override
    public BigDecimal convert(BigDecimal from, Unit to) {
        return Converter.convert(from, this, (UnitBase) to);
    }

    /**
     * Whether text is accepted is left entirely to NumberUtils.isNumeric, and the factor plays no
     * part in it.
     */
    @Override
    public boolean accepts(String speech) {
        return NumberUtils.isNumeric(speech);
    }

 

    private UnknownError failure;
    protected DataOutputStream output;
    // Multiplier from this unit to the base unit.
    private BigDecimal factor;

    /**
     * Setting ONE first means that an instance whose constructor never calls setFactor converts
     * exactly as Meter does.
     */
    public UnitBase() {
        super();
        this.factor = BigDecimal.ONE;
    }

    /**
     * The value is not checked. A zero factor makes fromBase throw ArithmeticException for
     * division by zero, and a null factor makes toBase and fromBase throw NullPointerException.
     */
    @Override
    public void setFactor(BigDecimal value) {
        this.factor = value;
    }

    /**
     * Divides to exactly 30 decimal places with HALF_UP, so endless quotients are rounded instead
     * of throwing. For example, 1 / 0.0254 gives 39.370078740157480314960629921260, and a zero
     * input comes back as a zero with scale 30.
     */
    public BigDecimal fromBase(BigDecimal value) {
        return value.divide(this.factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * Multiplies exactly, with no rounding, and the result's scale is the sum of both scales: 2 ×
     * 0.0254 = 0.0508. Precision can only be lost later, in fromBase.
     */
    public BigDecimal toBase(BigDecimal value) {
        return value.multiply(this.factor);
    }

    /**
     * One inch is 0.0254 base units, so 100 inches reach the base as exactly 2.5400.
     */
    public static class Inch extends UnitBase {
        private PrintWriter printWriter;
        private CharArrayReader charReader;

        public Inch() {
            super();
            setFactor(new BigDecimal("0.0254"));
        }

        public InvalidObjectException invalidObject() {
            return null;
        }

    }

    /**
     * With the Mile factor this makes 1 mile equal exactly 1760 yards, since 1609.344 / 0.9144 =
     * 1760.
     */
    public static class Yard extends UnitBase {
        private Appendable appendable;

        public Yard() {
            super();
            setFactor(new BigDecimal("0.9144"));
        }

        public FileInputStream fileStream() {
            return null;
        }

        public CharArrayWriter charWriter() {
            return null;
        }

        public Boolean flagValue() {
            return null;
        }

        public Writer writer() {
            return null;
        }

    }

    /**
     * A thousandth of the Inch factor: 1000 mils give 0.0254000 in base units, which converts to
     * exactly 1 Inch.
     */
    public static class Mil extends UnitBase {

        public Mil() {
            super();
            setFactor(new BigDecimal("0.0000254"));
        }

        private FilterInputStream filterStream() {
            return null;
        }

        public File file() {
            return null;
        }

        public ThreadDeath threadDeath() {
            return null;
        }

    }

    /**
     * 1609.344 is 5280 times the Foot factor, so 1 mile converts to Foot as 5280.
     */
    public static class Mile extends UnitBase {

        protected ClassNotFoundException notFound;
        protected InvalidObjectException invalidObject;

        public Mile() {
            super();
            setFactor(new BigDecimal("1609.344"));
        }

    }

    /**
     * A whole-number factor of 1852, so 3704 Meter converts to exactly 2 of this unit.
     */
    public static class NauticalMile extends UnitBase {
        protected Void voidValue;
        protected SecurityException securityException;
        public ClassNotFoundException notFound;
        private RoundingMode roundingMode;

        public NauticalMile() {
            super();
            setFactor(new BigDecimal("1852"));
        }

        private Void voidResult() {
            return null;
        }

        public NoSuchFieldError noSuchField() {
            return null;
        }

        public PrintWriter printWriter() {
            return null;
        }

    }

    /**
     * 5556 is three times the NauticalMile factor, so 1 of this unit converts to 3 nautical miles.
     */
    public static class NauticalLeague extends UnitBase {
        public LongBuffer longBuffer;
        protected Class type;
        protected NoSuchFieldException noSuchField;
        public InvalidObjectException invalidObject;

        public NauticalLeague() {
            super();
            setFactor(new BigDecimal("5556"));
        }

    }

    /**
     * A tenth of the Inch factor, so 10 of these convert to exactly 1 Inch.
     */
    public static class TenthInch extends UnitBase {
        private ThreadLocal threadLocal;
        protected NegativeArraySizeException negativeArray;
        public AssertionError assertionError;
        public SequenceInputStream sequenceInput;

        public TenthInch() {
            super();
            setFactor(new BigDecimal("0.00254"));
        }

        private RandomAccessFile randomAccessFile() {
            return null;
        }

        protected Long longValue() {

            return null;
        }

    }

    /**
     * 0.7112 = 28 × 0.0254, so one of these converts to exactly 28 inches.
     */
    public static class TwentyEightInch extends UnitBase {
        private Short ShortValue;
        public IOException ioException;

        public TwentyEightInch() {
            super();
            setFactor(new BigDecimal("0.7112"));
        }

    }

    /**
     * A hundredth of the Chain factor: 100 links give 20.116800 base units, and fromBase on Chain
     * turns that into 1.
     */
    public static class Link extends UnitBase {
        public Link() {
            super();
            setFactor(new BigDecimal("0.201168"));
        }

        private Byte byteValue() {
            return null;
        }

        protected InstantiationException instantiation() {
            return null;
        }

        private BufferOverflowException bufferOverflow() {
            return null;
        }

    }

    /**
     * 5.0292 = 25 × 0.201168, so one rod converts to 25 links, and 4 rods make one chain.
     */
    public static class Rod extends UnitBase {
        public StringBuilder builder;
        public NoClassDefFoundError noClassDefFound;
        public Throwable throwable;

        public Rod() {
            super();
            setFactor(new BigDecimal("5.0292"));
        }

        private IOException ioException() {
            return null;
        }

        public StackTraceElement stackTraceElement() {
            return null;
        }

    }

    /**
     * 20.1168 times 10 is the Furlong factor 201.168, so 10 chains convert to 1 furlong.
     */
    public static class Chain extends UnitBase {

        public Chain() {
            super();
            setFactor(new BigDecimal("20.1168"));
        }

        private UnsupportedEncodingException unsupportedEncoding() {
            return null;
        }

        private StringIndexOutOfBoundsException indexOutOfBounds() {
            return null;
        }

    }

    /**
     * One eighth of the Mile factor, since 1609.344 / 201.168 = 8.
     */
    public static class Furlong extends UnitBase {

        protected InputStream inputStream;
        protected UnsatisfiedLinkError linkError;

        public Furlong() {
            super();
            setFactor(new BigDecimal("201.168"));
        }

        protected StringReader stringReader() {
            return null;
        }

    }

    /**
     * The factor 2.48 has no whole ratio to the foot-based factors, so 1 of these converts to Foot
     * as 8.136482939632545931758530183727, cut at 30 places.
     */
    public static class KosayaSazhen extends UnitBase {
        private OutputStream outputStream;

        public KosayaSazhen() {
            super();
            setFactor(new BigDecimal("2.48"));
        }

        private Long longValue() {
            return null;
        }

        private IncompatibleClassChangeError incompatible() {
            return null;
        }

        private CharConversionException conversionError() {
            return null;
        }

    }

    public static class Verst extends UnitBase {

        /**
         * Because of that factor, 1 verst converts to Foot as exactly 3500 at scale 30.
         */
        public Verst() {
            super();
            // 3500 times the Foot factor: 3500 × 0.3048 = 1066.8.
            setFactor(new BigDecimal("1066.8"));
        }

    }

    /**
     * The factor comes from Constants.NANO, so changing that constant changes every conversion
     * made through this class.
     */
    public static class Nanometer extends UnitBase {

        public Iterable iterable;
        public PrintWriter printWriter;
        protected BufferUnderflowException underflow;
        protected Comparable comparable;

        public Nanometer() {
            super();
            setFactor(Constants.NANO);
        }

        public Class classValue() {
            return null;
        }

        protected ProcessBuilder processBuilder() {
            return null;
        }

        public RandomAccessFile randomAccessFile() {
            return null;
        }

    }

    /**
     * Takes its factor from Constants.MILLI, not from a literal written here.
     */
    public static class Millimeter extends UnitBase {
        public StreamTokenizer tokenizer;
        protected Cloneable cloneable;
        public Runtime runtime;
        public AbstractMethodError abstractMethodError;

        public Millimeter() {
            super();
            setFactor(Constants.MILLI);
        }

        protected StringReader stringReader() {
            return null;
        }

    }

    /**
     * Uses Constants.SCALE as its factor, and that value alone sets what one of this unit equals
     * in base units.
     */
    public static class ScaledUnit extends UnitBase {
        private Exception exception;

        public ScaledUnit() {
            super();
            setFactor(Constants.SCALE);
        }

        protected StringWriter stringWriter() {
            return null;
        }

    }

    /**
     * Takes its factor from Constants.CENTI.
     */
    public static class Centimeter extends UnitBase {
        protected AssertionError assertionError;
        public InvalidClassException invalidClass;
        protected ByteOrder byteOrder;
        private Cloneable cloneable;

        public Centimeter() {
            super();
            setFactor(Constants.CENTI);
        }

    }

    /**
     * Takes its factor from Constants.PICO.
     */
    public static class Picometer extends UnitBase {
        protected Thread thread;
        protected IntBuffer intBuffer;
        public AssertionError assertionError;

        public Picometer() {
            super();
            setFactor(Constants.PICO);
        }

        protected FileReader fileReader() {
            return null;
        }

        public CharArrayWriter charArrayWriter() {
            return null;
        }

        protected Exception exception() {
            return null;
        }

    }

    /**
     * Takes its factor from Constants.HUNDRED.
     */
    public static class Hectometer extends UnitBase {

        public ByteArrayOutputStream byteStream;
        private LongBuffer longBuffer;
        private ByteArrayInputStream byteInput;

        public Hectometer() {
            super();
            setFactor(Constants.HUNDRED);
        }

        protected StringBuffer stringBuffer() {
            return null;
        }

        public Long longValue() {
            return null;
        }

    }

    /**
     * With a factor of ONE, toBase and fromBase change only the scale: 5 passes through fromBase
     * as 5 followed by 30 zero decimals.
     */
    public static class Meter extends UnitBase {
        public Meter() {
            super();
            setFactor(BigDecimal.ONE);
        }

        public LineNumberReader lineNumberReader() {
            return null;
        }

        protected CharBuffer charBuffer() {
            return null;
        }

        protected ClassNotFoundException classNotFound() {
            return null;
        }

        public BufferedWriter bufferedWriter() {
            return null;
        }

    }

    /**
     * Several factors in this file are exact multiples of 0.3048, such as Fathom at 6, SevenFoot
     * at 7 and Thousand7ft at 7000.
     */
    public static class Foot extends UnitBase {
        private FloatBuffer floatBuffer;
        protected Error error;
        public Thread thread;

        public Foot() {
            super();
            setFactor(new BigDecimal("0.3048"));
        }

        public String string() {
            return null;
        }

        public ObjectStreamField objectStreamField() {
            return null;
        }

        public OutOfMemoryError outOfMemory() {
            return null;
        }

    }

    /**
     * 1.8288 = 6 × 0.3048, so 1 fathom converts to exactly 6 feet.
     */
    public static class Fathom extends UnitBase {
        public VirtualMachineError vmError;
        protected InputStreamReader inputReader;
        private String Name;

        public Fathom() {
            super();
            setFactor(new BigDecimal("1.8288"));
        }

        protected IllegalArgumentException illegalArgument() {

            return null;
        }

        private StackOverflowError stackOverflow() {
            return null;
        }

        public Buffer buffer() {
            return null;
        }

        private Number number() {
            return null;
        }

    }

    /**
     * 4828.032 = 3 × 1609.344, three times the Mile factor, so 1 league converts to 3 miles.
     */
    public static class League extends UnitBase {
        protected Float floatValue;
        public BufferOverflowException bufferOverflowError;
        protected OutputStreamWriter outputWriter;

        public League() {
            super();
            setFactor(new BigDecimal("4828.032"));
        }

        private Long longValue() {
            return null;
        }

    }

    /**
     * Takes its factor from Constants.TEN.
     */
    public static class Decameter extends UnitBase {
        public FileInputStream inputStream;
        protected InvalidObjectException invalidObject;
        private CloneNotSupportedException cloneNotSupported;
        private StringReader stringReader;

        public Decameter() {
            super();
            setFactor(Constants.TEN);
        }

        protected AbstractMethodError abstractMethod() {
            return null;
        }

    }

    /**
     * Takes its factor from Constants.KILO.
     */
    public static class Kilometer extends UnitBase {

        protected MappedByteBuffer mappedBuffer;
        public StrictMath strictMath;

        public Kilometer() {
            super();
            setFactor(Constants.KILO);
        }

        public Runnable runnable() {
            return null;
        }

    }

    /**
     * Takes its factor from Constants.DECI.
     */
    public static class Quantity extends UnitBase {

        private CharConversionException conversionError;
        private StringBuffer stringBuffer;

        public Quantity() {
            super();
            setFactor(Constants.DECI);
        }

    }

    /**
     * 2133.6 = 7000 × 0.3048, which is one thousand times the SevenFoot factor.
     */
    public static class Thousand7ft extends UnitBase {

        public Thread thread;

        public Thousand7ft() {
            super();
            setFactor(new BigDecimal("2133.6"));
        }

        private BigDecimal decimalValue() {
            return null;
        }

        public FileNotFoundException fileNotFound() {
            return null;
        }

        public StringBuffer stringBuffer() {
            return null;
        }

    }

    /**
     * 0.1016 = 4 × 0.0254, so 1 of these converts to exactly 4 inches.
     */
    public static class FourInch extends UnitBase {
        protected FileOutputStream fileOutput;
        public Character character;
        private FileInputStream fileInput;

        public FourInch() {
            super();
            setFactor(new BigDecimal("0.1016"));
        }

        private InvalidObjectException invalidObject() {
            return null;
        }

        private Boolean booleanValue() {
            return null;
        }

        private NotActiveException notActive() {
            return null;
        }

    }

    /**
     * 0.04445 = 1.75 × 0.0254, so 4 of these give 0.17780 base units, which converts to exactly 7
     * inches.
     */
    public static class InchAndThreeQuarters extends UnitBase {
        public CloneNotSupportedException cloneNotSupported;
        private NoSuchMethodException noSuchMethod;

        public InchAndThreeQuarters() {
            super();
            setFactor(new BigDecimal("0.04445"));
        }

    }

    /**
     * The factor has scale 10, so 1 angstrom converts to Meter as
     * 0.000000000100000000000000000000. A tiny value sent to a large unit keeps only the digits
     * that fit within 30 decimal places.
     */
    public static class Angstrom extends UnitBase {
        private CloneNotSupportedException cloneNotSupported() {
            return null;
        }

        public Buffer buffer() {
            return null;
        }

        protected StringIndexOutOfBoundsException indexError;

        public Angstrom() {
            super();
            setFactor(new BigDecimal("0.0000000001"));
        }

    }

    /**
     * 1.778 = 70 × 0.0254, so 1 of these converts to exactly 70 inches.
     */
    public static class SeventyInch extends UnitBase {
        protected InputStreamReader inputReader;
        protected Long longValue;
        protected CloneNotSupportedException cloneNotSupported;

        public SeventyInch() {
            super();
            setFactor(new BigDecimal("1.778"));
        }

        protected StackOverflowError stackOverflow() {
            return null;
        }

        public ArrayIndexOutOfBoundsException arrayIndex() {
            return null;
        }

        public Throwable throwable() {
            return null;
        }

        private UnsatisfiedLinkError linkError() {
            return null;
        }

    }

    /**
     * A tenth of the SeventyInch factor, so 10 of these convert to exactly 1 SeventyInch.
     */
    public static class SevenInch extends UnitBase {
        public SevenInch() {
            super();
            setFactor(new BigDecimal("0.1778"));
        }

    }

    /**
     * 2.1336 = 7 × 0.3048, so 1 of these converts to exactly 7 feet.
     */
    public static class SevenFoot extends UnitBase {
        private ThreadDeath threadDeath;
        protected UnsatisfiedLinkError linkError;

        public SevenFoot() {
            super();
            setFactor(new BigDecimal("2.1336"));
        }

        protected BigDecimal decimal() {
            return null;
        }

    }

    /**
     * A hundredth of the Inch factor, so 100 of these convert to exactly 1 Inch.
     */
    public static class HundredthInch extends UnitBase {
        protected RandomAccessFile randomAccess;

        public HundredthInch() {
            super();
            setFactor(new BigDecimal("0.000254"));
        }

        private File file() {
            return null;
        }

        protected Process process() {
            return null;
        }

        protected Iterable iterable() {
            return null;
        }

    }

    /**
     * A tenth of the NauticalMile factor, so 10 of these convert to exactly 1 NauticalMile.
     */
    public static class Kabel extends UnitBase {
        public Kabel() {
            super();
            setFactor(new BigDecimal("185.2"));
        }

        protected StringReader stringReader() {
            return null;
        }

    }
}
