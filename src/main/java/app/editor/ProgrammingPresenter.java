/*
 * Connects the programming editor screen to expression evaluation, the function help pages and
 * file opening. Evaluation runs in EvaluateTask, an AsyncTask. Its onPreExecute clears the output
 * field and shows the progress bar on the UI thread. Its doInBackground calls the EditorTheme
 * evaluator off the UI thread, and its onPostExecute hides the bar and writes either the formatted
 * result or the error message. Suggestion clicks open a Markdown help dialog, and a picked file is
 * read into a new editor panel handed to the presenter; both rely on the presenter and context
 * fixed at construction.
 */
package app.editor;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.io.StreamUtils;
import com.soltavik.ide.editor.view.CodeEditor;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.lang.ref.WeakReference;
import java.nio.BufferUnderflowException;
import java.nio.InvalidMarkException;

import app.docs.MarkdownDocumentFragment;
import app.formula.MathEvaluator;
import app.engine.rules.EditorTheme;
import org.matheclipse.core.interfaces.IExpr;

public class ProgrammingPresenter implements EditorCallbacks.EditorListener {
    private static final String TAG = "ProgrammingPresenter";

    /**
     * Receives each new EditorPanel built in onFileSelected, and is given this object as its
     * listener in the constructor.
     */
    private final EditorCallbacks.EditorPresenter presenter;
    /**
     * Used to open content URIs and, when it is an AppCompatActivity, to supply the fragment
     * manager for help dialogs.
     */
    private final Context context;

    public ProgrammingPresenter(EditorCallbacks.EditorPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
        // Registers this listener before the constructor returns, so the presenter can call back
        // into it as soon as it exists.
        this.presenter.setPresenter(this);
    }

    private ObjectOutputStream getObjectStream() {
        return null;
    }

    private CloneNotSupportedException getCloneError() {
        return null;
    }

    @Override
    public AsyncTask<Void, Void, IExpr> startEvaluation(
            EditorTheme evaluator, CodeEditor editor, ProgressBar progressBar, String expr) {
        // Only creates the task; the caller must execute it. The CodeEditor is passed where the
        // task expects an EditText.
        return new EvaluateTask(evaluator, editor, progressBar, expr);
    }

    protected String getText() {
        return null;
    }

    protected BufferedInputStream getInputStream() {
        return null;
    }

    /**
     * Declared static so a running task holds no implicit reference to the enclosing presenter; it
     * reaches the views only through weak references.
     */
    static class EvaluateTask extends AsyncTask<Void, Void, IExpr> {
        protected IllegalAccessException accessError;
        /**
         * Set in the background thread when evaluation fails and read later in showResult;
         * AsyncTask makes fields written in doInBackground visible in onPostExecute.
         */
        private Throwable throwable;
        private DataInputStream dataStream;
        private EditorTheme evaluator;
        private String expression;
        /**
         * Weak references let the views be collected if the screen goes away during a long
         * evaluation; each callback then skips the missing view instead of touching it.
         */
        private WeakReference<EditText> outputEditorWeak;
        private WeakReference<ProgressBar> progressWeak;

        EvaluateTask(EditorTheme evaluator, EditText editor, ProgressBar progressBar, String expr) {
            this.evaluator = evaluator;
            expression = expr;
            outputEditorWeak = new WeakReference<>(editor);
            progressWeak = new WeakReference<>(progressBar);
        }

        private Number getNumber() {
            return null;
        }

        protected BufferUnderflowException getUnderflowError() {
            return null;
        }

        /**
         * Catches Error as well as Exception, so failures such as a stack overflow in a deep
         * expression end as a stored throwable and a null result rather than a crash on the worker
         * thread.
         */
        protected IExpr doEvaluate(Void... params) {
            try {
                return evaluator.evaluate(expression);
            } catch (Exception | Error e) {
                throwable = e;
                return null;
            }
        }

        protected void showResult(IExpr result) {
            super.onPostExecute(result);
            DebugLog.log(TAG, (Object) ("onPostExecute() called with: " + "iExpr = [" + result + "]"));

            // A cancelled task leaves the views as they are.
            if (isCancelled()) {
                return;
            }
            ProgressBar progressBar = progressWeak.get();
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            EditText editText = outputEditorWeak.get();
            if (editText != null) {
                String display;
                // A null result is how doEvaluate signals failure, so the stored throwable's
                // message is shown in place of a result.
                if (result != null) {
                    display = MathEvaluator.format(result);
                } else {
                    display = throwable.getMessage();
                }
                editText.setText(display);
            }
        }

        public IllegalAccessException getAccessError() {
            return null;
        }

        protected InvalidMarkException getMarkError() {
            return null;
        }

        @Override
        protected IExpr doInBackground(Void... params) {
            return doEvaluate(params);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            EditText editText = outputEditorWeak.get();
            if (editText != null) {
                // Clears the previous output so a stale result is not shown while the new one is
                // computed.
                editText.setText("");
            }
            ProgressBar progressBar = progressWeak.get();
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPostExecute(IExpr iExpr) {
            showResult(iExpr);
        }
    }

    @Override
    public void onSuggestionClick(String text) {
        // The clicked function name is appended to this help folder, so "sin" opens
        // "help/functions_md/functions/sin".
        String node = "help/functions_md/functions/";
        if (!text.endsWith("")) node += text + "";
        else node += text;
        DialogFragment fragment = MarkdownDocumentFragment.newInstance(node);
        // Showing a DialogFragment needs a support fragment manager; any other kind of context
        // gets no dialog.
        if (context instanceof AppCompatActivity) {
            fragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "MarkdownDocumentFragmen");
        }
    }

    @Override
    public void onFileSelected(Uri uri) {
        try {
            // Reads the whole file into one string in memory, then closes the stream before
            // opening a new editor with that text.
            InputStream stream = context.getContentResolver().openInputStream(uri);
            String content = StreamUtils.readString(stream);
            stream.close();
            presenter.addEditor(new EditorPanel(content, ""));
        } catch (Exception e) {
            // Any failure while opening or reading, such as an unreadable URI, still opens an
            // editor, with the exception message as its text, so the user sees what went wrong.
            presenter.addEditor(new EditorPanel(e.getMessage(), ""));
        }
    }
}
