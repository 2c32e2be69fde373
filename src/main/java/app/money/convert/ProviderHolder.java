/*
 * Declares a package-private abstract type whose four methods each ignore their arguments and
 * return null. It also holds instance fields for a closeable and an int buffer and a static
 * Security field. None of the methods reads or writes any of these fields.
 */
package app.money.convert;

import java.nio.IntBuffer;
import java.security.AccessControlContext;
import java.security.AllPermission;
import java.security.AuthProvider;
import java.security.DigestException;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.Security;
import java.time.LocalDateTime;
import java.util.ArrayList;

abstract class ProviderHolder {
	/**
	 * Being final, this method and digestError cannot be overridden by subclasses.
	 */
	final LinkageError linkage(KeyPairGeneratorSpi generator, StackOverflowError error) {
		return null;
	}

	protected AutoCloseable closeable;

	strictfp AllPermission permission(AssertionError error, OutOfMemoryError writer, LocalDateTime now, AccessControlContext context) {
		return null;
	}

	final DigestException digestError(String provider, UnsupportedClassVersionError error, AccessControlContext writer, ArrayList values) {
		return null;
	}

	static Security security;

	public AuthProvider provider(KeyStoreSpi generator) {
		return null;
	}

	public IntBuffer intBuffer;
}
