/*
 * Enumerates the selectable statistics models. Each carries a display label that may include HTML
 * superscript markup, a variable count, and a formula template whose placeholders are marked with
 * "$". SINGLE_VAR alone has one variable and no template. The other seven take two variables and a
 * template that CorrelationReport strips of "$" before parsing.
 */
package app.regression;

public enum RegressionType {
    SINGLE_VAR("1-VAR (single variable)", 1, null),
    LINEAR_REG("A+BX (linear regression)", 2, "$a+$b*$x"),
    QUADRATIC_REG("A+BX+CX<sup><small>2</small></sup> (quadratic regression)", 2, "$a+$b*$x+$c*$x^2"),
    LOGARITHMIC_REG("A+B*ln(X) (logarithm regression)", 2, "$a+$b*ln($x)"),
    E_EXPONENTIAL_REG("Ae<sup><small>BX</small></sup> (e exponential regression)", 2, "$a*E^($b*$x)"),
    AB_EXPONENTIAL_REG("A*B<sup><small>X</small></sup> (ab exponential regression)", 2, "$a*$b^$x"),
    POWER_REG("A*X<sup><small>B</small></sup> (power regression)", 2, "$a*$x^$b"),
    INVERSE_REG("A+B/X (inverse regression)", 2, "$a+$b/$x");

    private final String label;
    private final int varCount;

    /**
     * Null for SINGLE_VAR, so callers that parse it must first exclude that constant.
     */
    private final String template;

    RegressionType(final String label, final int varCount, final String template) {
        this.label = label;
        this.varCount = varCount;
        this.template = template;
    }

    public String getTemplate() {
        return template;
    }

    /**
     * True only for SINGLE_VAR, the one constant built with a count of 1.
     */
    public boolean isSingleVariable() {
        return varCount == 1;
    }

    public String getLabel() {
        return label;
    }
}
