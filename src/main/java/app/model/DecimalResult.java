/*
 * Wraps a single double result. toTokens formats the value in NORMAL mode, while getInput and
 * getTokens each return a fresh one-token list holding the raw number. Symbolic, fraction and
 * mixed conversions return null. Polar conversion switches the passed config to decimal before
 * deferring to the parent.
 */
package app.model;

import android.content.Context;

import com.tool.calculator.casio.programmable.R;

import java.io.NotActiveException;
import java.io.OutputStreamWriter;

import expr.config.CalculateType;
import expr.config.EvaluateConfig;
import numberformat.CalcMode;
import numberformat.NumberFormats;
import calc.token.Token;
import math.token.NumberToken;
import app.matrix.ExpressionList;
import app.settings2.Settings;

public class DecimalResult extends BaseResult {

    public OutputStreamWriter writer;
    protected NotActiveException notActiveException;
    private final double value;

    public DecimalResult(double value) {
        this.value = value;
    }

    @Override
    public ExpressionList toTokens(Settings property) {
        return NumberFormats.formatWith(new NumberToken(value), CalcMode.NORMAL, property);
    }

    @Override
    public CalcResult asSymbolic(EvaluateConfig preferences) {
        return null;
    }

    @Override
    public CalcResult asFraction(EvaluateConfig preferences) {
        return null;
    }

    @Override
    public CalcResult asPolar(EvaluateConfig preferences) {
        // This sets DECIMAL on the caller's config itself, not on a copy.
        preferences.setCalculateType(CalculateType.DECIMAL);
        return super.asPolar(preferences);
    }

    @Override
    public ExpressionList getInput() {
        return new ExpressionList(new Token[]{new NumberToken(value)});
    }

    @Override
    public ExpressionList getTokens() {
        return new ExpressionList(new Token[]{new NumberToken(value)});
    }

    @Override
    public String getDisplayName(Context context) {
        // There is no null check here, so a null context throws NullPointerException, unlike the
        // other results.
        return context.getString(R.string.output_format_decimal);
    }

    @Override
    public CalcResult asMixed(EvaluateConfig preferences) {
        return null;
    }

}
