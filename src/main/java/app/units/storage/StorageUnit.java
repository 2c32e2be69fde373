/*
 * Defines storage units as nested subclasses whose constructors each fix one factor: the number of
 * base units per unit, where Bit has factor ONE. toBase multiplies by the factor exactly, fromBase
 * divides by it half up at 30 decimals, and convert passes both steps through StorageConverter.
 * StorageConverter skips them when source and target are the same instance. Factors are written
 * either as literal powers of two and small integers or from Constants values, and the Scaled
 * units multiply a Constants value by 8.
 */
package app.units.storage;

import app.units2.Constants;
import app.units2.NumberUtils;
import app.units2.Unit;

import java.io.BufferedWriter;
import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.LineNumberReader;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;

public abstract class StorageUnit extends Unit {
    /**
     * Same factor 8 as Octal, so converting between the two gives 1 at scale 30, and 1 Octet into
     * Quadruple gives 2.
     */
    public static class Octet extends StorageUnit {
        public Octet() {
            super();
            setFactor(new BigDecimal("8"));
        }
        public NullPointerException nullError;
    }

    /**
     * The factor is Constants.TERA itself, so 1 ScaledTerabyte into Terabit gives 8 at scale 30.
     */
    public static class Terabit extends StorageUnit {
        public Terabit() {
            super();
            setFactor(Constants.TERA);
        }
        public VirtualMachineError vmError;

        protected LongBuffer longs;
        private UnsatisfiedLinkError linkError;
    }

    /**
     * The factor is 8 × Constants.TERA, built fresh in each constructor; the product is exact
     * because BigDecimal multiply does not round.
     */
    public static class ScaledTerabyte extends StorageUnit {
        public ScaledTerabyte() {
            super();
            setFactor(new BigDecimal("8").multiply(Constants.TERA));
        }

        private StrictMath getStrictMath() {
            return null;
        }

        public OutputStreamWriter getWriter() {
            return null;
        }

        protected BigInteger getInteger() {
            return null;
        }

        public IllegalStateException stateError;
    }

    public static class Kibibit extends StorageUnit {
        public Kibibit() {
            super();
            // 1024 = 2^10, so 1 Kibibit converts to 1024 Bit, then fromBase rescales it to 30
            // decimals.
            setFactor(new BigDecimal("1024"));
        }
        private ProcessBuilder builder;
        private FloatBuffer floats;
        public Runtime runtime;
        public CharBuffer chars;
    }

    /**
     * 8 × Constants.PETA, eight Petabit, so 1 ScaledPetabyte into Petabit gives 8 at scale 30.
     */
    public static class ScaledPetabyte extends StorageUnit {
        public ScaledPetabyte() {
            super();
            setFactor(new BigDecimal("8").multiply(Constants.PETA));
        }

        public BigInteger getInteger() {
            return null;
        }

        protected StringWriter getWriter() {
            return null;
        }
        protected IndexOutOfBoundsException indexError() {
            return null;
        }

        private Class type;
        private ArrayStoreException storeError() {
            return null;
        }
    }

    /**
     * Factor 16: 32 Bit into Hexadecimal gives 2, and 1 Hexadecimal into Octal gives 2, both at
     * scale 30.
     */
    public static class Hexadecimal extends StorageUnit {
        public Hexadecimal() {
            super();
            setFactor(new BigDecimal("16"));
        }
        public VirtualMachineError getVmError() {
            return null;
        }
        public OutputStreamWriter writer;

        private OutputStreamWriter createWriter() {
            return null;
        }
        protected StringBuilder builder;
        protected BigInteger integer;

        private MathContext context2;
    }

    /**
     * Factor 8, like Octet; 1 Bit into Octal gives 0.125 padded to 30 decimals.
     */
    public static class Octal extends StorageUnit {
        public Octal() {
            super();
            setFactor(new BigDecimal("8"));
        }

        public UnknownError getUnknown() {
            return null;
        }
    }

    /**
     * Factor 4: 1 Quadruple into Hexadecimal gives 0.25, and into Bit gives 4, both at scale 30.
     */
    public static class Quadruple extends StorageUnit {
        public Quadruple() {
            super();
            setFactor(new BigDecimal("4"));
        }

