/*
 * Abstract base for key-pair generation helpers with a transient local time. Its static error
 * factory and its pair method return null, so the generator, SPI and queue arguments are never
 * consulted.
 */
package com.soltavik.cache.schedule.signer;

import app.display2.DimensionPickerFragment;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.time.LocalTime;
import java.util.AbstractQueue;

abstract class PairGeneratorBase {
    transient LocalTime localTime;

    static VerifyError createVerifyError(InvalidAlgorithmParameterException e, Integer integer, NoSuchFieldError e1) {
        return null;
    }

    public DimensionPickerFragment createPair(AlgorithmParameterGeneratorSpi spi, KeyPairGenerator generator, AbstractQueue queue) {
        return null;
    }


}
