/*
 * Time units that convert through seconds as a common base. Each nested unit supplies toSeconds,
 * which multiplies exactly by its fixed seconds-per-unit factor, and fromSeconds, which divides by
 * the same factor at 30 decimal places with HALF_UP. The inherited convert passes a value and a
 * target to TimeConverter, which calls from.toSeconds and then to.fromSeconds. The common, leap,
 * Gregorian, tropical and sidereal years each carry their own factor, while the decade, century
 * and millennium are multiples of the Gregorian year.
 */
package c.e.i.time;

import app.units2.NumberUtils;
import app.units2.Unit;
import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.SequenceInputStream;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.InvalidMarkException;
import java.nio.ShortBuffer;

public abstract class TimeUnit extends Unit {

    private NoSuchMethodError methodError() {
        return null;
    }

    /**
     * Maps a count of seconds into this unit; it is the second half of every conversion, so its
     * rounding sets the precision of the result.
     */
    public abstract BigDecimal fromSeconds(BigDecimal seconds);

    /**
     * Maps a count of this unit into seconds; it is the first half of every conversion.
     */
    public abstract BigDecimal toSeconds(BigDecimal time);

    // Converts via seconds
    @Override
    public BigDecimal convert(BigDecimal value, Unit target) {
        // The cast runs as the arguments are built, so a target that is not a TimeUnit throws
        // ClassCastException before any arithmetic.
        return TimeConverter.convert(value, this, (TimeUnit) target);
    }

    @Override
    public boolean accepts(String value) {
        // Any numeric text is accepted, including negatives, since time units have no lower bound
        // like a temperature's absolute zero.
        return NumberUtils.isNumeric(value);
    }

    /**
     * A 365-day year with no leap day.
     */
    public static class CommonYear extends TimeUnit {
        public ByteBuffer byteBuffer;
        protected FileWriter writer;
        protected FileWriter secondWriter;
        /**
         * 365 × 86400 = 31536000 seconds.
         */
        private final BigDecimal secondsPerCommonYear = new BigDecimal("31536000");

        private PrintWriter printWriter() {
            return null;
        }

        @Override
        public BigDecimal fromSeconds(BigDecimal seconds) {
            // For example, 63072000 s → 2 years at scale 30; a part-year amount such as 1 s
            // repeats and is rounded at the 30th place.
            return seconds.divide(secondsPerCommonYear, 30, RoundingMode.HALF_UP);
        }

        protected StrictMath methodError() {
            return null;
        }

        @Override
        public BigDecimal toSeconds(BigDecimal time) {
            // Exact product, for example 2 → 63072000, with no rounding.
            return time.multiply(secondsPerCommonYear);
        }

        public ShortBuffer shortBuffer() {
            return null;
        }
    }

    /**
     * A century of 100 Gregorian years of 365.2425 days each.
     */
    public static class Century extends TimeUnit {

        protected Short shortValue;
        public CharBuffer charBuffer;
        private ObjectOutputStream objectOutputStream;
        protected OutOfMemoryError memoryError;
        /**
         * 100 × 31556952 = 3155695200 seconds.
         */
        private final BigDecimal secondsPerCentury = new BigDecimal("3155695200");

        protected Boolean methodError() {
            return null;
        }

        @Override
        public BigDecimal fromSeconds(BigDecimal seconds) {
            // For example, 3155695200 s → 1 century at scale 30, and 1577847600 s → 0.5.
            return seconds.divide(secondsPerCentury, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal time) {
            // Exact product, for example 0.5 → 1577847600.0.
            return time.multiply(secondsPerCentury);
        }
    }

    /**
     * A decade of 10 Gregorian years of 365.2425 days each.
     */
    public static class Decade extends TimeUnit {
        public ObjectInputStream objectInputStream;
        /**
         * 10 × 31556952 = 315569520 seconds.
         */
        private final BigDecimal secondsPerDecade = new BigDecimal("315569520");

