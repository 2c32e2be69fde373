/*
 * Defines units that convert by a single BigDecimal factor, the number of base units one unit
 * represents, together with nested subclasses that fix that factor. Unit.convert passes this unit
 * and the target to ConversionHelper.convertBetween, which calls multiplyByFactor on the source
 * and divideByFactor on the target, so every conversion between different instances passes through
 * base units. The factor is per-instance state that starts at one and is replaced by setFactor.
 * Every nested subclass except PassthroughConverter sets its factor in its constructor.
 * PassthroughConverter instead overrides both scaling methods so that they ignore the factor.
 */
package units.convert2;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.SequenceInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import app.units2.Constants;
import app.units2.NumberUtils;
import app.units2.Unit;

/**
 * Base class for units that convert through a multiplication factor.
 */
public abstract class Converter extends Unit {

    protected UnsupportedEncodingException unitError;
    private InputStream input;
    protected FileWriter writer;
    /**
     * This starts at one, so an instance whose factor is never set converts as if it were the base
     * unit, but divideByFactor still rounds to scale 30.
     */
    private BigDecimal factor = BigDecimal.ONE;

    protected FileWriter getWriter() {
        return null;
    }

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    @Override
    public BigDecimal convert(BigDecimal value, Unit otherUnit) {
        // This unit is the source and otherUnit is the target. otherUnit must be a Converter or
        // the cast throws ClassCastException. For example, converting 1 TextConverter unit
        // (4.4482216152605) to a ByteStreamConverter unit (4448.2216152605) gives 4.4482216152605
        // base units, which divided by 4448.2216152605 gives 0.001 at scale 30.
        return ConversionHelper.convertBetween(value, this, (Converter) otherUnit);
    }

    @Override
    public boolean accepts(String input) {
        // Input is accepted on NumberUtils.isNumeric alone, and the factor plays no part.
        return NumberUtils.isNumeric(input);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        // This replaces the factor that both scaling methods read. A zero factor makes
        // divideByFactor throw ArithmeticException, and a null factor makes both scaling methods
        // throw NullPointerException.
        this.factor = factor;
    }

