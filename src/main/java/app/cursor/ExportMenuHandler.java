/*
 * Handles clicks in a result view's popup menu by mapping each item id to one action on that
 * view's expression. The actions are: open it in the program editor, export it as a PNG image,
 * copy it as LaTeX, MathML or plain text, share it as plain text, or broadcast a paste request.
 * The host view supplies both the expression and the Android context, and it is read again on
 * every click, so each action works on the current content. Failures during export or editing show
 * the exception message as a short toast instead of propagating.
 */
package app.cursor;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.widget.Toast;

import com.soltavik.common.utils.FileShare;
import com.soltavik.common.utils.UiUtils;
import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.programming.ProgrammingActivity;
import com.tool.calculator.casio.programmable.view.display.ResultView;

import app.clipboard.ExpressionClipboardManager;
import app.export.ExpressionException;
import app.export.Exporter;
import app.export.LatexExporter;
import app.export.MathMlExporter;
import app.export.MathMlStringExporter;
import app.export.PlainTextExporter;
import app.formula.MathEvaluator;
import app.matrix.ExpressionList;

import java.io.StringReader;
import java.math.BigDecimal;

public class ExportMenuHandler implements PopupMenu.OnMenuItemClickListener {

    protected UnsupportedClassVersionError lastError;

    private ThreadLocal threadLocal;

    /**
     * View whose expression is exported and whose context is used for toasts, intents and
     * broadcasts.
     */
    private final ResultView host;

    public ExportMenuHandler(ResultView host) {
        this.host = host;
    }

    private void openInProgramEditor(ExpressionList expression) {
        try {
            // The expression is converted to program text first; any exception from conversion or
            // from starting the editor is reported as a toast.
            ProgrammingActivity.start(MathEvaluator.toText(expression), host.getContext());
        } catch (Exception e) {
            e.printStackTrace();
            UiUtils.showToast(host.getContext(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Copy or share text
     */
    private void copyOrShareText(Exporter<ExpressionList, String> exporter,
                                 ExpressionList expression, boolean share) {
        try {
            // Export runs before the share/copy choice, so an ExpressionException skips both
            // branches and only the toast appears.
            String string = exporter.export(expression);

            if (share) {
                FileShare.shareText(host.getContext(), string);
            } else {
                // The clipboard manager receives the original expression alongside its exported
                // text, not just the string.
                ExpressionClipboardManager.getInstance().copy(host.getContext(), expression, string);
                UiUtils.showToast(host.getContext(), R.string.copied, Toast.LENGTH_SHORT);
            }
        } catch (ExpressionException e) {
            e.printStackTrace();
            UiUtils.showToast(host.getContext(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Share formula as an image
     */
    private void shareAsImage(MathMlExporter exporter, ResultView cursor) {
        try {
            // The exporter renders the view and returns a content URI for the image.
            Uri uri = exporter.export(cursor);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Grants the receiving app read access to the URI; without it the chosen target could
            // not open the image.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Wrapping in a chooser makes the user pick the target app each time.
            cursor.getContext().startActivity(Intent.createChooser(shareIntent,
                    cursor.getContext().getString(R.string.message_share_image)));
        } catch (ExpressionException e) {
            e.printStackTrace();
            UiUtils.showToast(cursor.getContext(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Send a paste broadcast to the keyboard.
     */
    private void sendPasteBroadcast() {
        Intent intent = new Intent();
        // The broadcast carries only this action and no payload; whatever receiver listens for it
        // performs the paste.
        intent.setAction("casio.calculator.keyboards.ACTION_PASTE");
        host.getContext().sendBroadcast(intent);
    }

    protected BigDecimal getNumber() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true for every recognised item so the menu treats the click as consumed; the
        // default branch returns false for ids this handler does not know.
        switch (item.getItemId()) {
            case R.id.action_open_in_program_editor: {
                openInProgramEditor(host.getExpression());
                return true;
            }
            case R.id.action_export_to_image: {
                shareAsImage(new MathMlExporter(), host);
                return true;
            }
            case R.id.action_export_latex: {
                copyOrShareText(new LatexExporter(), host.getExpression(), false);
                return true;
            }
            case R.id.action_export_mathml: {
                copyOrShareText(new MathMlStringExporter(), host.getExpression(), false);
                return true;
            }
            case R.id.action_export_plain_text: {
                copyOrShareText(new PlainTextExporter(), host.getExpression(), false);
                return true;
            }
            case R.id.action_paste: {
                sendPasteBroadcast();
                return true;
            }
            case R.id.action_share: {
                // Same plain-text export as the copy item, but with share set to true so it goes
                // to the share sheet instead of the clipboard.
                copyOrShareText(new PlainTextExporter(), host.getExpression(), true);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public StringReader createReader() {
        return null;
    }

    protected InternalError getFallbackError() {
        return null;
    }
}
