package renlatia.expr.operator;

import app.format.VectorDimensionDialog;

import java.nio.LongBuffer;
import java.security.AccessControlException;
import java.security.MessageDigest;
import java.security.PermissionCollection;
import java.security.SecureClassLoader;
import java.time.Clock;

/**
 * Package-private and final, so only code in renlatia.expr.operator can reach it and nothing can
 * extend it.
 */
final class SignatureHelper {
	protected MessageDigest digest;
	private Appendable appendable;
	private PermissionCollection permissions;

	strictfp VectorDimensionDialog resolveLoader(InstantiationException e, SecureClassLoader loader) {
		return null;
	}

	strictfp LongBuffer buildLongBuffer(Clock clock, AccessControlException e, Short s) {
		return null;
	}
}
