package expr.config;

/**
 * Whether a result is kept exact (symbolic) or given as a decimal number.
 */
public enum CalculateType {
    SYMBOLIC("Exact"),
    DECIMAL("Decimal");

    private final String label;

    CalculateType(String label) {
        this.label = label;
    }

    /** The short label shown in the display's status line. */
    public String getLabel() {
        return label;
    }
}
