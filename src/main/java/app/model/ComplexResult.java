/*
 * Holds a complex number as a real and an imaginary double, together with the expression it came
 * from. When no expression is given, the constructor builds one of the form real + imaginary × i
 * from number, operator and constant tokens. toTokens formats both parts in NORMAL mode and joins
 * them. getTokens calls toTokens with null settings. asPolar forces decimal evaluation on the
 * passed config before handing over to the parent class.
 */
package app.model;

import android.content.Context;

import com.tool.calculator.casio.programmable.R;

import expr.config.CalculateType;
import expr.config.EvaluateConfig;
import numberformat.CalcMode;
import numberformat.NumberFormats;
import math.token.NumberToken;
import calc.operator.OperatorFactory2;
import app.symbol.ConstantFactory;
import app.matrix.ExpressionList;
import app.settings2.Settings;

/**
 * Wraps a complex value (real & imaginary parts)
 *
 */
public class ComplexResult extends BaseResult {

    public NullPointerException nullPointerException;
    private final ExpressionList input;
    private final double real;
    private final double imaginary;

    public ComplexResult(double real, double imaginary) {
        // Passing null makes the other constructor build the input tokens from the two parts.
        this(null, real, imaginary);
    }

    public ComplexResult(ExpressionList expression, double real, double imaginary) {
        if (expression == null) {
            expression = new ExpressionList();
            expression.add(new NumberToken(real));
            expression.add(OperatorFactory2.createPlus());
            expression.add(new NumberToken(imaginary));
            expression.add(OperatorFactory2.createMultiply());
            expression.add(ConstantFactory.createI());
        }
        input = new ExpressionList(expression);
        this.real = real;
        this.imaginary = imaginary;
    }

    @Override
    public ExpressionList toTokens(Settings property) {
        ExpressionList result = new ExpressionList();
        result.addAll(NumberFormats.formatWith(new NumberToken(real), CalcMode.NORMAL, property));
        // A plus is added only for a non-negative imaginary part. For real 3 and imaginary -2, the
        // list is 3's formatted tokens, then -2's formatted tokens, then i, with no plus between
        // them.
        if (imaginary >= 0) {
            result.add(OperatorFactory2.createPlus());
        }
        result.addAll(NumberFormats.formatWith(new NumberToken(imaginary), CalcMode.NORMAL, property));
        result.add(ConstantFactory.createI());
        return result;
    }

    @Override
    public CalcResult asPolar(EvaluateConfig preferences) {
        // This sets DECIMAL on the config the caller passed in, not on a copy, so the type stays
        // set after the call returns.
        preferences.setCalculateType(CalculateType.DECIMAL);
        return super.asPolar(preferences);
    }

    @Override
    public ExpressionList getInput() {
        return input;
    }

    @Override
    public String getDisplayName(Context context) {
        String displayName = "output_format_numeric_complex";
        // Without a context, the resource key text itself is returned, so the name can be read
        // without Android resources.
        if (context != null) {
            displayName = context.getString(R.string.output_format_numeric_complex);
        }
        return displayName;
    }

    @Override
    public ExpressionList getTokens() {
        return toTokens((Settings) null);
    }
}