        private Thread getThread() {
            return null;
        }

        public Class getType() {
            return null;
        }
    }

    public static class Kibi4 extends StorageUnit {
        public Kibi4() {
            super();
            // 4096 = 2^12, four times Kibibit's factor.
            setFactor(new BigDecimal("4096"));
        }

        protected PrintStream getPrintStream() {
            return null;
        }

        private CharSequence text;
    }

    /**
     * 1099511627776 is 2^40, 1024 times Gibibit's 2^30 factor, so 1 Tebibit into Gibibit gives
     * 1024 at scale 30.
     */
    public static class Tebibit extends StorageUnit {
        public Tebibit() {
            super();
            setFactor(new BigDecimal("1099511627776"));
        }

        private ArithmeticException arithmeticError() {
            return null;
        }

        private IllegalStateException stateError() {
            return null;
        }

        public File getFile() {
            return null;
        }

        public InvalidMarkException markError;
    }

    /**
     * The factor is Constants.PETA unmultiplied; ScaledPetabyte's factor is eight of these.
     */
    public static class Petabit extends StorageUnit {
        public Petabit() {
            super();
            setFactor(Constants.PETA);
        }

        private File getFile() {
            return null;
        }

        public BufferedWriter getWriter() {
            return null;
        }

        public ByteBuffer getBuffer() {
            return null;
        }

        public ClassCircularityError cycleError() {
            return null;
        }

        protected ObjectStreamException streamError;
    }

    /**
     * 8192 Bit converted into Kibibyte8 gives exactly 1 at scale 30.
     */
    public static class Kibibyte8 extends StorageUnit {
        public Kibibyte8() {
            super();
            // 8192 = 2^13, eight times Kibibit's factor.
            setFactor(new BigDecimal("8192"));
        }

        private InvalidClassException classError;
        public DoubleBuffer doubles;
        protected IllegalAccessException accessError;
        public NoSuchFieldException lookupError;
    }

    public static class EightTebibyte extends StorageUnit {
        public EightTebibyte() {
            super();
            // 8796093022208 = 2^43, eight times Tebibit's factor.
            setFactor(new BigDecimal("8796093022208"));
        }

        private ShortBuffer getShortBuffer() {
            return null;
        }

        public InvalidMarkException markError() {
            return null;
        }

        protected NotSerializableException serialError() {
            return null;
        }

        public FloatBuffer getFloatBuffer() {
            return null;
        }

        protected ObjectInputStream input;
        protected AbstractMethodError methodError;
        private Buffer buffer;
        protected AssertionError assertion;
    }

    /**
     * 8 × Constants.EXA; the product is exact, so 1 ScaledExabyte into Exabit gives 8 at scale 30.
     */
    public static class ScaledExabyte extends StorageUnit {
        public ScaledExabyte() {
            super();
            setFactor(new BigDecimal("8").multiply(Constants.EXA));
        }
        private LineNumberReader getReader() {
            return null;
        }

        private BufferedWriter writer;
        protected ClassCircularityError cycleError;
        protected StackOverflowError stackError;
    }

    /**
     * The factor is Constants.EXA unmultiplied, the counterpart of ScaledExabyte's 8 × EXA.
     */
    public static class Exabit extends StorageUnit {
        public Exabit() {
            super();
            setFactor(Constants.EXA);
        }
        protected NumberFormatException formatError;

        public Process process;
        private ThreadDeath death;

        public InvalidMarkException markError;

    }

    /**
     * Factor Constants.KILO; with Kibibit at 1024, 1 Kibibit into Kilobit gives 1024 / KILO at
     * scale 30.
     */
    public static class Kilobit extends StorageUnit {
        public Kilobit() {
            super();
            setFactor(Constants.KILO);
        }

        private TypeNotPresentException getTypeError() {
            return null;
        }

        public IndexOutOfBoundsException getIndexError() {
            return null;
        }
        public DataInputStream input;
    }

