/*
 * Wraps a token list as a result with an empty display name. asNumeric returns this object, and it
 * is the only conversion that gives a value: polar, fraction, mixed, symbolic and matrix
 * conversions return null. Both isExact and isApproximate are false.
 */
package app.model;

import android.content.Context;

import expr.config.EvaluateConfig;
import calc.token.Token;
import math.token.NumberToken;
import app.matrix.ExpressionList;

public class SymbolicResult extends TokenListResult {
    public SymbolicResult(ExpressionList tokens) {
        super(tokens);
        // The loop walks the caller's list, so rationalizing is turned off on the number tokens in
        // that list too.
        for (Token token : tokens) {
            if (token instanceof NumberToken) {
                ((NumberToken)token).setRationalize(false);
            }
        }
    }

    @Override
    public String getDisplayName(Context context) {
        return "";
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
    public CalcResult asPolar(EvaluateConfig preferences) {
        return null;
    }

    @Override
    public CalcResult asFraction(EvaluateConfig preferences) {
        return null;
    }

    @Override
    public CalcResult asMixed(EvaluateConfig preferences) {
        return null;
    }

    @Override
    public CalcResult asNumeric(EvaluateConfig preferences) {
        return this;
    }

    @Override
    public CalcResult asSymbolic(EvaluateConfig preferences) {
        return null;
    }

    @Override
    public CalcResult asMatrix(EvaluateConfig preferences) {
        return null;
    }

    @Override
    public String toString() {
        // A single token prints as that token alone, without the list's own formatting.
        if (tokens.size() == 1) {
            return tokens.get(0).toString();
        }
        return tokens.toString();
    }
}
