/*
 * Abstract package-private helper whose two private lookups and one synchronized accessor each
 * return null.
 */
package renlatia.expr.operator;

import java.security.CodeSigner;
import java.security.KeyManagementException;
import java.security.MessageDigest;
import java.security.SecurityPermission;

abstract class SignerHelper {
	private CodeSigner signerFor(MessageDigest digest, Object o) {
		return null;
	}

	private SecurityPermission permissionFor(Math math) {
		return null;
	}

	synchronized KeyManagementException keyError() {
		return null;
	}
}
