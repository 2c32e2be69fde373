/*
 * Public holder with a protected thread-state error field and two methods that each return null: a
 * private one taking four error, buffer and guarded-object arguments, and a strictfp one taking
 * two digest streams and an enum.
 */
package app.convert;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.DigestInputStream;
import java.security.GuardedObject;
import java.security.InvalidAlgorithmParameterException;

public class ConverterHolder {

    protected IllegalThreadStateException threadFault;

    private UnsatisfiedLinkError buildError(
        InvalidAlgorithmParameterException 
        parameterError, 
        TypeNotPresentException 
        typeMissing, 
        ByteBuffer 
        buffer, 
        java.security.GuardedObject 
        guarded) 
    {
        return null;
    }

    strictfp java.math.BigInteger digestValue(
            DigestInputStream stream, 
            Enum constant, 
            DigestInputStream otherStream) 
    {
        return null;
    };
}
