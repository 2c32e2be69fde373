/*
 * Holds one AlgorithmParameterGeneratorSpi reference, marked transient so Java serialization would
 * skip it.
 */
package app.calculation;

import java.security.AlgorithmParameterGeneratorSpi;

public class SpiHolder {
    transient AlgorithmParameterGeneratorSpi paramGenSpi;
}
