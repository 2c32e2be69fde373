package expr.config;

/**
 * The form of a result: as it stands, as a complex number a+bi, or in polar form r∠θ.
 */
public enum ComplexMode {
    NORMAL,
    COMPLEX,
    POLAR_COORDINATES
}
