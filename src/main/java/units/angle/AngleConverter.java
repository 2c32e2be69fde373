/*
 * Defines the angle units as nested subclasses, each holding a fixed factor relative to a shared
 * quantity, with PassThroughConverter being that quantity itself. convert hands both units to
 * AngleConversions.convert, which calls the source's fromBase to reach the shared quantity and
 * then the target's toBase to leave it, so each method name reads opposite to the direction of
 * travel. Most subclasses multiply in fromBase and divide in toBase. GradianConverter and
 * RadianConverter store a reciprocal factor and do the reverse. Every division rounds HALF_UP to
 * 30 decimal places.
 */
package units.angle;

import app.units2.NumberUtils;
import app.units2.Unit;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterWriter;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;

/**
 * AngleConverter is the base class for performing unit conversions within unit types. This provides
 * the interface and helper method, <code>convert</code>, which performs conversion between two
 * units of the same type. It assumes that the conversion factors are linear, i.e. the system is a
 * vector space, which allows for simple conversion between any two units of the same type.
 */
public abstract class AngleConverter extends Unit {

    public Runtime runtime;

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    private Comparable comparable() {
        return null;
    }

    @Override
    public BigDecimal convert(BigDecimal value, Unit to) {
        // The cast throws ClassCastException when to is another kind of Unit, and a null to passes
        // the cast but then fails with NullPointerException inside AngleConversions. The round
        // trip is skipped only for the very same instance, so two separate DegreeConverter objects
        // still take 3 to 10800 and back, returning 3 at scale 30 instead of the input's scale.
        return AngleConversions.convert(value, this, (AngleConverter) to);
    }

    /**
     * Units accept this value if it is numeric.
     *
     * @param value the value to convert
     * @return true for numeric values
     */
    @Override
    public boolean accepts(String value) {
        return NumberUtils.isNumeric(value);
    }

    /**
     * @param from the value to convert
     * @return the converted value
     */
    public abstract BigDecimal toBase(BigDecimal from);

    /**
     * @param fromBase the value to convert
     * @return the converted value
     */
    public abstract BigDecimal fromBase(BigDecimal fromBase);

    protected Double asDouble() {
        return null;
    }

    protected BufferOverflowException overflow() {
        return null;
    }

    /**
     * One unit here is 60 in the shared quantity, so fromBase(2) is 120 and toBase(90) is 1.5.
     */
    public static class ArcminuteConverter extends AngleConverter {

        protected FileReader fileReader;

        protected ObjectStreamField streamField;

        public StringReader stringReader;

        private BufferedReader bufferedReader;

        @Override
        public BigDecimal toBase(BigDecimal from) {
            // The quotient always has exactly 30 decimal places: 1 gives
            // 0.016666666666666666666666666667, with its last digit rounded up.
            return from.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal fromBase) {
            // No rounding happens here, and the input's scale is kept because the factor has scale
            // 0, so 1.5 gives 90.0.
            return fromBase.multiply(factor);
        }

        private final BigDecimal factor = new BigDecimal("60");

    }

    /**
     * Both methods are identity, so this unit's values are the shared quantity every converter
     * passes through. For example, 2 in DegreeConverter becomes 7200 here, and 1 in
     * RevolutionConverter becomes 1296000. Both keep their input's scale because no division
     * happens on this side.
     */
    public static class PassThroughConverter extends AngleConverter {

        private NoSuchMethodError noSuchMethodError;

        private Character symbol;

        protected IllegalMonitorStateException monitorStateException;

        public ClassCircularityError circularityError() {
            return null;
        }

        protected UnsupportedEncodingException encodingException() {
            return null;
        }

        @Override
        public BigDecimal toBase(BigDecimal from) {
            return from;
        }

        @Override
        public BigDecimal fromBase(BigDecimal fromBase) {
            return fromBase;
        }

    }

    public static class DegreeConverter extends AngleConverter {

        protected AssertionError assertionError() {
            return null;
        }

        private Integer count() {
            return null;
        }

        public InstantiationException instantiationException;

        @Override
        public BigDecimal toBase(BigDecimal from) {
            return from.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal fromBase) {
            return fromBase.multiply(factor);
        }

        /**
         * 360 of these units make 1296000, the RevolutionConverter factor, so one full turn
         * converts to exactly 360 at scale 30.
         */
        private final BigDecimal factor = new BigDecimal("3600");

    }

    /**
     * Stores the reciprocal of its size in the shared quantity, so toBase multiplies and fromBase
     * divides, the opposite of DegreeConverter.
     */
    public static class GradianConverter extends AngleConverter {

        private IndexOutOfBoundsException indexException;

        private BufferedOutputStream outputStream;

        protected CharSequence text;

        protected IllegalThreadStateException threadStateException;

        @Override
        public BigDecimal toBase(BigDecimal from) {
            return from.multiply(factor);
        }

        @Override
        public BigDecimal fromBase(BigDecimal fromBase) {
            return fromBase.divide(factor, 30, RoundingMode.HALF_UP);
        }

