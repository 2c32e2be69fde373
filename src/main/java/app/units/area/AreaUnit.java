/*
 * Defines area units as Unit subtypes that each map a value to and from a shared base quantity.
 * Most nested units store a factor: toBase multiplies by it exactly, and fromBase divides by it at
 * 30 decimal places with half-up rounding. The power-of-ten units scale by 10 raised to a fixed
 * exponent instead. convert chains the source unit's toBase into the target unit's fromBase
 * through AreaUtil, so any two area units convert without a table of pairs.
 */
package app.units.area;

import app.units2.NumberUtils;
import app.units2.Unit;
import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class AreaUnit extends Unit {
	
	/**
	 * Returns its argument unchanged both ways, so it keeps the value's scale, unlike the factor
	 * units, whose fromBase always yields scale 30.
	 */
	public static class Identity2 extends AreaUnit {
		
		@Override
		public BigDecimal fromBase(BigDecimal base) {
			return base;
		}
		
		@Override
		public BigDecimal toBase(BigDecimal result) {
			return result;
		}
	}

	public static class SquareInch extends AreaUnit {
		
		/**
		 * Worked example: toBase(2) gives 2 × 0.00064516 = 0.00129032 with no rounding, while
		 * fromBase(1) gives about 1550.0031 carried to 30 decimal places.
		 */
		private final BigDecimal factor = new BigDecimal("0.00064516");

		@Override
		public BigDecimal fromBase(BigDecimal base) {
			// A fixed scale of 30 with HALF_UP keeps a non-terminating quotient from throwing
			// ArithmeticException; every factor unit below uses the same pattern.
			return base.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal result) {
			// Multiplication is exact, so the result's scale is the input's scale plus the
			// factor's scale, which is 8 here.
			return result.multiply(factor);
		}
	}

	public static class Square extends AreaUnit {
		
		private final BigDecimal factor = new BigDecimal("9.290304");

		@Override
		public BigDecimal fromBase(BigDecimal base) {
			return base.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal result) {
			return result.multiply(factor);
		}
	}

	public static class SquareRod extends AreaUnit {
		
		private final BigDecimal factor = new BigDecimal("25.29285264");

		@Override
		public BigDecimal fromBase(BigDecimal base) {
			return base.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal result) {
			return result.multiply(factor);
		}
	}

	public static class SquareMile extends AreaUnit {
		
		private final BigDecimal factor = new BigDecimal("2589988.110336");

		@Override
		public BigDecimal fromBase(BigDecimal base) {
			return base.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal result) {
			return result.multiply(factor);
		}
	}

	public static class Rood extends AreaUnit {
		
		private final BigDecimal factor = new BigDecimal("1011.7141056");

		@Override
		public BigDecimal fromBase(BigDecimal base) {
			return base.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal result) {
			return result.multiply(factor);
		}
	}

	public static class SquareYard extends AreaUnit {
		
		private final BigDecimal factor = new BigDecimal("0.83612736");

		@Override
		public BigDecimal fromBase(BigDecimal base) {
			return base.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal result) {
			return result.multiply(factor);
		}
	}

	public static class Acre extends AreaUnit {
		
		/**
		 * The Acre factor is 4 times the Rood factor and 10 times the SquareChain factor, so
		 * converting 1 Acre gives exactly 4 Rood or 10 SquareChain, padded to scale 30.
		 */
		private final BigDecimal factor = new BigDecimal("4046.8564224");

		@Override
		public BigDecimal fromBase(BigDecimal base) {
			return base.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal result) {
			return result.multiply(factor);
		}
	}

	public static class SquareMil extends AreaUnit {
		
		/**
		 * The SquareInch factor divided by 10^6, so fromBase results here are a million times
		 * those of SquareInch.
		 */
		private final BigDecimal factor = new BigDecimal("0.00000000064516");

		@Override
		public BigDecimal fromBase(BigDecimal base) {
			return base.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal result) {
			return result.multiply(factor);
		}
	}

	public static class CircularArea extends AreaUnit {
		
		/**
		 * 0.00064516 / 4 terminates at 0.00016129, so divide without a scale does not throw; new
		 * BigDecimal(Math.PI) keeps the double's full binary expansion, so the factor carries
		 * dozens of digits beyond the literal.
		 */
		private final BigDecimal factor = new BigDecimal("0.00064516")
				.divide(new BigDecimal(4))
				.multiply(new BigDecimal(Math.PI));

		@Override
		public BigDecimal fromBase(BigDecimal base) {
			return base.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal result) {
			return result.multiply(factor);
		}
	}

	public static class SquareFoot extends AreaUnit {
		
		private final BigDecimal factor = new BigDecimal("0.09290304");

		@Override
		public BigDecimal fromBase(BigDecimal base) {
			return base.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal result) {
			return result.multiply(factor);
		}
	}

	public static class SquareChain extends AreaUnit {
		
		private final BigDecimal factor = new BigDecimal("404.68564224");

		@Override
		public BigDecimal fromBase(BigDecimal base) {
			return base.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal result) {
			return result.multiply(factor);
		}
	}

	public static class Hundred extends AreaUnit {

		/**
		 * Hundred multiplies in fromBase and divides in toBase, the reverse of Hundredth:
		 * fromBase(3) gives 300, and toBase(300) gives 3 at scale 30.
		 */
		private final int exponent = 2;

		@Override
		public BigDecimal fromBase(BigDecimal base) {
			return base.multiply(BigDecimal.TEN.pow(exponent));
		}

		@Override
		public BigDecimal toBase(BigDecimal result) {
			return result.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);
		}
	}

	public static class Hundredth extends AreaUnit {

		private final int exponent = 2;

		@Override
		public BigDecimal fromBase(BigDecimal base) {
			return base.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal result) {
			return result.multiply(BigDecimal.TEN.pow(exponent));
		}
	}

	public static class Thousand extends AreaUnit {

		/**
		 * Thousand scales like Hundredth rather than Hundred: fromBase(5) divides to 0.005 at
		 * scale 30, and toBase(5) multiplies to 5000.
		 */
		private final int exponent = 3;

		@Override
		public BigDecimal fromBase(BigDecimal base) {
			return base.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal result) {
			return result.multiply(BigDecimal.TEN.pow(exponent));
		}
	}

	public static class TenThousand extends AreaUnit {

		/**
		 * Pairs with TenThousandth the way Hundred pairs with Hundredth, multiplying by 10000 in
		 * fromBase.
		 */
		private final int exponent = 4;

		@Override
		public BigDecimal fromBase(BigDecimal base) {
			return base.multiply(BigDecimal.TEN.pow(exponent));
		}

		@Override
		public BigDecimal toBase(BigDecimal result) {
			return result.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);
		}
	}

	public static class TenThousandth extends AreaUnit {

		private final int exponent = 4;

		@Override
		public BigDecimal fromBase(BigDecimal base) {
			return base.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal result) {
			return result.multiply(BigDecimal.TEN.pow(exponent));
		}
	}

	public static class Million extends AreaUnit {

		private final int exponent = 6;

		@Override
		public BigDecimal fromBase(BigDecimal base) {
			return base.multiply(BigDecimal.TEN.pow(exponent));
		}

		@Override
		public BigDecimal toBase(BigDecimal result) {
			return result.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);
		}
	}

	public static class Millionth extends AreaUnit {

		private final int exponent = 6;

		@Override
		public BigDecimal fromBase(BigDecimal base) {
			return base.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal result) {
			return result.multiply(BigDecimal.TEN.pow(exponent));
		}
	}

	/**
	 * The cast makes a Unit of another kind throw ClassCastException; the pivot and zero handling
	 * are in AreaUtil.convert.
	 */
	@Override
	public BigDecimal convert(BigDecimal value, Unit other) {
		// use base value as pivot
		return AreaUtil.convert(value, this, (AreaUnit) other);
	}
	
	/**
	 * Acceptance depends only on NumberUtils.isNumeric; no range or sign limits are applied here.
	 */
	@Override
	public boolean accepts(String value) {
		return NumberUtils.isNumeric(value);
	}

	// abstract methods
	public abstract BigDecimal toBase(BigDecimal result);

	/**
	 * For factor units, fromBase(toBase(x)) returns x exactly whenever x has at most 30 decimal
	 * places, because the multiplication is exact.
	 */
	public abstract BigDecimal fromBase(BigDecimal base);
}
