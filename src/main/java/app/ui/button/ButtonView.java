package app.ui.button;

import java.util.ArrayList;

import app.calculator.keyboard.ButtonLabel;

/**
 * A keypad key: holds one command per ButtonMode and runs the selected one.
 */
public interface ButtonView {
    void selectCommand(ButtonMode mode);

    void addCommands(ButtonDescriptor... action);

    boolean canExecute();

    void clearCommands();

    int getId();

    void setCommands(ArrayList<ButtonDescriptor> commands);

    void setLabel(ButtonLabel label);

    void setTextSizeScale(float scale);
}
