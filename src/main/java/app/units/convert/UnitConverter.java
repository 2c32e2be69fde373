/*
 * Defines a family of converters that each scale values by one BigDecimal factor relative to a
 * common base: toBase multiplies by the factor and fromBase divides by it at 30 decimal places.
 * convert hands this converter and the target to UnitConversionUtil.convert, which runs the
 * source's toBase and then the target's fromBase. Each nested subclass sets its factor in its
 * constructor through setFactor, so the factor is in place before any conversion. A value is
 * returned as given only when source and target are the same instance, apart from zero becoming
 * BigDecimal.ZERO.
 */
package app.units.convert;

import app.units2.Constants;
import app.units2.NumberUtils;
import app.units2.Unit;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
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
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import java.nio.ShortBuffer;

/**
 * The nested subclasses differ in conversion only by the factor their constructor passes to
 * setFactor. All of the arithmetic lives in this class.
 */
public abstract class UnitConverter extends Unit {

    public OutOfMemoryError memoryFault;
    protected IllegalStateException stateFault;
    protected BufferUnderflowException underflowFault;
    /**
     * Multiplier from this unit to the base. It defaults to ONE, so a converter whose constructor
     * never calls setFactor converts like the base unit itself.
     */
    private BigDecimal factor = BigDecimal.ONE;

    /**
     * Returns the same BigDecimal.ZERO constant that UnitConversionUtil.convert returns for any
     * zero result.
     */
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    /**
     * The cast requires toUnit to be a UnitConverter, and any other Unit subtype throws
     * ClassCastException before conversion. Example: 1 from PsiConverter to KilopsiConverter is 1
     * × 6894.757296 = 6894.757296, then ÷ 6894757.296, giving 0.001 with 30 decimals.
     */
    @Override
    public BigDecimal convert(BigDecimal value, Unit toUnit) {
        return UnitConversionUtil.convert(value,this,(UnitConverter)toUnit);
    }

    /**
     * Whether a name is accepted is decided entirely by NumberUtils.isNumeric.
     */
    @Override
    public boolean accepts(String name) {
        return NumberUtils.isNumeric(name);
    }

