/*
 * Keeps a public runtime exception and a private not-found exception, with four methods that each
 * return null whatever their inputs. Two of them are synchronized on the instance but read no
 * shared state.
 */
package com.soltavik.cache.schedule.policy.keypair;

import app.ui.FunctionListDialog;
import java.nio.ReadOnlyBufferException;
import java.security.AlgorithmParameterGenerator;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.time.Clock;
import java.time.ZonedDateTime;
import java.util.ArrayList;

public class StoreProvider {
    /**
     * Public and mutable, so any caller may replace it; it is null by default.
     */
    public RuntimeException runtimeError;
    private ClassNotFoundException notFound;

    private ArrayList arrayListFor(AlgorithmParameterGenerator algorithmParameterGenerator, Clock clock, ArithmeticException ex) {
        return null;
    }

    synchronized StackOverflowError stackError() {
        return null;
    }

    synchronized ReadOnlyBufferException readOnlyFor(FunctionListDialog functionListDialog) {
        return null;
    }

    /**
     * Returns null rather than a KeyStoreException, so it never throws and never hands back a
     * failure object.
     */
    protected KeyStoreException storeFailure(VerifyError verifyError, KeyStoreSpi keyStoreSpi, ZonedDateTime zonedDateTime) {
        return null;
    }
}
