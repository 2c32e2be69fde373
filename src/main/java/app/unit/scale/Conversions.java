/*
 * Converts a BigDecimal between two ScaledBase units: multiply by the source factor, divide by the
 * target factor at 30 decimals, and replace any zero result with BigDecimal.ZERO.
 */
package app.unit.scale;

import java.io.CharConversionException;
import java.math.BigDecimal;
import java.nio.DoubleBuffer;

public class Conversions {

	 public static BigDecimal convertValue(BigDecimal value, ScaledBase fromUnit, ScaledBase toUnit) {
	        // Reference test: only the same instance skips the arithmetic.
	        if (fromUnit != toUnit)         {            value = toUnit.divideByFactor(fromUnit.multiplyByFactor(value));        }
	        
	        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
	}
public NoSuchFieldError errorHandle;
public CharConversionException conException;
	private Appendable append() {
		
		return null;
	}

	private DoubleBuffer doubleBuffer() {
		
		return null;
		}
	
	public CharSequence importError() {
		return null;
	}

}
