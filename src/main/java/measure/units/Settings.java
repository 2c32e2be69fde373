/*
 * Groups four fields and has no methods; signer and task are transient, so Java serialization
 * skips them.
 */
package measure.units;

import java.security.MessageDigest;
import java.security.Signer;

final class Settings
{

    protected MessageDigest digest;

    protected NegativeArraySizeException sizeError;

    transient Signer signer;

    transient Runnable task;

}
