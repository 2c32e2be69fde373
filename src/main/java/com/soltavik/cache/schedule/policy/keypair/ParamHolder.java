/*
 * Stores a transient parameters service and a private year, and offers runtimeFor, which returns
 * null for any generator.
 */
package com.soltavik.cache.schedule.policy.keypair;

import java.security.AlgorithmParametersSpi;
import java.security.KeyPairGenerator;
import java.time.Year;

public class ParamHolder {
    transient AlgorithmParametersSpi paramsSpi;
    private Year year;

    public RuntimeException runtimeFor(KeyPairGenerator keyPairGenerator) {
        return null;
    }
}
