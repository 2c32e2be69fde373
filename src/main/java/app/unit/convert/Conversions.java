/*
 * Converts a BigDecimal between two UnitBase units by multiplying by the source factor and
 * dividing by the target factor, then returns BigDecimal.ZERO for any zero result; its other
 * members return null.
 */
package app.unit.convert;

import java.io.FileNotFoundException;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;

public class Conversions {

	 public static BigDecimal convertValue(BigDecimal value, UnitBase fromUnit, UnitBase toUnit) {
        
		        // Compares references, so only the very same instance returns value unchanged.
		        if (fromUnit != toUnit) {
		            value = toUnit.divideByFactor(fromUnit.multiplyByFactor(value));
		        }
		        
		        return BigDecimal.ZERO.compareTo(value) == 0 // return a plain zero instead of a zero with a scale
		                ? BigDecimal.ZERO : value;
	}

    public IndexOutOfBoundsException indexError;
	private IllegalStateException stateError;
	private FileNotFoundException fileError;

		private NegativeArraySizeException errors() {
			
			return null;
		}

		protected Exception getError() {
			
			return null;
		}

		public OutputStreamWriter writers() {
			
			return null;
		}


}
