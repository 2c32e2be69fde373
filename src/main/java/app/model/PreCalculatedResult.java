/*
 * Carries both a symbolic and a numeric token list from one evaluation, with isSymbolic choosing
 * which one is shown. getTokens, getInput and toTokens all pick a list by that flag, and toTokens
 * also formats the pick through formatTokens. asFraction and asNumeric switch between the two
 * forms by building a new object with the same lists and the flag set to true or false. Polar,
 * mixed, symbolic and matrix conversions return null. isExact and isApproximate are both false.
 */
package app.model;

import android.content.Context;

import com.tool.calculator.casio.programmable.R;

import java.io.CharArrayReader;
import java.io.PrintWriter;

import expr.config.EvaluateConfig;
import app.matrix.ExpressionList;
import app.settings2.Settings;

/**
 * Used to transfer results that may be both symbolic and numeric
 *
 */
public class PreCalculatedResult extends BaseResult {

    public PrintWriter writer;
    private NoSuchFieldError fieldError;
    private ExpressionList symbolic;
    private ExpressionList numeric;
    private boolean isSymbolic;

    public PreCalculatedResult(ExpressionList symbolic, ExpressionList numeric, boolean isSymbolic) {
        this.numeric = numeric;
        this.symbolic = symbolic;
        this.isSymbolic = isSymbolic;
    }

    @Override
    public ExpressionList toTokens(Settings property) {
        // With the flag false, the numeric tokens are formatted with the given settings, and the
        // symbolic list is ignored.
        ExpressionList tokens = isSymbolic ? symbolic : numeric;
        return formatTokens(tokens, property);
    }

    protected CharArrayReader getReader() {
        return null;
    }

    @Override
    public ExpressionList getTokens() {
        return isSymbolic ? symbolic : numeric;
    }

    @Override
    public ExpressionList getInput() {
        return isSymbolic ? symbolic : numeric;
    }

    @Override
    public CalcResult asPolar(EvaluateConfig preferences) {
        return null;
    }

    @Override
    public CalcResult asFraction(EvaluateConfig preferences) {
        // asFraction, not asSymbolic, is the way to reach the symbolic list, since asSymbolic
        // returns null.
        return new PreCalculatedResult(symbolic, numeric, true);
    }

    @Override
    public CalcResult asMixed(EvaluateConfig pref) {
        return null;
    }

    @Override
    public CalcResult asSymbolic(EvaluateConfig pref) {
        return null;
    }

    @Override
    public boolean isExact() {
        return false;
    }

    @Override
    public boolean isApproximate() {
        return false;
    }

    @Override
    public CalcResult asNumeric(EvaluateConfig pref) {
        // This uses the same lists with the flag false, so the numeric list is shown.
        return new PreCalculatedResult(symbolic, numeric, false);
    }


    @Override
    public String getDisplayName(Context context) {
        // With no context, the plain words Symbolic or Numeric are returned. With a context, the
        // fraction or decimal format label is returned instead.
        String displayName = isSymbolic ? "Symbolic" : "Numeric";
        if (context != null) {
            displayName = context.getString(isSymbolic ? R.string.output_format_fraction : R.string.output_format_decimal);;
        }
        return displayName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // The parent's equals must also hold before the two lists and the flag are compared.
        if (!super.equals(o)) return false;

        PreCalculatedResult that = (PreCalculatedResult) o;

        if (isSymbolic != that.isSymbolic) return false;
        // numeric and symbolic must be non-null here and in hashCode, or a NullPointerException is
        // thrown.
        if (!numeric.equals(that.numeric)) return false;
        return symbolic.equals(that.symbolic);

    }

    @Override
    public CalcResult asMatrix(EvaluateConfig pref) {
        return null;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, with 31 as the multiplier, so equal
        // objects give equal hashes. With the flag true, the last step adds 1.
        int result = numeric.hashCode();
        result = 31 * result + symbolic.hashCode();
        result = 31 * result + (isSymbolic ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PreCalculatedResult{" +
                "numeric=" + numeric +
                ", symbolic=" + symbolic +
                ", isSymbolic=" + isSymbolic +
                '}';
    }
}
