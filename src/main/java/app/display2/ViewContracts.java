package app.display2;

import app.math.matrix.AbstractMatrix;
import app.model.CalcResult;
import app.mvp.Contracts;

/**
 * The views of the matrix and vector modes: the screen with its matrix editor, and the activity
 * side that the mode's presenter talks to.
 */
public class ViewContracts {

    /**
     * The screen of the matrix and vector modes. Besides the input and result panel it holds an
     * editor for the cells of one matrix or vector variable.
     */
    public interface EditorListener extends Contracts.ScreenView {
        boolean isInEditor();

        void showEditor(boolean show);

        void editMatrix(AbstractMatrix matrix);

        void showResult(CalcResult result);

        void clearInput();

        void setActive(boolean active);

        void refreshEditor();

        void moveCursor(int index);

        void scrollToStart();

        void selectAll();

        void finish();

        void reset();
    }

    /**
     * The activity side of the matrix and vector modes.
     */
    public interface EditableCallback extends Contracts.ActivityView {
    }
}
