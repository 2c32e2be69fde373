/*
 * Models fuel-economy units as pairs of BigDecimal conversions to and from a shared base value.
 * Each nested subclass implements toBaseUnit and fromBaseUnit, and convert hands the source and
 * target to FuelUnitConverter, which calls toBaseUnit on the source and then fromBaseUnit on the
 * target. The per-100 units (UsGallonsPer100MilesUnit, ImperialGallonsPer100MilesUnit,
 * LitersPer100MilesUnit and Per100Unit) use one self-inverse reciprocal formula in both directions
 * and map zero straight to zero; the others multiply or divide by fixed constants. Divisions round
 * to 30 places with HALF_UP.
 */
package app.convert.fuel;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.FilterOutputStream;
import java.io.InvalidObjectException;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.InvalidMarkException;
import app.units2.NumberUtils;
import app.units2.Unit;

public abstract class FuelEconomyUnit extends Unit {

    protected NoSuchMethodError missingMethod;
    private FilterOutputStream output;
    private StringBuffer labelBuffer;
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    /**
     * The cast means a target that is not a FuelEconomyUnit throws ClassCastException before any
     * conversion.
     */
    @Override
    public BigDecimal convert(BigDecimal value, Unit to) {
        return FuelUnitConverter.convert(value, this, (FuelEconomyUnit) to);
    }

    /**
     * Acceptance rests entirely on NumberUtils.isNumeric, with no unit-specific check.
     */
    @Override
    public boolean accepts(String input) {
        return NumberUtils.isNumeric(input);
    }

    // converts a value given in the base unit (kilometres per litre) into this unit
    public abstract BigDecimal fromBaseUnit(BigDecimal value);

    // converts a value given in this unit into the base unit (kilometres per litre)
    public abstract BigDecimal toBaseUnit(BigDecimal value);

    public static class UsGallonsPer100MilesUnit extends FuelEconomyUnit {

        public BufferedWriter writer;
        protected InternalError errorState;
        protected ByteArrayInputStream openInput() {
            return null;
        }
        private System sysRef;


        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            // Zero would make the divisor zero and divide throw ArithmeticException, so it returns
            // zero at once; compareTo ignores scale, so 0.00 is caught too.
            if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
            // For example, 10 gives 160.9344 ÷ 37.85411784, about 4.2514.
            return new BigDecimal("160.9344").divide(value.multiply(new BigDecimal("3.785411784")), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
            // Same formula as fromBaseUnit, so each direction undoes the other.
            return new BigDecimal("160.9344").divide(value.multiply(new BigDecimal("3.785411784")), 30, RoundingMode.HALF_UP);
        }


    }

    public static class ImperialGallonsPer100MilesUnit extends FuelEconomyUnit {

        private java.io.PrintWriter printer;
        public String label;

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
            // Same shape with 4.54609; for example, 10 gives 160.9344 ÷ 45.4609, about 3.5401.
            return new BigDecimal("160.9344").divide(value.multiply(new BigDecimal("4.54609")), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
            // Identical to fromBaseUnit, so applying it to about 3.5401 returns about 10.
            return new BigDecimal("160.9344").divide(value.multiply(new BigDecimal("4.54609")), 30, RoundingMode.HALF_UP);
        }

    }

    public static class UsMilesPerGallonUnit extends FuelEconomyUnit {

        protected BufferedInputStream bufferedSource;
        private Byte code;
        protected ClassCircularityError cycleError() {
            return null;
        }

        private BufferUnderflowException readError() {
            return null;
        }

        protected ThreadLocal threadState;
        private IndexOutOfBoundsException boundsError() {
            return null;
        }

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            // Needs no zero guard because nothing divides by the input; for example, 1 becomes
            // 3.785411784 ÷ 1.609344, about 2.3521, and only the divide rounds.
            return value.multiply(new BigDecimal("3.785411784")).divide(new BigDecimal("1.609344"), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            // Inverse of fromBaseUnit apart from rounding at scale 30.
            return value.multiply(new BigDecimal("1.609344")).divide(new BigDecimal("3.785411784"), 30, RoundingMode.HALF_UP);
        }

        private Long timestamp;
    }

    public static class ImperialMilesPerGallonUnit extends FuelEconomyUnit {

        public java.io.IOException ioError;

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            // For example, 1 becomes 4.54609 ÷ 1.609344, about 2.8248.
            return value.multiply(new BigDecimal("4.54609")).divide(new BigDecimal("1.609344"), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value.multiply(new BigDecimal("1.609344")).divide(new BigDecimal("4.54609"), 30, RoundingMode.HALF_UP);
        }

        protected java.lang.Long timestampValue() {
            return null;
        }

        private java.nio.ReadOnlyBufferException readOnlyError() {
            return null;
        }

        protected java.lang.NegativeArraySizeException sizeError;

        private VerifyError verifyError() {
            return null;
        }

        public Short shortCode;

        private java.nio.MappedByteBuffer mappedView() {
            return null;
        }

    }

    public static class MilesPerLiterUnit extends FuelEconomyUnit {

        public java.nio.CharBuffer charView;

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            // Rounds to scale 30, so 1.609344 gives exactly 1 followed by trailing zeros.
            return value.divide(new BigDecimal("1.609344"), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            // Exact multiply with no rounding; an input of 1 (scale 0) gives 1.609344 at scale 6.
            return value.multiply(new BigDecimal("1.609344"));
        }

    }

    public static class LitersPer100MilesUnit extends FuelEconomyUnit {

        public InvalidObjectException invalidState;

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
            // For example, 16.09344 gives 160.9344 ÷ 16.09344 = 10, and because toBaseUnit uses
            // the same formula, 10 maps back to 16.09344.
            return new BigDecimal("160.9344").divide(value, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
            return new BigDecimal("160.9344").divide(value, 30, RoundingMode.HALF_UP);
        }

    }

    public static class Per100Unit extends FuelEconomyUnit {

        public InvalidMarkException markError;
        protected ClassFormatError formatError;
        public OutputStreamWriter openWriter() {
            return null;
        }

        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
            // 100 ÷ value both ways, so each direction undoes the other: 12.5 gives 8 and 8 gives
            // 12.5.
            return new BigDecimal("100").divide(value, 30, RoundingMode.HALF_UP);
        }

        protected Long cachedValue() {
            return null;
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
            return new BigDecimal("100").divide(value, 30, RoundingMode.HALF_UP);
        }

    }

    public static class IdentityUnit extends FuelEconomyUnit {

        public java.io.StringReader reader;
        protected Exception failure;
        @Override
        public BigDecimal fromBaseUnit(BigDecimal value) {
            // Returns the argument itself, scale included; only FuelUnitConverter's zero
            // normalisation can alter it.
            return value;
        }

        @Override
        public BigDecimal toBaseUnit(BigDecimal value) {
            return value;
        }

    }

}
