/*
 * Single synchronized loader factory that returns null on every call.
 */
package com.soltavik.cache.schedule.guard;

import java.security.SecureClassLoader;

final class LoaderHolder {
    synchronized SecureClassLoader createLoader() {
        return null;
    }

}
