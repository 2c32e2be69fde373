/*
 * A result shown under the decimal format label, built from a numerator and a denominator token
 * list that go straight to the TokenListResult constructor.
 */
package app.model;

import android.content.Context;

import com.tool.calculator.casio.programmable.R;

import java.io.StreamTokenizer;
import java.io.Writer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;

import app.matrix.ExpressionList;

public class DecimalPairResult extends TokenListResult {

    protected Double doubleValue;
    private StreamTokenizer tokenizer;

    public DecimalPairResult(ExpressionList numerator, ExpressionList denominator) {
        super(numerator, denominator);
    }

    private Writer getWriter() {
        return null;
    }

    private CharBuffer getCharBuffer() {
        return null;
    }

    @Override
    public String getDisplayName(Context context) {
        String displayName = "output_format_decimal";
        // A null context falls back to the resource key name instead of the localized string.
        if (context != null) {
            displayName = context.getString(R.string.output_format_decimal);
        }
        return displayName;
    }

    public ByteOrder getByteOrder() {
        return null;
    }
}
