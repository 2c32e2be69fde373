/*
 * Converts BigDecimal amounts between units by way of a shared base amount, and each concrete
 * nested class supplies its own toBase and fromBase. Every class except the two identity classes
 * holds a fixed factor: toBase multiplies by it, and fromBase divides by it, rounding half up to
 * 30 decimal places. convert casts the target to UnitConverter and passes both units to
 * ConversionUtil.convert. That method runs this unit's toBase and then the target's fromBase
 * unless both are the same instance, and it replaces any zero result with BigDecimal.ZERO.
 */
package conversion.ratios;

import app.units2.NumberUtils;
import app.units2.Unit;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.FilterWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;

public abstract class UnitConverter extends Unit {
    /**
     * Returns the BigDecimal.ZERO constant that ConversionUtil.convert substitutes for a zero
     * result.
     */
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    /**
     * The cast throws ClassCastException for a target outside this hierarchy. Units are compared
     * by reference, so two different instances with equal factors still go through the multiply
     * and the divide: 3 from a KiloConverter to a KilogramConverter becomes 3000 and then
     * 3.000000000000000000000000000000, equal in value but at scale 30.
     */
    @Override
    public BigDecimal convert(BigDecimal value, Unit target) {
        return ConversionUtil.convert(value, this, (UnitConverter) target);
    }

    /**
     * Depends only on NumberUtils.isNumeric, whichever subclass is asked.
     */
    @Override
    public boolean accepts(String unitCode) {
        return NumberUtils.isNumeric(unitCode);
    }

    /**
     * Maps a base amount into this unit; ConversionUtil.convert calls it second, on the target
     * unit.
     */
    public abstract BigDecimal fromBase(BigDecimal amount);

    /**
     * Maps an amount in this unit to the base; ConversionUtil.convert calls it first, on the
     * source unit.
     */
    public abstract BigDecimal toBase(BigDecimal amount);

    public static class KiloConverter extends UnitConverter {
        public AbstractMethodError lastError;
        private Class classRef;
        private InputStreamReader reader;

        /**
         * Example: toBase(2) = 2000, and fromBase(2000) = 2 padded to scale 30.
         */
        private final BigDecimal factor = new BigDecimal("1000");

        @Override // BASE VALUE TO VALUE
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override // VALUE TO BASE VALUE
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class DensityConverter extends UnitConverter {
        protected ClassFormatError formatError;
        protected FilterWriter filterWriter;
        public ClassCastException castError;
        private ThreadDeath threadDeath;

        private final BigDecimal factor = new BigDecimal("16.01846337");

        private MathContext getMathContext() {
            return null;
        }

        private IllegalMonitorStateException getMonitorError() {
            return null;
        }

        /**
         * The fixed scale with HALF_UP keeps the division from throwing ArithmeticException. A
         * divide without a scale throws when the quotient has no terminating decimal expansion, as
         * with 1 / 16.01846337.
         */
        @Override // BASE VALUE TO VALUE
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        /**
         * The multiplication is exact and its scale is the input scale plus 8, so toBase(2) =
         * 32.03692674.
         */
        @Override // VALUE TO BASE VALUE
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(factor);
        }

        protected LongBuffer getLongBuffer() {
            return null;
        }

        public ArrayStoreException getArrayStoreError() {
            return null;
        }
    }

    public static class MilliConverter extends UnitConverter {
        protected StringIndexOutOfBoundsException indexError;
        private ObjectStreamException objectError;
        private Float floatValue;

        /**
         * Because the factor is below one, fromBase enlarges the amount: fromBase(5) = 5 / 0.001 =
         * 5000 at scale 30, while toBase(5) = 0.005.
         */
        private final BigDecimal factor = new BigDecimal("0.001");

        @Override // BASE VALUE TO VALUE
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override // VALUE TO BASE VALUE
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class NearUnityConverter extends UnitConverter {
        public FloatBuffer floatBuffer;
        public Integer integerValue;
        public Short shortValue;
        public System system;

        /**
         * fromBase(toBase(x)) gives back x at scale 30 for any x with at most 30 decimals.
         * toBase(fromBase(x)) can differ slightly, because fromBase rounds before toBase
         * multiplies.
         */
        private final BigDecimal factor = new BigDecimal("1.001153961");

        @Override // BASE VALUE TO VALUE
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override // VALUE TO BASE VALUE
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(factor);
        }

        protected BufferedInputStream getBufferedInput() {
            return null;
        }
    }

    public static class OunceConverter extends UnitConverter {
        /**
         * The factor is itself a quotient rounded half up to 30 places, computed for each instance
         * in the field initializer, so conversions carry that rounding as well as the rounding in
         * fromBase.
         */
        private final BigDecimal factor = new BigDecimal("0.028349523125")
                .divide(new BigDecimal("0.003785411784"), 30, RoundingMode.HALF_UP);

        @Override // BASE VALUE TO VALUE
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override // VALUE TO BASE VALUE
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(factor);
        }

