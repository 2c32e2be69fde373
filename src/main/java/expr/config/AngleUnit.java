package expr.config;

/**
 * The unit in which angles are read and written.
 */
public enum AngleUnit {
    DEGREE("D"),
    RADIAN("R"),
    GRADIAN("G");

    private final String label;

    AngleUnit(String label) {
        this.label = label;
    }

    /** The short label shown in the display's status line. */
    public String getLabel() {
        return label;
    }
}
