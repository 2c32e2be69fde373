/*
 * Abstract holder for a static privileged action shared by all instances, a public random service
 * and a volatile key error.
 */
package com.soltavik.cache.schedule.policy2;

import java.security.PrivilegedExceptionAction;
import java.security.SecureRandomSpi;
import java.security.UnrecoverableKeyException;

abstract class RandomHolder {
    static PrivilegedExceptionAction action;
    public SecureRandomSpi random;
    volatile UnrecoverableKeyException keyError;
}
