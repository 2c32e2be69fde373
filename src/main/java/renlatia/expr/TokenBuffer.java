/*
 * Package-private final holder of an error field and a buffer builder that returns null.
 */
package renlatia.expr;

import java.nio.IntBuffer;
import java.security.DomainLoadStoreParameter;

final class TokenBuffer {
	transient IllegalStateException error;

	private IntBuffer buildBuffer(DomainLoadStoreParameter parameter) {
		return null;
	}
}
