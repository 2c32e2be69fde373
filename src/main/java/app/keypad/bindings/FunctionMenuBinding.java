/*
 * Binds a row's function-category keys so that each NORMAL press opens a menu for the view the
 * command receives. Four keys delegate to CalcActions methods that take that view and return their
 * Boolean result. The other four call host.openMenu with a string-array resource and return false.
 * Only NORMAL mode is bound on every key, and a null rowView makes perform return false before any
 * lookup.
 */
package app.keypad.bindings;

import android.view.View;

import com.tool.calculator.casio.programmable.R;

import java.nio.ByteOrder;

import stubs.KeyAction;
import calculator.keyboard.KeyboardHost;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonMode;
import app.ui.button.ButtonView;

public class FunctionMenuBinding extends BaseKeyBinding implements KeyAction {
    public FunctionMenuBinding(KeyboardHost host) { super(host); }

    private ByteOrder byteOrder() { return null; }

    /**
     * Each key follows the same steps: find the button, add its one NORMAL descriptor, then attach
     * it. A button missing from the row is skipped without error.
     */
    public Boolean perform(Object ctx, View rowView) {
        if (rowView == null) return false;

        ButtonView btnLA = (ButtonView) rowView.findViewById(R.id.btn_linear_algebra_functions);
        if (btnLA != null) {
            btnLA.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                public Boolean perform(Object ctx, View target) {
                    // target is whatever view the command is invoked with, not the rowView
                    // captured at bind time, so the menu is tied to the view passed at press time.
                    return getActions().showLinearAlgebraMenu(target);
                }

                @Override
                public Object invoke(Object ctx, View target) {
                    // invoke forwards to perform so both entry points do the same work.
                    return perform(ctx, target);
                }
            }));
            attachButton(btnLA);
        }
        ButtonView btnNT = (ButtonView) rowView.findViewById(R.id.btn_number_theory_functions);
        if (btnNT != null) {
            btnNT.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                public Boolean perform(Object ctx, View target) {
                    // Like the linear-algebra key, this passes the press-time view on and returns
                    // showNumberTheoryMenu's Boolean result.
                    return getActions().showNumberTheoryMenu(target);
                }

                @Override
                public Object invoke(Object ctx, View target) {
                    return perform(ctx, target);
                }
            }));
            attachButton(btnNT);
        }
        ButtonView btnOther = (ButtonView) rowView.findViewById(R.id.btn_other_functions);
        if (btnOther != null) {
            btnOther.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                public Boolean perform(Object ctx, View target) {
                    // The other-functions key follows the same pattern with showOtherMenu.
                    return getActions().showOtherMenu(target);
                }

                @Override
                public Object invoke(Object ctx, View target) {
                    return perform(ctx, target);
                }
            }));
            attachButton(btnOther);
        }
        ButtonView btnBool = (ButtonView) rowView.findViewById(R.id.btn_boolean_functions);
        if (btnBool != null) {
            btnBool.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                public Boolean perform(Object ctx, View target) {
                    // The boolean key follows the same pattern with showBooleanMenu.
                    return getActions().showBooleanMenu(target);
                }

                @Override
                public Object invoke(Object ctx, View target) {
                    return perform(ctx, target);
                }
            }));
            attachButton(btnBool);
        }
        ButtonView btnCombinatorics = (ButtonView) rowView.findViewById(R.id.btn_combinatorics_functions);
        if (btnCombinatorics != null) {
            btnCombinatorics.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                public Boolean perform(Object ctx, View target) {
                    // Goes to the host directly with the Combinatoric array resource. Nothing from
                    // openMenu is passed back, so this command always reports false.
                    host.openMenu(R.array.Combinatoric, target);
                    return false;
                }

                @Override
                public Object invoke(Object ctx, View target) {
                    return perform(ctx, target);
                }
            }));
            attachButton(btnCombinatorics);
        }

        ButtonView btnSpecial = (ButtonView) rowView.findViewById(R.id.btn_special_functions);
        if (btnSpecial != null) {
            btnSpecial.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                public Boolean perform(Object ctx, View target) {
                    // Opens the SpecialFunctions array through the host, with the same fixed false
                    // result.
                    host.openMenu(R.array.SpecialFunctions, target);
                    return false;
                }

                @Override
                public Object invoke(Object ctx, View target) {
                    return perform(ctx, target);
                }
            }));
            attachButton(btnSpecial);
        }

        ButtonView btnAlgebra = (ButtonView) rowView.findViewById(R.id.btn_algebra_functions);
        if (btnAlgebra != null) {
            btnAlgebra.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                public Boolean perform(Object ctx, View target) {
                    // The algebra key's menu comes from R.array.Polynomial.
                    host.openMenu(R.array.Polynomial, target);
                    return false;
                }

                @Override
                public Object invoke(Object ctx, View target) {
                    return perform(ctx, target);
                }
            }));
            attachButton(btnAlgebra);
        }

        ButtonView btnStats = (ButtonView) rowView.findViewById(R.id.btn_statistics_functions);
        if (btnStats != null) {
            btnStats.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() {
                public Boolean perform(Object ctx, View target) {
                    // Opens the Statistics array through the host and returns false.
                    host.openMenu(R.array.Statistics, target);
                    return false;
                }

                @Override
                public Object invoke(Object ctx, View target) {
                    return perform(ctx, target);
                }
            }));
            attachButton(btnStats);
        }
        // Returns false whether or not any button was found or bound.
        return false;
    }

    @Override
    public Object invoke(Object ctx, View rowView) {
        return perform(ctx, rowView);
    }

    protected ThreadLocal threadLocal() { return null; }

    public Runnable getRunner() { return null; }

    protected IllegalArgumentException argError() { return null; }
}
