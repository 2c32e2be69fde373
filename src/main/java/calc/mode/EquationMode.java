/*
 * Shared base for the equation-solving modes: it stores an optional extra resource id and renders
 * a coefficient template as the mode's title. getTitleText branches on the concrete subclass,
 * building a polynomial or inequality template from getDegree and getOperator, or a linear-system
 * template from getEquationCount. Any other subclass gets an empty title.
 */
package calc.mode;

import android.content.Context;
import android.text.SpannableStringBuilder;

import app.helpers.HtmlUtil;

abstract class EquationMode implements Equation {
    private int extraRes = 0;

    public EquationMode() {
    }

    public EquationMode(int extraRes) {
        this.extraRes = extraRes;
    }

    @Override
    public int getExtraRes() {
        return extraRes;
    }

    public IllegalAccessError placeholderIllegalAccess() {
        return null;
    }

    @Override
    public CharSequence getTitleText(Context context) {
        // The seven coefficient letters and seven unknowns bound the template: the polynomial
        // branch reads degree + 1 letters and the system branch equationCount + 1, so both values
        // must stay at most 6.
        String[] variables = new String[]{
                "a", "b", "c", "d", "e", "f", "g"
        };
        String[] unknown = new String[]{
                "x", "y", "z", "t", "u", "v", "w"
        };
        int i = 0;
        if (this instanceof SolveInequalityMode || this instanceof SolvePolynomialMode) {
            SpannableStringBuilder equation = new SpannableStringBuilder();
            int degree = getDegree();
            // Emits one term per power from degree down to 0. For degree 2 this gives a·x², b·x
            // and c joined by " + ", and the operator then makes "ax² + bx + c = 0" for a
            // polynomial, or "ax² + bx + c ≤ 0" for "<=".
            while (degree >= 0) {
                StringBuilder builder = new StringBuilder();
                builder.append(variables[i++]);
                if (degree >= 1) {
                    builder.append("<b>").append(unknown[0]).append("</b>");
                }
                if (degree >= 2) {
                    builder.append(String.format("<sup><small>%s</small></sup>", String.valueOf(degree)));
                }
                equation.append(HtmlUtil.fromHtml(builder.toString()));
                if (degree != 0) {
                    equation.append(" + ");
                }
                degree--;
            }

            String operator = getOperator();

            equation.append(" ");
            switch (operator) {
                case "<=":
                    equation.append("\u2264");
                    break;
                case ">=":
                    equation.append("\u2265");
                    break;
                default:
                    equation.append(operator);
            }
            equation.append(" 0");
            return equation;
        } else if (this instanceof SolveSystemMode) {
            SolveSystemMode solveEquationMode = (SolveSystemMode) this;
            int equationCount = solveEquationMode.getEquationCount();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Loops i from 0 to equationCount inclusive, so the last letter is the constant. With
            // 2 equations it builds a_n x + b_n y = c_n, putting " + " between unknown terms and "
            // = " before the constant.
            while (i <= equationCount) {
                builder.append(variables[i]);
                builder.append(HtmlUtil.fromHtml("<sub><small>n</small></sub>"));
                if (i != equationCount) {
                    builder.append(HtmlUtil.fromHtml("<b>" + unknown[i] + "</b>"));
                }
                if (i < equationCount - 1) {
                    builder.append(" + ");
                } else if (i == equationCount - 1) {
                    builder.append(" = ");
                }
                i++;
            }
            return builder;
        }
        return "";
    }
}
