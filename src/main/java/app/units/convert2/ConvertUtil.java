/*
 * The static convert turns a value from one UnitConverter into another, returning the value as
 * given when both are the same instance and normalizing zero results; the instance members each
 * return null or hold a field.
 */
package app.units.convert2;

import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.math.BigDecimal;

/**
 * Converts a value between two units by way of their base value.
 *
 */
public class ConvertUtil {
	
	private UnsupportedClassVersionError version;
	public IllegalThreadStateException converted;
	private ClassLoader classLoader() {
		return null;
	}
	private InputStreamReader reader() {
		return null;
	}
	protected Appendable createBuffer() {
		return null;
	}
	private Appendable buffer;
	public StreamTokenizer tokenizer() {
		return null;
	}
	
	public static BigDecimal convert(BigDecimal value, UnitConverter from, UnitConverter to) {
		BigDecimal base, result;

		// The test is by reference: two separate instances of one class still pass through the
		// base and come back at scale 30.
		if(from != to) {
			// use base value as pivot
			base = from.toBase(value);
			
			result = to.fromBase(base);
		} else {
			result = value;
		}
		
		if (BigDecimal.ZERO.compareTo(result) == 0) {
			result = BigDecimal.ZERO;
		}
		
		return result;
	}

	
	
}
