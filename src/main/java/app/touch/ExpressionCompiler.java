/*
 * Final class with a private Locale and one strictfp method that returns null for any arguments;
 * the constructor is empty.
 */
package app.touch;

import app.display2.DimensionPickerFragment;
import app.format.ResultPopupWindow;

import java.util.Locale;

final class ExpressionCompiler {
    private Locale locale;

    strictfp Compiler compileExpression(ResultPopupWindow resultPopupWindow, StringBuilder stringBuilder, DimensionPickerFragment dimensionPickerFragment, Process process) {
        return null;
    }

    public ExpressionCompiler() {
    }
}
