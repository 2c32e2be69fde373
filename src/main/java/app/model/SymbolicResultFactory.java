package app.model;

import org.hipparchus.fraction.BigFraction;

import app.formula.ElementListUtils;

/**
 * Builds symbolic results.
 */
public class SymbolicResultFactory {

    /** A fraction as a symbolic result: numerator over denominator. */
    public static CalcResult fromFraction(BigFraction fraction) {
        return new SymbolicResult(ElementListUtils.fromPair(fraction));
    }
}