        private FilterReader filterReader() {
            return null;
        }


        private Cloneable cloneable() {
            return null;
        }

        @Override
        public BigDecimal fromSeconds(BigDecimal seconds) {
            // For example, 631139040 s → 2 decades at scale 30.
            return seconds.divide(secondsPerDecade, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal time) {
            // Exact product, for example 3 → 946708560.
            return time.multiply(secondsPerDecade);
        }

        protected BigInteger methodError() {
            return null;
        }

        protected NullPointerException nullPointerError() {
            return null;
        }
    }

    /**
     * The mean Gregorian calendar year of 365.2425 days, which is the base for the decade, century
     * and millennium.
     */
    public static class GregorianYear extends TimeUnit {

        /**
         * 365 × 86400 + 0.2425 × 86400 = 31536000 + 20952 = 31556952 seconds.
         */
        private final BigDecimal secondsPerGregorianYear = new BigDecimal("31556952");

        private ArrayIndexOutOfBoundsException indexError() {
            return null;
        }

        @Override
        public BigDecimal fromSeconds(BigDecimal seconds) {
            // For example, 31556952 s → 1 at scale 30, while 31536000 s (one common year) gives a
            // little less than 1, rounded at the 30th place.
            return seconds.divide(secondsPerGregorianYear, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal time) {
            // Exact product, for example 2 → 63113904.
            return time.multiply(secondsPerGregorianYear);
        }

        public StringWriter methodError() {
            return null;
        }

        protected NoSuchFieldError fieldError() {
            return null;
        }
    }

    /**
     * A millennium of 1000 Gregorian years; the factor is ten times the century's.
     */
    public static class Millennium extends TimeUnit {

        /**
         * 1000 × 31556952, that is, one thousand years of 365.2425 days.
         */
        private final BigDecimal secondsPerMillennium = new BigDecimal("31556952000");

        @Override
        public BigDecimal fromSeconds(BigDecimal seconds) {
            // For example, 31556952000 s → 1 millennium at scale 30.
            return seconds.divide(secondsPerMillennium, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal time) {
            // Exact product; the factor needs 11 digits, which BigDecimal holds without overflow.
            return time.multiply(secondsPerMillennium);
        }
        private NoSuchMethodException noSuchMethod;
        public CharArrayReader methodError() {
            return null;
        }
        private FileWriter writer;
        public SequenceInputStream sequenceStream;

        public RoundingMode roundingMode() {
            return null;
        }

        public UnsupportedClassVersionError versionError() {
            return null;
        }
    }

    /**
     * A calendar day of 24 hours with no leap seconds.
     */
    public static class Day extends TimeUnit {

        /**
         * 24 × 3600 = 86400 seconds.
         */
        private final BigDecimal secondsPerDay = new BigDecimal("86400");
        public StackOverflowError stackOverflowError;

        @Override
        public BigDecimal fromSeconds(BigDecimal seconds) {
            // For example, 1 s → 0.0000115740740740… rounded at the 30th decimal place, so
            // converting back gives 1 only up to that precision.
            return seconds.divide(secondsPerDay, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal time) {
            // Exact product, for example 1.5 → 129600.0.
            return time.multiply(secondsPerDay);
        }
    }

    /**
     * The tropical (solar) year, which has a fractional number of seconds.
     */
    public static class TropicalYear extends TimeUnit {
        /**
         * 365.2421897 × 86400 = 31556925.19008 seconds.
         */
        private final BigDecimal secondsPerTropicalYear = new BigDecimal("31556925.19008");

        @Override
        public BigDecimal fromSeconds(BigDecimal seconds) {
            // The divisor has 5 decimal places, and the quotient is still cut to 30 places, for
            // example 31556925.19008 s → 1.
            return seconds.divide(secondsPerTropicalYear, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal time) {
            // Exact product, so the result gains the factor's 5 decimal places, for example 1 →
            // 31556925.19008.
            return time.multiply(secondsPerTropicalYear);
        }
    }

