package app.model;

import java.util.ArrayList;

import app.formula.MathEvaluator;
import expr.config.EvaluateConfig;

/**
 * Lists the other forms of a result (fraction, mixed fraction, decimal, exact, polar, matrix),
 * each once and without the result itself.
 */
public class ResultLoader {

    public ArrayList<CalcResult> loadResults(CalcResult result, EvaluateConfig config) {
        ArrayList<CalcResult> results = new ArrayList<>();
        if (!(result instanceof BaseResult)) {
            return results;
        }
        BaseResult base = (BaseResult) result;
        for (int i = 0; i < 6; i++) {
            CalcResult other;
            try {
                EvaluateConfig copy = EvaluateConfig.copyOf(config);
                switch (i) {
                    case 0:
                        other = base.asFraction(copy);
                        break;
                    case 1:
                        other = base.asMixed(copy);
                        break;
                    case 2:
                        other = base.asNumeric(copy);
                        break;
                    case 3:
                        other = base.asSymbolic(copy);
                        break;
                    case 4:
                        other = base.asPolar(copy);
                        break;
                    default:
                        other = base.asMatrix(copy);
                        break;
                }
                // a form that reads as the result itself (the symbolic form of a fraction) is it
                if (other != null && MathEvaluator.toText(other.getTokens()).equals(MathEvaluator.toText(result.getTokens()))) {
                    other = null;
                }
            } catch (Exception e) {
                // A form that cannot be computed is left out.
                other = null;
            }
            if (other != null && !other.equals(result) && !results.contains(other)) {
                results.add(other);
            }
        }
        return results;
    }
}
