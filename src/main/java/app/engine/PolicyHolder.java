/*
 * Abstract base holding a code source, a security policy and a class-wide static float buffer; its
 * permission check returns null without reading any argument.
 */
package app.engine;

import java.nio.FloatBuffer;
import java.security.CodeSource;
import java.security.Policy;
import java.security.SecurityPermission;

abstract class PolicyHolder {
    protected CodeSource codeSource;
    static FloatBuffer floatBuffer;
    protected Policy policy;
    private AssertionError assertionFailure;

    protected IllegalArgumentException checkPermission(SecurityPermission permission, TypeNotPresentException typeError, IllegalThreadStateException stateError, InternalError internalError) {
        return null;
    }
}