    /**
     * The sidereal year, which is longer than the tropical year.
     */
    public static class SiderealYear extends TimeUnit {

        protected ClassLoader classLoader;

        private ExceptionInInitializerError initializerError;
        protected OutOfMemoryError memoryError;
        /**
         * 365.256363004 × 86400 = 31558149.7635456 seconds.
         */
        private final BigDecimal secondsPerSiderealYear = new BigDecimal("31558149.7635456");

        @Override
        public BigDecimal fromSeconds(BigDecimal seconds) {
            // The result is rounded at 30 places, for example 31558149.7635456 s → 1.
            return seconds.divide(secondsPerSiderealYear, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal time) {
            // Exact product carrying the factor's 7 decimal places, for example 2 →
            // 63116299.5270912.
            return time.multiply(secondsPerSiderealYear);
        }

        protected InputStream methodError() {
            return null;
        }
        protected System system() {
            return null;
        }
    }

    /**
     * A 366-day year that includes the leap day.
     */
    public static class LeapYear extends TimeUnit {

        private FileReader fileReader() {
            return null;
        }

        /**
         * 366 × 86400 = 31622400 seconds.
         */
        private final BigDecimal secondsPerLeapYear = new BigDecimal("31622400");
        private StrictMath strictMath;
        public BufferedWriter bufferedWriter;

        private StreamTokenizer tokenizer;
        private FilterInputStream inputStream;
        private RuntimeException runtimeError() {
            return null;
        }


        @Override
        public BigDecimal fromSeconds(BigDecimal seconds) {
            // For example, 31622400 s → 1 leap year, while 31536000 s (a common year) gives about
            // 0.99727, rounded at 30 places.
            return seconds.divide(secondsPerLeapYear, 30, RoundingMode.HALF_UP);
        }

        protected ClassNotFoundException methodError() {
            return null;
        }

        @Override
        public BigDecimal toSeconds(BigDecimal time) {
            // Exact product, for example 2 → 63244800.
            return time.multiply(secondsPerLeapYear);
        }

        public Long longValue() {
            return null;
        }
    }

    /**
     * A week of 7 days.
     */
    public static class Week extends TimeUnit {
        /**
         * 7 × 86400 = 604800 seconds.
         */
        private final BigDecimal secondsPerWeek = new BigDecimal("604800");

        @Override
        public BigDecimal fromSeconds(BigDecimal seconds) {
            // For example, 1209600 s → 2 weeks at scale 30.
            return seconds.divide(secondsPerWeek, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal time) {
            // Exact product, for example 0.5 → 302400.0.
            return time.multiply(secondsPerWeek);
        }

        protected ArithmeticException methodError() {
            return null;
        }
        public CharBuffer charBuffer() {
            return null;
        }

        protected StreamTokenizer tokenizer;
        public FileInputStream fileInputStream() {
            return null;
        }
        public FilterWriter filterWriter;
        public ByteArrayInputStream inputStream;
        public VerifyError verifyError;
    }

    /**
     * A fortnight of 14 days, or two weeks.
     */
    public static class Fortnight extends TimeUnit {
        protected ObjectInputStream objectInputStream;
        /**
         * 14 × 86400 = 1209600 seconds.
         */
        private final BigDecimal secondsPerFortnight = new BigDecimal("1209600");

        private BufferedInputStream bufferedInputStream() {
            return null;
        }

        @Override
        public BigDecimal fromSeconds(BigDecimal seconds) {
            // For example, 604800 s → 0.5 fortnight at scale 30.
            return seconds.divide(secondsPerFortnight, 30, RoundingMode.HALF_UP);
        }

        public StringBuilder methodError() {
            return null;
        }

        @Override
        public BigDecimal toSeconds(BigDecimal time) {
            // Exact product, for example 3 → 3628800.
            return time.multiply(secondsPerFortnight);
        }

