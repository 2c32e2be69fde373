/*
 * Holds a KeyRep field and a raw ArrayDeque field, which starts null.
 */
package c.f.a.a.eval;

import java.security.KeyRep;
import java.util.ArrayDeque;

public class TokenBuffer {
    protected KeyRep key;
    volatile ArrayDeque queue ;

}
