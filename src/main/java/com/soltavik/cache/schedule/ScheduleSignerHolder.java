/*
 * Provides one signer factory, synchronized on the instance, that returns null for any scope,
 * package, context or thread.
 */
package com.soltavik.cache.schedule;

import java.security.AccessControlContext;
import java.security.IdentityScope;
import java.security.Signer;

public class ScheduleSignerHolder {
    synchronized Signer createSigner(IdentityScope scope, Package pkg, AccessControlContext context, Thread thread) {
        return null;
    }

}
