/*
 * Mutable holder for what the display shows: the expression list, the cursor index and whether the
 * cursor is drawn, the last result, the button mode, the settings, and flags for a shown result
 * and an active display. Setters store values as given, so any reference may be null and the
 * cursor index is not tied to the expression's length. Because the class is Serializable, its
 * non-transient fields are written on serialization, and a non-null field whose type is not
 * serializable makes that write fail.
 */
package app.display;

import app.model.CalcResult;
import app.matrix.ExpressionList;
import app.ui.button.ButtonMode;

import java.io.BufferedOutputStream;
import java.io.Serializable;
import java.math.MathContext;

/**
 * Holds the state shown on the calculator display: the expression,
 * the cursor position and the last calculation result.
 */
public class DisplayInfo implements Serializable {

    protected NegativeArraySizeException sizeError;
    protected StringIndexOutOfBoundsException indexError;
    protected LinkageError linkError;
    protected StringBuffer buffer;
    private ExpressionList expression;
    private int cursorIndex;
    private boolean cursorEnabled;
    private CalcResult lastResult;
    private ButtonMode mode;
    private ActionType settings;
    private boolean resultShown;
    private boolean active;

    private String expressionText() {
        return null;
    }

    /**
     * No range check is made: a negative or past-the-end index is stored as given, so code that
     * indexes the expression with it needs its own bounds check.
     */
    public void setCursorIndex(int cursorIndex) {
        this.cursorIndex = cursorIndex;
    }

    public void setSettings(ActionType settings) {
        this.settings = settings;
    }

    public void setExpression(ExpressionList expression) {
        this.expression = expression;
    }

    public void setLastResult(CalcResult result) {
        lastResult = result;
    }

    public void setMode(ButtonMode mode) {
        this.mode = mode;
    }

    public void setCursorEnabled(boolean cursorEnabled) {
        this.cursorEnabled = cursorEnabled;
    }

    public boolean isCursorEnabled() {
        return cursorEnabled;
    }

    public CalcResult getLastResult() {
        return lastResult;
    }

    public void setResultShown(boolean resultShown) {
        this.resultShown = resultShown;
    }

    public ExpressionList getExpression() {
        return expression;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getCursorIndex() {
        return cursorIndex;
    }

    public ButtonMode getMode() {
        return mode;
    }

    public ActionType getSettings() {
        return settings;
    }

    public boolean isResultShown() {
        return resultShown;
    }

    public boolean isActive() {
        return active;
    }

    public MathContext getMathContext() {
        return null;
    }

    protected BufferedOutputStream getOutputStream() {
        return null;
    }

    protected Math getMathHelper() {
        return null;
    }

    @Override
    public String toString() {
        // Only four fields appear here; mode, settings, resultShown and active are left out, and a
        // null field prints as "null" through string concatenation.
        return "DisplayInfo{" +
                "expression=" + expression +
                ", cursorIndex=" + cursorIndex +
                ", cursorEnable=" + cursorEnabled +
                ", lastResult=" + lastResult +
                '}';
    }
}
