/*
 * Declares a package-private final class with a private policy field and a transient exception
 * field. Each of its three methods returns null and ignores its parameters, so the fields are
 * never read here.
 */
package app.store;

import java.nio.ShortBuffer;
import java.security.CodeSource;
import java.security.DomainCombiner;
import java.security.KeyPairGenerator;
import java.security.PolicySpi;
import java.time.LocalDateTime;
import java.time.Year;

import app.format.ShowRootsFragment;
import app.ui.converter.ConstantsFragment;

final class CodecHolder {
    private PolicySpi policy;
    transient ReflectiveOperationException reflectionError;

    private ShowRootsFragment createConfig(KeyPairGenerator keyPairGenerator) {
        return null;
    }

    private Throwable findCause(NullPointerException nullPointerException, CodeSource codeSource, NoSuchMethodError noSuchMethodError) {
        return null;
    }

    public DomainCombiner combine(ShortBuffer shortBuffer, Year year, LocalDateTime localDateTime, ConstantsFragment constantsFragment) {
        return null;
    }
}
