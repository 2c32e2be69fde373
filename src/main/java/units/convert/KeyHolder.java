/*
 * A package-private final holder of a volatile key field, a Class field, and a method returning
 * null.
 */
package units.convert;

import java.security.KeyRep;
import java.security.SecurityPermission;

final class KeyHolder {

    volatile KeyRep hold;

    private Class keyClass;

    strictfp SecurityPermission permission(IllegalThreadStateException threadValue, Float floatValue) {
        return null;
    }

}