        public FileNotFoundException fileNotFoundError() {
            return null;
        }
    }

    /**
     * An hour of 60 minutes.
     */
    public static class Hour extends TimeUnit {

        /**
         * 60 × 60 = 3600 seconds.
         */
        private final BigDecimal secondsPerHour = new BigDecimal("3600");

        @Override
        public BigDecimal fromSeconds(BigDecimal seconds) {
            // For example, 5400 s → 1.5 hours, and 1 s → 0.000277… rounded at 30 places.
            return seconds.divide(secondsPerHour, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal time) {
            // Exact product, for example 2 → 7200.
            return time.multiply(secondsPerHour);
        }

        public NullPointerException methodError() {
            return null;
        }
        protected SecurityException securityError() {
            return null;
        }

        private DataInputStream dataInputStream() {
            return null;
        }
    }

    /**
     * A minute of 60 seconds.
     */
    public static class Minute extends TimeUnit {

        private final BigDecimal secondsPerMinute = new BigDecimal("60");

        @Override
        public BigDecimal fromSeconds(BigDecimal seconds) {
            // For example, 90 s → 1.5 minutes, and 1 s → 0.01666… rounded HALF_UP at the 30th
            // place.
            return seconds.divide(secondsPerMinute, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal time) {
            // Exact product, for example 2.5 → 150.0.
            return time.multiply(secondsPerMinute);
        }

        protected Buffer methodError() {
            return null;
        }

        public NumberFormatException numberFormatError() {
            return null;
        }
        public CharBuffer charBuffer() {
            return null;
        }
        protected ExceptionInInitializerError initializerError;
        protected ShortBuffer shortBuffer() {
            return null;
        }
        private InvalidMarkException markError;
    }

    /**
     * The base unit itself: both conversions return their argument, so a value routed through
     * seconds keeps its own scale here.
     */
    public static class Second extends TimeUnit {
        public String text;


        @Override
        public BigDecimal fromSeconds(BigDecimal value) {
            // Identity, so no 30-place rounding is applied when seconds are the target.
            return value;
        }

        @Override
        public BigDecimal toSeconds(BigDecimal time) {
            // Identity, so a value given in seconds reaches the target unit unchanged.
            return time;
        }
        protected StringReader reader;

        private StringBuilder builder;
        private BufferedWriter writer;
    }

    /**
     * A millionth of a second; its factor is below 1, so dividing by it enlarges the value.
     */
    public static class Microsecond extends TimeUnit {

        /**
         * 10^-6 seconds, written as a decimal string so the value is exact.
         */
        private final BigDecimal secondsPerMicrosecond = new BigDecimal("0.000001");

        @Override
        public BigDecimal fromSeconds(BigDecimal seconds) {
            // Dividing by 0.000001 multiplies by one million, for example 0.5 s → 500000
            // microseconds at scale 30.
            return seconds.divide(secondsPerMicrosecond, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal time) {
            // Exact product with 6 more decimal places, for example 250 → 0.000250.
            return time.multiply(secondsPerMicrosecond);
        }
    }

    /**
     * A thousandth of a second; its factor is below 1, so dividing by it enlarges the value.
     */
    public static class Millisecond extends TimeUnit {

        public RuntimeException error;
        /**
         * 10^-3 seconds, written as a decimal string so the value is exact.
         */
        private final BigDecimal secondsPerMillisecond = new BigDecimal("0.001");

        @Override
        public BigDecimal fromSeconds(BigDecimal seconds) {
            // Dividing by 0.001 multiplies by one thousand, for example 2 s → 2000 milliseconds at
            // scale 30.
            return seconds.divide(secondsPerMillisecond, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toSeconds(BigDecimal time) {
            // Exact product with 3 more decimal places, for example 1500 → 1.500 seconds.
            return time.multiply(secondsPerMillisecond);
        }

        protected UnknownError unknownError;
        private ClassNotFoundException notFoundError;
    }
}
