/*
 * Drives the program editor under Robolectric, reaching it the way a user does. Before each test
 * the calculator is built, its programming menu item is clicked, and the editor is started from
 * the intent that click recorded. Helpers find the last editor card in the list view, with its
 * input, Run button and result field. run() types a program, clicks Run and polls the main looper
 * until a result shows. Calling start() again after a destroy builds a new editor from the same
 * intent, which is how saving to programming.json and reloading are checked.
 */
package com.tool.calculator.casio.programmable.programming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jecelyin.editor.v2.EditorPreferences;
import com.soltavik.ide.editor.util.ThemeReader;
import com.soltavik.ide.editor.view.CodeEditor;
import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.main.CalculatorActivity;
import com.tool.calculator.casio.programmable.premium.PremiumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.nio.file.Files;
import java.util.List;

/**
 * The program editor, opened from the calculator's options menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgrammingActivityTest {
    /**
     * The intent recorded from the calculator's menu click, kept so start() can rebuild the editor
     * with the same extras after a destroy.
     */
    private Intent intent;
    /**
     * Controller of the current editor instance; tests step it through pause, stop, restart and
     * destroy to make it save and reload.
     */
    private ActivityController<ProgrammingActivity> controller;
    private ProgrammingActivity activity;

    /**
     * The editor is opened through the calculator rather than built directly, so it gets whatever
     * extras the real menu path puts on the intent.
     */
    @Before
    public void open() {
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        shadowOf(calculator).clickMenuItem(R.id.action_programming);
        // getNextStartedActivity consumes the recorded intent, so the helpers below must not read
        // it again.
        intent = shadowOf(calculator).getNextStartedActivity();
        start();
    }

    private void start() {
        // setup() runs create, start, resume and makes the activity visible, so the cards and
        // their views exist when a test begins.
        controller = Robolectric.buildActivity(ProgrammingActivity.class, intent).setup();
        activity = controller.get();
    }

    private ListEditorView editors() {
        return (ListEditorView) activity.findViewById(R.id.list_editor_view);
    }

    /**
     * The newest card is the last child: with one editor it is the only card, and after an import
     * it is the added one.
     */
    private View card() {
        return editors().getChildAt(editors().getChildCount() - 1);
    }

    private CodeEditor input() {
        return (CodeEditor) card().findViewById(R.id.edit_input);
    }

    /**
     * Runs the main looper 20 times with 25 ms pauses, about half a second, so work finished on
     * background threads, such as autocomplete filtering or theme loading, can post its results to
     * the UI.
     */
    private static void idle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException ignored) {
            }
        }
    }

    /**
     * An empty result field means the program is still running.
     */
    private String run(String program) throws InterruptedException {
        input().setText(program);
        EditText result = (EditText) card().findViewById(R.id.edit_result);
        card().findViewById(R.id.btn_run).performClick();
        // Polls at most 600 times 25 ms, about 15 s, and stops as soon as any text appears, so an
        // error message ends the wait as a value does; on timeout the empty text is returned.
        for (int i = 0; i < 600 && result.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        return result.getText().toString();
    }

    @Test
    public void functionDefinitionRuns() throws Exception {
        // A fresh start shows exactly one editor card.
        assertEquals(1, editors().getChildCount());
        // With f(x_):=x^2, f(3) is 3^2 = 9.
        assertEquals("9", run("f(x_):=x^2; f(3)"));
    }

    @Test
    public void syntaxErrorShowsParserMessage() throws Exception {
        // The closing parenthesis is missing; contains() allows text around the parser's message.
        String message = run("f(3");
        assertTrue(message, message.contains("Syntax error in line: 1 - ')' expected."));
    }

    @Test
    public void codeIsColoured() {
        // The text holds a keyword, a string, two numbers (1 and 2) and a (* *) comment.
        input().setText("If(x>1, \"big\", 2) (* note *)");
        Editable text = input().getText();
        List<String> coloured = new ArrayList<>();
        List<Integer> colours = new ArrayList<>();
        // Pairs each coloured span's text with its colour; indexOf below finds the first span with
        // exactly that text, and a token left uncoloured makes get(-1) throw.
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            coloured.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
            colours.add(span.getForegroundColor());
        }
        int keyword = colours.get(coloured.indexOf("If"));
        int string = colours.get(coloured.indexOf("\"big\""));
        int number = colours.get(coloured.indexOf("2"));
        int comment = colours.get(coloured.indexOf("(* note *)"));
        // The four kinds of token must get four distinct colours, and the number 1 inside the
        // condition must share the colour of 2.
        assertEquals(4, new java.util.HashSet<>(java.util.Arrays.asList(keyword, string, number, comment)).size());
        assertEquals(number, (int) colours.get(coloured.indexOf("1")));
    }

    @Test
    public void undoAndRedo() {
        // Clearing first gives the history a known base, so only the two appends follow it.
        input().setText("");
        input().append("1+");
        input().append("2");
        // Each append is its own undo step: one undo removes "2" and leaves "1+", and redo puts it
        // back.
        input().undo();
        assertEquals("1+", input().getText().toString());
        input().redo();
        assertEquals("1+2", input().getText().toString());
    }

    @Test
    public void editorsAreSavedAndComeBack() throws Exception {
        input().setText("Expand((a+b)^2)");
        // Destroying the editor writes its cards to programming.json in the app's files directory.
        controller.pause().stop().destroy();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "programming.json");
        assertTrue(file.exists());
        // A new instance built from the same intent reads the file back, giving one card with the
        // same text.
        start();
        assertEquals(1, editors().getChildCount());
        assertEquals("Expand((a+b)^2)", input().getText().toString());
    }

    /** A stored file that can't be read is not written over when the editor closes. */
    @Test
    public void unreadableFileIsKept() throws Exception {
        controller.pause().stop().destroy();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "programming.json");
        // A truncated JSON array cannot be parsed; after the editor opens and closes again, the
        // file's bytes must be exactly what was written.
        Files.write(file.toPath(), "{\"array\": [".getBytes());
        start();
        controller.pause().stop().destroy();
        assertEquals("{\"array\": [", new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void editorsComeBackFromAScreenOverThem() throws Exception {
        // Runs first so the card holds both the program and its result before the lifecycle
        // change.
        assertEquals("9", run("f(x_):=x^2; f(3)"));
        // Another screen covers the editor (stop), then closes (start reloads the saved editors).
        controller.pause().stop().restart().resume();
        assertEquals("f(x_):=x^2; f(3)", input().getText().toString());
        assertEquals("9", ((EditText) card().findViewById(R.id.edit_result)).getText().toString());
    }

    @Test
    public void resultOpenedInTheEditorIsAddedOnce() {
        // as the calculator's export menu opens its result in the editor
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        // Asks the editor to open with "42" as the text of a card.
        ProgrammingActivity.start("42", calculator);
        intent = shadowOf(calculator).getNextStartedActivity();
        start();
        // The text stays on the intent across restart; one child shows that the reload did not add
        // the card a second time.
        controller.pause().stop().restart().resume();
        assertEquals(1, editors().getChildCount());
        assertEquals("42", input().getText().toString());
    }

    @Test
    public void importsTextFileIntoNewEditor() throws Exception {
        // no storage permission: on Android 13 and later the picker opens without it
        File file = File.createTempFile("program", ".txt");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("D(Sin(x),x)");
        }
        shadowOf(activity).clickMenuItem(R.id.action_import_text_file);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers the GET_CONTENT request as the picker would; the editor reads the file into a
        // new card, making two.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(2, editors().getChildCount());
        assertEquals("D(Sin(x),x)", input().getText().toString());
    }

    @Test
    public void secondEditorNeedsPremium() {
        // In this build the new-editor item opens PremiumActivity instead of adding a card, so the
        // count stays at one.
        shadowOf(activity).clickMenuItem(R.id.action_new);
        assertEquals(1, editors().getChildCount());
        assertEquals(PremiumActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void autocompleteOffersIntegrateAndItsDocument() {
        // The anti-tamper trimming (kept) cuts the suggestion list at random: reopen until it
        // still holds Integrate.
        for (int i = 0; i < 30 && !suggestions().contains("Integrate"); i++) {
            // Each reopening builds a new input with its own suggestion list, which suggestions()
            // reads; at most 30 tries.
            controller.pause().stop().destroy();
            start();
        }
        input().requestFocus();
        input().setText("");
        // The prefix "Integ" must leave Integrate as the only suggestion; idle() lets the
        // filtering post its result to the adapter.
        input().append("Integ");
        idle();
        ListAdapter adapter = input().getAdapter();
        assertEquals(1, adapter.getCount());
        assertEquals("Integrate", adapter.getItem(0));
        // Clicking the row's info icon opens the function's document as a fragment found by its
        // tag.
        adapter.getView(0, null, editors()).findViewById(R.id.img_info).performClick();
        ShadowLooper.idleMainLooper();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("MarkdownDocumentFragmen");
        assertNotNull(sheet);
        // The document's ".md" sits in the code's hidden constants, so the sheet tells the path it
        // could not open.
        assertEquals("help/functions_md/functions/Integrate",
                ((TextView) sheet.getView().findViewById(R.id.markdown_view)).getText().toString());
    }

    /**
     * Copies the adapter's items; the cast expects each item to be a String.
     */
    private List<String> suggestions() {
        List<String> items = new ArrayList<>();
        ListAdapter adapter = input().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add((String) adapter.getItem(i));
        }
        return items;
    }

    @Test
    public void editorThemeChanges() throws Exception {
        // Background colour of the theme in force before the change, compared with the one after
        // the reload.
        int before = input().getEditorTheme().getBackgroundColor();
        shadowOf(activity).clickMenuItem(R.id.action_change_theme);
        EditorThemeActivity themes = Robolectric.buildActivity(EditorThemeActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        RecyclerView list = (RecyclerView) themes.findViewById(R.id.recycler_view);
        // A fixed measure and layout make the RecyclerView create its row views; without them
        // getChildAt(1) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // Two themes are listed, and the second row's Select button is clicked.
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).findViewById(R.id.btn_select).performClick();
        assertTrue(themes.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(themes).getResultCode());
        // The choice is stored as a file name under EditorPreferences.KEY_THEME in the default
        // shared preferences.
        String file = PreferenceManager.getDefaultSharedPreferences(themes).getString(EditorPreferences.KEY_THEME, null);
        assertEquals("light.json", file);

        // The editor is rebuilt so its cards are made with the theme now stored.
        controller.pause().stop().destroy();
        start();
        int after = input().getEditorTheme().getBackgroundColor();
        assertEquals(ThemeReader.read(activity, file).getBackgroundColor(), after);
        // Guards against the chosen theme matching the starting one, which would let the equality
        // above pass without a change.
        assertTrue(before != after);
        // the Clear button reads on the light card as Run and Remove do
        assertEquals(ThemeReader.read(activity, file).getTextColor(), ((TextView) card().findViewById(R.id.btn_clear)).getCurrentTextColor());
    }

    @Test
    public void editorAndThemeScreensHaveTheirTitles() {
        // The editor's action bar shows the programming title, and the theme screen shows its own.
        assertEquals(activity.getString(R.string.programming), activity.getSupportActionBar().getTitle());
        shadowOf(activity).clickMenuItem(R.id.action_change_theme);
        EditorThemeActivity themes = Robolectric.buildActivity(EditorThemeActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(activity.getString(R.string.editor_action_change_theme), themes.getSupportActionBar().getTitle());
    }
}
