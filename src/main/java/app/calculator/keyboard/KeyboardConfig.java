/*
 * Holds three security-related fields and no methods. Two fields are transient, which excludes
 * them from Java serialization.
 */
package app.calculator.keyboard;

import java.security.AlgorithmConstraints;
import java.security.AlgorithmParametersSpi;
import java.security.KeyStoreException;

public class KeyboardConfig {

    protected AlgorithmConstraints constraints;

    transient KeyStoreException storeError;
    transient AlgorithmParametersSpi paramsSpi;
}