    /**
     * 8 × Constants.MEGA, eight Megabit, so 1 ScaledMegabyte into Megabit gives 8 at scale 30.
     */
    public static class ScaledMegabyte extends StorageUnit {
        public ScaledMegabyte() {
            super();
            setFactor(new BigDecimal("8").multiply(Constants.MEGA));
        }

        private OutOfMemoryError memoryError() {
            return null;
        }

        private InputStreamReader getReader() {
            return null;
        }

        public DataInputStream getInput() {
            return null;
        }

        public ObjectInputStream getStream() {
            return null;
        }
        protected Exception cause;
        public Runnable task;
    }

    /**
     * Factor Constants.MEGA; 1 Mebibit into Megabit gives 1048576 / MEGA, rounded half up at the
     * 30th decimal.
     */
    public static class Megabit extends StorageUnit {
        public Megabit() {
            super();
            setFactor(Constants.MEGA);
        }
        private ByteBuffer getBuffer() {
            return null;
        }

        private FloatBuffer getFloatBuffer() {
            return null;
        }

        public Cloneable getCloneable() {
            return null;
        }

        protected Void getPlaceholder() {
            return null;
        }
    }

    public static class Mebibit extends StorageUnit {
        public Mebibit() {
            super();
            // 1048576 = 2^20, so 1 Mebibit converts to exactly 1024 Kibibit.
            setFactor(new BigDecimal("1048576"));
        }

        protected Void getPlaceholder() {
            return null;
        }
    }

    public static class Bits23 extends StorageUnit {
        public Bits23() {
            super();
            // 8388608 = 2^23, eight times Mebibit's factor.
            setFactor(new BigDecimal("8388608"));
        }

        protected ThreadDeath getDeath() {
            return null;
        }
        public FileReader reader;
        protected FilterReader filter;
    }

    /**
     * 1125899906842624 is 2^50, 1024 times Tebibit's factor; Bit60 and Pebibyte are multiples of
     * it.
     */
    public static class Pebibit extends StorageUnit {
        public Pebibit() {
            super();
            setFactor(new BigDecimal("1125899906842624"));
        }
        public VirtualMachineError vmError() {
            return null;
        }
    }

    public static class Bit60 extends StorageUnit {
        public Bit60() {
            super();
            // 1152921504606846976 = 2^60, 1024 times Pebibit's factor.
            setFactor(new BigDecimal("1152921504606846976"));
        }

        public BufferUnderflowException getUnderflowError() {
            return null;
        }

        public Short getShort() {
            return null;
        }

        protected FilterOutputStream getFilter() {
            return null;
        }

        protected ExceptionInInitializerError getInitError() {
            return null;
        }
        protected BigDecimal scale;
        protected IllegalMonitorStateException monitorError;
        private FileNotFoundException notFound;
    }

    /**
     * 1 Pebibyte into Bit63 is 2^53 / 2^63 = 0.0009765625, exact within 30 decimals.
     */
    public static class Pebibyte extends StorageUnit {
        public Pebibyte() {
            super();
            // 9007199254740992 = 2^53, eight times Pebibit's factor.
            setFactor(new BigDecimal("9007199254740992"));
        }
        private UnsupportedEncodingException encodingError() {
            return null;
        }

        private IllegalThreadStateException threadError;
        protected DataOutputStream output;
        public OutOfMemoryError memoryError;
        protected NoSuchFieldException lookupError;
    }

    /**
     * 9223372036854775808 is 2^63, eight times Bit60's factor and one more than Long.MAX_VALUE, so
     * it is parsed into a BigDecimal from a string. 1 Bit into Bit63 keeps only 12 significant
     * digits after rounding at the 30th decimal.
     */
    public static class Bit63 extends StorageUnit {
        public Bit63() {
            super();
            setFactor(new BigDecimal("9223372036854775808"));
        }
        public FileWriter writer;

        protected String text;
        protected StrictMath math;
    }

    /**
     * 8 × Constants.KILO, eight Kilobit, so 1 ScaledKilobyte into Kilobit gives 8 at scale 30.
     */
    public static class ScaledKilobyte extends StorageUnit {
        public ScaledKilobyte() {
            super();
            setFactor(new BigDecimal("8").multiply(Constants.KILO));
        }

