/*
 * Abstract base exposing public algorithm parameters; getKeyPair returns null here.
 */
package app.ui3;

import java.security.AlgorithmParameters;
import java.security.KeyPair;

abstract class KeyParamsBase {

    public AlgorithmParameters params;

    public KeyPair getKeyPair() {
        return null;
    }
}
