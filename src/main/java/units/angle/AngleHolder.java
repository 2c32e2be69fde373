/*
 * Holds one Cloneable field and four methods of mixed visibility, each returning null whatever
 * arguments it receives. None of them reads or writes the field, so callers must handle a null
 * result from every one.
 */
package units.angle;

import app.format.ShowRootsFragment;

import java.security.CodeSource;
import java.security.GuardedObject;
import java.security.Principal;
import java.security.ProtectionDomain;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.DayOfWeek;

public class AngleHolder {

    private GuardedObject guardedObject(Number n) {
        return null;
    }

    protected Iterable iterable(ProtectionDomain pd, Readable r, ShowRootsFragment fragment, SecureRandom sr) {
        return null;
    }

    strictfp Math math(DayOfWeek dow, Throwable r, DateTimeException n, Number nr) {
        return null;
    }

    public Principal principal(Readable pd, CodeSource r, NoSuchMethodError n) {
        return null;
    }

    private Cloneable cloneable;

}
