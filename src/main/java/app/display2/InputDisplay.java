package app.display2;

import calculator.keyboard.CalcActions;
import renlatia.expr.named.NamedFunction;

/**
 * A presenter with a matrix editor: its menus reach the editor state and the activity through it.
 */
public interface InputDisplay extends CalcActions {
    ViewContracts.EditorListener getState();

    ViewContracts.EditableCallback getEditor();

    void setFunction(NamedFunction function);
}
