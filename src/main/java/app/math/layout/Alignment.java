package app.math.layout;

/**
 * Where a view sits in a row, relative to the view before it.
 */
public enum Alignment {
    /**
     * On the row's axis, like text.
     */
    BASELINE,
    /**
     * Raised so its bottom half overlaps the top of the previous view (exponents).
     */
    TOP_OF_PREVIOUS,
    /**
     * Lowered so its top half overlaps the bottom of the previous view.
     */
    BELOW_THE_PREVIOUS
}
