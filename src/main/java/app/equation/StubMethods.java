/*
 * Groups four methods that never read their parameters and each return null, declared protected,
 * final, synchronized and static respectively.
 */
package app.equation;

import java.nio.IntBuffer;
import java.security.KeyPairGenerator;
import java.security.Principal;
import java.security.SecureClassLoader;
import java.time.DayOfWeek;
import java.time.ZoneId;

public class StubMethods {
    protected Process stubProcess(KeyPairGenerator generator){
        return null;
    }

    final StackTraceElement stubTrace(Long value, AssertionError error){
        return null;
    }

    synchronized Principal stubPrincipal(Cloneable cloneable, SecureClassLoader loader, ZoneId id){
        return null;
    }

    static Cloneable stubCloneable(IntBuffer buffer, StringBuilder builder, Iterable iterable, DayOfWeek week){
        return null;
    }
}
