/*
 * Package-private final class holding static permission and format-fragment fields, an instance
 * key-error field, and four methods with unrelated parameter types. Each method returns null, and
 * no code here reads the fields.
 */
package app.calc.display;

import java.nio.FloatBuffer;
import java.security.AlgorithmParametersSpi;
import java.security.AuthProvider;
import java.security.KeyManagementException;
import java.security.KeyPairGenerator;
import java.security.Security;
import java.security.SecurityPermission;
import java.security.SignedObject;
import java.time.Duration;
import java.time.YearMonth;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.HashMap;

import app.format.DecimalFormatFragment;

final class DisplayState {
    static SecurityPermission permission;
    /**
     * Static, so one value is shared by every DisplayState and by any code in the package.
     */
    static DecimalFormatFragment cache;
    protected KeyManagementException keyError;
    public ClassNotFoundException classNotFound(AuthProvider provider, NoSuchFieldError fieldError, FloatBuffer buffer, Duration duration) { return null; }
    synchronized System system(Float value, YearMonth yearMonth, Number number, Security security) { return null; }
    strictfp AlgorithmParametersSpi parameters(Collections collections, Class type, SignedObject object, HashMap hashMap) { return null; }
    static RuntimePermission runtimePermission(ZonedDateTime time, KeyPairGenerator generator) { return null; }
}
