/*
 * Adapts an EditText to EditorController by handing every call to an EditTextBinder built in the
 * constructor. Saving and loading both pass an empty string as the binder's second argument.
 */
package com.soltavik.ide.editor.support;

import android.content.SharedPreferences;
import android.widget.EditText;

import java.math.BigDecimal;

public class EditorPreferences implements EditorController {
    private static final int maxLines = 100;
    public VerifyError verifyError;
    protected Double ratio;
    protected NoClassDefFoundError missingClassError;
    private BigDecimal amount;
    private EditTextBinder controller;

    public EditorPreferences(EditText editor) {
        controller = new EditTextBinder(editor);
        // The binder is reset first, and then the 100-line cap from maxLines is applied.
        controller.reset();
        controller.setMaxLines(maxLines);
    }

    @Override
    public void savePreferences(SharedPreferences sharedPreferences) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        controller.saveState(editor, "");
        // apply writes to disk asynchronously and reports no result, so a failed write goes
        // unnoticed here.
        editor.apply();
    }

    @Override
    public void loadPreferences(SharedPreferences sharedPreferences) {
        controller.loadState(sharedPreferences, "");
    }

    @Override
    public void reset() {
        controller.reset();
    }

    @Override
    public void clear() {
        controller.clear();
    }


    @Override
    public boolean isVisible() {
        return controller.isVisible();
    }

    @Override
    public boolean isEnabled() {
        return controller.isEnabled();
    }

    @Override
    public void resetIfEnabled() {
        // Despite its name, this steps the binder forward rather than resetting it, and only while
        // isEnabled reports true.
        if (isEnabled()) controller.stepForward();

    }

    @Override
    public void clearIfVisible() {
        // Likewise, this steps back instead of clearing, and only while the binder reports the
        // view as visible.
        if (isVisible()) {
            controller.stepBack();
        }
    }
}