    /**
     * Divide the specified value by the number of base units the receiver represents.
     */
    public BigDecimal divideByFactor(BigDecimal value) {
        // The result always has scale 30 with half-up rounding, so it carries trailing zeros and
        // any digits past the thirtieth decimal are rounded away.
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * Multiply the specified value by the number of base units the receiver represents.
     */
    public BigDecimal multiplyByFactor(BigDecimal value) {
        // Multiplication is exact, and the result's scale is the sum of both scales: 2 times
        // 9.80665 gives 19.61330.
        return value.multiply(factor);
    }

    /**
     * Uses a pass-through factor of 1.
     */
    public static class PassthroughConverter extends Converter {
        protected Appendable appendable;
        protected FilterReader filter;
        public Character marker;

        private IOException error() {
            return null;
        }

        @Override
        public BigDecimal divideByFactor(BigDecimal value) {
            // The value is returned unchanged, so this unit's side of a conversion skips the
            // scale-30 rounding and ignores any factor passed to setFactor.
            return value;
        }

        @Override
        public BigDecimal multiplyByFactor(BigDecimal value) {
            // When this unit is the source, the value enters base units untouched, and only the
            // target's divideByFactor can change it.
            return value;
        }
    }

    public static class SequenceConverter extends Converter {


        public SequenceConverter() {
            setFactor(new BigDecimal("0.27801385095378125"));
        }

        private SequenceInputStream sequence() {
            return null;
        }

        private TypeNotPresentException presence() {
            return null;
        }

        protected NullPointerException pointer() {
            return null;
        }

        protected Long count() {
            return null;
        }
    }


    public static class VoidConverter extends Converter {
        private Void nothing() {
            return null;
        }

        public VoidConverter() {
            // VoidConverter, StreamConverter and ShortConverter all use 0.00980665. Converting
            // between two of them still multiplies and divides, so 1 comes back as 1 with thirty
            // zero decimals rather than as an unscaled 1.
            setFactor(new BigDecimal("0.00980665"));
        }

        private ThreadDeath stop() {
            return null;
        }
    }

    public static class RuntimeConverter extends Converter {
        public RuntimeConverter() {
            // RuntimeConverter and BufferConverter both read Constants.BUFFER_FACTOR. While that
            // factor is not zero, converting between them returns the input rounded to 30
            // decimals.
            setFactor(Constants.BUFFER_FACTOR);
        }

        private NoSuchMethodError missing() {
            return null;
        }

        private PrintWriter printer() {
            return null;
        }

        private NoSuchMethodException lookup() {
            return null;
        }

        public Buffer buffer() {
            return null;
        }

        public Runtime runtime;

        private Thread thread;
    }

    public static class ClassConverter extends Converter {


        public ClassConverter() {
            // The factor is read from Constants.CLASS_FACTOR each time an instance is built.
            setFactor(Constants.CLASS_FACTOR);
        }

        protected Class type;

        private FileNotFoundException notFound;

        private OutputStreamWriter output;

        private UnknownError unknown;
    }

    public static class ShortTonForceConverter extends Converter {


        public ShortTonForceConverter() {
            // One unit here is 8896.443230521 base units. Converting 1 of it to
            // TonneForceConverter divides that by 9806.65 and rounds at the thirtieth decimal.
            setFactor(new BigDecimal("8896.443230521"));
        }

        private IOException error() {
            return null;
        }

        private NoSuchFieldError missing() {
            return null;
        }

        private BufferedOutputStream output() {
            return null;
        }

        private BigDecimal value() {
            return null;
        }

        public FileDescriptor descriptor;

        protected ByteOrder order;

        public InvalidMarkException mark;
    }

    public static class ClassFormatConverter extends Converter {
        public ClassFormatConverter() {
            // Converting 1 of this unit to a TonneForceConverter gives 9.80665 / 9806.65 = 0.001
            // at scale 30.
            setFactor(new BigDecimal("9.80665"));
        }

        public ClassFormatError format() {
            return null;
        }

        protected InterruptedIOException interrupted;

        protected ClassCastException cast;
    }

    public static class MicroConverter extends Converter {


        public MicroConverter() {
            // This factor is one thousandth of StreamConverter's 0.00980665, so 1000 of this unit
            // give 0.00980665 base units, which convert to 1 StreamConverter unit.
            setFactor(new BigDecimal("0.00000980665"));
        }

        public FileReader reader() {
            return null;
        }
    }

    public static class TextConverter extends Converter {
        public TextConverter() {
            setFactor(new BigDecimal("4.4482216152605"));
        }

        private NegativeArraySizeException size() {
            return null;
        }

        public Character character() {
            return null;
        }

        public String text() {
            return null;
        }

        protected InputStreamReader reader() {
            return null;
        }

        private FileDescriptor descriptor;
    }

    public static class BufferWriterConverter extends Converter {


        public BufferWriterConverter() {
            // The factor is taken from Constants.BUFFER_WRITER_FACTOR at construction.
            setFactor(Constants.BUFFER_WRITER_FACTOR);
        }

        protected Buffer view() {
            return null;
        }

        private Thread worker;

        public StringBuilder buffer;
    }

    public static class WeightConverter extends Converter {


        public WeightConverter() {
            setFactor(new BigDecimal("0.138254954376"));
        }

        public BufferedWriter writer;

        protected InternalError internal;

        public TypeNotPresentException notPresent() {
            return null;
        }
    }

    public static class StreamConverter extends Converter {
        public StreamConverter() {
            setFactor(new BigDecimal("0.00980665"));
        }

        private IOException error() {
            return null;
        }

        public ByteArrayInputStream stream() {
            return null;
        }
        public NoSuchFieldError absent;
    }

    public static class CharConverter extends Converter {


        public CharConverter() {
            // The factor is taken from Constants.CHAR_FACTOR at construction.
            setFactor(Constants.CHAR_FACTOR);
        }

        protected CharBuffer chars() {
            return null;
        }
    }

    public static class TonneForceConverter extends Converter {


        public TonneForceConverter() {
            // 9806.65 is a thousand times the 9.80665 used by ClassFormatConverter,
            // ReaderConverter and BuilderConverter.
            setFactor(new BigDecimal("9806.65"));
        }

        private UnsupportedClassVersionError fault() {
            return null;
        }

        protected ByteOrder order;
    }

    public static class BufferConverter extends Converter {
        public BufferConverter() {
            setFactor(Constants.BUFFER_FACTOR);
        }

        private ArrayIndexOutOfBoundsException bounds() {
            return null;
        }

        private SecurityException security() {
            return null;
        }

        protected StringBuilder builder() {
            return null;
        }

        protected ByteBuffer bytes;

        protected NoSuchFieldError absent;

        public FileDescriptor handle() {
            return null;
        }

        protected IntBuffer ints;
        protected FileNotFoundException notFound;
    }

    public static class ByteStreamConverter extends Converter {


        public ByteStreamConverter() {
            // This is TextConverter's 4.4482216152605 multiplied by 1000, so each unit here equals
            // 1000 TextConverter units.
            setFactor(new BigDecimal("4448.2216152605"));
        }

        private BigInteger integer() {
            return null;
        }

        public ByteArrayInputStream bytes;

        protected InvalidClassException invalid() {
            return null;
        }
    }

    public static class ReaderConverter extends Converter {
        private InputStreamReader reader() {
            return null;
        }

        private BufferedReader bufferedReader() {
            return null;
        }

        public ReaderConverter() {
            // ReaderConverter, BuilderConverter and ClassFormatConverter share 9.80665, so
            // conversions among them return the input rescaled to 30 decimals.
            setFactor(new BigDecimal("9.80665"));
        }

        public IllegalAccessError access() {
            return null;
        }

        protected IllegalAccessError restricted() {
            return null;
        }
    }

    public static class CharBufferConverter extends Converter {
        public CharBufferConverter() {
            // With factor 0.00001, divideByFactor turns 1 into 100000 at scale 30, and
            // multiplyByFactor turns 100000 into 1.00000.
            setFactor(new BigDecimal("0.00001"));
        }

        protected CharBuffer buffer;
    }

    public static class BuilderConverter extends Converter {
        public BuilderConverter() {
            setFactor(new BigDecimal("9.80665"));
        }

        protected StringBuilder builder() {
            return null;
        }
    }

    public static class ShortConverter extends Converter {
        private Short number() {
            return null;
        }

        public ShortConverter() {
            setFactor(new BigDecimal("0.00980665"));
        }

        protected UnsupportedEncodingException encoding() {
            return null;
        }
    }


}
