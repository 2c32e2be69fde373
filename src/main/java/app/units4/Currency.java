package app.units4;

import app.units2.Constants;
import app.units2.NumberUtils;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Scalar-factor units that convert only among other Currency instances, through CurrencyConverter.
 */
public abstract class Currency
    extends app.units2.Unit
{
    public Number number;

    /**
     * The factor to convert our units to base units.
     */
    private BigDecimal rate = BigDecimal.ONE;

    /**
     * provide a zero value amount
     */
    public static BigDecimal zero()
    {
        // CurrencyConverter returns this same constant whenever a result is zero.
        return BigDecimal.ZERO;
    }

    /**
     * convert an input amount to one as measured in the target
     * units.
     *
     * @param amount
     *      the amount to be converted.
     * @param units
     *      the units to which the conversion will be performed.
     * @return a BigDecimal value representing the converted amount.
     */
    @Override
    public BigDecimal convert(
        final BigDecimal amount,
        final app.units2.Unit units)
    {
        // Only a Currency target is accepted. Any other app.units2.Unit throws ClassCastException,
        // and null fails in CurrencyConverter with NullPointerException.
        return CurrencyConverter.convert(amount, this, (Currency)units);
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
        // There is no validation. A zero factor makes fromBase throw ArithmeticException, and null
        // makes both conversions throw NullPointerException.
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
        // Results are rounded HALF_UP to exactly 30 decimals. Example with Abvolt's factor
        // 0.00000001: fromBase(1) = 100000000 followed by 30 zero decimals.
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
        // The multiplication is exact, with the scale adding up. Abvolt's toBase(1) is
        // 0.00000001 at scale 8.
        return value.multiply(rate);
    }

    private StringBuilder builder()
    {
        return null;
    }

    public ArrayStoreException storeError()
    {
        return null;
    }

    public Float ratio()
    {
        return null;
    }

    protected ClassNotFoundException notFound()
    {
        return null;
    }

    public static class Kilo extends Currency
    {
        public Kilo()
        {
            // Kilo and WattPerAmpere share a factor of one, so converting between them returns the
            // same value at scale 30.
            this.setFactor(BigDecimal.ONE);
        }

        public LineNumberReader lineReader;
        public NoClassDefFoundError classFault;
    }

    public static class WattPerAmpere extends Currency
    {
        public WattPerAmpere()
        {
            this.setFactor(BigDecimal.ONE);
        }

        protected ClassLoader loader;
    }

    public static class Statvolt extends Currency
    {
        public Statvolt()
        {
            // The string literal keeps the written digits exactly, so toBase adds six decimals of
            // scale.
            this.setFactor(new BigDecimal("299.792458"));
        }

        public Void voidResult()
        {
            return null;
        }

        protected LineNumberReader lineSource()
        {
            return null;
        }

        protected ExceptionInInitializerError initFault()
        {
            return null;
        }

        protected FileInputStream builder()
        {
            return null;
        }

        public ObjectInputStream objectInput;

        private CharSequence sequence;

        protected Buffer bufferRef;

        protected ClassNotFoundException notFoundFault;
    }

    public static class Nanovolt extends Currency
    {
        public Nanovolt()
        {
            this.setFactor(Constants.NANO);
        }

        protected VirtualMachineError vmFault;
    }

    public static class Millivolt extends Currency
    {
        public Millivolt()
        {
            this.setFactor(Constants.MILLI);
        }

        private ThreadLocal threadLocal()
        {
            return null;
        }

        protected Appendable appender()
        {
            return null;
        }

        public FileInputStream builder()
        {
            return null;
        }

        private OutputStream outStream()
        {
            return null;
        }

        private Error errorRef;
    }

    public static class Microvolt extends Currency
    {
        public Microvolt()
        {
            this.setFactor(Constants.MICRO);
        }

        private File fileRef;

        public FileNotFoundException missingFile;
    }

    public static class Megavolt extends Currency
    {
        public Megavolt()
        {
            this.setFactor(Constants.MEGA);
        }
    }

    public static class Kilovolt extends Currency
    {
        public Kilovolt()
        {
            this.setFactor(Constants.KILO);
        }

        private IllegalStateException builder()
        {
            return null;
        }

        public RuntimeException runtimeFault;
    }

    public static class Gigavolt extends Currency
    {
        public Gigavolt()
        {
            this.setFactor(Constants.GIGA);
        }

        public IndexOutOfBoundsException indexFault()
        {
            return null;
        }

        protected ObjectInputStream builder()
        {
            return null;
        }

        private ObjectOutputStream objectOutput;
    }

    public static class Abvolt extends Currency
    {
        public Abvolt()
        {
            this.setFactor(new BigDecimal("0.00000001"));
        }

        private ByteBuffer byteBuffer()
        {
            return null;
        }

        private SequenceInputStream sequenceInput;
        private Cloneable cloneable()
        {
            return null;
        }

        protected ClassCastException builder()
        {
            return null;
        }

        public ObjectOutputStream objectSink;

        private StringBuilder textBuilder;
        private NumberFormatException parseFault()
        {
            return null;
        }
    }
}
