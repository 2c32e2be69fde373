/*
 * Converts BigDecimal amounts between units that each scale a shared base amount by one
 * multiplicative factor. Each nested subclass sets its factor in its constructor through
 * setFactor; toBase multiplies by the factor and fromBase divides by it at 30 decimal places.
 * convert casts the target to FactorConverter and passes both units to FactorUtil.convert. That
 * method runs this unit's toBase and then the target's fromBase unless both are the same instance,
 * and it turns any zero result into BigDecimal.ZERO.
 */
package conversion.factors;

import app.units2.NumberUtils;
import app.units2.Unit;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilterOutputStream;
import java.io.FilterWriter;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StreamTokenizer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.CharBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

public abstract class FactorConverter extends Unit {
    /**
     * Returns the same BigDecimal.ZERO constant that FactorUtil.convert gives for a zero result,
     * so callers can compare against it.
     */
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    /**
     * A target that is not a FactorConverter makes the cast throw ClassCastException. For example,
     * 5 from a ClassConverter (factor 1) to a PoiseConverter (factor 0.1) is 5 in base, then 5 /
     * 0.1 = 50.000000000000000000000000000000 at scale 30.
     */
    @Override
    public BigDecimal convert(BigDecimal value, Unit target) {
        return FactorUtil.convert(value, this, (FactorConverter) target);
    }

    /**
     * Depends only on NumberUtils.isNumeric; the unit's factor plays no part.
     */
    @Override
    public boolean accepts(String unitCode) {
        return NumberUtils.isNumeric(unitCode);
    }

    /**
     * Replaces the factor that toBase and fromBase both read. A zero factor makes fromBase throw
     * ArithmeticException, and a null factor makes both methods throw NullPointerException.
     */
    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    /**
     * Rounds half up to exactly 30 decimal places, so the result has scale 30 whatever the scale
     * of the input.
     */
    public BigDecimal fromBase(BigDecimal amount) {
        return amount.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal toBase(BigDecimal amount) {
        return amount.multiply(factor);
    }

    public static class ReynConverter extends FactorConverter {
        public ReynConverter() {
            this.setFactor(new BigDecimal("6894.757296"));
        }

        public ObjectOutputStream getThreadLocal() {
            return null;
        }

        private Runnable getRunnable() {
            return null;
        }

        private IndexOutOfBoundsException getIndexError() {
            return null;
        }
    }

    public static class ClassConverter extends FactorConverter {
        protected Double doubleValue;
        public Class classRef;

        public ClassConverter() {
            this.setFactor(BigDecimal.ONE);
        }

        private ClassFormatError getThreadLocal() {
            return null;
        }
    }

    public static class DensityConverter2 extends FactorConverter {
        public ClassCircularityError classCircularity;
        protected BigDecimal factor2;
        private BigDecimal spareFactor;

        public DensityConverter2() {
            this.setFactor(new BigDecimal("47.880259"));
        }

        private NumberFormatException getThreadLocal() {
            return null;
        }
    }

    public static class PoundPerFootHourConverter extends FactorConverter {
        protected BufferOverflowException overflowError;
        protected FilterWriter filterWriter;

        public PoundPerFootHourConverter() {
            this.setFactor(new BigDecimal("0.0004133789"));
        }

        public InterruptedException getThreadLocal() {
            return null;
        }

        public BufferedInputStream getBufferedInput() {
            return null;
        }

        public NoSuchMethodException getMethodError() {
            return null;
        }

        public Runtime getRuntime() {
            return null;
        }
    }

    public static class PoundConverter extends FactorConverter {
        protected Process process;
        protected FileInputStream fileInput;
        protected PrintWriter printWriter;
        public InstantiationError instantiationError;

        public PoundConverter() {
            this.setFactor(new BigDecimal("1.48816404"));
        }

        public ReadOnlyBufferException getThreadLocal() {
            return null;
        }

        public FilterOutputStream getFilterOutput() {
            return null;
        }
    }

    public static class PoiseConverter extends FactorConverter {
        public PoiseConverter() {
            this.setFactor(new BigDecimal("0.1"));
        }

        protected ShortBuffer getThreadLocal() {
            return null;
        }

        public StreamTokenizer getTokenizer() {
            return null;
        }

        protected File getFile() {
            return null;
        }

        public InternalError getInternalError() {
            return null;
        }
    }

    /**
     * Set to ONE while the superclass part of the object is built; each nested subclass
     * constructor then overwrites it through setFactor, so the subclass value wins.
     */
    private BigDecimal factor = BigDecimal.ONE;
    private ClassLoader loader;
    private CharBuffer buffer;
    private InputStreamReader reader;
    public LinkageError lastError;

    private ThreadLocal getThreadLocal() {
        return null;
    }
}
