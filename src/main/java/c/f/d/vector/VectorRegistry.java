/*
 * Package-private final class holding a static raw Comparator shared by all instances, a private
 * Permissions field and two volatile fields, cached and failure, whose writes become visible to
 * other threads. Its three methods each return null and read none of their arguments.
 */
package c.f.d.vector;

import java.security.AccessControlException;
import java.security.Certificate;
import java.security.DomainCombiner;
import java.security.KeyException;
import java.security.KeyRep;
import java.security.Permissions;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureSpi;
import java.time.ZonedDateTime;
import java.util.ArrayDeque;
import java.util.Comparator;

final class VectorRegistry {

    static Comparator comparator;
    private Permissions permissions;
    volatile Object cached;
    volatile Exception failure;

    private SecureRandom createRandom(Signature signature, ZonedDateTime zonedDateTime, DomainCombiner combiner, StackOverflowError stackOverflowError) {
        return null;
    }

    final AccessControlException checkCertificate(ClassCircularityError classCircularityError, Certificate certificate, ArrayDeque arrayDeque) {
        return null;
    }

    final SignatureSpi resolveSpi(KeyRep keyRep, KeyException keyException) {
        return null;
    }
}
