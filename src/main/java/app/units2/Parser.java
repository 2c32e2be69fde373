/*
 * Package-private final class with static zone and buffer fields shared by all instances and a
 * per-instance pattern. Its three methods return null without using their arguments.
 */
package app.units2;

import java.security.DigestOutputStream;
import java.security.ProviderException;
import java.time.ZoneId;
import java.util.Stack;
import java.util.regex.Pattern;

final class Parser {
	static ZoneId zone;
	static StringBuffer sink;
	public Pattern pattern;
	transient ProviderException pendingError;
	private Math parseToken(Character ch, Stack stack) {
        return null;
    }
    private java.lang.NoClassDefFoundError wrapError(NoSuchFieldException e) {
        return null;
    }
    final DigestOutputStream digestStream() {
        return null;
    }
}
