/*
 * Handles clicks on the scientific keyboard. Its constructor runs KeyboardClickHandler's first,
 * then replaces the label source and command mapper with the scientific versions. Clicks on the
 * unit-conversion key append a conversion command to that button. Every other id goes through the
 * parent's handling, which for the factorial and memory keys now asks the scientific mapper.
 */
package app.calculator.keyboard;

import android.view.View;

import com.tool.calculator.casio.programmable.R;

import java.io.BufferedOutputStream;
import java.io.FileWriter;
import java.io.InvalidClassException;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;

import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonMode;
import app.ui.button.ButtonView;
import app.unitconverter.ui.UnitSelection;
import calculator.keyboard.KeyboardController;
import calculator.keyboard.KeyboardHost;
import stubs.KeyAction;

public class ScientificKeyboardHandler extends KeyboardClickHandler {

    private LongBuffer longBuffer;
    private ShortBuffer shortBuffer;
    protected InvalidClassException errorRef;

    public ScientificKeyboardHandler(KeyboardHost controller) {
        super(controller);
        // These assignments must follow super(controller), because the parent constructor sets
        // both fields to the basic versions, which are then discarded.
        labelSource = new ScientificKeyInfoFactory(controller.getContext());
        commandMapper = new ScientificCommandMapper(controller);
    }

    private Number getNumber() {
        return null;
    }

    private BufferedOutputStream getStream() {
        return null;
    }

    /**
     * adds the unit conversion command to the button
     */
    private void addConvertCommand(ButtonView button) {
        // findViewById may find no button with this id; in that case nothing is added or
        // refreshed.
        if (button == null) {
            return;
        }
        // Appended to whatever commands the button already has. The action calls convert only when
        // the controller implements UnitSelection, and otherwise returns false.
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
            @Override
            public Boolean invoke(Object comp, View view) {
                KeyboardController controller = getController();
                if (controller instanceof UnitSelection) {
                    return ((UnitSelection)controller).convert();
                }
                return false;
            }
        }));
        updateButton(button);
    }

    @Override
    public void handleClick(View view, int id) {
        switch (id) {
            case R.id.btn_s_to_d:
                addConvertCommand((ButtonView)view.findViewById(id));
                // The break keeps the conversion key away from both the parent's and the base
                // class's click handling.
                break;
            default:
                super.handleClick(view, id);
        }
    }

    public Long getLongValue() {
        return null;
    }

    public FileWriter getWriter() {
        return null;
    }

}
