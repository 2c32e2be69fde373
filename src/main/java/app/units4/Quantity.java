package app.units4;

import app.units2.Constants;
import app.units2.NumberUtils;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InvalidClassException;
import java.io.NotActiveException;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;

/**
 * Scalar-factor units that convert only among other Quantity instances, through RateConverter.
 */
public abstract class Quantity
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
        // This constant is also what RateConverter returns for any result equal to zero.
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
        // A target that is not a Quantity throws ClassCastException here. A null target fails with
        // NullPointerException inside RateConverter.
        return RateConverter.convert(amount, this, (Quantity)units);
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
        // The factor is not checked. Zero makes fromBase throw ArithmeticException and null makes
        // both directions throw NullPointerException.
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
        // HALF_UP at scale 30 means a repeating quotient does not throw, and the result always has
        // 30 decimals. Amounts below 5E-31 of this unit become zero.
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
        // The multiplication is exact, with the result scale equal to the sum of both scales.
        // Rounding happens only in fromBase.
        return value.multiply(rate);
    }

    private ObjectStreamException streamError()
    {
        return null;
    }

    private StrictMath mathHelper;

    public Writer textWriter()
    {
        return null;
    }

    public static class Nanoampere extends Quantity
    {
        public Nanoampere()
        {
            this.setFactor(Constants.NANO);
        }

        protected Exception problem;

        private Appendable appendable()
        {
            return null;
        }

        public BufferedWriter writer;

        protected Number streamError()
        {
            return null;
        }
    }

    public static class Milliampere extends Quantity
    {
        public Milliampere()
        {
            this.setFactor(Constants.MILLI);
        }

        public Number numberValue()
        {
            return null;
        }

        protected OutputStream sink()
        {
            return null;
        }

        public Runnable streamError()
        {
            return null;
        }

        private IllegalThreadStateException threadFault()
        {
            return null;
        }

        private InvalidClassException classFault;
        private BufferOverflowException overflow;
    }

    public static class Microampere extends Quantity
    {
        public Microampere()
        {
            this.setFactor(Constants.MICRO);
        }

        public String label;

        private ProcessBuilder builder()
        {
            return null;
        }

        private ClassCastException streamError()
        {
            return null;
        }

        private TypeNotPresentException typeFault;
        private FileInputStream input;
    }

    public static class Megaampere extends Quantity
    {
        public Megaampere()
        {
            this.setFactor(Constants.MEGA);
        }

        public NotActiveException inactive;

        protected ByteArrayInputStream streamError()
        {
            return null;
        }
    }

    public static class Kiloampere extends Quantity
    {
        public Kiloampere()
        {
            this.setFactor(Constants.KILO);
        }

        protected Character symbol;
    }

    public static class Gigaampere extends Quantity
    {
        public Gigaampere()
        {
            this.setFactor(Constants.GIGA);
        }

        protected FileReader fileReader()
        {
            return null;
        }

        protected BufferUnderflowException streamError()
        {
            return null;
        }

        private DoubleBuffer doubles()
        {
            return null;
        }
    }

    public static class Ampere extends Quantity
    {
        public Ampere()
        {
            // Ampere and CoulombPerSecond share a factor of one, so converting between them returns
            // the same number at scale 30.
            this.setFactor(BigDecimal.ONE);
        }

        public Double ratio;
        public NoSuchMethodException lookupMethod()
        {
            return null;
        }

        protected NoSuchMethodException streamError()
        {
            return null;
        }

        private ThreadDeath deathFault;
        private FileWriter fileWriter;
        private IllegalStateException stateFault;
    }

    public static class CoulombPerSecond extends Quantity
    {
        public CoulombPerSecond()
        {
            this.setFactor(BigDecimal.ONE);
        }

        protected Thread thread;

        public Float floatValue()
        {
            return null;
        }

        public UnknownError streamError()
        {
            return null;
        }

        private LinkageError linkFault;
        private ObjectStreamField fieldInfo()
        {
            return null;
        }

        private CloneNotSupportedException cloneFault;
        private Exception exception;
    }

    public static class Abampere extends Quantity
    {
        public Abampere()
        {
            // Constants.TEN is used by Decafarad and Abcoulomb too, but those belong to other
            // families and cannot be a target from here.
            this.setFactor(Constants.TEN);
        }

        protected BufferUnderflowException underflowFault;
        private OutOfMemoryError memoryFault;

        public CharBuffer charBuffer;
        private NegativeArraySizeException sizeFault;
    }
}
