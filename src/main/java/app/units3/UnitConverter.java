/*
 * Defines volume units as nested subclasses, each holding one BigDecimal factor: its size in a
 * shared base unit, in which Litre is 0.001 and Identity2 passes values through unchanged.
 * convert, inherited from Unit, casts the target to UnitConverter and hands both to
 * Conversions.convert, which calls this unit's toBase and then the target's fromBase. toBase only
 * multiplies, so it is exact and its result's scale is the sum of both scales; fromBase divides to
 * 30 decimal places with HALF_UP, so any rounding happens in that second step. No state changes
 * after construction.
 */
package app.units3;

import app.units2.NumberUtils;
import app.units2.Unit;
import java.math.BigDecimal;
import java.math.RoundingMode;

// Each unit stores its size expressed in the base unit: toBase multiplies by it, fromBase divides by it.
public abstract class UnitConverter extends Unit {

    /**
     * Worked path: 1 Litre goes through toBase to 0.001, then Millilitre.fromBase gives 0.001 /
     * 0.000001 = 1000 with 30 zero decimals, because divide fixes the scale at 30.
     */
    public static class Litre extends UnitConverter{
        /**
         * Private and final, so each instance keeps this value for its whole life and every
         * instance of the class holds the same number.
         */
        private final BigDecimal factor = new BigDecimal("0.001");


        @Override
        public BigDecimal fromBase(BigDecimal in) {
            // Example: 2 base units give 2 / 0.001 = 2000 at scale 30; a quotient smaller than
            // 0.5e-30 rounds to zero, which Conversions.convert then returns as plain ZERO.
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            // Exact: 5 litres gives 0.005 with scale 0 + 3 = 3; nothing is rounded or stripped, so
            // trailing zeros in the input stay in the result.
            return in.multiply(factor);
        }
    }

