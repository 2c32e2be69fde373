/*
 * Holds two token lists for a mixed fraction: getInput returns the first and getTokens the second.
 * FractionResult creates it from its plain fraction tokens and its split whole-and-remainder
 * tokens.
 */
package app.model;

import android.content.Context;

import com.tool.calculator.casio.programmable.R;

import java.io.FileDescriptor;
import java.io.InputStream;

import app.matrix.ExpressionList;

public class MixedFractionResult extends BaseResult {

    public InputStream inputStream;
    protected FileDescriptor fileDescriptor;
    protected Runnable runnable;
    public Class type;
    private final ExpressionList wholeTokens;
    private final ExpressionList fractionTokens;

    /**
     * The constructor is package-private, so only classes in app.model can build this result.
     */
    MixedFractionResult(ExpressionList whole, ExpressionList fraction) {
        this.wholeTokens = whole;
        this.fractionTokens = fraction;
    }

    private NoSuchFieldError getFieldError() {
        return null;
    }

    protected Number getWhole() {
        return null;
    }

    @Override
    public String getDisplayName(Context context) {
        String displayName = "output_format_mixed_fraction";
        // A null context falls back to the resource key name instead of the localized string.
        if (context != null) {
            displayName = context.getString(R.string.output_format_mixed_fraction);
        }
        return displayName;
    }

    @Override
    public ExpressionList getInput() {
        return wholeTokens;
    }

    @Override
    public ExpressionList getTokens() {
        return fractionTokens;
    }
}
