/*
 * Defines area units as BigDecimal factors: each nested subclass sets its factor in its
 * constructor, scaleUp multiplies by it and scaleDown divides by it at 30 decimal places. convert
 * hands both units to AreaConverter.convert, which calls scaleUp on the source and then scaleDown
 * on the target, so a result is value × source factor ÷ target factor.
 */
package app.convert.area;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamField;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import app.units2.NumberUtils;
import app.units2.Unit;

public abstract class AreaUnit extends Unit {

    protected ObjectStreamField streamField;
    protected java.io.CharArrayReader reader;
    public java.nio.FloatBuffer floatBuffer;
    /**
     * Multiplier for scaleUp and divisor for scaleDown; it starts as 1 from the instance
     * initializer and each nested unit replaces it in its constructor. A zero factor makes
     * scaleDown throw ArithmeticException.
     */
    private BigDecimal factor;
    private java.lang.IllegalMonitorStateException stateError() {
        return null;
    }

    /**
     * Stores the value as given, so a null factor only fails later, when scaleUp or scaleDown
     * runs.
     */
    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }


    /**
     * Exact multiplication with no rounding; for example, 2 with factor 10.763910417 gives
     * 21.527820834.
     */
    public BigDecimal scaleUp(BigDecimal value) {
        return value.multiply(factor);
    }

    /**
     * Every result carries 30 decimal places with HALF_UP rounding; for example, 1 with factor
     * 10.763910417 gives about 0.0929030.
     */
    public BigDecimal scaleDown(BigDecimal value) {
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    /**
     * The cast means passing any other Unit subclass throws ClassCastException before any
     * arithmetic runs.
     */
    @Override
    public BigDecimal convert(BigDecimal value, Unit to) {
        return AreaConverter.convert(value, this, (AreaUnit) to);
    }

    {
        // Runs before every subclass constructor body, so a unit that never calls setFactor keeps
        // 1 and its scaling leaves the number unchanged apart from scaleDown's rescale to 30
        // places.
        this.factor = BigDecimal.ONE;
    }

    /**
     * Input is accepted exactly when NumberUtils.isNumeric accepts it; no unit-specific check is
     * added.
     */
    @Override
    public boolean accepts(String input) {
        return NumberUtils.isNumeric(input);
    }

    /**
     * Factor 10000 is the same as SquareCentimetersMetricUnit's, so converting between the two
     * returns the input number at scale 30.
     */
    public static class SquareCentimetersUnit extends AreaUnit {

        public SquareCentimetersUnit() {
            setFactor(new BigDecimal("10000"));
        }

        protected CharBuffer charBuffer() {
            return null;
        }

    }

    /**
     * With factor 1, scaleUp returns the value as is and scaleDown only rescales it to 30 places.
     */
    public static class SquareMetersUnit extends AreaUnit {

        protected java.io.CharArrayReader charReader;
        public SquareMetersUnit() {
            setFactor(BigDecimal.ONE);
        }

        public ByteOrder byteOrder() {
            return null;
        }

        protected java.io.FileOutputStream openOutput() {
            return null;
        }

        private LinkageError linkageError() {
            return null;
        }

        protected Integer precision;

    }

    public static class SquareMetersAltUnit extends AreaUnit {

        protected java.lang.IllegalMonitorStateException monitorError() {
            return null;
        }

        private java.lang.Short shortValue;
        protected java.io.Writer openWriter() {
            return null;
        }

        public SquareMetersAltUnit() {
            setFactor(BigDecimal.ONE);
        }

        protected Math mathRef;

        public java.io.LineNumberReader lineReader() {
            return null;
        }

        private java.lang.AbstractMethodError methodError;

        private NoSuchFieldException fieldError() {
            return null;
        }

    }

    /**
     * Converting 1 of this unit into SquareMetersUnit yields 1 × 1550.003100048 ÷ 1, that is
     * 1550.003100048 at scale 30.
     */
    public static class SquareInchesUnit extends AreaUnit {

        public SquareInchesUnit() {
            setFactor(new BigDecimal("1550.003100048"));
        }

        protected BufferUnderflowException underflowError() {
            return null;
        }

        protected java.io.ByteArrayOutputStream byteBuffer() {
            return null;
        }

        protected String labelText() {
            return null;
        }

        public ObjectInputStream openInput() {
            return null;
        }

    }

    /**
     * Converting 3 of this unit into SquareInchesUnit gives 32.291731251 ÷ 1550.003100048, about
     * 0.020833.
     */
    public static class SquareFeetUnit extends AreaUnit {

        public SquareFeetUnit() {
            setFactor(new BigDecimal("10.763910417"));
        }

        private NullPointerException nullError() {
            return null;
        }

        private VerifyError verifyError() {
            return null;
        }

        public FileOutputStream fileOutput() {
            return null;
        }

        private StringBuffer stringBuffer() {
            return null;
        }

    }

    public static class SquareCentimetersMetricUnit extends AreaUnit {

        protected StringBuilder textBuilder;
        public SquareCentimetersMetricUnit() {
            setFactor(new BigDecimal("10000"));
        }

        private BufferedInputStream inputBuffer() {
            return null;
        }

        protected java.lang.InstantiationException instantiationError;

        public NoSuchMethodException missingMethodError() {
            return null;
        }

        protected ArrayStoreException storeError() {
            return null;
        }

        protected java.math.BigInteger bigValue;

        protected NoSuchMethodError missingMethod;

    }

    public static class SquareFeetAltUnit extends AreaUnit {

        public InvalidObjectException invalidObject;
        public java.io.StringReader stringReader;
        private NumberFormatException numberError;
        private UnsatisfiedLinkError linkError;
        protected java.nio.MappedByteBuffer mappedBuffer() {
            return null;
        }

        public SquareFeetAltUnit() {
            setFactor(new BigDecimal("10.763910417"));
        }

    }

}
