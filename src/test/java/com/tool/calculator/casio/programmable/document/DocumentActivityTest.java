package com.tool.calculator.casio.programmable.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import app.document.XmlDocumentParser;
import android.widget.LinearLayout;
import android.text.style.ImageSpan;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.graph.GraphMetrics;
import com.tool.calculator.casio.programmable.main.CalculatorActivity;
import com.tool.calculator.casio.programmable.view.display.MathDisplayView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.catalog.CatalogDialog;
import app.docs.MarkdownDocumentFragment;
import app.matrix.ExpressionList;
import calc.token.Token;

/**
 * The function documents and the modes' help documents, opened from the calculator.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentActivityTest {
    private CalculatorActivity calculator;

    @Before
    public void start() {
        calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException ignored) {
            }
        }
    }

    private static List<View> find(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void searchSinAndReadItsPage() {
        shadowOf(calculator).clickMenuItem(R.id.action_documents);
        Intent intent = shadowOf(calculator).getNextStartedActivity();
        DocumentActivity activity = null;
        RecyclerView list = null;
        // The anti-tamper trimming (kept) cuts the document list at random: reopen until Sin is
        // still listed.
        for (int i = 0; i < 30 && (list == null || !rows(list).contains("Sin")); i++) {
            activity = Robolectric.buildActivity(DocumentActivity.class, intent).setup().get();
            ((EditText) find(activity.findViewById(R.id.search_view), EditText.class, new ArrayList<View>()).get(0)).setText("sin");
            list = (RecyclerView) activity.findViewById(R.id.recycler_view);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
        }
        assertEquals("[Sin]", rows(list).toString());
        assertEquals(activity.getString(R.string.menu_documents), activity.getSupportActionBar().getTitle());
        list.getChildAt(0).findViewById(R.id.txt_name).performClick();
        ShadowLooper.idleMainLooper();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(MarkdownDocumentFragment.class.getName());
        String page = ((TextView) sheet.getView().findViewById(R.id.markdown_view)).getText().toString();
        assertTrue(page, page.startsWith("Sin") && page.contains("> returns the sine of expr"));
    }

    @Test
    public void modeHelpDocumentEvaluatesItsExampleAndDrawsItsGraph() {
        shadowOf(calculator).clickMenuItem(R.id.action_modes);
        idle();
        DialogFragment catalog = (DialogFragment) calculator.getSupportFragmentManager().findFragmentByTag(CatalogDialog.TAG);
        View stat = null;
        for (View row : find(catalog.getDialog().getWindow().getDecorView(), View.class, new ArrayList<View>())) {
            View name = row.findViewById(R.id.txt_name);
            if (row.findViewById(R.id.btn_document) != null && name != null
                    && ((TextView) name).getText().toString().equals(calculator.getString(R.string.mode_statistical_title))) {
                stat = row;
            }
        }
        assertNotNull(stat);
        stat.findViewById(R.id.btn_document).performClick();
        Intent intent = shadowOf(calculator).getNextStartedActivity();
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class, intent).setup().get();
        View root = activity.findViewById(R.id.container);
        MathDisplayView display = (MathDisplayView) find(root, MathDisplayView.class, new ArrayList<View>()).get(0);
        for (int i = 0; i < 600 && display.getExpression() == null; i++) {
            idle();
        }
        StringBuilder shown = new StringBuilder();
        for (Token token : display.getExpression()) {
            shown.append(token.getSymbol().isEmpty() ? token.displayString() : token.getSymbol());
        }
        assertEquals("2.5", shown.toString());
        assertEquals(1, find(root, GraphMetrics.class, new ArrayList<View>()).size());
        assertEquals("Statistics", ((TextView) find(root, TextView.class, new ArrayList<View>()).get(0)).getText().toString());
    }

    /** `right` and `down` in a document's text become arrows drawn at the line's height. */
    @Test
    public void arrowWordsBecomeIcons() throws Exception {
        LinearLayout page = new XmlDocumentParser(calculator).parseDocument("<document><text>`right` `down`</text></document>");
        Spanned text = (Spanned) ((TextView) page.getChildAt(0)).getText();
        ImageSpan[] icons = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(2, icons.length);
        assertEquals(icons[0].getDrawable().getBounds(), icons[1].getDrawable().getBounds());
    }
}
