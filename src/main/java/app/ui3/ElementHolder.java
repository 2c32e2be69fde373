/*
 * Package-private final class holding an ExpressionList field and three methods that each return
 * null without using their arguments.
 */
package app.ui3;

import app.matrix.ExpressionList;

import java.security.CodeSource;
import java.security.GuardedObject;
import java.security.Identity;
import java.security.KeyException;
import java.time.DayOfWeek;

final class ElementHolder {

    private ExpressionList entries;

    private Math resolveMath(EnumConstantNotPresentException error) {
        return null;
    }

    static Identity createIdentity(CodeSource source, DayOfWeek day) {
        return null;
    }

    synchronized GuardedObject buildGuardedObject(KeyException error, Double value) {
        return null;
    }
}