        protected ObjectOutputStream getOutputStream() {
            return null;
        }
    }

    public static class PoundPerGallonConverter extends UnitConverter {
        protected InstantiationError invalidError;
        protected Void voidValue;
        public StringWriter stringWriter;

        /**
         * Uses the same divisor as the OunceConverter factor. Converting 1 from this unit to
         * OunceConverter therefore divides one rounded quotient by the other and lands on 16, or
         * within rounding of it in the last decimal places.
         */
        private final BigDecimal factor =
                new BigDecimal("0.45359237")
                        .divide(new BigDecimal("0.003785411784"), 30, RoundingMode.HALF_UP);

        private VirtualMachineError getVirtualMachineError() {
            return null;
        }

        @Override // BASE VALUE TO VALUE
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override // VALUE TO BASE VALUE
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(factor);
        }

        protected IllegalAccessException getAccessError() {
            return null;
        }

        public MappedByteBuffer getMappedBuffer() {
            return null;
        }
    }

    public static class CubicInchConverter extends UnitConverter {
        public ObjectOutputStream outputStream;
        public IllegalStateException stateError;
        protected InputStream inputStream;
        private NoSuchFieldError fieldError;

        /**
         * Example: toBase(1) = 1729.994044, and fromBase(1729.994044) = 1 at scale 30.
         */
        private final BigDecimal factor = new BigDecimal("1729.994044");

        @Override // BASE VALUE TO VALUE
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override // VALUE TO BASE VALUE
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(factor);
        }

        protected NoSuchFieldError getFieldError() {
            return null;
        }
    }

    public static class IdentityConverter extends UnitConverter {
        protected ObjectStreamException streamError;
        private ArithmeticException arithmeticError;

        private ByteArrayInputStream getByteStream() {
            return null;
        }

        /**
         * Returns the argument itself, so the amount keeps its scale. Only the zero check in
         * ConversionUtil.convert can change it, turning 0.00 into BigDecimal.ZERO.
         */
        @Override // BASE VALUE TO VALUE
        public BigDecimal fromBase(BigDecimal value) {
            return value;
        }

        @Override // VALUE TO BASE VALUE
        public BigDecimal toBase(BigDecimal value) {
            return value;
        }
    }

    public static class IdentityConverter2 extends UnitConverter {
        protected Throwable throwable;
        private NullPointerException nullPointerError;

        private OutputStream getOutputStream() {
            return null;
        }

        /**
         * Works like IdentityConverter, but ConversionUtil.convert compares units by reference, so
         * the two are still different units. A conversion between them returns the input
         * unchanged, except that zero becomes BigDecimal.ZERO.
         */
        @Override // BASE VALUE TO VALUE
        public BigDecimal fromBase(BigDecimal value) {
            return value;
        }

        @Override // VALUE TO BASE VALUE
        public BigDecimal toBase(BigDecimal value) {
            return value;
        }

        public FileOutputStream getFileOutputStream() {
            return null;
        }
    }

    public static class ScaledConverter extends UnitConverter {
        protected Number numberValue;
        public FilterInputStream filterInput;
        private Cloneable cloneable;
        private SecurityException securityError;

        /**
         * Same factor as KiloConverter, GramPerMillilitreConverter, ByteOrderConverter and
         * KilogramConverter. A conversion among any of these returns the input value, but fromBase
         * sets the scale to 30.
         */
        private final BigDecimal factor = new BigDecimal("1000");

        private InputStreamReader getReader() {
            return null;
        }

        @Override // BASE VALUE TO VALUE
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override // VALUE TO BASE VALUE
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(factor);
        }

        protected StringBuilder getBuilder() {
            return null;
        }
    }

    public static class ShortConverter extends UnitConverter {
        protected InterruptedException interruptedError;
        public ByteArrayInputStream byteStream;

        /**
         * With a factor this large, fromBase(1) is about 0.0000361, so its 30 decimal places hold
         * about 26 significant digits.
         */
        private final BigDecimal factor = new BigDecimal("27679.90471");

        private Number getNumber() {
            return null;
        }

        private ShortBuffer getShortBuffer() {
            return null;
        }

        @Override // BASE VALUE TO VALUE
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override // VALUE TO BASE VALUE
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class GramPerMillilitreConverter extends UnitConverter {
        private final BigDecimal factor = new BigDecimal("1000");

        private Exception getException() {
            return null;
        }

        private FilterWriter getFilterWriter() {
            return null;
        }

        /**
         * fromBase(5E-28) = 5E-31, which rounds half up to 1E-30, the smallest nonzero result at
         * scale 30. Any smaller positive base amount becomes zero, and convert then returns
         * BigDecimal.ZERO.
         */
        @Override // BASE VALUE TO VALUE
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override // VALUE TO BASE VALUE
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(factor);
        }

        public Number getNumber() {
            return null;
        }
    }

    public static class ByteOrderConverter extends UnitConverter {
        protected ByteOrder byteOrder;
        private BufferUnderflowException bufferError;

        /**
         * Multiplication adds the scales, so toBase(0.5) = 500.0 at scale 1, while fromBase(500) =
         * 0.5 padded to scale 30.
         */
        private final BigDecimal factor = new BigDecimal("1000");

        @Override // BASE VALUE TO VALUE
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override // VALUE TO BASE VALUE
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(factor);
        }

        protected Iterable getIterable() {
            return null;
        }

        protected ProcessBuilder getProcessBuilder() {
            return null;
        }
    }

    public static class KilogramConverter extends UnitConverter {
        protected FileOutputStream fileOutputStream;
        private LinkageError linkageError;

        /**
         * Negative amounts go through the same arithmetic: toBase(-2) = -2000, and in fromBase
         * HALF_UP rounds halves away from zero.
         */
        private final BigDecimal factor = new BigDecimal("1000");

        @Override // BASE VALUE TO VALUE
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override // VALUE TO BASE VALUE
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(factor);
        }

        public Class getClassRef() {
            return null;
        }
    }

    protected BufferUnderflowException lastOverflow;
    protected NegativeArraySizeException lastNegativeSize;
    private RoundingMode roundingMode;
    private LongBuffer longBuffer;

    public CharBuffer getCharBuffer() {
        return null;
    }

    protected ClassFormatError getFormatError() {
        return null;
    }
}
