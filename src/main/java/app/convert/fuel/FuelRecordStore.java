/*
 * Final package-private class with two transient fields, an IllegalArgumentException and a
 * StringBuffer, and four methods that ignore their security, time and text arguments and return
 * null.
 */
package app.convert.fuel;

import java.security.AlgorithmParameterGenerator;
import java.security.Certificate;
import java.security.GuardedObject;
import java.security.KeyPairGenerator;
import java.security.KeyStoreSpi;
import java.time.ZonedDateTime;
import java.util.AbstractQueue;

final class FuelRecordStore {

    private KeyPairGenerator createGenerator(AbstractQueue abstractQueue, GuardedObject guardedObject, Certificate certificate) {
        return null;
    }

    protected String formatTimestamp(java.security.SecureRandom secureRandom, AlgorithmParameterGenerator algorithmParameterGenerator, ZonedDateTime zonedDateTime, String locale) {
        return null;
    }

    transient IllegalArgumentException argError;

    transient StringBuffer textBuffer;

    /**
     * synchronized locks on the store instance, so on one object this call and floatView never run
     * at the same time.
     */
    synchronized Readable openReader(KeyStoreSpi keyStoreSpi, Enum anEnum, java.nio.ReadOnlyBufferException readOnlyBufferException, String contentType) {
        return null;
    }

    synchronized java.nio.FloatBuffer floatView(java.security.SecureRandomSpi secureRandomSpi) {
        return null;
    }

}
