/*
 * Builds a new formula tree on each call, so a caller may change the returned list freely. There
 * are four top-level categories. Geometry holds an area group of five formulas and a volume group
 * of two. Algebra holds two formulas, and each of the last two categories holds one.
 */
package app.model2;

import com.tool.calculator.casio.programmable.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The formula tree that FormulaSearcher and FavoriteStore search: categories, then formulas (a
 * title and a statement). Matrix and Statistics are the groups that those calculator modes name
 * as their document (CalcType.getExtraRes).
 */
public class Formulas {

    /**
     * Each category node has a single resource, its title, so resolveText gives just the title.
     */
    public static ArrayList<MessageGroup> createDefaults() {
        return new ArrayList<>(Arrays.asList(
                new MessageGroup(new int[]{R.string.formula_category_geometry},
                        new MessageGroup(new int[]{R.string.formula_group_area},
                                formula(R.string.formula_area_circle, R.string.formula_area_circle_text),
                                formula(R.string.formula_area_triangle, R.string.formula_area_triangle_text),
                                formula(R.string.formula_area_rectangle, R.string.formula_area_rectangle_text),
                                formula(R.string.formula_area_trapezoid, R.string.formula_area_trapezoid_text),
                                formula(R.string.formula_area_sphere, R.string.formula_area_sphere_text)),
                        new MessageGroup(new int[]{R.string.formula_group_volume},
                                formula(R.string.formula_volume_sphere, R.string.formula_volume_sphere_text),
                                formula(R.string.formula_volume_cylinder, R.string.formula_volume_cylinder_text))),
                new MessageGroup(new int[]{R.string.formula_category_algebra},
                        formula(R.string.formula_quadratic, R.string.formula_quadratic_text),
                        formula(R.string.formula_binomial, R.string.formula_binomial_text)),
                new MessageGroup(new int[]{R.string.title_formula_category_7},
                        formula(R.string.formula_determinant, R.string.formula_determinant_text)),
                new MessageGroup(new int[]{R.string.title_formula_category_8},
                        formula(R.string.formula_mean, R.string.formula_mean_text))));
    }

    /**
     * A leaf holds its title before its statement. getFirstResourceId therefore returns the title,
     * and resolveText joins the two with a space.
     */
    private static MessageGroup formula(int title, int statement) {
        return new MessageGroup(new int[]{title, statement});
    }
}