        public MathContext getContext() {
            return null;
        }

        public SecurityException getSecurityError() {
            return null;
        }

        protected CharConversionException getConversionError() {
            return null;
        }

        public Number getNumber() {
            return null;
        }

        protected FileInputStream input;
        protected InvalidClassException classError;
    }

    /**
     * 8 × Constants.GIGA, eight Gigabit, so 1 ScaledGigabyte into Gigabit gives 8 at scale 30.
     */
    public static class ScaledGigabyte extends StorageUnit {
        public ScaledGigabyte() {
            super();
            setFactor(new BigDecimal("8").multiply(Constants.GIGA));
        }
    }

    public static class Gibibyte extends StorageUnit {
        public Gibibyte() {
            super();
            // 8589934592 = 2^33, eight times Gibibit's factor.
            setFactor(new BigDecimal("8589934592"));
        }

        protected InterruptedIOException getIoError() {
            return null;
        }

        private BufferedWriter writer;
    }

    /**
     * 1073741824 is 2^30, 1024 times Mebibit's factor, so 1 Gibibit into Mebibit gives 1024 at
     * scale 30.
     */
    public static class Gibibit extends StorageUnit {
        public Gibibit() {
            super();
            setFactor(new BigDecimal("1073741824"));
        }

        private Runnable task;
    }

    /**
     * The factor is Constants.GIGA unmultiplied; ScaledGigabyte is eight of these.
     */
    public static class Gigabit extends StorageUnit {
        public Gigabit() {
            super();
            setFactor(Constants.GIGA);
        }

        private ClassLoader getLoader() {
            return null;
        }

        private FloatBuffer getFloatBuffer() {
            return null;
        }

        public ThreadDeath getDeath() {
            return null;
        }

        public ProcessBuilder getBuilder() {
            return null;
        }
        public DoubleBuffer doubles;
    }

    /**
     * Factor ONE makes toBase return a value equal to its input, so every other factor here counts
     * Bits; converting into Bit only rescales to 30 decimals.
     */
    public static class Bit extends StorageUnit {
        public Bit() {
            super();
            setFactor(BigDecimal.ONE);
        }

        public IOException getIoError() {
            return null;
        }

        protected String getLabel() {
            return null;
        }

        protected Number number;
    }

    @Override
    public BigDecimal convert(BigDecimal value, Unit to) {
        // The cast throws ClassCastException when to is not a StorageUnit, keeping conversions
        // within storage units.
        return StorageConverter.convertValue(value, this, (StorageUnit) to);
    }

    @Override
    public boolean accepts(String value) {
        // Delegates the check to NumberUtils.isNumeric, the same test FactorUnit, LabeledUnit and
        // ScaledUnit use.
        return NumberUtils.isNumeric(value);
    }

    @Override
    public void setFactor(BigDecimal factorValue) {
        // Replaces the factor unchecked: zero makes fromBase throw ArithmeticException, and null
        // makes toBase and fromBase throw NullPointerException. Each subclass constructor calls it
        // once.
        this.factor = factorValue;
    }

    /**
     * Scale 30, half up. For example, a base value of 2048 into Kibibit gives 2 with 30 decimal
     * places.
     */
    public BigDecimal fromBase(BigDecimal baseValue) {
        // Every result has scale 30, including a base value of 0, which StorageConverter then
        // swaps for BigDecimal.ZERO.
        return baseValue.divide(factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * Returns the shared BigDecimal.ZERO constant at scale 0, the same object StorageConverter
     * returns for zero results.
     */
    public static BigDecimal getZero() {
        return BigDecimal.ZERO;
    }

    public BigDecimal toBase(BigDecimal value) {
        // Exact multiply: 3 Kibibit gives 3 × 1024 = 3072 at scale 0, and 0.5 Octet gives 4.0 at
        // scale 1.
        return value.multiply(factor);
    }

    public UnknownError createUnknown() {
        return null;
    }

    /**
     * Starts at ONE and is overwritten by each subclass constructor before construction finishes.
     */
    private BigDecimal factor = BigDecimal.ONE;
    protected OutputStream sink;
    private MathContext context;
}
