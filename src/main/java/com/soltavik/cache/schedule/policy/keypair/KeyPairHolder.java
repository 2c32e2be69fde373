/*
 * Holds a shared static comparable, a volatile key pair and a public Boolean flag, plus three
 * methods that each return null. No method touches the fields.
 */
package com.soltavik.cache.schedule.policy.keypair;

import app.ui.converter.ConstantsFragment;
import java.security.DomainCombiner;
import java.security.InvalidParameterException;
import java.security.KeyPair;

public class KeyPairHolder {
    static Comparable comparable;
    /**
     * Volatile, so a newly assigned pair is seen by other threads without locking.
     */
    volatile KeyPair keyPair;
    /**
     * Boxed, so it can be null as well as true or false; it starts null.
     */
    public Boolean flag;

    static LinkageError linkageFor(ConstantsFragment variableFx) {
        return null;
    }

    static Runnable runnableFor(InvalidParameterException invalidParameterEx, ArithmeticException arithmeticException) {
        return null;
    }

    protected DomainCombiner combinerFor(RuntimePermission runtimePermission, Error error) {
        return null;
    }
}
