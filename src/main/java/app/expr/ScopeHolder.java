/*
 * Abstract holder of a public IdentityScope field and a static raw Stack.
 */
package app.expr;

import java.security.IdentityScope;
import java.util.Stack;

abstract class ScopeHolder {
    public IdentityScope scope;
    static Stack stack;
}
