/*
 * Declares fields for a failure, a worker thread, a Runtime and a pending exception, plus four
 * methods. Each method returns null for any argument, and none of them reads or writes these
 * fields.
 */
package math.expr.conversion;

import java.nio.InvalidMarkException;
import java.security.KeyManagementException;
import java.security.PolicySpi;
import java.security.Principal;
import java.security.SecureClassLoader;
import java.util.ArrayList;

public class ConversionRegistry {

    static AbstractMethodError lastFailure;
    static Thread workerThread;
    transient Runtime runtime;
    volatile KeyManagementException pendingError;
    static InvalidMarkException createError(){return null;}
    
    
    private Principal resolvePrincipal(ClassLoader loader, PolicySpi spi, SecurityException error){return null;}
    
    public NegativeArraySizeException getScratchError(SecureClassLoader loader){return null;}
    
       strictfp ProcessBuilder buildProcess(Throwable error, ArrayList list){return null;}
}
