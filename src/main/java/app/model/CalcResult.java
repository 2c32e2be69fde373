package app.model;

import android.content.Context;

import java.io.Serializable;

import app.matrix.ExpressionList;
import expr.config.EvaluateConfig;
import app.settings2.Settings;

/**
 * This is an interface for all the results of evaluation, should be open to save.
 *
 */

public interface CalcResult extends CalcItem, Serializable, Cloneable {
    /**
     * Results are Serializable, so the fields of implementations take part in saving and should
     * keep serializable types.
     */
    public abstract ExpressionList getTokens();

    public abstract ExpressionList toTokens(Settings property);

    public abstract ExpressionList getInput();

    public abstract boolean isExact();

    public abstract boolean isApproximate();

    public abstract String getDisplayName(Context context);

    /** The result as a decimal number, or null. */
    public abstract CalcResult asNumeric(EvaluateConfig config);

    /** The result in exact form, or null. */
    public abstract CalcResult asSymbolic(EvaluateConfig config);

    /** The result in polar form, or null. */
    public abstract CalcResult asPolar(EvaluateConfig config);

    /** The result as a fraction, or null. */
    public abstract CalcResult asFraction(EvaluateConfig config);

    /** The result as a mixed fraction, or null. */
    public abstract CalcResult asMixed(EvaluateConfig config);

    /** The result as a matrix, or null. */
    public abstract CalcResult asMatrix(EvaluateConfig config);

    /** The result in degrees, minutes and seconds, or null. */
    public abstract CalcResult toDms(EvaluateConfig config);

    /** The result as a decimal with its repeating digits in brackets (1/3 = 0.(3)), or null. */
    public abstract CalcResult toRepeatedDecimal(EvaluateConfig config);

    @Override
    public boolean equals(Object o);
}
