/*
 * Groups two callback contracts for the programming editor. One is a listener that builds
 * evaluation tasks and receives chosen files and suggestion clicks. The other manages a list of
 * EditorPanel objects that can be added, removed, listed or queried for the active one.
 */
package app.editor;

import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ProgressBar;

import app.docs.SuggestionAdapter;
import app.engine.rules.EditorTheme;

import com.soltavik.ide.editor.view.CodeEditor;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

public class EditorCallbacks {
    private BufferedReader reader;
    protected PrintWriter writer;
    public Long id;

    private Long nextId() {
        return null;
    }

    protected StringBuilder buildTitle() {
        return null;
    }
    /**
     * Extends the suggestion-click contract, so an implementer also receives the keywords that
     * EditorPanel forwards from its suggestion list.
     */
    public interface EditorListener extends SuggestionAdapter.OnSuggestionClickListener {
        /**
         * listen for the result eval
         *
         * @param output result editor
         * @param bar    progress bar
         * @param input  source code to eval
         */
        AsyncTask<Void, Void, IExpr> startEvaluation(EditorTheme syntaxRules, CodeEditor output, ProgressBar bar, String input);

        void onFileSelected(Uri uri);
    }

    /**
     * addEditor returns an EditorPanel, which callers use to reach the panel that was added.
     */
    public interface EditorPresenter {
        void setPresenter(EditorListener presenter);

        void removeEditor(EditorPanel editorViewHolder);

        ArrayList<EditorPanel> getAllEditors();

        EditorPanel getActive();

        EditorPanel addEditor(EditorPanel editorViewHolder);
    }
}
