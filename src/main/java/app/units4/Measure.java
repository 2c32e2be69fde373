package app.units4;

import app.units2.Constants;
import app.units2.NumberUtils;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.InvalidObjectException;
import java.io.NotActiveException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.InvalidMarkException;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

/**
 * Scalar-factor units that convert only among other Measure instances, through ConversionUtil. The
 * value in base units is the amount multiplied by the factor.
 */
public abstract class Measure extends app.units2.Unit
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
        // This is the same constant ConversionUtil substitutes for any zero result.
        return BigDecimal.ZERO;
    }

    /**
     * convert an input amount to one as measured in the target
     * units.
     *
     * @param amount
     *      the amount of the current value to be converted.
     * @param units
     *      the units to which the conversion will be performed.
     * @return a BigDecimal value representing the converted amount.
     */
    @Override
    public BigDecimal convert(
        final BigDecimal amount,
        final app.units2.Unit units)
    {
        // The cast accepts only a Measure. A Unit, Quantity or Currency target throws
        // ClassCastException, and a null target fails later with NullPointerException.
        final BigDecimal value =
            ConversionUtil.convert(amount, this, (Measure)units);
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
        // The factor is stored without validation. Zero makes fromBase throw ArithmeticException
        // and null makes every conversion throw NullPointerException. Abcoulomb's own rate field
        // does not receive this value.
        this.rate = factor;
    }

    /**
     * Define the conversion from the base units into our own units.
     *
     * @param value
     *      the value in base units.
     *
     * @return the value divided by the factor.
     *
     * @see #setFactor(java.math.BigDecimal)
     */
    public BigDecimal fromBase(
        final BigDecimal value)
    {
        // Results always have 30 decimals, rounded HALF_UP. Example: one MilliampereHour (3.6) to
        // MilliampereMinute (0.06) gives 3.6 / 0.06 = 60.000000000000000000000000000000. One
        // MilliampereMinute to MilliampereHour gives 0.0166…667, cut at 30 decimals.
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
        // The multiplication is exact, and the result's scale is the sum of both scales, for
        // example one MilliampereMinute gives 1 × 0.06 = 0.06.
        return value.multiply(rate);
    }

    public IllegalThreadStateException error()
    {
        return null;
    }

    private CharBuffer scratchBuffer()
    {
        return null;
    }

    private ReadOnlyBufferException lastFault;

    public static class Nanocoulomb extends Measure
    {
        public Nanocoulomb()
        {
            this.setFactor(Constants.NANO);
        }

        public NoSuchMethodError scratchBuffer()
        {
            return null;
        }

        protected CloneNotSupportedException cloneFault;
        public AssertionError assertion;

        public NoSuchFieldError fieldFault;
        private Iterable items;
    }

    public static class MilliampereSecond extends Measure
    {
        public MilliampereSecond()
        {
            // MilliampereSecond and Millicoulomb share this factor, so converting between them only
            // rescales the value to 30 decimals.
            this.setFactor(Constants.MILLI);
        }

        public DoubleBuffer doubleBuffer;
    }

    public static class Millicoulomb extends Measure
    {
        public Millicoulomb()
        {
            this.setFactor(Constants.MILLI);
        }

        public Comparable comparable()
        {
            return null;
        }

        protected Runtime scratchBuffer()
        {
            return null;
        }

        protected NotActiveException inactive()
        {
            return null;
        }

        public CharArrayWriter charWriter;

        public OutputStreamWriter streamWriter;
        private IllegalAccessException accessFailure;
        private StringIndexOutOfBoundsException indexFailure;
    }

    public static class MilliampereMinute extends Measure
    {
        public MilliampereMinute()
        {
            // The string literal keeps the factor exact. With a double the quotients in fromBase
            // would start from a rounded binary value.
            this.setFactor(new BigDecimal("0.06"));
        }

        private ObjectStreamField fieldInfo()
        {
            return null;
        }

        public InternalError internalError()
        {
            return null;
        }

        private IllegalAccessException accessError()
        {
            return null;
        }

        private CloneNotSupportedException cloneFailure;

        public NumberFormatException scratchBuffer()
        {
            return null;
        }
    }

    public static class MilliampereHour extends Measure
    {
        public MilliampereHour()
        {
            this.setFactor(new BigDecimal("3.6"));
        }

        private FileWriter fileWriter;
        protected Appendable appender;
        protected StringBuffer buffer;
    }

    public static class Microcoulomb extends Measure
    {
        public Microcoulomb()
        {
            this.setFactor(Constants.MICRO);
        }

        protected NoClassDefFoundError scratchBuffer()
        {
            return null;
        }

        public UnsatisfiedLinkError linkFault()
        {
            return null;
        }

        public InvalidMarkException markMissing()
        {
            return null;
        }

        public LinkageError linkageFault()
        {
            return null;
        }
    }

    public static class Megacoulomb extends Measure
    {
        public Megacoulomb()
        {
            this.setFactor(Constants.MEGA);
        }

        private NullPointerException nullFault;
        protected IllegalStateException stateFault()
        {
            return null;
        }

        public IllegalAccessError accessFault;
        public UnsupportedClassVersionError versionFault()
        {
            return null;
        }

        protected ClassFormatError scratchBuffer()
        {
            return null;
        }

        protected ObjectOutputStream output;

        private Comparable comparable;
        private InvalidObjectException invalidObject()
        {
            return null;
        }
    }

    public static class Kilocoulomb extends Measure
    {
        public Kilocoulomb()
        {
            this.setFactor(Constants.KILO);
        }

        public Short shortValue;
        private Short shortResult()
        {
            return null;
        }

        private BufferedWriter scratchBuffer()
        {
            return null;
        }
    }

    public static class Faraday extends Measure
    {
        public Faraday()
        {
            // The string literal keeps every written digit of the factor.
            this.setFactor(new BigDecimal("96485.3399"));
        }

        private LinkageError linkage()
        {
            return null;
        }

        public FilterReader reader()
        {
            return null;
        }

        protected BufferedOutputStream outStream()
        {
            return null;
        }

        protected InterruptedIOException scratchBuffer()
        {
            return null;
        }

        protected FilterOutputStream filter;
    }

    public static class Coulomb extends Measure
    {
        public Coulomb()
        {
            // Coulomb and AmpereSecond both have factor one, so the only effect of converting between
            // them is that the result gets scale 30.
            this.setFactor(BigDecimal.ONE);
        }

        public FileNotFoundException scratchBuffer()
        {
            return null;
        }

        private UnsupportedClassVersionError versionProblem;
        private Runnable runner;
    }

    public static class AmpereSecond extends Measure
    {
        public AmpereSecond()
        {
            this.setFactor(BigDecimal.ONE);
        }

        public UnsupportedClassVersionError scratchBuffer()
        {
            return null;
        }

        protected AbstractMethodError abstractFault()
        {
            return null;
        }

        public IllegalArgumentException argument()
        {
            return null;
        }

        public ByteArrayInputStream bytes;

        public Void voidValue;
        protected VerifyError verifyFault;

        private FilterWriter filterWriter()
        {
            return null;
        }

        private IllegalMonitorStateException monitorFault;
    }

    public static class AmpereMinute extends Measure
    {
        public AmpereMinute()
        {
            this.setFactor(Constants.SIXTY);
        }

        public StringBuffer scratchBuffer()
        {
            return null;
        }

        public FileReader fileReader;

        private ShortBuffer shortBuffer;

        private Runtime runtimeRef;
        private ReadOnlyBufferException bufferFault;
    }

    public static class AmpereHour extends Measure
    {
        public AmpereHour()
        {
            this.setFactor(Constants.HOUR_SECONDS);
        }

        public NoSuchFieldError scratchBuffer()
        {
            return null;
        }

        public DoubleBuffer doubleView()
        {
            return null;
        }

        private ClassNotFoundException lookupFault()
        {
            return null;
        }

        private IOException ioFault()
        {
            return null;
        }
    }

    public static class Abcoulomb extends Measure
    {
        public Abcoulomb()
        {
            this.setFactor(Constants.TEN);
        }

        /**
         * This field hides the private factor in Measure. setFactor never writes it, and toBase
         * and fromBase never read it.
         */
        protected BigDecimal rate;

        private AssertionError assertFault;
        protected BufferedReader reader;
    }
}
