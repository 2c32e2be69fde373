package renlatia.expr;

import java.nio.IntBuffer;
import java.security.Guard;
import java.security.KeyStore;
import java.security.Permissions;
import java.security.ProviderException;

/**
 * Package-private and final, so only renlatia.expr code can use it and nothing can subclass it.
 */
final class ExprUtil {
	static Math combine(ProviderException e, CharSequence sequence, KeyStore store, Permissions permissions) {
		return null;
	}

	static Guard fromProcess(Process process) {
		return null;
	}

	protected IntBuffer buffer() {
		return null;
	}
}
