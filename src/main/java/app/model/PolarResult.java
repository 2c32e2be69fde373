/*
 * Holds a value in polar form as radius and angle token lists, plus the entered expression.
 * toTokens writes the radius, the polar operator and the angle, bracketing the angle when needed.
 * asPolar returns this object. asNumeric and asSymbolic call the parent's asPolar on
 * EvaluateConfig.copyOf(config), with the type set to DECIMAL or SYMBOLIC rather than on config
 * itself, so switching between exact and decimal stays in polar form.
 */
package app.model;

import android.content.Context;

import com.tool.calculator.casio.programmable.R;

import expr.config.CalculateType;
import expr.config.EvaluateConfig;
import app.calc.engine.rules.ExpressionTreeBuilder;
import renlatia.expr.brackets.Brackets;
import calc.operator.OperatorFactory2;
import calc.operator.InfixOperatorToken;
import app.matrix.ExpressionList;
import app.settings2.Settings;

public class PolarResult extends BaseResult {

    private final ExpressionList radiusResult;
    private final ExpressionList angleResult;
    private final ExpressionList input;

    public PolarResult(ExpressionList input, ExpressionList radius, ExpressionList angle) {
        this.input = new ExpressionList(input);
        this.radiusResult = new ExpressionList(radius);
        this.angleResult = new ExpressionList(angle);
    }

    public ExpressionList getRadiusResult() {
        return radiusResult;
    }

    @Override
    public ExpressionList toTokens(Settings property) {
        ExpressionList result = new ExpressionList();
        result.addAll(formatTokens(radiusResult, property));
        InfixOperatorToken iOperator = OperatorFactory2.createPolar();
        result.add(iOperator);
        try {
            // bracket the angle when it binds no tighter than the polar operator
            if (ExpressionTreeBuilder.build(angleResult).getValue().getPrecedence() <= iOperator.getPrecedence()) {
                // The angle tokens are built into a tree, and getValue gives its root token. If
                // the root's precedence were 2 and the polar operator's 3, brackets are added.
                // Equal values also get brackets, since the test is <=.
                result.add(Brackets.open());
                result.addAll(formatTokens(angleResult, property));
                result.add(Brackets.close());
            } else {
                result.addAll(formatTokens(angleResult, property));
            }
        } catch (Exception e) {
            // Any failure while building the tree falls back to the angle without brackets, so an
            // angle that cannot be parsed is still shown.
            result.addAll(formatTokens(angleResult, property));
        }

        return result;
    }

    @Override
    public CalcResult asPolar(EvaluateConfig preferences) {
        return this;
    }

    /** The polar form with a decimal radius (S⇔D keeps the form). */
    @Override
    public CalcResult asNumeric(EvaluateConfig config) {
        // This goes to super.asPolar, not this.asPolar, which would only return this object.
        return super.asPolar(EvaluateConfig.copyOf(config).setCalculateType(CalculateType.DECIMAL));
    }

    /** The polar form with an exact radius. */
    @Override
    public CalcResult asSymbolic(EvaluateConfig config) {
        return super.asPolar(EvaluateConfig.copyOf(config).setCalculateType(CalculateType.SYMBOLIC));
    }

    @Override
    public String getDisplayName(Context context) {
        String displayName = "output_format_polar";
        if (context != null) {
            displayName = context.getString(R.string.output_format_polar);
        }
        return displayName;
    }

    public ExpressionList getAngleResult() {
        return angleResult;
    }

    @Override
    public ExpressionList getInput() {
        return input;
    }

    @Override
    public ExpressionList getTokens() {
        return toTokens((Settings) null);
    }

    @Override
    public String toString() {
        return "PolarResult{" +
                "radiusResult=" + radiusResult +
                ", angleResult=" + angleResult +
                ", input=" + input +
                '}';
    }
}
