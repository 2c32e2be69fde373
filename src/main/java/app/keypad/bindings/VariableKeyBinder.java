/*
 * Attaches calculator actions to the variable keys of a keyboard layout. For each key found under
 * the root view, it adds a NORMAL-mode descriptor whose action calls the matching press method on
 * the host's controller, then registers the button with the host. The V and Z keys also get a
 * SHIFT-mode descriptor. invoke lets the binder itself run as a KeyAction, taking the host as
 * target and the layout root as view, and its Object result is a Boolean.
 */
package app.keypad.bindings;

import android.view.View;

import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonMode;
import app.ui.button.ButtonView;
import calculator.keyboard.KeyboardHost;
import stubs.KeyAction;

import com.tool.calculator.casio.programmable.R;

/**
 * Binds the variable keys (X, Y, R, S, T, U, V, Z) of a layout to their NORMAL mode actions.
 * Also binds the SHIFT mode actions of the V and Z keys.
 */
public class VariableKeyBinder implements KeyAction {

    public Object bindVariableKeys(final KeyboardHost host, View root) {
        // With no layout to search, nothing is bound and false is returned before host is touched.
        if (root == null) {
            return false;
        }

        // Positions here must line up with handlers below, since button i gets handlers[i];
        // reordering one array without the other binds a key to the wrong variable.
        int[] variableButtons = new int[]{
                R.id.btn_var_x_2,
                R.id.btn_var_y_2,
                R.id.btn_var_r,
                R.id.btn_var_s,
                R.id.btn_var_t,
                R.id.btn_var_u,
                R.id.btn_var_v,
                R.id.btn_var_z
        };

        // NORMAL mode actions, in the order of variableButtons
        KeyAction[] handlers = new KeyAction[] {
                // x
                new KeyAction() {
                    // handle does the work and invoke forwards to it, so each action returns the
                    // controller's Boolean result through the KeyAction interface; every handler
                    // below follows the same pattern.
                    public Boolean handle(Object target, View view) {
                        return host.getController().pressVarX();
                    }

                    @Override
                    public Object invoke(Object target, View view) {
                        return handle(target, view);
                    }
                },

                // y
                new KeyAction() {
                    public Boolean handle(Object target, View view) {
                        return host.getController().pressVarY();
                    }

                    @Override
                    public Object invoke(Object target, View view) {
                        return handle(target, view);
                    }
                },

                // r
                new KeyAction() {
                    public Boolean handle(Object target, View view) {
                        return host.getController().pressVarR();
                    }

                    @Override
                    public Object invoke(Object target, View view) {
                        return handle(target, view);
                    }
                },

                // s
                new KeyAction() {
                    public Boolean handle(Object target, View view) {
                        return host.getController().pressVarS();
                    }

                    @Override
                    public Object invoke(Object target, View view) {
                        return handle(target, view);
                    }
                },

                // t
                new KeyAction() {
                    public Boolean handle(Object target, View view) {
                        return host.getController().pressVarT();
                    }

                    @Override
                    public Object invoke(Object target, View view) {
                        return handle(target, view);
                    }
                },

                // u
                new KeyAction() {
                    public Boolean handle(Object target, View view){
                        return host.getController().pressVarU();
                    }

                    @Override
                    public Object invoke(Object target, View view) {
                        return handle(target, view);
                    }
                },

                // v
                new KeyAction() {
                    public Boolean handle(Object target, View view) {
                        return host.getController().pressVarV();
                    }

                    @Override
                    public Object invoke(Object target, View view) {
                        return handle(target, view);
                    }
                },

                // z
                new KeyAction() {
                    public Boolean handle(Object target, View view) {
                        return host.getController().pressVarZ();
                    }

                    @Override
                    public Object invoke(Object target, View view) {
                        return handle(target, view);
                    }
                }
        };

        // Bind NORMAL mode action to buttons
        for (int i = 0; i < variableButtons.length; i++) {
            // findViewById returns null for ids absent from this layout; such keys are skipped, so
            // a layout may show only some of the variables.
            ButtonView btn = (ButtonView) root.findViewById(variableButtons[i]);
            if (btn != null) {
                btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, handlers[i]));
                // Registration happens only in this NORMAL pass; V and Z are not registered again
                // when their SHIFT actions are added below.
                host.registerButton(btn);
            }
        }

        // Special bindings for shifted modes of some buttons
        // v
        ButtonView v = (ButtonView) root.findViewById(R.id.btn_var_v);
        // V was already given its NORMAL descriptor in the loop, so after this it holds one
        // descriptor per mode.
        if (v != null) {
            v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction () {
                public Boolean handle(Object target, View view) {
                    return host.getController().pressShiftV();
                }

                @Override
                public Object invoke(Object target, View view) {
                    return handle(target, view);
                }
            }));
        }

        // z
        ButtonView z = (ButtonView) root.findViewById(R.id.btn_var_z);
        // Same as V: Z gets a SHIFT descriptor that calls pressShiftZ.
        if (z != null) {
            z.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction() {
                public Boolean handle(Object target, View view) {
                    return host.getController().pressShiftZ();
                }

                @Override
                public Object invoke(Object target, View view) {
                    return handle(target, view);
                }
            }));
        }

        // true is returned even when none of the buttons was found.
        return true;
    }

    @Override
    public Object invoke(Object target, View view) {
        // The cast requires target to be a KeyboardHost, and any other type throws
        // ClassCastException; a null target passes the cast and is only used once a button is
        // found.
        return bindVariableKeys((KeyboardHost) target, view);
    }
}
