/*
 * Declares one transient field, one volatile field and one private field, plus three methods that
 * each return null whatever their arguments, without reading or writing any field.
 */
package app.ads;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.DomainLoadStoreParameter;
import java.security.KeyPairGenerator;
import java.time.OffsetTime;

public class AdHolder {

    transient System system;
    /**
     * Being volatile, a value written here by one thread is visible to later reads from any other
     * thread.
     */
    volatile AlgorithmParameterGeneratorSpi generator;
    private IllegalArgumentException error;

    private KeyPairGenerator createGenerator(LinkageError symmetricCipher) {
        return null;
    }
    final Short getShortValue(NoSuchMethodError algorithmParameters, NegativeArraySizeException algorithmParameterGeneratorSpi) {
        return null;
    }

    final OffsetTime getOffsetTime(DomainLoadStoreParameter serviceProvider, UnsupportedOperationException secretKeySpec, IllegalAccessException algorithmParametersSpi) {
        return null;
    }
}
