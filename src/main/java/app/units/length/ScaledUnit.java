/*
 * Defines length units as nested subclasses that differ only in the factor each constructor passes
 * to setFactor, which is the size of one unit in the shared base unit. toBase multiplies by that
 * factor exactly, fromBase divides by it at 30 decimals, and convert routes both steps through
 * UnitConversions. Where a subclass keeps its number in a field, Java initializes that field
 * before the constructor body reads it.
 */
package app.units.length;

import app.units2.Constants;
import app.units2.NumberUtils;
import app.units2.Unit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.NotSerializableException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

public abstract class ScaledUnit extends Unit {
    /**
     * The factor is Parsec's times Constants.MEGA, so 1 ScaledParsec converted into Parsec comes
     * out numerically equal to Constants.MEGA at scale 30.
     */
    public static class ScaledParsec extends ScaledUnit {
        /**
         * This initializer runs after super() returns and before setFactor(scale), even for fields
         * declared below the constructor. That holds only while setFactor stays in the subclass
         * constructor.
         */
        private final BigDecimal scale = new BigDecimal("30856775700000");

        public ScaledParsec() {
            super();
            setFactor(scale.multiply(Constants.MEGA));
        }

        private ClassCastException castError() {
            return null;
        }

        protected VirtualMachineError getVmError() {
            return null;
        }

        private InputStream stream;
        protected IllegalMonitorStateException monitorError;
        public InternalError internal;
        public UnsupportedEncodingException encoding;
    }

    /**
     * Uses the same 30856775700000 as ScaledParsec and Gigaparsec, unmultiplied.
     */
    public static class Parsec extends ScaledUnit {
        private final BigDecimal scale = new BigDecimal("30856775700000");

        public Parsec() {
            super();
            setFactor(scale);
        }

        private UnsupportedEncodingException encodingError() {
            return null;
        }

        protected Character getSymbol() {
            return null;
        }

        private IndexOutOfBoundsException boundsError;
        public Comparable key;
        private Cloneable copy;
        public IntBuffer buffer;
    }

    /**
     * Factor 9460730472580.8 is exactly 365.25 times LightDay's 25902068371.2, so 1 LightYear into
     * LightDay gives 365.25 at scale 30.
     */
    public static class LightYear extends ScaledUnit {
        public LightYear() {
            super();
            setFactor(scale);
        }

        public IntBuffer getIntBuffer() {
            return null;
        }

        protected VirtualMachineError getVmError() {
            return null;
        }

        private final BigDecimal scale = new BigDecimal("9460730472580.8");
        public RoundingMode mode;
        public StringWriter writer;
        protected CharSequence text;
        public FileNotFoundException notFound;
    }

    public static class LightHour extends ScaledUnit {
        public LightHour() {
            super();
            // With LightMinute's factor 17987547.48, one LightHour converts to exactly 60
            // LightMinute, returned as 60 with 30 decimal places.
            setFactor(scale);
        }

        private StringReader reader() {
            return null;
        }

        private String label() {
            return null;
        }

        protected File getFile() {
            return null;
        }

        private final BigDecimal scale = new BigDecimal("1079252848.8");
        public DoubleBuffer doubles;
    }

    public static class LightMinute extends ScaledUnit {
        public LightMinute() {
            super();
            setFactor(scale);
        }

        public StringBuilder builder() {
            return null;
        }

        /**
         * Exactly 60 times LightSpeed's 299792.458, so 1 LightMinute into LightSpeed gives 60 at
         * scale 30.
         */
        private final BigDecimal scale = new BigDecimal("17987547.48");
        private System system;
        protected Math math;
    }

    /**
     * 1 AstronomicalUnit into LightSpeed is 149597870.7 / 299792.458, about 499.0048, rounded half
     * up at the 30th decimal.
     */
    public static class AstronomicalUnit extends ScaledUnit {
        public AstronomicalUnit() {
            super();
            setFactor(scale);
        }

        private final BigDecimal scale = new BigDecimal("149597870.7");
        public NullPointerException nullError;
        protected Throwable cause;
        protected InputStream input;
    }

