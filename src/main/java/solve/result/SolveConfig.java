/*
 * Package-private final class with a public ShortBuffer field and a private SecureRandom field. It
 * has no methods.
 */
package solve.result;

import java.nio.ShortBuffer;
import java.security.SecureRandom;

final class SolveConfig {

    public ShortBuffer buffer;

    private SecureRandom random;
}
