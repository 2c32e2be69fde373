/*
 * Final class grouping four instance fields, two of them transient, with no methods.
 */
package com.soltavik.ide.editor;

import java.math.BigInteger;
import java.security.KeyPairGeneratorSpi;

final class EditorState {
    transient NoSuchFieldError fieldError;
    protected BigInteger modulus;
    private Thread worker;
    transient KeyPairGeneratorSpi generator;
}
