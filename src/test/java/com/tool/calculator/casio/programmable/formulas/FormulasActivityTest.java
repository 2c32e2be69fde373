package com.tool.calculator.casio.programmable.formulas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.document.DocumentActivity;
import com.tool.calculator.casio.programmable.main.CalculatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.document.SearchItem;

/**
 * The formulas, opened from the calculator's toolbar: search, open, favourite.
 */
@RunWith(RobolectricTestRunner.class)
public class FormulasActivityTest {

    private static List<String> rows(ListView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.add((String) list.getAdapter().getItem(i));
        }
        return shown;
    }

    private static FormulasActivity open() {
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        calculator.findViewById(R.id.btn_math_formulas).performClick();
        Intent intent = shadowOf(calculator).getNextStartedActivity();
        return Robolectric.buildActivity(FormulasActivity.class, intent).setup().get();
    }

    @Test
    public void searchAreaOpenOneAndMarkItFavourite() {
        FormulasActivity activity = open();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        EditText search = (EditText) root.getChildAt(0);
        ListView list = (ListView) root.getChildAt(1);
        assertEquals(0, list.getAdapter().getCount());

        search.setText("area");
        List<String> found = rows(list);
        int circle = found.indexOf(activity.getString(R.string.formula_area_circle) + " " + activity.getString(R.string.formula_area_circle_text));

        list.performItemClick(list, circle, circle);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(DocumentActivity.class.getName(), open.getComponent().getClassName());
        SearchItem document = (SearchItem) open.getSerializableExtra(DocumentActivity.EXTRA_DOCUMENT);
        assertEquals("help/formula_area_circle.xml", document.getFileName());

        list.getOnItemLongClickListener().onItemLongClick(list, null, circle, circle);
        search.setText("");
        assertEquals(found.subList(circle, circle + 1), rows(list));
    }

    @Test
    public void aGroupListsItsFormulas() {
        FormulasActivity activity = open();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(1);
        ((EditText) root.getChildAt(0)).setText("volume");
        int group = rows(list).indexOf(activity.getString(R.string.formula_group_volume));

        list.performItemClick(list, group, group);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Arrays.asList(
                activity.getString(R.string.formula_volume_sphere) + " " + activity.getString(R.string.formula_volume_sphere_text),
                activity.getString(R.string.formula_volume_cylinder) + " " + activity.getString(R.string.formula_volume_cylinder_text)),
                rows(list));
    }
}
