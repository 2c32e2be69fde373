/*
 * Maps key ids to actions for the scientific keyboard. The factorial, unit-conversion and four
 * memory keys get fixed actions regardless of settings. Every other id defers to
 * KeyCommandMapper's preference-based lookup.
 */
package app.calculator.keyboard;

import android.view.View;

import com.tool.calculator.casio.programmable.R;

import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonMode;
import app.unitconverter.ui.UnitSelection;
import calculator.keyboard.KeyboardController;
import calculator.keyboard.KeyboardHost;
import stubs.KeyAction;

class ScientificCommandMapper extends KeyCommandMapper {

    private Boolean enabled;

    ScientificCommandMapper(KeyboardHost controller) {
        super(controller);
    }

    /**
     * @inheritDoc
     */
    @Override
    public ButtonDescriptor getCommand(int button) {
        // A new descriptor and action are built on every call; nothing is cached.
        switch (button) {
            case R.id.btn_fact:
                return new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                    @Override
                    public Boolean invoke(Object comp, View v) {
                        // Factorial here, whereas the base mapper could map this key from settings
                        // to prime factor.
                        return getController().factorial();
                    }
                });
            // btn_s_to_d is not in the base map, so it only gets a command through this override:
            // the unit conversion, as ScientificKeyboardHandler gives it.
            case R.id.btn_s_to_d:
                return new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                    @Override
                    public Boolean invoke(Object comp, View v) {
                        KeyboardController controller = getController();
                        if (controller instanceof UnitSelection) {
                            // Only a controller implementing UnitSelection can convert. With any
                            // other controller the action does nothing and reports false.
                            return ((UnitSelection) controller).convert();
                        }
                        return false;
                    }
                });
            case R.id.btn_m_plus:
                return new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                    @Override
                    public Boolean invoke(Object comp, View v) {
                        // The memory keys use the controller's scientific memory methods, not the
                        // mPlus-style calls of the base mapper.
                        return getController().scientificMPlus();
                    }
                });
            case R.id.btn_m_minus:
                return new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                    @Override
                    public Boolean invoke(Object comp, View v) {
                        return getController().scientificMMinus();
                    }
                });

            case R.id.btn_m_recall:
                return new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                    @Override
                    public Boolean invoke(Object comp, View v) {
                        return getController().scientificMRecall();
                    }
                });

            case R.id.btn_m_clear:
                return new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                    @Override
                    public Boolean invoke(Object comp, View v) {
                        return getController().scientificMClear();
                    }
                });

            default:
                // The base map holds only the factorial and memory ids, all answered above, so any
                // id reaching here gets null from the base lookup.
                return super.getCommand(button);
        }
    }

    protected VirtualMachineError getFallbackError() {
        return null;
    }
}
