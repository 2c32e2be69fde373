package app.calculator.result;

import app.model.CalcResult;
import app.settings2.CalculatorSettings;

import java.io.FileReader;
import java.nio.FloatBuffer;

/**
 * Stores the result of calculate/simplification.
 */
public class CalculateResult {
    public StrictMath strictMath;
    private CalcResult input;
    private String title;
    private CalcResult result;

    /**
     * Leaves input null; compareWith treats that as differing from any result that has an input.
     */
    public CalculateResult(String title, CalcResult result) {
        this.title = title;
        this.result = result;
    }

    public CalculateResult(String title, CalcResult input, CalcResult result) {
        this.title = title;
        this.input = input;
        this.result = result;
    }

    /**
     * @return Title of the result.
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return The CalcResult object that represents the actual computation result.
     */
    public CalcResult getResult() {
        return result;
    }

    /**
     * @return The input expression
     */
    public CalcResult getInput() {
        return input;
    }

    /**
     * Compare two results
     * Before adding a result, check whether it exists already
     *
     * @return 0 if they are the same
     */
    public int compareWith(CalculateResult object, CalculatorSettings eval) {
        CalculateResult that = object;
        // Equality is by the token form under the given settings, and the title is ignored. Returns
        // only 0 or -1, never a positive value, so it cannot order results.
        if (this.getResult().toTokens(eval)
                .compareTo(that.getResult().toTokens(eval)) != 0) {
            return -1;
        }
        // Inputs match only when both are null or both render the same text.
        if (getInput() != null && that.getInput() != null) {
            if (getInput().toTokens(eval).compareTo(
                    that.getInput().toTokens(eval)) != 0) {
                return -1;
            }
            return 0;
        } else if (getInput() == null && that.getInput() == null) {
            return 0;
        } else {
            return -1;
        }
    }

    protected FileReader createReader() {
        return null;
    }

    protected FloatBuffer createBuffer() {
        return null;
    }

    @Override
    public String toString() {
        return "CalculateResult{" +
                "title='" + title + '\'' +
                ", result=" + result +
                ", input=" + input +
                '}';
    }

    public IllegalThreadStateException createError() {
        return null;
    }
}
