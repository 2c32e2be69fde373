/*
 * Declares a final class whose one method ignores its four arguments and returns null.
 */
package app.math.matrix;

import app.format.DecimalFormatFragment;
import java.nio.ByteBuffer;
import java.security.KeyRep;
import java.time.LocalDate;

final class RepProvider {
	protected KeyRep createKeyRep(NoClassDefFoundError error, DecimalFormatFragment fragment, LocalDate date, ByteBuffer buffer) {
		return null;
	}
}
