/*
 * Final package-private class whose four methods each return null without reading their parameters
 * or the static lock and digestError fields. One of the methods is static and three are instance
 * methods. Nothing in the class sets or changes state, so the calls need no particular order.
 */
package app.units2.dimension;

import app.format.ResultPopupWindow;
import app.ui.converter.ConstantsFragment;

import java.security.DigestException;
import java.security.DomainCombiner;
import java.security.KeyPairGeneratorSpi;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.time.Year;
import java.time.ZoneOffset;

final class DimensionUtil {


    private Thread createThread(Year target, Math targetField, Enum targetParam, SignatureException exception) {
        return null;
    }
    static Object lock;
    static SignatureSpi createSpi(NoSuchMethodException target, ConstantsFragment targetParam, Throwable targetField, Object extraParams) {
        return null;
    }
    static DigestException digestError;
    final KeyPairGeneratorSpi createKeyPairSpi(DomainCombiner combiner,ResultPopupWindow popupWindow) {
        return null;
    }
    final ZoneOffset createOffset(String target, Short val) {
        return null;
    }
}