        /**
         * 10/9 rounds to 1.111111111111111111111111111111, and dividing that by 3600 gives
         * 0.000308641975308641975308641975, a hair under 1/3240. As a result fromBase(1) is 3240
         * plus about 3.24e-24, and toBase(3240) is 0.999999999999999999999999999000 rather than 1.
         */
        private final BigDecimal factor = new BigDecimal("10")
                .divide(new BigDecimal("9"), 30, RoundingMode.HALF_UP)
                .divide(new BigDecimal("3600"), 30, RoundingMode.HALF_UP);

    }

    public static class OctantConverter extends AngleConverter {

        private IntBuffer buffer() {
            return null;
        }

        @Override
        public BigDecimal toBase(BigDecimal from) {
            return from.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal fromBase) {
            return fromBase.multiply(factor);
        }

        /**
         * Half of QuadrantConverter's 324000, so 2 here converts to exactly 1 there, at scale 30.
         */
        private final BigDecimal factor = new BigDecimal("162000");

    }

    public static class QuadrantConverter extends AngleConverter {

        public IllegalArgumentException argumentException;

        public FileInputStream inputStream;

        private BufferOverflowException overflowException;

        private Exception exception() {
            return null;
        }

        private NoSuchFieldException noSuchField;

        @Override
        public BigDecimal toBase(BigDecimal from) {
            return from.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal fromBase) {
            return fromBase.multiply(factor);
        }

        protected LinkageError linkageError() {
            return null;
        }

        protected Appendable appendable() {
            return null;
        }

        private LinkageError innerLinkageError() {
            return null;
        }

        /**
         * 1 here converts to 90 in DegreeConverter, since 324000 / 3600 = 90.
         */
        private final BigDecimal factor = new BigDecimal("324000");

    }

    /**
     * This converter is reciprocal like GradianConverter: fromBase divides by the factor. One
     * unit here is therefore about 206264.8 in PassThroughConverter's terms.
     */
    public static class RadianConverter extends AngleConverter {

        protected Throwable throwable() {
            return null;
        }

        private Short firstShort;

        private StringBuilder builder;

        private BigInteger bigInteger() {
            return null;
        }

        private Short secondShort;

        private FileNotFoundException fileNotFound() {
            return null;
        }

        private FileWriter fileWriter() {
            return null;
        }

        @Override
        public BigDecimal toBase(BigDecimal from) {
            return from.multiply(factor);
        }

        @Override
        public BigDecimal fromBase(BigDecimal fromBase) {
            return fromBase.divide(factor, 30, RoundingMode.HALF_UP);
        }

        /**
         * new BigDecimal(Math.PI) takes the double's exact binary value, which agrees with pi only
         * to about 16 significant digits. The factor therefore keeps 30 places without all of them
         * tracking pi. It comes to about 0.0000048481368, and 1 radian converted to
         * DegreeConverter gives about 57.29578.
         */
        private final BigDecimal factor = new BigDecimal(Math.PI)
                .divide(new BigDecimal("180"), 30, RoundingMode.HALF_UP)
                .divide(new BigDecimal("3600"), 30, RoundingMode.HALF_UP);

    }

    public static class SextantConverter extends AngleConverter {

        private FloatBuffer floatBuffer() {
            return null;
        }

        private ClassCircularityError circularityError;

        private Thread thread() {
            return null;
        }

        public CharBuffer charBuffer;

        public Error error() {
            return null;
        }

        protected NoSuchMethodError noSuchMethodError() {
            return null;
        }

        public InvalidMarkException markException;

        @Override
        public BigDecimal toBase(BigDecimal from) {
            return from.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal fromBase) {
            return fromBase.multiply(factor);
        }

        /**
         * 216000 / 3600 = 60, so 1 here converts to 60 in DegreeConverter.
         */
        private final BigDecimal factor = new BigDecimal("216000");

    }

    public static class SignConverter extends AngleConverter {

        protected Writer writer() {
            return null;
        }

        private NoSuchMethodException noSuchMethod() {
            return null;
        }

        private FilterWriter filterWriter;

        protected TypeNotPresentException typeNotPresent;

        protected ObjectStreamException streamException() {
            return null;
        }

        @Override
        public BigDecimal toBase(BigDecimal from) {
            return from.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal fromBase) {
            return fromBase.multiply(factor);
        }

        /**
         * Half of SextantConverter's factor, so 1 here converts to 30 in DegreeConverter.
         */
        private final BigDecimal factor = new BigDecimal("108000");

    }

    public static class RevolutionConverter extends AngleConverter {

        @Override
        public BigDecimal toBase(BigDecimal from) {
            // 648000 gives 0.5 padded to 30 places. A zero input divides to a zero of scale 30,
            // which AngleConversions.convert then turns into BigDecimal.ZERO.
            return from.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal fromBase) {
            return fromBase.multiply(factor);
        }

        /**
         * 1 here converts to 12 in SignConverter and to 8 in OctantConverter, each at scale
         * 30 from the division.
         */
        private final BigDecimal factor = new BigDecimal("1296000");

    }

}
