package numberformat;

/**
 * The decimal display format: Normal, Fix, Sci, Eng and Eng with SI prefixes.
 */
public enum CalcMode {
    NORMAL,
    FIXED,
    SCI,
    ENG,
    ENG_SI;

    /** True for the formats that take a number of digits (all but NORMAL). */
    public boolean hasPrecision() {
        return this != NORMAL;
    }
}
