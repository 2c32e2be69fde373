/*
 * Binds the complex-number and gamma keys of a row. The conjugate key gets three name-based
 * descriptors that the host builds. The gamma key mixes one name-based descriptor with two
 * anonymous actions that call CalcActions when pressed. A null rowView returns false before any
 * lookup, and every path returns false.
 */
package app.keypad.bindings;

import android.view.View;

import com.tool.calculator.casio.programmable.R;

import stubs.KeyAction;
import calculator.keyboard.KeyboardHost;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonMode;
import app.ui.button.ButtonView;

public class ComplexBinding extends BaseKeyBinding implements KeyAction {

    public ComplexBinding(KeyboardHost host) {
        super(host);
    }

    protected Thread getWorker() { return null; }

    public Boolean perform(Object context, View rowView) {
        if (rowView == null) return false;

        // conjugate: normal Conjugate, shift Re, alpha Im
        ButtonView conj = (ButtonView) rowView.findViewById(R.id.btn_conjugate);
        if (conj != null) {
            // host.createDescriptor turns each mode and name into the descriptor, so no code in
            // this class runs when these entries are pressed.
            conj.addCommands(host.createDescriptor(ButtonMode.NORMAL, "Conjugate"));
            conj.addCommands(host.createDescriptor(ButtonMode.SHIFT, "Re"));
            conj.addCommands(host.createDescriptor(ButtonMode.ALPHA, "Im"));
            attachButton(conj);
        }

        // gamma: normal Gamma, alpha and shift run actions
        ButtonView gamma = (ButtonView) rowView.findViewById(R.id.btn_gamma);
        if (gamma != null) {
            gamma.addCommands(host.createDescriptor(ButtonMode.NORMAL, "Gamma"));
            // These ALPHA and SHIFT commands call the host's actions at press time and return
            // false.
            gamma.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, new KeyAction() { public Boolean perform(Object ctx, View v) { getActions().gammaAlphaAction(); return false; } @Override public Object invoke(Object ctx, View v) { return perform(ctx, v); } }));
            gamma.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, new KeyAction() { public Boolean perform(Object ctx, View v) { getActions().gammaShiftAction(); return false; } @Override public Object invoke(Object ctx, View v) { return perform(ctx, v); } }));
            attachButton(gamma);
        }

        return false;
    }

    @Override
    public Object invoke(Object context, View rowView) {
        return perform(context, rowView);
    }
}
