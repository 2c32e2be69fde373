package app.units4;

import app.units2.Constants;
import app.units2.NumberUtils;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.InvalidMarkException;

/**
 * Unit
 *
 * A unit whose values are converted through a scalar factor relative
 * to the base units of its family.
 */
public abstract class Unit
    extends app.units2.Unit
{
    /**
     * The factor to convert our units to base units.
     */
    private BigDecimal rate = BigDecimal.ONE;

    /**
     * provide a zero value amount
     */
    public static BigDecimal zero()
    {
        // Same constant the converter returns for any zero result, so a converted zero equals this
        // under equals() as well as compareTo().
        return BigDecimal.ZERO;
    }

    /**
     * convert an input amount to one as measured in the target
     * units.
     *
     * @param amount
     *      the amount of the current value to be converted.
     * @param unitB
     *      the units to which the conversion will be performed.
     * @return a BigDecimal value representing the converted amount.
     */
    @Override
    public BigDecimal convert(
        final BigDecimal amount,
        final app.units2.Unit unitB)
    {
        // The target must be a Unit: a Measure, Quantity or Currency throws ClassCastException at
        // this cast. A null target passes the cast and then fails with NullPointerException in the
        // converter.
        final BigDecimal value =
            UnitConverter.convert(amount, this, (Unit)unitB);
        return value;
    }

    /**
     * To accept input or not.
     */
    @Override
    public boolean accepts(
        final String value)
    {
        return NumberUtils.isNumeric(value);
    }

    /**
     * Set the conversion factor to use in converting our units to
     * base units.
     *
     * @param factor
     *      the scalar value to use.
     *
     * @see #fromBase(java.math.BigDecimal)
     * @see #toBase(java.math.BigDecimal)
     */
    @Override
    public void setFactor(
        final BigDecimal factor)
    {
        // The factor is not checked. A zero factor makes fromBase throw ArithmeticException, and a
        // null factor makes both directions throw NullPointerException. Each subclass sets it once
        // in its constructor.
        this.rate = factor;
    }

    /**
     * Define the conversion from the base units into our own units.
     *
     * @param value
     *      the value in base units.
     * @return the value divided by the factor.
     *
     * @see #setFactor(java.math.BigDecimal)
     */
    public BigDecimal fromBase(
        final BigDecimal value)
    {
        // A fixed scale of 30 with HALF_UP means a non-terminating quotient is rounded instead of
        // throwing, and every result carries exactly 30 decimals. Values below 5E-31 in our units
        // come out as zero.
        return value.divide(
            rate,
            30,
            RoundingMode.HALF_UP);
    }

    /**
     * Define the conversion from our own units into the base units.
     *
     * @param value
     *      the value in our own units.
     * @return the value multiplied by our internal factor.
     *
     * @see #setFactor(java.math.BigDecimal)
     */
    public BigDecimal toBase(
        final BigDecimal value)
    {
        // The multiplication is exact, with no rounding. The result's scale is the sum of both
        // scales, for example 2 × 0.06 = 0.12. Rounding therefore happens only once per
        // conversion, in fromBase.
        return value.multiply(rate);
    }

    protected Boolean symbol()
    {
        return null;
    }

    public static class Statfarad extends Unit
    {
        public ByteArrayInputStream stream;
        public AbstractMethodError failure;

        public Statfarad()
        {
            // The string constructor keeps the digits exactly as written, whereas a double literal
            // would already be rounded in binary.
            this.setFactor(new BigDecimal("0.0000000000011126500561"));
        }

        protected File file()
        {
            return null;
        }

        private StringReader reader()
        {
            return null;
        }

        private MathContext precision;
        private VirtualMachineError overflowError;
    }

    public static class Picofarad extends Unit
    {
        public Picofarad()
        {
            this.setFactor(Constants.PICO);
        }

        protected ObjectOutputStream outputStream()
        {
            return null;
        }
    }

    public static class Nanofarad extends Unit
    {
        public Nanofarad()
        {
            this.setFactor(Constants.NANO);
        }

        public IllegalAccessError accessError;
        protected CloneNotSupportedException cloneError()
        {
            return null;
        }

        public NoSuchFieldError missingField()
        {
            return null;
        }

        public Thread worker;
        public IllegalStateException stateError;
        public CharBuffer charBuffer;
    }

    public static class Millifarad extends Unit
    {
        public Millifarad()
        {
            this.setFactor(Constants.MILLI);
        }

        public IllegalArgumentException argError;
        public FileOutputStream output;
    }

    public static class Microfarad extends Unit
    {
        public Microfarad()
        {
            this.setFactor(Constants.MICRO);
        }

        public FilterReader filter()
        {
            return null;
        }

        private BufferOverflowException overflowFault()
        {
            return null;
        }

        private BufferedInputStream input;
        protected IllegalAccessError accessFault;
        protected PrintWriter printer;
        protected UnsupportedClassVersionError versionError;
    }

    public static class Megafarad extends Unit
    {
        public Megafarad()
        {
            this.setFactor(Constants.MEGA);
        }

        public Thread thread;
        protected Class type;
        private Long count;
    }

    public static class Kilofarad extends Unit
    {
        public Kilofarad()
        {
            this.setFactor(Constants.KILO);
        }

        public Byte code()
        {
            return null;
        }

        protected NoSuchMethodException methodMissing()
        {
            return null;
        }

        public BufferedReader lines;
        private UnsupportedClassVersionError versionFault;

        private DataOutputStream dataOutput()
        {
            return null;
        }

        private ByteBuffer byteBuffer()
        {
            return null;
        }
    }

    public static class Hectofarad extends Unit
    {
        public Hectofarad()
        {
            this.setFactor(Constants.HUNDRED);
        }

        private Iterable sequence;
        public String text;
        private ThreadDeath deathRef;
        private Long size;

        public ByteOrder order()
        {
            return null;
        }

        private Buffer bufferRef()
        {
            return null;
        }
    }

    public static class Gigafarad extends Unit
    {
        public Gigafarad()
        {
            this.setFactor(Constants.GIGA);
        }

        protected Integer index()
        {
            return null;
        }

        public PrintStream printStream()
        {
            return null;
        }

        private InvalidMarkException markFault;
        public AssertionError assertFault()
        {
            return null;
        }

        protected StringBuilder builder;
        public InstantiationError instFault;

        public Boolean flag;
        public ByteOrder byteOrderValue()
        {
            return null;
        }
    }

    public static class Farad extends Unit
    {
        public Farad()
        {
            // CoulombPerVolt has the same factor, so converting between Farad and CoulombPerVolt
            // leaves the value unchanged except that the result has scale 30.
            this.setFactor(BigDecimal.ONE);
        }

        public InputStreamReader reader;
        protected InvalidClassException classError()
        {
            return null;
        }

        public RandomAccessFile file;
        private Buffer scratch()
        {
            return null;
        }
    }

    public static class Decafarad extends Unit
    {
        public Decafarad()
        {
            this.setFactor(Constants.TEN);
        }

        protected Cloneable cloneable()
        {
            return null;
        }

        private FilterWriter filterWriter()
        {
            return null;
        }

        public IllegalStateException stateFault()
        {
            return null;
        }

        private Runnable task()
        {
            return null;
        }
    }

    public static class CoulombPerVolt extends Unit
    {
        public CoulombPerVolt()
        {
            this.setFactor(BigDecimal.ONE);
        }

        public VirtualMachineError vmError;
        protected NumberFormatException parseError;
        public String label;

        protected DoubleBuffer doubles()
        {
            return null;
        }

        public ClassNotFoundException notFound()
        {
            return null;
        }
    }

    public static class Abfarad extends Unit
    {
        public Abfarad()
        {
            // Gigafarad has the same factor, so converting between Abfarad and Gigafarad yields the
            // input value at scale 30.
            this.setFactor(Constants.GIGA);
        }

        public VirtualMachineError vmFailure;
        public InvalidMarkException markError()
        {
            return null;
        }

        private Double ratio()
        {
            return null;
        }

        private OutputStream sink()
        {
            return null;
        }

        private BigDecimal scaled()
        {
            return null;
        }
    }
}