    /**
     * Replaces the factor used in both directions. A null factor makes toBase and fromBase throw
     * NullPointerException, and a zero factor makes fromBase throw ArithmeticException.
     */
    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    /**
     * Divides by the factor, rounded HALF_UP to exactly 30 decimals, so results carry scale 30
     * even when exact: 13789.514592 ÷ 6894.757296 gives 2.000000000000000000000000000000.
     * Repeating quotients are cut at that point.
     */
    public BigDecimal fromBase(BigDecimal value) {
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * Multiplies without rounding, so the result's scale is the input's scale plus the factor's; 2
     * × 6894.757296 is 13789.514592.
     */
    public BigDecimal toBase(BigDecimal value) {
        return value.multiply(factor);
    }

    /**
     * Returns null on every call.
     */
    protected CloneNotSupportedException fault() {
        return null;
    }

    public static class MercuryPressureConverter extends UnitConverter {
        public Runtime runtime;
        private MathContext mathContext;

        /**
         * The factor is 101325 ÷ 760 rounded to 30 decimals, about 133.3223684. Converting 760 of
         * this unit to StreamConverter gives a base value about 2.8e-28 above 101325, and the
         * final 30-decimal division rounds that back to 1.000000000000000000000000000000.
         */
        public MercuryPressureConverter() {
            setFactor(new BigDecimal("101325").divide(new BigDecimal("760"), 30, RoundingMode.HALF_UP));
        }

        private InvalidMarkException markFault() {
            return null;
        }

        protected CharConversionException charFault() {
            return null;
        }
    }

    public static class KilopsiConverter extends UnitConverter {
        protected StringReader reader;

        public KilopsiConverter() {
            // Exactly 1000 times PsiConverter's factor, so 1 here converts to 1000 there,
            // padded to 30 decimals.
            setFactor(new BigDecimal("6894757.296"));
        }

        protected Class classHolder() {
            return null;
        }

        public ObjectStreamException streamFault() {
            return null;
        }

        public IllegalThreadStateException threadFault() {
            return null;
        }
    }

    public static class PsiConverter extends UnitConverter {
        /**
         * KilopsiConverter's factor is 1000 times this one, and PoundPerSqFootConverter's is
         * exactly one 144th of it.
         */
        public PsiConverter() {
            setFactor(new BigDecimal("6894.757296"));
        }

        public FileDescriptor fileDescriptor() {
            return null;
        }

        protected InvalidClassException classFault() {
            return null;
        }

        public InstantiationException instantiationFault() {
            return null;
        }

        public NullPointerException nullFault() {
            return null;
        }
    }

    public static class PoundPerSqFootConverter extends UnitConverter {
        public NumberFormatException numberFormat;

        /**
         * 6894.757296 ÷ 144 = 47.880259 exactly, so 144 of this unit converts to exactly 1
         * PsiConverter.
         */
        public PoundPerSqFootConverter() {
            setFactor(new BigDecimal("47.880259"));
        }

        private System system() {
            return null;
        }

        private InterruptedException interruptedFault() {
            return null;
        }

        private UnsupportedOperationException unsupportedFault() {
            return null;
        }

        protected Runnable runnable() {
            return null;
        }
    }

    public static class IdentityConverter extends UnitConverter {
        protected Appendable appendable;
        public String label;
        protected AbstractMethodError methodError;
        public ByteBuffer byteBuffer;

        /**
         * Same factor ONE as BaseConverter. Because they are different instances, converting 5
         * between them gives 5.000000000000000000000000000000 rather than the input object.
         */
        public IdentityConverter() {
            setFactor(BigDecimal.ONE);
        }

        private MathContext mathContext() {
            return null;
        }

        protected Boolean booleanHolder() {
            return null;
        }

        public StringBuilder stringBuilder() {
            return null;
        }
    }

    public static class TorrConverter extends UnitConverter {
        private Character character;
        private Appendable appendable;

        /**
         * 133.3224 is shorter than MercuryPressureConverter's 133.3223684…, so converting 1 from
         * here to there gives slightly more than 1.
         */
        public TorrConverter() {
            setFactor(new BigDecimal("133.3224"));
        }
    }

    public static class MegaConverter extends UnitConverter {
        protected InvalidClassException classFault;
        public StreamTokenizer tokenizer;
        protected NumberFormatException numberFault;

        /**
         * Same factor as FileReaderConverter, so converting between the two keeps the value and
         * only changes it to scale 30.
         */
        public MegaConverter() {
            setFactor(new BigDecimal("1000000"));
        }

        private Double doubleHolder() {
            return null;
        }

        private Math mathHolder() {
            return null;
        }

        protected ClassCastException castFault() {
            return null;
        }

        protected StringReader reader() {
            return null;
        }
    }

    public static class BaseConverter extends UnitConverter {
        protected Runtime runtime;
        public CharSequence charSequence;

        public BaseConverter() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class TenThousandConverter extends UnitConverter {
        public StringWriter stringWriter;

        public TenThousandConverter() {
            setFactor(new BigDecimal("10000"));
        }
    }

    public static class StandardGravityConverter extends UnitConverter {
        protected Exception exception;
        private IllegalThreadStateException threadFault;
        private InvalidObjectException objectFault;

        /**
         * 9.80665 is shared with BufferedStreamConverter. MeterOfWaterConverter, UnknownConverter
         * and both hundred-kilopascal converters use 1000, 10 and 10000 times it.
         */
        public StandardGravityConverter() {
            setFactor(new BigDecimal("9.80665"));
        }

        public UnsupportedClassVersionError versionFault() {
            return null;
        }

        protected Double doubleHolder() {
            return null;
        }
    }

    public static class PercentConverter extends UnitConverter {
        protected Void voidHolder;
        public NegativeArraySizeException negativeFault;

        /**
         * 1 of this unit is 100 in the base, so converting 50 to KilopascalConverter gives 50 ×
         * 100 ÷ 1000 = 5 at scale 30.
         */
        public PercentConverter() {
            setFactor(new BigDecimal("100"));
        }

        public ExceptionInInitializerError initializerFault() {
            return null;
        }
    }

    public static class MicrometerMercuryConverter extends UnitConverter {
        public FloatBuffer floatBuffer;
        protected StringBuilder stringBuilder;
        private ObjectStreamField streamField;

        /**
         * One thousandth of TorrConverter's factor, so 1000 here converts to exactly 1
         * TorrConverter.
         */
        public MicrometerMercuryConverter() {
            setFactor(new BigDecimal("0.1333224"));
        }
    }

    public static class MeterOfWaterConverter extends UnitConverter {
        protected ByteOrder byteOrder;
        protected MathContext mathContext;
        protected IllegalAccessException accessFault;
        private Class classHolder;

        public MeterOfWaterConverter() {
            setFactor(new BigDecimal("9806.65"));
        }

        protected ArrayIndexOutOfBoundsException indexFault() {
            return null;
        }
    }

    public static class ObjectStreamConverter extends UnitConverter {
        protected ObjectOutputStream objectOutput;

        /**
         * The factor comes from Constants.MEGA in app.units2 rather than from a literal.
         */
        public ObjectStreamConverter() {
            setFactor(Constants.MEGA);
        }
    }

    public static class FileReaderConverter extends UnitConverter {
        protected FileReader fileReader;
        private Math mathHelper;

        public FileReaderConverter() {
            setFactor(new BigDecimal("1000000"));
        }
    }

    public static class FloatConverter extends UnitConverter {
        protected Float floatHolder;

        /**
         * The factor is taken from Constants.KILO in app.units2.
         */
        public FloatConverter() {
            setFactor(Constants.KILO);
        }

        private CharSequence charSequence() {
            return null;
        }

        protected ByteArrayInputStream byteArrayInput() {
            return null;
        }

        public Comparable comparable() {
            return null;
        }
    }

    public static class KilopascalConverter extends UnitConverter {
        public KilopascalConverter() {
            setFactor(new BigDecimal("1000"));
        }

        private InternalError internalFault() {
            return null;
        }

        protected CloneNotSupportedException cloneFault() {
            return null;
        }

        public Long longHolder() {
            return null;
        }
    }

    public static class KilogramForcePerSquareMillimeterConverter extends UnitConverter {
        protected ClassCastException castFault;

        public KilogramForcePerSquareMillimeterConverter() {
            // 1000 times MeterOfWaterConverter's factor.
            setFactor(new BigDecimal("9806650"));
        }
    }

    public static class BufferedStreamConverter extends UnitConverter {
        public BufferedInputStream bufferedInput;
        private IntBuffer intBuffer;
        private NoClassDefFoundError classDefFault;

        public BufferedStreamConverter() {
            setFactor(new BigDecimal("9.80665"));
        }

        private File file() {
            return null;
        }
    }

    public static class HundredKilopascalConverter extends UnitConverter {
        /**
         * Same factor as HundredKilopascalAltConverter, so converting between the two only changes
         * the scale.
         */
        public HundredKilopascalConverter() {
            setFactor(new BigDecimal("98066.5"));
        }
    }

    public static class ByteStreamConverter extends UnitConverter {
        protected DataInputStream dataInput;
        public ObjectInputStream objectInput;
        public ByteArrayInputStream byteArrayInput;
        private String string;

        /**
         * 249.08891 is exactly 0.0254 times MeterOfWaterConverter's 9806.65.
         */
        public ByteStreamConverter() {
            setFactor(new BigDecimal("249.08891"));
        }

        protected UnsatisfiedLinkError linkFault() {
            return null;
        }
    }

    public static class ComparableConverter extends UnitConverter {
        protected ObjectInputStream objectInput;
        public Comparable comparable;
        private PrintStream printStream;

        /**
         * 3386.38896 is exactly 25.4 times TorrConverter's 133.3224.
         */
        public ComparableConverter() {
            setFactor(new BigDecimal("3386.38896"));
        }

        private FilterWriter filterWriter() {
            return null;
        }

        protected ObjectStreamField streamField() {
            return null;
        }

        public OutputStream outputStream() {
            return null;
        }
    }

    public static class IoConverter extends UnitConverter {
        public IOException ioFault;
        public ClassCircularityError circularityError;
        protected NoSuchMethodError methodError;

        /**
         * The factor comes from Constants.HUNDRED, whereas PercentConverter writes its factor as a
         * literal.
         */
        public IoConverter() {
            setFactor(Constants.HUNDRED);
        }
    }

    public static class ThousandthConverter extends UnitConverter {
        /**
         * 2989.06692 is exactly 0.3048 times MeterOfWaterConverter's 9806.65.
         */
        public ThousandthConverter() {
            setFactor(new BigDecimal("2989.06692"));
        }

        private FileInputStream fileInput() {
            return null;
        }
    }

    public static class FortyThousandConverter extends UnitConverter {
        private Exception exception;

        /**
         * 40636.66752 is exactly 12 times ComparableConverter's 3386.38896.
         */
        public FortyThousandConverter() {
            setFactor(new BigDecimal("40636.66752"));
        }

        protected IndexOutOfBoundsException indexFault() {
            return null;
        }

        protected ShortBuffer shortBuffer() {
            return null;
        }
    }

    public static class UnknownConverter extends UnitConverter {
        public UnknownError unknownError;
        private NullPointerException nullPointer;

        public UnknownConverter() {
            setFactor(new BigDecimal("98.0665"));
        }
    }

    public static class InputStreamConverter extends UnitConverter {
        private InputStream inputStream;

        /**
         * Ten times TorrConverter's factor, so 1 here converts to 10 there.
         */
        public InputStreamConverter() {
            setFactor(new BigDecimal("1333.224"));
        }
    }

    public static class TenthConverter extends UnitConverter {
        /**
         * With a factor below one, toBase shrinks values and fromBase enlarges them, so 1 base
         * unit reads as 10 here.
         */
        public TenthConverter() {
            setFactor(new BigDecimal("0.1"));
        }

        private Iterable iterable() {
            return null;
        }

        public UnsatisfiedLinkError linkFault() {
            return null;
        }
    }

    public static class ThreadConverter extends UnitConverter {
        public FilterReader filterReader;
        public IOException ioFault;
        private Thread thread;
        private UnsupportedEncodingException encodingFault;

        /**
         * Against KilopascalConverter's 1000, 1 of this unit converts to 100 there.
         */
        public ThreadConverter() {
            setFactor(new BigDecimal("100000"));
        }

        private InstantiationError instantiationHolder() {
            return null;
        }
    }

    public static class StreamConverter extends UnitConverter {
        private InputStream inputStream;

        /**
         * 101325 is exactly 760 times the unrounded quotient in MercuryPressureConverter; that
         * constructor traces the rounding between the two.
         */
        public StreamConverter() {
            setFactor(new BigDecimal("101325"));
        }

        private Number number() {
            return null;
        }

        protected IllegalAccessException accessFault() {
            return null;
        }

        protected UnsupportedClassVersionError versionFault() {
            return null;
        }
    }

    public static class HundredKilopascalAltConverter extends UnitConverter {
        public HundredKilopascalAltConverter() {
            setFactor(new BigDecimal("98066.5"));
        }

        private OutputStreamWriter outputWriter() {
            return null;
        }
    }
}
