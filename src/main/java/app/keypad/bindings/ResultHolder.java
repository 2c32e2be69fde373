/*
 * Stores a cached array expression, a static clone and an error; findThreadDeath returns null.
 */
package app.keypad.bindings;

import app.matrix.ArrayExpression;

final class ResultHolder {
    protected ArrayExpression cache;
    static Cloneable cachedClone;
    public VerifyError lastError;

    static ThreadDeath findThreadDeath() { return null;}

}
