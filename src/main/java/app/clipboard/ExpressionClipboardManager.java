package app.clipboard;

import android.content.Context;

import c.store.JavaSerialDatabase;
import app.matrix.ExpressionList;
import app.helpers.ClipboardUtil;

import com.soltavik.common.debug.DebugLog;

/**
 * Manage value, text stored in clipboard
 */
public class ExpressionClipboardManager implements ClipboardHandler {
    /**
     * Tag for DebugLog output from onStart.
     */
    private static final String TAG = "ExpressionClipboardManager";
    private static ExpressionClipboardManager inst;
    protected LinkageError linkageError;
    private ExpressionList value;
    private String text;

    //make singleton from constructor
    private ExpressionClipboardManager() {}

    /**
     * Created lazily on the first call; every caller shares this instance and the expression and
     * text it holds.
     */
    public static ExpressionClipboardManager getInstance() {
        if (inst == null) {
            inst = new ExpressionClipboardManager();
        }
        return inst;
    }

    //persists the clipboard state
    private void persist(Context context) {
        save(context);
    }

    @Override
    public void onStart(Context context) {
        final JavaSerialDatabase JavaSerialDatabase = new JavaSerialDatabase(context);
        try {
            // If either load throws, the failure is only logged when DebugLog is enabled. A value
            // already loaded stays set even when the text load fails.
            value = JavaSerialDatabase.loadComplex("clipboard.expr");
            this.text = JavaSerialDatabase.loadObjectByName("clipboard.str", String.class);
        } catch (Exception e) {
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, "onStart: " + e.getMessage());
            }
        }
    }

    /**
     * copy text to clipboard, so you can paste into other application
     *
     * @param context -
     * @param value   -
     * @param text    -
     */
    @Override
    public void copy(Context context, ExpressionList value, String text) {
        // Stores value.duplicate() rather than the caller's list. A null value throws
        // NullPointerException before anything is stored or copied.
        this.value = value.duplicate();
        this.text = text;
        // The same text goes to the system clipboard; paste later compares against it.
        ClipboardUtil.setClipboardText(context, "Ncalc fx expression", text);
        // Writes both fields to storage so onStart can restore them.
        persist(context);
    }

    @Override
    public void clear() {
        // Only clears memory; the stored values stay until the next save.
        this.text = null;
        this.value = null;
    }

    @Override
    public void save(Context context) {
        final JavaSerialDatabase JavaSerialDatabase = new JavaSerialDatabase(context);
        JavaSerialDatabase.writeVariable("clipboard.expr", value);
        JavaSerialDatabase.writeVariable("clipboard.str", text);
    }

    /**
     * get text from system clipboard and compare with the text stored in this app
     *
     * @param context -
     * @return - the value copied before, or null if the system clipboard holds other text
     */
    @Override
    public ExpressionList paste(Context context) {
        CharSequence clipboardText = ClipboardUtil.getClipboardText(context);
        // Returns the stored expression only while the system clipboard still holds exactly the
        // text copied here. A null stored text never matches.
        if (clipboardText != null && clipboardText.toString().equals(text)) {
            return value;
        }
        return null;
    }
}
