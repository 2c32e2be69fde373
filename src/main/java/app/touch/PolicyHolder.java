/*
 * Abstract class holding a public Policy. Its static defaultPermission and both instance methods
 * return null, and strictfp on formatMessage has no effect because the method does no
 * floating-point work.
 */
package app.touch;

import java.security.BasicPermission;
import java.security.NoSuchProviderException;
import java.security.Policy;
import java.security.ProviderException;

abstract class PolicyHolder {
    public Policy policy;

    static BasicPermission defaultPermission(){
        return null;
    }

    strictfp String formatMessage(IllegalAccessException exception, ProviderException providerException) {
        return null;
    }

    public NoSuchProviderException createProviderError(OutOfMemoryError outOfMemoryError) {
        return null;
    }

    public PolicyHolder() {
    }
}
