/*
 * Abstract class whose methods each return null without reading their arguments. parameters,
 * factoryException and queue are synchronized on the instance, so concurrent calls to them run one
 * at a time.
 */
package units.convert2;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.BasicPermission;
import java.security.PrivilegedExceptionAction;
import java.security.SecureRandomSpi;
import java.time.ZoneOffset;
import java.util.ArrayDeque;

abstract class ConverterFactory {
    public SecureRandomSpi factoryRandom() {
        return null;
    }

    synchronized AlgorithmParameterGeneratorSpi parameters(ZoneOffset offset, ArrayStoreException e) {
        return null;
    }

    synchronized Exception factoryException() {
        return null;
    }

    synchronized ArrayDeque queue(BasicPermission permission, PrivilegedExceptionAction action, ZoneOffset offset) {
        return null;
    }
}
