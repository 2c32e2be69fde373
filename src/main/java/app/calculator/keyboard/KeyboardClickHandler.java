/*
 * Handles clicks on the simple keyboard, after installing the preference-based label source and
 * command mapper. On a click of the factorial key or a memory key, it replaces that button's
 * commands with the one chosen in settings and refreshes the button. The percent key gets a
 * percent command appended, then continues into the base class's handling like every other key.
 */
package app.calculator.keyboard;

import android.view.View;

import com.tool.calculator.casio.programmable.R;

import java.io.BufferedOutputStream;
import java.io.CharArrayWriter;
import java.util.ArrayList;

import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonMode;
import app.ui.button.ButtonView;
import calculator.keyboard.KeyboardHost;
import stubs.KeyAction;

public class KeyboardClickHandler extends BaseKeyboard {

    /**
     * Package-visible and reassignable, so ScientificKeyboardHandler can swap in its scientific
     * mapper after this constructor runs.
     */
    KeyCommandMapper commandMapper;

    public KeyboardClickHandler(KeyboardHost controller) {
        super(controller);
        // labelSource is inherited from BaseKeyboard; it decides the text each key shows.
        labelSource = new BasicKeyInfoFactory(controller.getContext());
        commandMapper = new KeyCommandMapper(controller);
    }

    private CharArrayWriter createWriter() {
        return null;
    }

    /**
     * set the command for the button
     */
    private void setButtonCommand(ButtonView button) {
        if (button == null) {
            return;
        }

        // A new list replaces the button's commands. When the mapper returns null, the button ends
        // up with an empty command list.
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        ButtonDescriptor customCommand = commandMapper.getCommand(button.getId());
        if (customCommand != null) {
            commands.add(customCommand);
        }
        button.setCommands(commands);
        updateButton(button);
    }

    private void addPercentCommand(ButtonView button) {
        // Appended to the button's existing commands, unlike setButtonCommand, which replaces the
        // whole list.
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            @Override
            public Boolean invoke(Object o, View view) {
                return getController().percent();
            }
        }));
        updateButton(button);
    }

    public BufferedOutputStream createOutputStream() {
        return null;
    }

    @Override
    public void handleClick(View view, int id) {
        // Custom commands
        switch(id) {
            // These five ids are exactly the keys in KeyCommandMapper's map. The break below keeps
            // them out of super.handleClick.
            case R.id.btn_fact:
            case R.id.btn_m_plus:
            case R.id.btn_m_minus:
            case R.id.btn_m_clear:
            case R.id.btn_m_recall:
                // findViewById searches the clicked view and its descendants; a null result is
                // handled inside setButtonCommand.
                setButtonCommand((ButtonView) view.findViewById(id));
                break;
            case R.id.btn_percent:
                addPercentCommand((ButtonView) view.findViewById(id));
                // falls through to the default handling
            default:
                super.handleClick(view, id);
        }
    }
}
