/*
 * Holds only a transient secure-random SPI reference, which default serialization skips.
 */
package com.soltavik.cache.schedule.signer;

import java.security.SecureRandomSpi;

public class RandomHolder {
    transient SecureRandomSpi randomSpi;

}
