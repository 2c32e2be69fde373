package app.model;

import android.content.Context;

import java.io.Serializable;

import app.matrix.ExpressionList;
import app.settings.Settings;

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

    @Override
    public boolean equals(Object o);
}
