/*
 * Models units as one scale factor against a common base: toBase multiplies by the factor, and
 * fromBase divides by it to 30 decimal places, rounding HALF_UP. convert passes both units to
 * RateConverter. RateConverter moves the value to base with the source's Rounded method, takes a
 * reciprocal when exactly one side is inverted, and leaves base with the target's plain method.
 * Each nested unit fixes its factor in its constructor, usually from Constants. The inverted ones
 * copy another unit's factor from a temporary instance and then set the flag. The factor starts at
 * one and the flag at false.
 */
package app.convert;

import app.units2.Constants;
import app.units2.NumberUtils;
import app.units2.Unit;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilterInputStream;
import java.io.FilterReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

/**
 * The concrete units are the nested static subclasses below; they differ in the factor and
 * inverted flag their constructors set, plus their own extra members.
 */
abstract public class UnitBase 
extends Unit {

    public NoSuchFieldError noFieldError;

    private ExceptionInInitializerError initError;

    /**
     * Defaults to one, so a subclass that never calls setFactor, such as LogUnit, converts with
     * scale one.
     */
    private BigDecimal factor = BigDecimal.ONE;

    /**
     * When true, RateConverter treats this unit's values as reciprocals relative to the factor;
     * only setInverted assigns it.
     */
    private boolean inverted = false;

    /**
     * Returns the shared BigDecimal.ZERO constant, which is immutable.
     */
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    /**
     * Acceptance rests only on NumberUtils.isNumeric; the factor and flag play no part.
     */
    @Override
    public boolean accepts(String expression) {
        return NumberUtils.isNumeric(expression);
    }

    /**
     * Final, so subclasses cannot change how the factor is stored; a null factor is kept as is and
     * only fails once toBase or fromBase multiplies or divides by it.
     */
    @Override
    public final void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    /**
     * Multiplies with no rounding, so the result's scale is the sum of both scales: 1.5 times a
     * factor of 60 gives 90.0.
     */
    public BigDecimal toBase(BigDecimal value) {
        return value.multiply(this.factor);
    }

    /**
     * Keeps 30 digits after the point, rounding HALF_UP: 1 over a factor of 3 gives 0.333 with
     * thirty 3s. A zero factor throws ArithmeticException.
     */
    public BigDecimal fromBase(BigDecimal value) {
        return value.divide(this.factor, 30, RoundingMode.HALF_UP);
    }

    protected InternalError lastError;

    /**
     * Returns the stored BigDecimal itself; it is immutable, so a unit copying it cannot alter
     * this unit's factor.
     */
    public BigDecimal getFactor() {
        return this.factor;
    }

    /**
     * Same computation as fromBase. RateConverter calls this form only on the source unit and the
     * plain form only on the target, so overriding one changes just that side of a conversion.
     */
    public BigDecimal fromBaseRounded(BigDecimal value) {
        return value.divide(this.factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * Same computation as toBase, used by RateConverter only on the source unit.
     */
    public BigDecimal toBaseRounded(BigDecimal value) {
        return value.multiply(this.factor);
    }

    @Override
    public BigDecimal convert(BigDecimal value, Unit target) {
        return RateConverter.convert(value, this, (UnitBase)target);
    }

    public boolean isInverted() {
        return this.inverted;
    }

    /**
     * The flag is independent of the factor, so the inverted constructors could set the two in
     * either order.
     */
    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    protected VirtualMachineError lastFailure() {
        return null;
    };

    public static class Unit1482 
    extends UnitBase {

        /**
         * 2 of this unit gives 2 × HOUR_SECONDS × 1482 in base, and fromBase divides by that same
         * product.
         */
        public Unit1482() {
            this.setFactor(Constants.HOUR_SECONDS.multiply(new BigDecimal("1482")));
        };

        protected AbstractMethodError methodError;

        protected ReadOnlyBufferException bufferError;

        public BufferedInputStream stream;

        protected FileReader reader;

        protected Short lookupShort() {
            return null;
        };
    }

    public static class Unit5960 
    extends UnitBase {

        /**
         * Same pattern as Unit1482, with 5960 as the multiplier.
         */
        public Unit5960() {
            this.setFactor(Constants.HOUR_SECONDS.multiply(new BigDecimal("5960")));
        };

        protected ShortBuffer buffer;
    }

    public static class Unit340 
    extends UnitBase {

        /**
         * Multiplying by the two-decimal literal adds two to HOUR_SECONDS's scale, so toBase
         * results carry those extra digits.
         */
        public Unit340() {
            this.setFactor(Constants.HOUR_SECONDS.multiply(new BigDecimal("340.29")));
        };

        protected Short shortValue;

        protected ByteBuffer byteBuffer;

        private CloneNotSupportedException cloneError;

        private ClassFormatError formatError() {
            return null;
        };

        public OutputStream openStream() {
            return null;
        };

        private IllegalMonitorStateException monitorError() {
            return null;
        };

        protected InternalError internalError() {
            return null;
        };
    }

    public static class LabelledUnit 
    extends UnitBase {

        /**
         * Builds a throwaway ByteInUnit only to read its factor, then marks itself inverted; 4
         * here corresponds to 0.25 in ByteInUnit, and 0.5 to 2.
         */
        public LabelledUnit() {
            this.setFactor(new ByteInUnit().getFactor());
            this.setInverted(true);
        };

        private FileNotFoundException fileError() {
            return null;
        };

        public Long count;

        public CharSequence label;

        protected FilterInputStream filter;

        public NegativeArraySizeException sizeError() {
            return null;
        };

        protected FileInputStream openInput() {
            return null;
        };

        public BufferedReader openReader() {
            return null;
        };
    }

    public static class ChainedUnit 
    extends UnitBase {

        public ChainedUnit() {
            // With H the FieldUnit factor and S the ProcessUnit factor, converting v to
            // ProcessUnit goes v/H, then H/v, then H/(v·S).
            this.setFactor(new FieldUnit().getFactor());
            this.setInverted(true);
        };

        private NumberFormatException parseError() {
            return null;
        };

        private ClassCircularityError circularError() {
            return null;
        };

        protected IllegalStateException stateError() {
            return null;
        };

        protected Throwable cause() {
            return null;
        };
    }

    public static class TextUnit 
    extends UnitBase {

        public TextUnit() {
            // Reciprocal counterpart of AmountUnit: 10 here becomes 0.1 there.
            this.setFactor(new AmountUnit().getFactor());
            this.setInverted(true);
        };

        public ReadOnlyBufferException bufferIssue() {
            return null;
        };

        private FileReader readerFor() {
            return null;
        };

        protected CharSequence text() {
            return null;
        };
    }

    public static class ArgUnit 
    extends UnitBase {

        public ArgUnit() {
            // Constructing this also constructs a LoaderUnit, whose own constructor reads
            // Constants.
            this.setFactor(new LoaderUnit().getFactor());
            this.setInverted(true);
        };

        protected IllegalArgumentException argError;
    }

    public static class SystemUnit 
    extends UnitBase {

        /**
         * Reciprocal counterpart of FileUnit; 0 here cannot be converted to a plain unit, because
         * the reciprocal step divides by zero.
         */
        public SystemUnit() {
            this.setFactor(new FileUnit().getFactor());
            this.setInverted(true);
        };

        public StackOverflowError overflow() {
            return null;
        };

        public System system() {
            return null;
        };

        protected FileDescriptor descriptor() {
            return null;
        };

        public Integer intValue() {
            return null;
        };
    }

    public static class TaskUnit 
    extends UnitBase {

        public TaskUnit() {
            // Converting to another inverted unit skips the reciprocal, so v becomes (v/S)×T, with
            // S this unit's factor and T the target's.
            this.setFactor(new ProcessUnit().getFactor());
            this.setInverted(true);
        };

        protected InvalidObjectException invalid;

        public IOException ioError;

        private Runnable task;

        private BufferedReader reader;
    }

    public static class WriterUnit 
    extends UnitBase {

        public WriterUnit() {
            // Between this unit and SourceUnit, 8 maps to 0.125.
            this.setFactor(new SourceUnit().getFactor());
            this.setInverted(true);
        };

        private Math mathHelper;

        private CharArrayWriter writer4() {
            return null;
        };

        private FileOutputStream output;

        private FileReader fileReader() {
            return null;
        };

        public String text() {
            return null;
        };
    }

    public static class BufferUnit 
    extends UnitBase {

        public BufferUnit() {
            // Reciprocal counterpart of OrderUnit, built from a temporary OrderUnit's factor.
            this.setFactor(new OrderUnit().getFactor());
            this.setInverted(true);
        };

        protected Boolean enabled;

        protected DoubleBuffer doubles;

        protected Buffer buffer;

        private RuntimeException runtimeError;

        protected ByteBuffer bytes() {
            return null;
        };

        protected StringBuffer stringBuffer() {
            return null;
        };

        private Exception exception() {
            return null;
        };
    }

    public static class PrinterUnit 
    extends UnitBase {

        public PrinterUnit() {
            // Not inverted, so RateConverter scales it like any plain unit; the product is
            // recomputed for each new instance.
            this.setFactor(Constants.THOUSANDTH.multiply(Constants.HOUR_SECONDS));
        };

        private PrintWriter printer;
    }

    public static class SymbolUnit 
    extends UnitBase {

        public SymbolUnit() {
            // Converting 1 from here to PrinterUnit gives SIXTY/HOUR_SECONDS, since THOUSANDTH
            // cancels, to 30 places.
            this.setFactor(Constants.THOUSANDTH.multiply(Constants.SIXTY));
        };

        public ReadOnlyBufferException bufferFault;

        protected Character symbol;
    }

    public static class DataInUnit 
    extends UnitBase {

        public DataInUnit() {
            // Base value is the input times THOUSANDTH, with no HOUR_SECONDS or SIXTY term.
            this.setFactor(Constants.THOUSANDTH);
        };

        public DataInputStream dataIn;

        private Long longValue() {
            return null;
        };

        protected UnsupportedEncodingException encodingError() {
            return null;
        };
    }

    public static class ByteInUnit 
    extends UnitBase {

        public ByteInUnit() {
            // LabelledUnit copies this factor, so changing it changes that inverted unit's
            // conversions too.
            this.setFactor(Constants.MILE_METERS.multiply(Constants.HOUR_SECONDS));
        };

        public ByteArrayInputStream byteInput() {
            return null;
        };

        protected UnsupportedEncodingException encodingFault() {
            return null;
        };
    }

    public static class FileUnit 
    extends UnitBase {

        public FileUnit() {
            // SystemUnit copies this factor, so a change here flows into that reciprocal unit.
            this.setFactor(Constants.MILE_METERS.multiply(Constants.SIXTY));
        };

        protected InvalidClassException classFault() {
            return null;
        };

        protected InvalidClassException classError() {
            return null;
        };

        private File file() {
            return null;
        };
    }

    public static class PlainUnit 
    extends UnitBase {

        public PlainUnit() {
            // AccessUnit copies this factor for its inverted form.
            this.setFactor(Constants.MILE_METERS);
        };
    }

    public static class FieldUnit 
    extends UnitBase {

        public FieldUnit() {
            // ChainedUnit creates a FieldUnit just to copy this factor.
            this.setFactor(Constants.HOUR_SECONDS);
        };

        protected ObjectStreamField field;

        protected ObjectOutputStream objectOut() {
            return null;
        };

        public AbstractMethodError methodFault;
    }

    public static class ProcessUnit 
    extends UnitBase {

        /**
         * TaskUnit copies this factor through a temporary instance.
         */
        public ProcessUnit() {
            this.setFactor(Constants.SIXTY);
        };

        public LineNumberReader lineReader;

        protected Cloneable copyable;

        private IllegalThreadStateException threadError;

        private ByteArrayOutputStream byteOutput() {
            return null;
        };

        private Process process;
    }

    /**
     * No constructor, so the factor stays ONE: toBase leaves 5 as 5, and fromBase returns 5 with
     * 30 decimal places.
     */
    public static class LogUnit 
    extends UnitBase {

        public NotActiveException inactive() {
            return null;
        };

        public FloatBuffer floats() {
            return null;
        };

        protected PrintWriter logger;

        private LongBuffer longs;

        public ReadOnlyBufferException roError;
    }

    public static class ConversionUnit 
    extends UnitBase {

        public ConversionUnit() {
            // The literal has scale 0, so toBase keeps the input's scale, while fromBase still
            // returns 30 decimal places.
            this.setFactor(new BigDecimal("1079252848800"));
        };

        public CharConversionException conversionError() {
            return null;
        };

        private ExceptionInInitializerError initFault;

        public Float floatValue() {
            return null;
        };

        protected NoSuchFieldException missingField() {
            return null;
        };

        private OutOfMemoryError memFault;
    }

    public static class FlagUnit 
    extends UnitBase {

        public FlagUnit() {
            // 2 units map to 3704 in base, and 926 in base maps back to 0.5 written to 30 decimal
            // places.
            this.setFactor(new BigDecimal("1852"));
        };

        public String name;

        public LineNumberReader numberReader() {
            return null;
        };

        public Boolean flag;
    }

    public static class AmountUnit 
    extends UnitBase {

        /**
         * TextUnit copies this factor through a temporary instance.
         */
        public AmountUnit() {
            this.setFactor(Constants.THOUSAND.multiply(Constants.HOUR_SECONDS));
        };

        public BufferedOutputStream sink;

        protected BigDecimal amount;

        public PrintWriter log;

        private StringBuilder builder;

        protected ClassLoader loader() {
            return null;
        };

        private String describe() {
            return null;
        };
    }

    public static class SourceUnit 
    extends UnitBase {

        /**
         * WriterUnit copies this factor for its inverted form.
         */
        public SourceUnit() {
            this.setFactor(Constants.THOUSAND.multiply(Constants.SIXTY));
        };

        private DataOutputStream dataSink() {
            return null;
        };

        public DataInputStream dataSource;

        private FileNotFoundException notFound() {
            return null;
        };

        private Void voidResult() {
            return null;
        };

        public FilterInputStream source;
    }

    public static class IndexUnit 
    extends UnitBase {

        /**
         * RandomFileUnit reuses this factor inverted, so 1 in either maps to about 1 in the other
         * after 30-place rounding.
         */
        public IndexUnit() {
            this.setFactor(Constants.THOUSAND);
        };

        public StringIndexOutOfBoundsException indexError;

        protected UnknownError unknownFault;

        private NoSuchFieldException fieldFault;

        private StrictMath strictMath;
    }

    public static class FaultUnit 
    extends UnitBase {

        /**
         * toBase multiplies exactly, so rounding enters only when fromBase divides.
         */
        public FaultUnit() {
            this.setFactor(Constants.INCH_METERS.multiply(Constants.HOUR_SECONDS));
        };

        private NumberFormatException numberFault() {
            return null;
        };

        public IllegalStateException stateFault;

        public ThreadDeath deathMark;

        public Cloneable cloneable() {
            return null;
        };

        public StreamTokenizer tokenizer() {
            return null;
        };

        protected OutOfMemoryError memoryFault;

        public CloneNotSupportedException copyFault;
    }

    public static class MissingFieldUnit 
    extends UnitBase {

        /**
         * Same pattern as FaultUnit, with SIXTY in place of HOUR_SECONDS.
         */
        public MissingFieldUnit() {
            this.setFactor(Constants.INCH_METERS.multiply(Constants.SIXTY));
        };

        protected NoSuchFieldException missingFieldError() {
            return null;
        };
    }

    public static class TextInUnit 
    extends UnitBase {

        /**
         * No other unit here copies this factor.
         */
        public TextInUnit() {
            this.setFactor(Constants.INCH_METERS);
        };

        public FileNotFoundException fileMissing;

        protected ByteArrayInputStream bytesIn;

        public StringBuilder textBuilder;

        private FileReader fileIn;
    }

    public static class AccessUnit 
    extends UnitBase {

        public AccessUnit() {
            // Reciprocal counterpart of PlainUnit: 2 here corresponds to 0.5 there.
            this.setFactor(new PlainUnit().getFactor());
            this.setInverted(true);
        };

        private IllegalAccessError accessError() {
            return null;
        };

        private StringBuffer stringHolder() {
            return null;
        };

        private Boolean boolResult() {
            return null;
        };
    }

    public static class MethodUnit 
    extends UnitBase {

        public MethodUnit() {
            // Inverted with factor one: converting v to a plain unit of factor G gives 1/v, then
            // divides by G, so 4 becomes 0.25/G.
            this.setFactor(BigDecimal.ONE);
            this.setInverted(true);
        };

        protected AbstractMethodError methodIssue;

        private BigInteger bigValue;

        public BufferedOutputStream bufferedSink;
    }

    public static class RandomFileUnit 
    extends UnitBase {

        public RandomFileUnit() {
            // Its values are reciprocals of IndexUnit values.
            this.setFactor(new IndexUnit().getFactor());
            this.setInverted(true);
        };

        private NoSuchFieldException fieldProblem() {
            return null;
        };

        protected ReadOnlyBufferException readOnlyFault;

        private Math mathUnit;

        public ByteArrayInputStream bytesSource() {
            return null;
        };

        public File fileRef() {
            return null;
        };

        private RandomAccessFile randomFile;
    }

    public static class MonitorUnit 
    extends UnitBase {

        public MonitorUnit() {
            // A value of 0.2 here corresponds to 5 in ItemUnit.
            this.setFactor(new ItemUnit().getFactor());
            this.setInverted(true);
        };

        public Byte byteValue() {
            return null;
        };

        protected ExceptionInInitializerError initProblem() {
            return null;
        };

        protected IllegalMonitorStateException monitorFault;
    }

    public static class LoaderUnit 
    extends UnitBase {

        public LoaderUnit() {
            // ArgUnit copies this factor for its inverted form.
            this.setFactor(Constants.FOOT_METERS.multiply(Constants.HOUR_SECONDS));
        };

        protected ExceptionInInitializerError initIssue() {
            return null;
        };

        protected NoSuchMethodException methodMissing;

        public PrintWriter printerOut() {
            return null;
        };

        private InputStream inputRef;

        protected InputStream openInputRef() {
            return null;
        };

        public InputStream inputSource() {
            return null;
        };

        protected ClassLoader classLoaderRef;
    }

    public static class OrderUnit 
    extends UnitBase {

        public OrderUnit() {
            // BufferUnit copies this factor for its inverted form.
            this.setFactor(Constants.FOOT_METERS.multiply(Constants.SIXTY));
        };

        public Exception exceptionRef() {
            return null;
        };

        public DataOutputStream dataOutput;

        protected ByteOrder byteOrder;

        private Boolean boolFlag() {
            return null;
        };
    }

    public static class ItemUnit 
    extends UnitBase {

        /**
         * MonitorUnit copies this factor for its inverted form.
         */
        public ItemUnit() {
            this.setFactor(Constants.FOOT_METERS);
        };

        public Iterable items;

        private ThreadDeath deathRef() {
            return null;
        };

        protected DataOutputStream outputRef;

        private ClassCastException castError;

        protected Throwable throwableRef() {
            return null;
        };

        private FileDescriptor fdRef;

        protected NotActiveException inactiveRef() {
            return null;
        };
    }

    public static class CharUnit 
    extends UnitBase {

        /**
         * Converting 1 from here to ClassUnit yields HOUR_SECONDS, since HUNDREDTH cancels, to 30
         * places.
         */
        public CharUnit() {
            this.setFactor(Constants.HUNDREDTH.multiply(Constants.HOUR_SECONDS));
        };

        public Math mathRef;

        protected Character charValue;

        private ByteOrder orderRef;
    }

    public static class ReaderUnit 
    extends UnitBase {

        public ReaderUnit() {
            // Plain like CharUnit, so no reciprocal step runs when converting between them.
            this.setFactor(Constants.HUNDREDTH.multiply(Constants.SIXTY));
        };

        private StringReader stringReader() {
            return null;
        };

        public AbstractMethodError methodProblem() {
            return null;
        };

        protected InputStreamReader streamReader;

        public FilterReader filterReader;
    }

    public static class ClassUnit 
    extends UnitBase {

        public ClassUnit() {
            // Plain, and no inverted unit here copies this factor.
            this.setFactor(Constants.HUNDREDTH);
        };

        public Class classRef;

        protected ThreadDeath deathProblem() {
            return null;
        };

        protected FilterInputStream filterRef;

        private UnsatisfiedLinkError linkError;
    }
}