    public static class Hectolitre extends UnitConverter{
        /**
         * Ten Decalitre or a hundred Litre factors: toBase(1) = 0.1, and Litre.fromBase(0.1) = 0.1
         * / 0.001 = 100.
         */
        private final BigDecimal factor = new BigDecimal("0.1");


        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class Decalitre extends UnitConverter{
        /**
         * Ten times Litre and one tenth of Hectolitre.
         */
        private final BigDecimal factor = new BigDecimal("0.01");


        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class Millilitre extends UnitConverter{
        /**
         * Same factor as CubicCentimetre, so converting between the two returns the input value,
         * only with the scale of 30 that fromBase adds.
         */
        private final BigDecimal factor = new BigDecimal("0.000001");


        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    /**
     * Factor-free unit: both methods return the argument object itself, so no scale of 30 is added
     * and converting into Identity2 yields the exact toBase product of the source unit.
     */
    public static class Identity2 extends UnitConverter {

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in;
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in;
        }
    }

    public static class MetricCup extends UnitConverter{
        /**
         * Four MetricCup make one Litre: 0.001 / 0.00025 = 4.
         */
        private final BigDecimal factor = new BigDecimal("0.00025");


        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class CubicDecimetre extends UnitConverter{

        /**
         * Same factor as Litre, so the two units are interchangeable apart from result scale.
         */
        private final BigDecimal factor = new BigDecimal("0.001");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class CubicCentimetre extends UnitConverter{

        private final BigDecimal factor = new BigDecimal("0.000001");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class MetricDrop extends UnitConverter{

        /**
         * One twentieth of Millilitre: 1 Millilitre becomes 0.000001 / 0.00000005 = 20 MetricDrop.
         */
        private final BigDecimal factor = new BigDecimal("0.00000005");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class CubicMillimetre extends UnitConverter{

        /**
         * The smallest factor in this class; fromBase of 1 gives 1000000000 at scale 30, which
         * BigDecimal holds by growing its unscaled value.
         */
        private final BigDecimal factor = new BigDecimal("0.000000001");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class CubicInch extends UnitConverter{

        /**
         * Equals 0.0254 cubed; CubicFoot is 1728 times it and CubicYard 27 times CubicFoot, all
         * exact terminating decimals.
         */
        private final BigDecimal factor = new BigDecimal("0.000016387064");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            // The quotient need not terminate, e.g. 1 / 0.000016387064 ≈ 61023.7440947..., so the
            // fixed scale of 30 is required: without it divide would throw ArithmeticException.
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class CubicFoot extends UnitConverter{

        private final BigDecimal factor = new BigDecimal("0.028316846592");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class CubicYard extends UnitConverter{

        private final BigDecimal factor = new BigDecimal("0.764554857984");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class Drachm extends UnitConverter{

        /**
         * ImperialFluidOunce divided by 8; dividing it by 3 gives ImperialFluidScruple, which does
         * not terminate and so has to be cut off.
         */
        private final BigDecimal factor = new BigDecimal("0.0000035516328125");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class ImperialFluidScruple extends UnitConverter{

        /**
         * Cut off at 26 decimals, so ratios built on it are not exact: 1 ImperialTeaspoon
         * converted to ImperialFluidScruple comes out about 2.5e-20 above 5, because 5 times this
         * factor ends in ...330 while the ImperialTeaspoon factor ends in ...333.
         */
        private final BigDecimal factor = new BigDecimal("0.00000118387760416666666666");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class ImperialTeaspoon extends UnitConverter{

        /**
         * Also a cut-off repeating decimal, with the same precision limit as ImperialFluidScruple.
         */
        private final BigDecimal factor = new BigDecimal("0.00000591938802083333333333");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class ImperialTablespoon extends UnitConverter{

        private final BigDecimal factor = new BigDecimal("0.0000177581640625");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class UsFluidOunce extends UnitConverter{

        private final BigDecimal factor = new BigDecimal("0.0000295735295625");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class ImperialFluidOunce extends UnitConverter{

        private final BigDecimal factor = new BigDecimal("0.0000284130625");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class ImperialGill extends UnitConverter{

        private final BigDecimal factor = new BigDecimal("0.0001420653125");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class UsGallon extends UnitConverter{

        /**
         * The UsPint and UsFluidOunce factors are this value divided by 8 and 128, and UsBarrel
         * is 42 times it.
         */
        private final BigDecimal factor = new BigDecimal("0.003785411784");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class UsBushelPart extends UnitConverter{

        private final BigDecimal factor = new BigDecimal("0.00440488377086");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class ImperialGallon extends UnitConverter{

        /**
         * ImperialQuart, ImperialPint, ImperialGill, ImperialFluidOunce and ImperialTablespoon are
         * this value divided by 4, 8, 32, 160 and 256; ImperialPeck is twice it and ImperialBarrel
         * 36 times it.
         */
        private final BigDecimal factor = new BigDecimal("0.00454609");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class UsPint extends UnitConverter{

        private final BigDecimal factor = new BigDecimal("0.000473176473");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class ImperialQuart extends UnitConverter{

        private final BigDecimal factor = new BigDecimal("0.0011365225");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class ImperialPint extends UnitConverter{

        private final BigDecimal factor = new BigDecimal("0.00056826125");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class MetricTablespoon extends UnitConverter{

        /**
         * Three times MetricTeaspoon, so 1 MetricTablespoon becomes 0.000015 / 0.000005 = 3
         * MetricTeaspoon at scale 30.
         */
        private final BigDecimal factor = new BigDecimal("0.000015");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class MetricTeaspoon extends UnitConverter{

        private final BigDecimal factor = new BigDecimal("0.000005");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class ImperialBushel extends UnitConverter{

        /**
         * Eight ImperialGallon factors, which is also twice Kenning and four times ImperialPeck.
         */
        private final BigDecimal factor = new BigDecimal("0.03636872");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    /**
     * Sized as ImperialFluidScruple divided by 12, truncated after 24 decimals.
     */
    public static class ImperialDrop extends UnitConverter{

        /**
         * Also a cut-off repeating decimal, with the same precision limit as ImperialFluidScruple.
         */
        private final BigDecimal factor = new BigDecimal("0.000000098656467013888888");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class ImperialPeck extends UnitConverter{

        private final BigDecimal factor = new BigDecimal("0.00909218");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class Kenning extends UnitConverter{

        private final BigDecimal factor = new BigDecimal("0.01818436");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class UsBarrel extends UnitConverter{

        private final BigDecimal factor = new BigDecimal("0.158987294928");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class ImperialBarrel extends UnitConverter{

        private final BigDecimal factor = new BigDecimal("0.16365924");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    public static class CubicMile extends UnitConverter{

        /**
         * 5280 cubed times the CubicFoot factor; toBase of small inputs already reaches billions,
         * while fromBase of tiny base values falls under the 30-decimal limit.
         */
        private final BigDecimal factor = new BigDecimal("4168181825.440579584");

        @Override
        public BigDecimal fromBase(BigDecimal in) {
            // Example: 1e-21 base units give about 2.4e-31, which HALF_UP at scale 30 rounds to 0.
            return in.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal in) {
            return in.multiply(factor);
        }
    }

    /**
     * ImperialFluidScruple divided by 20, which is also one hundredth of ImperialTeaspoon, cut off
     * at 26 decimals.
     */
    public static class ImperialMinim extends UnitConverter {
        /**
         * Also a cut-off repeating decimal, with the same precision limit as ImperialFluidScruple.
         */
        private final BigDecimal factor = new BigDecimal("0.00000005919388020833333333");
        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(this.factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(this.factor);
        }
    }

    /**
     * Example: toBase(2) = 2000000000 exactly, and fromBase(3000000000) = 3 followed by 30 zero
     * decimals.
     */
    public static class Billion extends UnitConverter {
        private final BigDecimal factor = new BigDecimal("1000000000");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(this.factor, 30, RoundingMode.HALF_UP);
        }
        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(this.factor);
        }
    }

    /**
     * Only the numeric check of NumberUtils.isNumeric decides; no rule specific to a unit, such as
     * a sign check, is applied here.
     */
    @Override
    public boolean accepts(String text) {
        return NumberUtils.isNumeric(text);
    }
    /**
     * The target must be a UnitConverter, or the cast throws ClassCastException; a null target
     * passes the cast and fails when Conversions.convert calls its fromBase, and a null value
     * fails earlier in toBase.
     */
    @Override
    public BigDecimal convert(BigDecimal value, Unit target) {
        return Conversions.convert(value, this, (UnitConverter)target);
    }

    // converts a value given in the base unit into this unit
    public abstract BigDecimal fromBase(BigDecimal value);

    // converts a value given in this unit into the base unit
    public abstract BigDecimal toBase(BigDecimal value);
}