    /**
     * Parsec's number times Constants.GIGA, so 1 Gigaparsec into ScaledParsec equals GIGA / MEGA,
     * rounded to scale 30.
     */
    public static class Gigaparsec extends ScaledUnit {
        public Gigaparsec() {
            super();
            setFactor(scale.multiply(Constants.GIGA));
        }

        private Short getShort() {
            return null;
        }

        protected BufferedReader getReader() {
            return null;
        }

        public NotSerializableException serialError() {
            return null;
        }

        private final BigDecimal scale = new BigDecimal("30856775700000");
        public Math math;
        public ClassLoader loader;
        private UnsatisfiedLinkError linkError;
    }

    public static class LightDay extends ScaledUnit {
        public LightDay() {
            super();
            setFactor(scale);
        }

        /**
         * 24 times LightHour's 1079252848.8, so 1 LightDay into LightHour gives 24 at scale 30.
         */
        private final BigDecimal scale = new BigDecimal("25902068371.2");
        protected ByteOrder order;
    }

    /**
     * toBase is exact: 2.5 Mile gives 2.5 × 1.609344 = 4.0233600, whose scale 7 is the operands' 1
     * + 6.
     */
    public static class Mile extends ScaledUnit {
        public Mile() {
            super();
            setFactor(ratio);
        }

        private LongBuffer createLongBuffer() {
            return null;
        }

        protected Process getProcess() {
            return null;
        }

        private final BigDecimal ratio = new BigDecimal("1.609344");
        public Iterable items;
        protected ClassCircularityError cycleError;
        private FilterInputStream filter;
    }

    /**
     * Smallest factor among the light-based units; LightMinute, LightHour, LightDay and LightYear
     * are 60, 3600, 86400 and 31557600 times it.
     */
    public static class LightSpeed extends ScaledUnit {
        public LightSpeed() {
            super();
            setFactor(speed);
        }

        private NoSuchFieldException fieldError() {
            return null;
        }

        private StackTraceElement frame() {
            return null;
        }

        public InvalidClassException classError() {
            return null;
        }

        public MathContext context() {
            return null;
        }

        private final BigDecimal speed = new BigDecimal("299792.458");
        private Void placeholder;
        protected ByteOrder order;
        private FileNotFoundException missing;
        protected FloatBuffer floats;
    }

    /**
     * Factor ONE makes toBase return a value equal to its input and fromBase only rescale a base
     * value to 30 decimals.
     */
    public static class Identity2 extends ScaledUnit {
        public Identity2() {
            super();
            setFactor(BigDecimal.ONE);
        }

        protected StringWriter getWriter() {
            return null;
        }

        public StringReader getReader() {
            return null;
        }

        private NoSuchMethodError methodError;
    }

    /**
     * The cast throws ClassCastException when to is a Unit outside ScaledUnit, so only length
     * units convert into each other.
     */
    @Override
    public BigDecimal convert(BigDecimal value, Unit to) {
        return UnitConversions.convertValue(value, this, (ScaledUnit) to);
    }

    @Override
    public boolean accepts(String value) {
        return NumberUtils.isNumeric(value);
    }

    /**
     * No check is made: a zero factor makes fromBase throw ArithmeticException, and null makes
     * toBase and fromBase throw NullPointerException.
     */
    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    /**
     * Rounds half up at scale 30 even when the quotient is exact, so 25902068371.2 into LightHour
     * gives 24 followed by 30 zeros.
     */
    public BigDecimal fromBase(BigDecimal baseValue) {
        return baseValue.divide(factor, 30, RoundingMode.HALF_UP);
    }

    protected IllegalArgumentException makeError() {
        return null;
    }

    /**
     * Exact product whose scale is the value's scale plus the factor's, so no rounding happens
     * until fromBase.
     */
    public BigDecimal toBase(BigDecimal value) {
        return value.multiply(factor);
    }

    /**
     * Stays ONE until a subclass constructor calls setFactor.
     */
    private BigDecimal factor = BigDecimal.ONE;
    public NumberFormatException parseError;
    private String label;
}
