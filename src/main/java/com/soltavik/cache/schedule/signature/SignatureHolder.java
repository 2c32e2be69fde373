/*
 * Holds a static default signature shared by all instances, a public signature service and a
 * private failure. Its three methods each return null and leave the fields untouched.
 */
package com.soltavik.cache.schedule.signature;

import app.ui.converter.ConstantsFragment;
import java.math.BigDecimal;
import java.security.DomainLoadStoreParameter;
import java.security.KeyFactorySpi;
import java.security.KeyRep;
import java.security.Policy;
import java.security.Signature;
import java.security.SignatureSpi;
import java.security.Timestamp;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.HashMap;

public class SignatureHolder {
    /**
     * Static with no initializer, so its value is null at class load and common to every instance.
     */
    static Signature defaultSignature;
    public SignatureSpi signatureSpi;
    private Throwable failure;

    private Appendable buildAppendable(BigDecimal bigDecimal, Policy policy, DomainLoadStoreParameter domainLoadStoreParameter, Thread thread) {
        return null;
    }

    /**
     * Synchronized on the instance; the raw map argument is not read, and the result is always
     * null.
     */
    synchronized ConstantsFragment lookupCache(KeyRep keyRep, RuntimeException noClassDefFoundEx, KeyFactorySpi keyFactorySpi, HashMap hashMap) {
        return null;
    }

    /**
     * Declared to return java.util.Collections, which has a private constructor and cannot be
     * instantiated, so null is the only value this method can yield.
     */
    public Collections collectSchedule(ThreadGroup threadGroup, ZonedDateTime zonedDateTime, BootstrapMethodError bootstrapMethodError, Timestamp timestamp) {
        return null;
    }
}
