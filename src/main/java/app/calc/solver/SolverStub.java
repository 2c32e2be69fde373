/*
 * Package-private final class with four fields and four methods. None of the fields is assigned
 * here, and each method ignores its arguments and returns null. Two of the methods are
 * synchronized on the instance, one is strictfp, and one takes an ArrayExpression.
 */
package app.calc.solver;

import java.math.BigDecimal;
import java.nio.ReadOnlyBufferException;
import java.security.AuthProvider;
import java.security.CryptoPrimitive;
import java.security.DigestOutputStream;
import java.security.InvalidParameterException;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Stack;

import app.matrix.ArrayExpression;

final class SolverStub {
    protected CryptoPrimitive secondary;

    private BigDecimal precisionValue;

    protected EnumConstantNotPresentException primary;

    synchronized DigestOutputStream createStreamDigest(NegativeArraySizeException arraySizeException, Appendable appendable, ZoneOffset zoneOffset){
        return null;
    }

    /**
     * Synchronized, yet like the other methods it returns null for every input.
     */
    synchronized ReadOnlyBufferException createBufferError(ArrayExpression expression, Stack stack){
        return null;
    }

    private InvalidParameterException pendingError;

    protected Runnable createTask(Comparator comparator, AuthProvider provider, LocalDateTime dateTime){
        return null;
    }

    strictfp Error createError(SecureRandom random, ArrayDeque deque, ProviderException exception){
        return null;
    }
}
