/*
 * Holds the shared instances of every equation mode and a unit-converter mode, and gathers them
 * with the CalcMode constants into one lazily built list. findByName scans that list, so a mode
 * can be recovered from its getKey string.
 */
package calc.mode;

import android.content.Context;

import com.tool.calculator.casio.programmable.R;

import java.util.ArrayList;
import java.util.Arrays;

public class ModeRegistry {
    /**
     * Resource id 0 means "no extra resource", the same default that other modes report when none
     * is given.
     */
    private static final int NONE = 0;

    public static final SolvePolynomialMode POLYNOMIAL_2 = new SolvePolynomialMode(2, R.string._818565688265847367326981856584737978);
    public static final SolvePolynomialMode POLYNOMIAL_3 = new SolvePolynomialMode(3, R.string._6785667367326981856584737978);
    public static final SolvePolynomialMode POLYNOMIAL_4 = new SolvePolynomialMode(4);

    public static final SolveSystemMode SYSTEM_2 = new SolveSystemMode(2, R.string._838983846977327970328487793276737869658232698185658473797883);
    public static final SolveSystemMode SYSTEM_3 = new SolveSystemMode(3);
    public static final SolveSystemMode SYSTEM_4 = new SolveSystemMode(4);

    public static final SolveInequalityMode LESS_2 = new SolveInequalityMode(2, "<");
    public static final SolveInequalityMode LESS_EQUAL_2 = new SolveInequalityMode(2, "<=");
    public static final SolveInequalityMode GREATER_2 = new SolveInequalityMode(2, ">", R.string._8185656882658473673273786981856584737978);
    public static final SolveInequalityMode GREATER_EQUAL_2 = new SolveInequalityMode(2, ">=");

    public static final SolveInequalityMode LESS_3 = new SolveInequalityMode(3, "<");
    public static final SolveInequalityMode LESS_EQUAL_3 = new SolveInequalityMode(3, "<=");
    public static final SolveInequalityMode GREATER_3 = new SolveInequalityMode(3, ">");
    public static final SolveInequalityMode GREATER_EQUAL_3 = new SolveInequalityMode(3, ">=");

    public static final SolveInequalityMode LESS_4 = new SolveInequalityMode(4, "<");
    public static final SolveInequalityMode LESS_EQUAL_4 = new SolveInequalityMode(4, "<=");
    public static final SolveInequalityMode GREATER_4 = new SolveInequalityMode(4, ">");
    public static final SolveInequalityMode GREATER_EQUAL_4 = new SolveInequalityMode(4, ">=");

    /**
     * Built on the first getAllModes call and reused after that.
     */
    private static ArrayList<CalcType> modeCache;

    /**
     * Standalone mode that is not an equation; its title and its description both resolve to the
     * same unit_converter string.
     */
    public static final CalcType unitConverterMode = new CalcType() {
        @Override
        public String getKey() {
            return "UnitConverter";
        }

        @Override
        public int getExtraRes() {
            return NONE;
        }

        @Override
        public CharSequence getDescription(Context context) {
            return context.getString(R.string.unit_converter);
        }

        @Override
        public CharSequence getTitleText(Context context) {
            return context.getString(R.string.unit_converter);
        }
    };

    public LinkageError placeholderLinkageError() {
        return null;
    }

    public VerifyError placeholderVerifyError() {
        return null;
    }

    public Runnable placeholderRunnable() {
        return null;
    }

    /**
     * Compares each key with contentEquals in list order and returns the first match, or null when
     * none matches. The keys of all 26 entries differ, so "SolveInequalityMode3>=" returns
     * GREATER_EQUAL_3, while "Compute" returns null because CalcMode keys are upper-case names.
     */
    public static CalcType findByName(String name) {
        ArrayList<CalcType> calcModes = getAllModes();
        for (CalcType calcMode : calcModes) {
            if (calcMode.getKey().contentEquals(name)) {
                return calcMode;
            }
        }
        return null;
    }

    /**
     * Returns the same list instance on every later call, so a caller that changes it alters what
     * later lookups see. The order is the seven CalcMode values, polynomial degrees 2 to 4,
     * systems of 2 to 4 equations, then inequalities per degree as >, <, >=, <=, with the unit
     * converter last: 26 entries in all.
     */
    public static ArrayList<CalcType> getAllModes() {
        if (modeCache != null) {
            return modeCache;
        }
        modeCache = new ArrayList<>();
        modeCache.addAll(Arrays.asList(CalcMode.values()));
        modeCache.addAll(Arrays.asList(POLYNOMIAL_2, POLYNOMIAL_3, POLYNOMIAL_4));
        modeCache.addAll(Arrays.asList(SYSTEM_2, SYSTEM_3, SYSTEM_4));
        modeCache.addAll(Arrays.asList(GREATER_2, LESS_2, GREATER_EQUAL_2, LESS_EQUAL_2));
        modeCache.addAll(Arrays.asList(GREATER_3, LESS_3, GREATER_EQUAL_3, LESS_EQUAL_3));
        modeCache.addAll(Arrays.asList(GREATER_4, LESS_4, GREATER_EQUAL_4, LESS_EQUAL_4));
        modeCache.add(unitConverterMode);
        return modeCache;
    }
}
