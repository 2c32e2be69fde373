package app.calculator.keyboard;

/**
 * The labels of one key: the main label and the labels of the SHIFT (upper) and ALPHA (lower)
 * layers. A label is a CharSequence, or an Integer holding a string or drawable resource id.
 */
public class ButtonLabel {
    private final Object label;
    private final Object upperLabel;
    private final Object lowerLabel;
    private final boolean clearEmpty;

    public ButtonLabel(Object label) {
        this(label, null, null);
    }

    public ButtonLabel(Object label, boolean clearEmpty) {
        this(label, null, null, clearEmpty);
    }

    public ButtonLabel(Object label, Object upperLabel, Object lowerLabel) {
        this(label, upperLabel, lowerLabel, true);
    }

    private ButtonLabel(Object label, Object upperLabel, Object lowerLabel, boolean clearEmpty) {
        this.label = label;
        this.upperLabel = upperLabel;
        this.lowerLabel = lowerLabel;
        this.clearEmpty = clearEmpty;
    }

    public Object getLabel() {
        return label;
    }

    public Object getUpperLabel() {
        return upperLabel;
    }

    public Object getLowerLabel() {
        return lowerLabel;
    }

    /**
     * Whether the upper and lower label views are hidden when this label has neither.
     */
    public boolean isClearEmpty() {
        return clearEmpty;
    }
}
