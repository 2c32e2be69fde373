/*
 * Drives one editor card made of an input editor and a result editor. bind wires the card's views,
 * colors, buttons and function-name suggestions. The run button hands the input text to the
 * listener, which returns an evaluation task that is started on the thread pool. A panel can also
 * exist unbound, holding only two strings; bind copies them into the editors, and the text getters
 * return them until then. setListener has to be called before the run button is pressed, because
 * runEvaluation uses the listener directly.
 */
package app.editor;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.docs.SuggestionAdapter;
import app.engine.rules.EditorTheme;
import app.settings2.AppPreferences;

import com.soltavik.ide.editor.util.theme.EditorColors;
import com.soltavik.ide.editor.view.CodeEditor;
import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.programming.ListEditorView;
import com.tool.calculator.casio.programmable.view.calcbutton.ImageButtonView;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.matheclipse.core.interfaces.IExpr;

/**
 * Implements the suggestion listener only to pass chosen keywords on to the current editor
 * listener.
 */
public class EditorPanel implements SuggestionAdapter.OnSuggestionClickListener {
    private static final String TAG = "EditorViewHolder";
    private String inputText;
    private String resultText;
    /**
     * Builds evaluation tasks and receives forwarded suggestion clicks; it stays null until
     * setListener is called.
     */
    private EditorCallbacks.EditorListener listener;
    private ListEditorView editorList;
    private View view;
    private CodeEditor inputEditor;
    private CodeEditor resultEditor;
    private ProgressBar progressBar;
    private EditorTheme theme;
    private AppPreferences preferences;
    /**
     * The newest evaluation task, kept so that a new run or the clear button can cancel it.
     */
    private AsyncTask<Void, Void, IExpr> task;
    private SuggestionAdapter adapter;

    /**
     * Binds at once, so a panel built this way starts with live editors.
     */
    public EditorPanel(ListEditorView fragment, View view) {
        bind(fragment, view);
    }


    /**
     * Creates an unbound panel from stored or passed-in text. Either string may be null; bind
     * copies only the non-null ones into the editors.
     */
    EditorPanel(String inputText, String resultText) {
        this.inputText = inputText;
        this.resultText = resultText;
    }

    /**
     * Does nothing before bind has run. An empty input is removed at once; a confirmation dialog
     * appears only when the input holds text.
     */
    private void confirmDelete() {
        if (inputEditor == null || editorList == null) {
            return;
        }
        if (inputEditor.getText().length() == 0) {
            editorList.removeEditor(this);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(editorList.getContext());
        builder.setMessage(R.string.message_config_delete);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                editorList.removeEditor(EditorPanel.this);
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Returns early while unbound. Any earlier task is cancelled, with interruption allowed,
     * before a new one replaces it, so the panel tracks only its newest run. The task is built
     * from the cached theme and the current input and runs on the shared pool executor rather than
     * the serial default.
     */
    private void runEvaluation() {
        if (resultEditor == null || inputEditor == null) {
            return;
        }
        if (task != null) {
            task.cancel(true);
        }
        // evaluate the source code
        task = listener.startEvaluation(getThemeCache(), resultEditor, progressBar,
                inputEditor.getText().toString());
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private Context resolveContext() {
        return inputEditor.getContext();
    }

    private ExceptionInInitializerError lastInitError() {
        return null;
    }


    /**
     * Builds the theme once and caches it. It uses relaxed syntax when no preferences are loaded
     * or when the preference asks for it; later preference changes do not alter the cached theme.
     */
    public EditorTheme getThemeCache() {
        if (theme == null) {
            theme = EditorTheme.create(preferences == null || preferences.isRelaxedSyntax());
        }
        return theme;
    }

    public void setListener(EditorCallbacks.EditorListener listener) {
        this.listener = listener;
    }


    /**
     * Replaces any earlier view references. It then loads preferences from the input editor's
     * context, colors the buttons, card and dividers from the editor theme, attaches the click
     * handlers, restores pending text and installs the suggestion adapter.
     */
    public void bind(ListEditorView fragment, final View view) {
        editorList = fragment;
        this.view = view;
        inputEditor = (CodeEditor) view.findViewById(R.id.edit_input);
        inputEditor.getDocument().setCurrentText("mathematica");
        resultEditor = (CodeEditor) view.findViewById(R.id.edit_result);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // Hidden while idle; the evaluation task receives the bar and can show it during a run.
        progressBar.setVisibility(View.GONE);


        preferences = AppPreferences.newInstance(resolveContext());

        EditorColors colors = inputEditor.getEditorTheme();
        ImageButtonView btnEval = (ImageButtonView) view.findViewById(R.id.btn_run);
        ImageButtonView btnRemove = (ImageButtonView) view.findViewById(R.id.btn_remove);
        btnEval.setTextColor(colors.getTextColor());
        btnRemove.setTextColor(colors.getTextColor());
        ((TextView) view.findViewById(R.id.btn_clear)).setTextColor(colors.getTextColor());
        ((CardView) view.findViewById(R.id.card_view)).setCardBackgroundColor(colors.getBackgroundColor());

        //noinspection deprecation
        view.findViewById(R.id.divider).setBackgroundDrawable(new ColorDrawable(colors.getSeparatorStyle().getColor()));
        //noinspection deprecation
        view.findViewById(R.id.divider2).setBackgroundDrawable(new ColorDrawable(colors.getSeparatorStyle().getColor()));

        btnEval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runEvaluation();
            }
        });
        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDelete();
            }
        });

        // Clearing also cancels a running task. A cancelled AsyncTask skips onPostExecute, so its
        // result cannot refill the editors that were just cleared.
        view.findViewById(R.id.btn_clear).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inputEditor.setText("");
                        resultEditor.setText("");
                        if (task != null) {
                            task.cancel(true);
                        }
                    }
                });
        // read pending data
        if (inputText != null) {
            inputEditor.setText(inputText);
        }
        if (resultText != null) {
            resultEditor.setText(resultText);
        }


        // Each suggestion word is an asset file name with its last three characters cut off, so
        // Sin.md gives Sin. If listing the folder throws IOException, the adapter starts with an
        // empty list.
        ArrayList<String> list = new ArrayList<>();
        Context context = inputEditor.getContext();
        try {
            // docs is in assets/help/functions_md/functions
            String[] arr = context.getAssets().list("help/functions_md/functions");
            for (int i = 0; i < arr.length; i++) {
                String s = arr[i];
                arr[i] = s.substring(0, s.length() - 3);
            }
            Collections.addAll(list, arr);
        } catch (IOException e) {
            e.printStackTrace();
        }
        adapter = new SuggestionAdapter(context, android.R.layout.simple_list_item_1, list);
        adapter.setOnSuggestionClickListener(this);
        inputEditor.setAdapter(adapter);
        // A threshold of 1 offers suggestions after a single typed character.
        inputEditor.setThreshold(1);
    }

    @Override
    public void onSuggestionClick(String keyword) {
        if (listener != null) {
            listener.onSuggestionClick(keyword);
        }
    }


    public View getView2() {
        return view;
    }

    /**
     * Reads the live editor once the panel is bound, and otherwise returns the constructor's
     * string.
     */
    String getInputText() {
        if (inputEditor == null) {
            return inputText;
        }
        return inputEditor.getText().toString();
    }

    String getResultText() {
        if (resultEditor == null) {
            return resultText;
        }
        return resultEditor.getText().toString();
    }

    CodeEditor getInputEditor() {
        return inputEditor;
    }

    public EditorCallbacks.EditorListener getListener() {
        return listener;
    }


    protected InputStreamReader openReader() {
        return null;
    }
}
