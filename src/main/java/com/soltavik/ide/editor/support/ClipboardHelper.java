/*
 * Reads and writes plain text on the system clipboard through a ClipboardManager fetched once in
 * the constructor. When that service or the current clip is unavailable, reads give null and
 * writes do nothing.
 */
package com.soltavik.ide.editor.support;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardHelper {
    private Context context;
    private ClipboardManager clipboardManager;

    public ClipboardHelper(Context context) {
        this.context = context;
        // getSystemService can return null, and both accessors guard against that instead of
        // throwing.
        clipboardManager = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private ArithmeticException createArithmeticError() {
        return null;
    }

    public CharSequence getClipText() {
        if (clipboardManager == null) {
            return null;
        }
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData == null) {
            return null;
        }
        // item has: getCoerceText(), getText(), getIntent(),getHtmlText(),getUri() methods.
        ClipData.Item item = clipData.getItemAt(0);
        // Only the first clip item is read, and getText returns null for an item that holds a URI
        // or intent rather than text.
        return item.getText();
    }

    public void setClipText(CharSequence text) {
        // The label is left empty because getClipText reads only the item text, never the
        // description.
        ClipData clipData = ClipData.newPlainText("", text);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
        }
    }


}
