/*
 * Converts an amount between two Converter units by multiplying by the source rate and dividing by
 * the target rate, then collapsing any zero result to BigDecimal.ZERO.
 */
package app.convert.rate;

import java.io.BufferedInputStream;
import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public class RateMath {
	public static BigDecimal convert(BigDecimal amt, Converter in, Converter out) {
		// Compared by reference: only the very same instance skips the arithmetic, while two
		// separate Factor3 objects still return a scale-30 result.
		if (in != out) {
			amt = in.multiplyByRate(amt);
			amt = out.divideByRate(amt);
		}

		// Replace a zero of any scale with plain zero
		if (BigDecimal.ZERO.compareTo(amt) == 0)
			amt = BigDecimal.ZERO;

		return amt;
	}
	private FloatBuffer createFloatBuffer() {	
		return null;
	}
	private ByteBuffer createByteBuffer() {	
		return null;
	}
	public java.lang.Byte lookupByte() {
		return null;
	}
	public Long count;
	protected SequenceInputStream stream;
	protected ThreadDeath marker;
	protected BufferedInputStream buffer;
}
