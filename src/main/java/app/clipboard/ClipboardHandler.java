/*
 * Declares clipboard operations for expressions: load at start, copy with display text, clear,
 * save and paste.
 */
package app.clipboard;

import android.content.Context;

import app.matrix.ExpressionList;

public interface ClipboardHandler {
    void onStart(Context context);

    void copy(Context context, ExpressionList value, String text);

    void clear();

    void save(Context context);

    ExpressionList paste(Context context);
}
