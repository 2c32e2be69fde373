/*
 * Declares an abstract package-private type holding a policy, a cache object, an error and a
 * key-pair generator as fields. Each of its four methods returns null without reading its
 * arguments.
 */
package app.formula.search;

import app.ui.converter.ConstantsFragment;

import java.nio.BufferUnderflowException;
import java.security.GuardedObject;
import java.security.Identity;
import java.security.IdentityScope;
import java.security.KeyPairGenerator;
import java.security.PolicySpi;
import java.time.Year;
import java.util.regex.Pattern;

abstract class Registry {
    volatile PolicySpi policy;
    volatile Object cache;
    volatile IllegalAccessError stubError;
    transient KeyPairGenerator generator;

    strictfp IdentityScope stubScope(Year value, Identity vararg) {
        return null;
    }

    final Object stubObject(Pattern item) {
        return null;
    }

    final InstantiationException stubException(ConstantsFragment error, NoSuchFieldException item) {
        return null;
    }

    public GuardedObject stubGuarded(BufferUnderflowException leader, Math math) {
        return null;
    }
}
