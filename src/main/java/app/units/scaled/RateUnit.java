/*
 * Defines a family of rate units that convert values through a shared base. Each nested subclass
 * supplies toBase and fromBase, and convert hands both units to Conversions.convert. A unit's
 * factor is the number of base units that one of its units equals: toBase multiplies by it
 * exactly, and fromBase divides by it at scale 30 with HALF_UP rounding. Compound factors are a
 * quantity constant times 24, 1440 or 86400, so converting an Hour-, Minute- or Second-suffixed
 * unit to base multiplies by that count. The constants are instance fields that every subclass
 * inherits, so each unit object carries its own copies.
 */
package app.units.scaled;

import app.units2.Unit;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class RateUnit extends app.units2.Unit {

	/**
	 * Returns the shared BigDecimal.ZERO, which has scale 0; it compares equal to zeros of other
	 * scales through compareTo, but is not equals() to them.
	 */
	public static BigDecimal zero() {
		return BigDecimal.ZERO;
	}

	/**
	 * These time multipliers are 24, 24×60 and 24×60×60, and every compound unit below folds one
	 * of them into its factor.
	 */
	final BigDecimal hoursPerDay = new BigDecimal("24");
	/**
	 * Each quantity constant is the count of base units in one of the named unit. They are built
	 * from strings, so every digit is kept exactly, which a double literal could not promise.
	 */
	final BigDecimal micro = new BigDecimal("0.000001");
	final BigDecimal cubicFoot = new BigDecimal("0.028316846592");
	final BigDecimal gallon = new BigDecimal("0.00454609");
	final BigDecimal usGallon = new BigDecimal("0.003785411784");
	final BigDecimal cubicInch = new BigDecimal("0.000016387064");
	final BigDecimal giga = new BigDecimal("1000000000");
	final BigDecimal milli = new BigDecimal("0.001");
	/**
	 * Used alone by CubicMile and multiplied by each time constant in the CubicMile rate units.
	 */
	final BigDecimal scale = new BigDecimal("4168181825.440579584");
	final BigDecimal minutesPerDay = new BigDecimal("1440");
	final BigDecimal secondsPerDay = new BigDecimal("86400");
	

	/**
	 * The factor is 24: toBase(2) gives 48, and fromBase(48) gives
	 * 2.000000000000000000000000000000, because the quotient is always carried to 30 decimal
	 * places.
	 */
	public static class Hour extends RateUnit {
		/**
		 * Reads the inherited hoursPerDay. This works because RateUnit's own field initializers
		 * run before this subclass's initializers, so the field is already set.
		 */
		private final BigDecimal factor = hoursPerDay;

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			// A fixed scale of 30 with HALF_UP avoids the ArithmeticException that an exact divide
			// throws on a non-terminating quotient such as 1/3.
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			// Multiplication is exact, so the result's scale is the input's scale plus the
			// factor's scale, and nothing is rounded in this direction.
			return input.multiply(factor);
		}
	}

	/**
	 * Trace from Hour: 2 Hour becomes 48 in base, and 48 / 1440 = 1/30 rounds to
	 * 0.033333333333333333333333333333 Minute.
	 */
	public static class Minute extends RateUnit {
		private final BigDecimal factor = minutesPerDay;

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	/**
	 * With a factor of 86400, a base value of 1 comes back from fromBase as
	 * 0.000011574074074074074074074074, because the digit after the 30th place is 0 and it rounds
	 * down.
	 */
	public static class Second extends RateUnit {
		private final BigDecimal factor = secondsPerDay;

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	/**
	 * Uses scale directly with no time multiplier, like CubicFoot, UsGallon, Gallon, CubicInch,
	 * Micro, Giga and Kilo below; the three compound CubicMile units multiply scale by a time
	 * constant.
	 */
	public static class CubicMile extends RateUnit {

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input
					.divide(scale, 30,
							RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(scale);
		}
	}

	public static class CubicMileHour extends RateUnit {
		/**
		 * The factor is computed once per instance from two inherited constants by exact
		 * multiplication, so it carries every digit of scale.
		 */
		private final BigDecimal factor = scale.multiply(hoursPerDay);

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	public static class CubicMileMinute extends RateUnit {
		private final BigDecimal factor = scale.multiply(minutesPerDay);

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	public static class CubicMileSecond extends RateUnit {
		private final BigDecimal factor = scale.multiply(secondsPerDay);

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}
	
	/**
	 * Returns its input unchanged in both directions, so it acts as the base unit itself. Unlike a
	 * division by a factor, it neither rounds nor rescales to 30 places.
	 */
	public static class Identity2 extends RateUnit {
		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input;
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input;
		}
	}

	/**
	 * The factor is 0.000001 × 24 = 0.000024, so toBase(1000) gives 0.024000, and fromBase brings
	 * that back to 1000 at 30 decimal places.
	 */
	public static class MicroHour extends RateUnit {
		private final BigDecimal factor = micro.multiply(hoursPerDay);

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	public static class MicroMinute extends RateUnit {
		private final BigDecimal factor = micro.multiply(minutesPerDay);

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	public static class MicroSecond extends RateUnit {
		private final BigDecimal factor = micro.multiply(secondsPerDay);

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	/**
	 * Like the other single-constant units, it divides by the tiny micro factor in fromBase, so
	 * the result is a million times the base value.
	 */
	public static class Micro extends RateUnit {

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input
					.divide(micro, 30,
							RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(micro);
		}
	}

	/**
	 * The factor is 0.028316846592 × 24 = 0.679604318208, so one of this unit is that many base
	 * units.
	 */
	public static class CubicFootHour extends RateUnit {
		private final BigDecimal factor = cubicFoot.multiply(hoursPerDay);

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	public static class CubicFootMinute extends RateUnit {
		private final BigDecimal factor = cubicFoot.multiply(minutesPerDay);

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	public static class CubicFootSecond extends RateUnit {
		private final BigDecimal factor = cubicFoot.multiply(secondsPerDay);

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	public static class CubicFoot extends RateUnit {

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input
					.divide(cubicFoot, 30,
							RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(cubicFoot);
		}
	}

	public static class UsGallonHour extends RateUnit {
		private final BigDecimal factor = usGallon.multiply(hoursPerDay);

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	public static class UsGallonMinute extends RateUnit {
		private final BigDecimal factor = usGallon.multiply(minutesPerDay);

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	public static class UsGallonSecond extends RateUnit {
		private final BigDecimal factor = usGallon.multiply(secondsPerDay);

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	public static class UsGallon extends RateUnit {

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input
					.divide(usGallon, 30,
							RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(usGallon);
		}
	}

	public static class GallonHour extends RateUnit {
		private final BigDecimal factor = gallon.multiply(hoursPerDay);

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	public static class GallonMinute extends RateUnit {
		private final BigDecimal factor = gallon.multiply(minutesPerDay);

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	public static class GallonSecond extends RateUnit {
		private final BigDecimal factor = gallon.multiply(secondsPerDay);

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	/**
	 * Gallon and UsGallon differ only in their constant: 0.00454609 base units here against
	 * 0.003785411784 there.
	 */
	public static class Gallon extends RateUnit {

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(gallon, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(gallon);
		}
	}

	/**
	 * Small factors such as cubicInch times 24 make fromBase quotients large. The fixed 30-place
	 * scale limits the fraction, not the integer part.
	 */
	public static class CubicInchHour extends RateUnit {
		private final BigDecimal factor = cubicInch.multiply(hoursPerDay);

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	public static class CubicInchMinute extends RateUnit {
		private final BigDecimal factor = cubicInch.multiply(minutesPerDay);

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	public static class CubicInchSecond extends RateUnit {
		private final BigDecimal factor = cubicInch.multiply(secondsPerDay);

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	public static class CubicInch extends RateUnit {

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(cubicInch, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(cubicInch);
		}
	}

	/**
	 * The factor is 1000000000 × 24 = 24000000000. fromBase therefore shrinks small base values,
	 * and any digits past the 30th decimal place are lost to HALF_UP rounding.
	 */
	public static class GigaHour extends RateUnit {

		private final BigDecimal factor = giga.multiply(hoursPerDay);

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	public static class GigaMinute extends RateUnit {
		private final BigDecimal factor = giga.multiply(minutesPerDay);

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	public static class GigaSecond extends RateUnit {
		private final BigDecimal factor = giga.multiply(secondsPerDay);

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	public static class Giga extends RateUnit {

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input
					.divide(giga, 30,
							RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(giga);
		}
	}

	/**
	 * Its factor is built from milli: 0.001 × 24 = 0.024, the same constant that the Kilo unit
	 * multiplies by.
	 */
	public static class KiloHour extends RateUnit {
		private final BigDecimal factor = milli.multiply(hoursPerDay);

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	public static class KiloMinute extends RateUnit {
		private final BigDecimal factor = milli.multiply(minutesPerDay);

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	public static class KiloSecond extends RateUnit {
		private final BigDecimal factor = milli.multiply(secondsPerDay);

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(factor, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(factor);
		}
	}

	/**
	 * toBase multiplies by milli and fromBase divides by it, so 5 of this unit becomes 0.005 in
	 * base.
	 */
	public static class Kilo extends RateUnit {

		@Override
		public BigDecimal fromBase(BigDecimal input) {
			return input.divide(milli, 30,
					RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal input) {
			return input.multiply(milli);
		}
	}

	/**
	 * Convert one unit measure to another.
	 * 
	 * @param inputValue
	 * @param targetUnit
	 * @return result as BigDecimal
	 */
	@Override
	public BigDecimal convert(BigDecimal inputValue, Unit targetUnit) {
		// The cast throws ClassCastException when targetUnit is a Unit that is not a RateUnit. A
		// null target passes the cast, then fails with NullPointerException when fromBase is
		// called on it. Both steps are skipped only when source and target are the same object, so
		// two separate Hour instances still go through base and come back at scale 30.
		return Conversions.convert(inputValue, this, (RateUnit) targetUnit);
	}

	/**
	 * Check for valid numeric input
	 * 
	 * @param numberString
	 * @return true if input string is valid
	 */
	@Override
	public boolean accepts(String numberString) {
		// Validation goes to NumberUtils.isNumeric, and no subclass here overrides accepts, so
		// every RateUnit accepts the same strings.
		return app.units2.NumberUtils.isNumeric(numberString);
	}

	/**
	 * Turns a base value into this unit. Every subclass here divides by its factor at scale 30
	 * with HALF_UP, except Identity2, which returns the input.
	 */
	public abstract BigDecimal fromBase(BigDecimal input);

	/**
	 * The opposite direction, which Conversions.convert applies first. Subclass versions multiply
	 * exactly, so rounding enters only at the fromBase step.
	 */
	public abstract BigDecimal toBase(BigDecimal value);

}
