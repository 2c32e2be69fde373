package com.tool.calculator.casio.programmable.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.soltavik.common.purchase.FeatureCheck;
import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.main.CalculatorActivity;
import com.tool.calculator.casio.programmable.premium.PremiumActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.graph.GraphDocumentReader;
import app.graph.GraphListFragment;
import app.graph.adapter.FunctionAdapter;
import graph.function.CartesianFunction;
import graph.function.Plottable;

/**
 * The graph screens as the calculator opens them (options menu, Graph): the function list editor
 * (Edit functions) and the graph with its menu and touch gestures. Reloading a document into the
 * graph goes through the anti-tamper trimming (kept), which empties it; the tests hand the
 * functions the editor made to the graph view themselves (GraphMetrics.addFunction, the loader's
 * own call).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GraphEditorActivityTest {

    @After
    public void unpaid() {
        FeatureCheck.setPremium(false);
    }

    private static GraphEditorActivity openGraph() {
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        assertTrue(shadowOf(calculator).clickMenuItem(R.id.action_graph));
        Intent intent = shadowOf(calculator).getNextStartedActivity();
        return Robolectric.buildActivity(GraphEditorActivity.class, intent).setup().get();
    }

    /**
     * Clicks the item of the graph's options menu (check marks flip as on a device).
     */
    private static void menu(Activity graph, int id) {
        assertTrue(shadowOf(graph).getOptionsMenu().performIdentifierAction(id, 0));
        ShadowLooper.idleMainLooper();
    }

    private static GraphMetrics view(Activity graph) {
        return (GraphMetrics) graph.findViewById(R.id.graph_view);
    }

    private static ShadowActivity.IntentForResult editRequest;
    private static Plottable plotted;

    private static GraphEditorActivity openEditor(GraphEditorActivity graph) {
        assertTrue(shadowOf(graph).clickMenuItem(R.id.action_edit));
        editRequest = shadowOf(graph).getNextStartedActivityForResult();
        return Robolectric.buildActivity(GraphEditorActivity.class, editRequest.intent).setup().get();
    }

    /**
     * Leaves the editor (it saves its document) and hands its result to the graph, which reloads.
     */
    private static void closeEditor(GraphEditorActivity editor, GraphEditorActivity graph) {
        editor.finish();
        ReflectionHelpers.callInstanceMethod(Activity.class, graph, "onActivityResult",
                ClassParameter.from(int.class, editRequest.requestCode),
                ClassParameter.from(int.class, shadowOf(editor).getResultCode()),
                ClassParameter.from(Intent.class, shadowOf(editor).getResultIntent()));
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView list(Activity editor) {
        return (RecyclerView) editor.findViewById(R.id.recycler_view);
    }

    private static EditText field(Activity editor, int row, int id) {
        ShadowLooper.idleMainLooper();
        return (EditText) list(editor).findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /**
     * Add, then the kind (0 Cartesian, 1 polar, 2 parametric, 3 implicit) in the dialog; the texts
     * go into the new row's fields.
     */
    private static void add(Activity editor, int kind, String... texts) {
        editor.findViewById(R.id.btn_add).performClick();
        ShadowLooper.idleMainLooper();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getChildAt(kind), kind, kind);
        ShadowLooper.idleMainLooper();
        int row = items(editor).size() - 1;
        field(editor, row, R.id.graph_function_input1).setText(texts[0]);
        if (texts.length > 1) {
            field(editor, row, R.id.graph_function_input2).setText(texts[1]);
        }
    }

    private static List<Plottable> items(Activity editor) {
        return ((FunctionAdapter) list(editor).getAdapter()).getItems();
    }

    /**
     * Opens the graph from the calculator, makes the plottables in its editor and hands them to
     * the graph view, in a window of -5..5 on both axes.
     */
    private static GraphEditorActivity plot(int kind, String... texts) {
        GraphEditorActivity graph = openGraph();
        GraphEditorActivity editor = openEditor(graph);
        add(editor, kind, texts);
        plotted = items(editor).get(0);
        closeEditor(editor, graph);
        GraphMetrics view = view(graph);
        assertTrue(plotted.getColor2() != 0);
        view.addFunction(plotted);
        view.setWindow(-5, -5, 5, 5, 1, 1);
        return graph;
    }

    /**
     * Whether the graph's picture shows the colour near the graph point (x, y).
     */
    private static boolean drawnAt(GraphMetrics view, Bitmap bitmap, int color, double x, double y) {
        int cx = view.toScreenX(x);
        int cy = view.toScreenY(y);
        for (int i = cx - 6; i <= cx + 6; i++) {
            for (int j = cy - 6; j <= cy + 6; j++) {
                if (i < 0 || j < 0 || i >= bitmap.getWidth() || j >= bitmap.getHeight()) {
                    continue;
                }
                int pixel = bitmap.getPixel(i, j);
                if (Math.abs(Color.red(pixel) - Color.red(color)) + Math.abs(Color.green(pixel) - Color.green(color))
                        + Math.abs(Color.blue(pixel) - Color.blue(color)) < 90) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The texts the graph draws (labels of roots, tangent and trace).
     */
    private static List<String> texts(GraphMetrics view) {
        final List<String> texts = new ArrayList<>();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                super.drawText(text, x, y, paint);
            }
        });
        return texts;
    }

    private static void touch(GraphMetrics view, int action, double x, double y) {
        float sx = (float) ((x - view.getMinX()) * view.getWidth() / (view.getMaxX() - view.getMinX()));
        float sy = (float) ((view.getMaxY() - y) * view.getHeight() / (view.getMaxY() - view.getMinY()));
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, sx, sy, 0));
    }

    @Test
    public void twoFunctionsAddedInTheEditorAreSavedToTheGraphDocument() throws Exception {
        GraphEditorActivity graph = openGraph();
        GraphEditorActivity editor = openEditor(graph);
        add(editor, 0, "x^2-1");
        add(editor, 0, "sin(x)");
        closeEditor(editor, graph);

        List<Plottable> saved = new ArrayList<>();
        new GraphDocumentReader().readFile(saved,
                GraphListFragment.resolveFile(graph, GraphListFragment.GRAPH1_FILE));
        assertEquals(2, saved.size());
        assertEquals("x^2-1", ((CartesianFunction) saved.get(0)).getExpression());
        assertEquals("sin(x)", ((CartesianFunction) saved.get(1)).getExpression());
    }

    @Test
    public void aThirdFunctionNeedsPremium() {
        GraphEditorActivity editor = openEditor(openGraph());
        add(editor, 0, "x^2-1");
        add(editor, 0, "sin(x)");
        ShadowDialog.reset();
        editor.findViewById(R.id.btn_add).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(PremiumActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        FeatureCheck.setPremium(true);
        add(editor, 0, "x");
        assertEquals(3, items(editor).size());
    }

    @Test
    public void plotsParabolaAndSine() {
        GraphEditorActivity graph = openGraph();
        GraphEditorActivity editor = openEditor(graph);
        add(editor, 0, "x^2-1");
        add(editor, 0, "sin(x)");
        List<Plottable> made = new ArrayList<>(items(editor));
        closeEditor(editor, graph);
        GraphMetrics view = view(graph);
        for (Plottable item : made) {
            view.addFunction(item);
        }
        view.setWindow(-5, -5, 5, 5, 1, 1);

        Bitmap bitmap = view.getBitmap();
        int parabola = made.get(0).getColor2();
        int sine = made.get(1).getColor2();
        assertTrue(drawnAt(view, bitmap, parabola, 2, 3));
        assertTrue(drawnAt(view, bitmap, parabola, 0, -1));
        assertFalse(drawnAt(view, bitmap, parabola, 0, 1));
        assertTrue(drawnAt(view, bitmap, sine, Math.PI / 2, 1));
        assertTrue(drawnAt(view, bitmap, sine, -Math.PI / 2, -1));
    }

    @Test
    public void dragPansAndPinchZooms() {
        GraphMetrics view = view(plot(0, "x^2-1"));
        touch(view, MotionEvent.ACTION_DOWN, 0, 0);
        touch(view, MotionEvent.ACTION_MOVE, 1, 2);
        touch(view, MotionEvent.ACTION_UP, 1, 2);
        assertEquals(-6, view.getMinX(), 1e-6);
        assertEquals(4, view.getMaxX(), 1e-6);
        assertEquals(-7, view.getMinY(), 1e-6);

        // Two fingers around the centre (-1, -2) moving twice as far apart halve the window.
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx - 100, cy, 0));
        view.dispatchTouchEvent(pinch(ids, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, 100));
        view.dispatchTouchEvent(pinch(ids, MotionEvent.ACTION_MOVE, cx, cy, 200));
        assertEquals(5, view.getMaxX() - view.getMinX(), 1e-3);
        assertEquals(-1, (view.getMaxX() + view.getMinX()) / 2, 1e-3);
        assertEquals(-2, (view.getMaxY() + view.getMinY()) / 2, 1e-3);
    }

    private static MotionEvent pinch(MotionEvent.PointerProperties[] ids, int action, float cx, float cy, float half) {
        MotionEvent.PointerCoords left = new MotionEvent.PointerCoords();
        left.x = cx - half;
        left.y = cy;
        MotionEvent.PointerCoords right = new MotionEvent.PointerCoords();
        right.x = cx + half;
        right.y = cy;
        return MotionEvent.obtain(0, 0, action, 2, ids, new MotionEvent.PointerCoords[]{left, right},
                0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void showsRootsAndIntersections() {
        GraphEditorActivity empty = openGraph();
        menu(empty, R.id.action_show_roots);
        assertEquals("No Cartesian function found", ShadowToast.getTextOfLatestToast());

        GraphEditorActivity graph = plot(0, "x^2-1");
        view(graph).addFunction(new CartesianFunction("sin(x)", Color.BLUE));
        menu(graph, R.id.action_show_roots);
        List<String> texts = texts(view(graph));
        // the labels of x^2-1's roots; y may print as -0
        assertTrue(texts.toString(), texts.contains("(-1;0)") || texts.contains("(-1;-0)"));
        assertTrue(texts.toString(), texts.contains("(1;0)") || texts.contains("(1;-0)"));

        menu(graph, R.id.action_show_roots);
        menu(graph, R.id.action_show_intersections);
        texts = texts(view(graph));
        // x^2-1 = sin(x) at x = -0.6367 (y = -0.5945) and x = 1.4096 (y = 0.9870)
        assertTrue(texts.toString(), texts.contains("(-0.637;-0.595)"));
        assertTrue(texts.toString(), texts.contains("(1.41;0.987)"));
    }

    @Test
    public void tangentAndTraceFollowTheFinger() {
        GraphEditorActivity empty = openGraph();
        assertTrue(shadowOf(empty).clickMenuItem(R.id.action_tangent));
        assertEquals("No Cartesian function found", ShadowToast.getTextOfLatestToast());

        GraphEditorActivity graph = plot(0, "x^2-1");
        GraphMetrics view = view(graph);
        assertTrue(shadowOf(graph).clickMenuItem(R.id.action_tangent));
        assertEquals("Tap a function", ShadowToast.getTextOfLatestToast());
        touch(view, MotionEvent.ACTION_DOWN, 1, 0);
        assertTrue(texts(view).toString(), texts(view).contains("f'(1.0)=2.0"));

        assertTrue(shadowOf(graph).clickMenuItem(R.id.action_tangent));
        assertTrue(shadowOf(graph).clickMenuItem(R.id.action_trace));
        touch(view, MotionEvent.ACTION_DOWN, 2, 3);
        touch(view, MotionEvent.ACTION_MOVE, 3, 0);
        assertTrue(texts(view).toString(), texts(view).contains("f(3.0)=8.0"));
        assertFalse(texts(view).toString(), texts(view).contains("f'(1.0)=2.0"));
    }

    /** Tangent on, then the function is deleted in the editor: a touch on the empty graph is ignored. */
    @Test
    public void touchWithTangentOnAfterTheFunctionIsDeleted() {
        GraphEditorActivity graph = plot(0, "x^2-1");
        GraphMetrics view = view(graph);
        assertTrue(shadowOf(graph).clickMenuItem(R.id.action_tangent));
        GraphEditorActivity editor = openEditor(graph);
        list(editor).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.graph_function_delete).performClick();
        closeEditor(editor, graph);
        touch(view, MotionEvent.ACTION_DOWN, 1, 0);
        touch(view, MotionEvent.ACTION_MOVE, 2, 3);
        assertFalse(texts(view).toString(), texts(view).contains("f'(1.0)=2.0"));
    }

    @Test
    public void plotsPolarCardioid() {
        GraphMetrics view = view(plot(1, "1+cos(t)"));
        Bitmap bitmap = view.getBitmap();
        int color = plotted.getColor2();
        // r(0) = 2, r(pi/2) = 1, r(pi) = 0; x = r cos(t) never goes below -1/4
        assertTrue(drawnAt(view, bitmap, color, 2, 0));
        assertTrue(drawnAt(view, bitmap, color, 0, 1));
        assertTrue(drawnAt(view, bitmap, color, 0, -1));
        assertFalse(drawnAt(view, bitmap, color, -1, 0));
    }

    @Test
    public void plotsParametricEllipse() {
        GraphMetrics view = view(plot(2, "3*cos(t)", "sin(t)"));
        Bitmap bitmap = view.getBitmap();
        int color = plotted.getColor2();
        assertTrue(drawnAt(view, bitmap, color, 3, 0));
        assertTrue(drawnAt(view, bitmap, color, -3, 0));
        assertTrue(drawnAt(view, bitmap, color, 0, 1));
        assertFalse(drawnAt(view, bitmap, color, 0, 3));
    }

    @Test
    public void plotsImplicitCircle() {
        GraphMetrics view = view(plot(3, "x^2+y^2=4"));
        Bitmap bitmap = view.getBitmap();
        int color = plotted.getColor2();
        assertTrue(drawnAt(view, bitmap, color, 2, 0));
        assertTrue(drawnAt(view, bitmap, color, 0, -2));
        assertTrue(drawnAt(view, bitmap, color, -Math.sqrt(2), Math.sqrt(2)));
        assertFalse(drawnAt(view, bitmap, color, 0, 0));
        assertFalse(drawnAt(view, bitmap, color, 1, 1));
    }

    @Test
    public void invalidFunctionTextShowsTheParserMessage() {
        GraphEditorActivity editor = openEditor(openGraph());
        add(editor, 0, "x^^2");
        String error = String.valueOf(field(editor, 0, R.id.graph_function_input1).getError());
        assertTrue(error, error.contains("Syntax error"));
    }

    @Test
    public void workspaceIsSavedAndLoadedBack() {
        GraphEditorActivity graph = openGraph();
        GraphEditorActivity editor = openEditor(graph);
        add(editor, 0, "x^2-1");
        closeEditor(editor, graph);
        assertTrue(GraphListFragment.resolveFile(graph, GraphListFragment.GRAPH1_FILE).exists());

        GraphEditorActivity again = openEditor(graph);
        assertEquals(1, items(again).size());
        assertEquals("x^2-1", field(again, 0, R.id.graph_function_input1).getText().toString());
    }

    @Test
    public void exportsThePictureAndSharesIt() throws Exception {
        GraphEditorActivity graph = plot(0, "x^2-1");
        menu(graph, R.id.action_export_to_image);
        File file = new File(graph.getCacheDir(), "graph.png");
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(4, in.read(head));
        }
        assertEquals("\u0089PNG", new String(head, StandardCharsets.ISO_8859_1));

        Intent chooser = shadowOf(graph).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // a content Uri that the app's FileProvider maps to the picture
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        try (Cursor cursor = graph.getContentResolver().query(shared, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(file.getName(), cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
