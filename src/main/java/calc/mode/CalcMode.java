/*
 * Enumerates the seven fixed calculator modes, each holding string resource ids for a title, a
 * description and, for some, an extra resource. The CalcType methods resolve those ids through a
 * Context and use the constant's name as the key that ModeRegistry.findByName matches.
 */
package calc.mode;

import android.content.Context;

import com.tool.calculator.casio.programmable.R;

public enum CalcMode implements CalcType {
    COMPUTE(
            R.string.mode_math_title,
            R.string.desc_compute_mode
    ),
    COMPLEX(
            R.string.mode_complex_title,
            R.string.desc_complex_mode,
            R.string._544632677977807669883278857766698283
    ),
    STAT(
            R.string.mode_statistical_title,
            R.string.desc_stat_mode,
            R.string.title_formula_category_8
    ),
    BASE_N(
            R.string.mode_base_n_title,
            R.string.desc_base_n_mode
    ),
    TABLE(
            R.string.mode_table_title,
            R.string.desc_table_mode
    ),
    MATRIX(
            R.string.mode_matrix_title,
            R.string.desc_matrix_mode,
            R.string.title_formula_category_7
    ),
    VECTOR(
            R.string.mode_vector_title,
            R.string.desc_vector_mode
    );

    private final int titleRes;
    private final int descriptionRes;
    /**
     * Left at 0 by the two-argument constructor, so COMPUTE, BASE_N, TABLE and VECTOR report 0
     * from getExtraRes. It cannot be final because only the three-argument constructor assigns it.
     */
    private int extraRes;

    CalcMode(int titleRes, int descriptionRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }

    CalcMode(int titleRes, int descriptionRes, int extraRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.extraRes = extraRes;
    }

    public String getTitle(Context context) {
        return context.getString(titleRes);
    }

    public int getExtraRes() {
        return extraRes;
    }

    public String getDescriptionText(Context context) {
        return context.getString(descriptionRes);
    }

    /**
     * Resolves the same titleRes as getTitle, so both return identical text.
     */
    public String getLocalizedTitle(Context context) {
        return context.getString(titleRes);
    }

    /**
     * The key is the constant name, e.g. "MATRIX", so renaming a constant changes the key that
     * lookups must use.
     */
    @Override
    public String getKey() {
        return name();
    }

    @Override
    public CharSequence getDescription(Context context) {
        return getDescriptionText(context);
    }

    @Override
    public CharSequence getTitleText(Context context) {
        return getTitle(context);
    }
}
