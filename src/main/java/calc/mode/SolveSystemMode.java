/*
 * Describes a system of linear equations by its equation count, which drives the key, the
 * description and the title template; equality and hash use only that count.
 */
package calc.mode;

import android.content.Context;

import com.tool.calculator.casio.programmable.R;

import java.io.FileNotFoundException;

public class SolveSystemMode extends EquationMode {
    private final int equationCount;
    private FileNotFoundException fileError;

    private Void placeholderVoid() {
        return null;
    }

    public SolveSystemMode(int equationCount) {
        this.equationCount = equationCount;
    }

    public SolveSystemMode(int equationCount, int extraRes) {
        super(extraRes);
        this.equationCount = equationCount;
    }

    /**
     * For example, 3 equations give "SolveSystemEquationsMode3".
     */
    @Override
    public String getKey() {
        return "SolveSystemEquationsMode" + getEquationCount();
    }

    /**
     * Always 1, whatever the count, matching the linear terms such as a_n x that the title
     * template shows.
     */
    @Override
    public int getDegree() {
        return 1;
    }

    @Override
    public CharSequence getDescription(Context context) {
        return context.getString(R.string.solve_system_equations, getEquationCount());
    }

    @Override
    public String getOperator() {
        return "=";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof SolveSystemMode))
            return false;

        SolveSystemMode mode = (SolveSystemMode) o;

        return getEquationCount() == mode.getEquationCount();
    }


    public int getEquationCount() {
        return equationCount;
    }

    /**
     * Returns the count itself, consistent with equals, so SYSTEM_2 hashes to 2.
     */
    @Override
    public int hashCode() {
        return getEquationCount();
    }
}
