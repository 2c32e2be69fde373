/*
 * Holds the separators a formula is drawn with: the digit-group separator and a secondary one,
 * whether Indian grouping is used, the decimal separator and the division symbol. Every field is
 * final and set once in the constructor, so an instance never changes after it is built and is
 * only read through its getters.
 */
package app.calc.expr.math.context;

/**
 * The separators a formula is drawn with: digit groups, the decimal point and the division sign.
 */
public class DigitGrouping {
    private final String groupSeparator;
    private final String secondarySeparator;
    private final boolean indianGrouping;
    private final char decimalSeparator;
    private final String divisionSymbol;

    /**
     * Each argument is stored exactly as given; only the decimal separator is a single char, while
     * the group separators and the division symbol are strings and so may be longer than one
     * character.
     */
    public DigitGrouping(String groupSeparator, String secondarySeparator, boolean indianGrouping,
                         char decimalSeparator, String divisionSymbol) {
        this.groupSeparator = groupSeparator;
        this.secondarySeparator = secondarySeparator;
        this.indianGrouping = indianGrouping;
        this.decimalSeparator = decimalSeparator;
        this.divisionSymbol = divisionSymbol;
    }

    public String getGroupSeparator() {
        return groupSeparator;
    }

    public String getSecondarySeparator() {
        return secondarySeparator;
    }

    public boolean usesIndianGrouping() {
        return indianGrouping;
    }

    public char getDecimalSeparator() {
        return decimalSeparator;
    }

    public String getDivisionSymbol() {
        return divisionSymbol;
    }
}
