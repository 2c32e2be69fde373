/*
 * Holds an angle split into whole degrees, whole minutes and fractional seconds, along with the
 * expression it came from. getTokens rebuilds the display list on each call. toTokens and toString
 * both go through getTokens, so settings passed to toTokens have no effect on the output.
 */
package app.model;

import android.content.Context;

import com.tool.calculator.casio.programmable.R;

import java.io.FilterOutputStream;
import java.io.FilterWriter;
import java.io.ObjectOutputStream;

import numberformat.NumberFormats;
import calc.token.StringToken;
import calc.token.TokenFactory;
import math.token.NumberToken;
import app.matrix.ExpressionList;
import app.settings2.Settings;

public class DmsResult extends BaseResult {

    protected FilterOutputStream outputStream;
    private NumberFormatException formatException;
    private final ExpressionList inputTokens;
    private final long degrees;
    private final long minutes;
    private final double seconds;

    public DmsResult(ExpressionList enteredExpression, long degrees, long minutes, double seconds) {
        this.inputTokens = new ExpressionList(enteredExpression);
        this.degrees = degrees;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    private FilterWriter getWriter() {
        return null;
    }

    private ObjectOutputStream getObjectStream() {
        return null;
    }

    private Double getDoubleValue() {
        return null;
    }

    @Override
    public ExpressionList toTokens(Settings property) {
        return getTokens();
    }

    protected IllegalAccessError getAccessError() {
        return null;
    }

    @Override
    public String getDisplayName(Context context) {
        String displayName = "output_format_dms";
        // A null context falls back to the resource key name instead of the localized string.
        if (context != null) {
            displayName = context.getString(R.string.output_format_dms);
        }
        return displayName;
    }

    @Override
    public ExpressionList getInput() {
        return inputTokens;
    }

    @Override
    public ExpressionList getTokens() {
        NumberToken degreesToken = new NumberToken(degrees);
        NumberToken minutesToken = new NumberToken(minutes);
        // Seconds pass through NumberFormats.toFixed with 2 as the digit argument and become a
        // string token, while degrees and minutes stay number tokens.
        StringToken secondsToken = new StringToken(NumberFormats.toFixed(seconds, 2));

        // The order is fixed: for degrees 12 and minutes 30, the list is 12, degree token, 30,
        // minute token, the seconds string, second token.
        ExpressionList expression = new ExpressionList();
        expression.add(degreesToken);
        expression.add(TokenFactory.createDegree());
        expression.add(minutesToken);
        expression.add(TokenFactory.createMinute());
        expression.add(secondsToken);
        expression.add(TokenFactory.createSecond());
        return expression;
    }

    @Override
    public String toString() {
        return getTokens().toString();
    }
}
