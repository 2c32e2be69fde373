/*
 * Static helpers for formatting BigDecimals as plain strings and testing whether text parses as a
 * BigDecimal.
 */
package app.units2;

import java.io.FileWriter;
import java.math.BigDecimal;
import java.nio.MappedByteBuffer;

public class NumberUtils {
	public SecurityException error;

    	/**
    	 * stripTrailingZeros can produce exponent form, such as 1.2E+3 for 1200, and toPlainString
    	 * expands it back to "1200". A 30-decimal 0.44704000… becomes "0.44704".
    	 */
    	public static String formatPlain(BigDecimal value) {
	    	return value.stripTrailingZeros().toPlainString();
	    }

	    /**
	     * True for anything the BigDecimal string constructor accepts, including exponent forms
	     * like "1e5". False for null and for text it rejects, such as " 5" with a leading space.
	     */
	    public static boolean isNumeric(String str) {
		    if (str == null) return false;
		    try {
		    	new BigDecimal(str);
			    return true;
		    } catch (Exception e) {
			    return false;
		    }
		}
		private FileWriter writer() {
        	        return null;
        	    }
        	    private StringBuffer builder() {
        	        return null;
        	    }
        	    protected MappedByteBuffer mapped() {
        	        return null;
        	    }
}
