/*
 * Binds the logic row's keys, giving each key up to three layers: NORMAL, SHIFT and ALPHA. The
 * host builds each descriptor from either an OperatorFactory or ConstantFactory object or a plain
 * function name. The SHIFT and ALPHA layers of the logic keys carry comparison operators or named
 * functions. For example, the OR key gets createGreaterThan on SHIFT and createGreaterEqual on
 * ALPHA. No anonymous actions are created here, so pressing a key never calls back into this
 * class.
 */
package app.keypad.bindings;

import android.view.View;

import com.tool.calculator.casio.programmable.R;

import java.io.NotSerializableException;
import java.nio.InvalidMarkException;

import calc.operator.OperatorFactory;
import app.symbol.ConstantFactory;
import stubs.KeyAction;
import calculator.keyboard.KeyboardHost;
import app.ui.button.ButtonMode;
import app.ui.button.ButtonView;

public class LogicBinding extends BaseKeyBinding implements KeyAction {
    public LogicBinding(KeyboardHost host) { super(host); }

    public InvalidMarkException markError() { return null; }

    public NotSerializableException serialFailure;
    public SecurityException lastError;

    /**
     * A null row returns false at once. Otherwise false is still returned after binding.
     */
    public Boolean perform(Object context, View rowView) {
        if (rowView == null) return false;

        // AND / OR / XOR / NOT
        ButtonView btnAnd = (ButtonView) rowView.findViewById(R.id.btn_logic_and);
        if (btnAnd != null) {
            // createDescriptor receives factory-built operator objects here and plain strings
            // elsewhere (Xor, Max, Min), so the host exposes an overload for each.
            btnAnd.addCommands(host.createDescriptor(ButtonMode.NORMAL, OperatorFactory.createDefaultOperator()));
            // On the AND key, SHIFT takes createLessThan and ALPHA takes createLessEqual.
            btnAnd.addCommands(host.createDescriptor(ButtonMode.SHIFT, OperatorFactory.createLessThan()));
            btnAnd.addCommands(host.createDescriptor(ButtonMode.ALPHA, OperatorFactory.createLessEqual()));
            attachButton(btnAnd);
        }
        ButtonView btnOr = (ButtonView) rowView.findViewById(R.id.btn_logic_or);
        if (btnOr != null) {
            btnOr.addCommands(host.createDescriptor(ButtonMode.NORMAL, OperatorFactory.createOr()));
            btnOr.addCommands(host.createDescriptor(ButtonMode.SHIFT, OperatorFactory.createGreaterThan()));
            btnOr.addCommands(host.createDescriptor(ButtonMode.ALPHA, OperatorFactory.createGreaterEqual()));
            attachButton(btnOr);
        }
        ButtonView btnXor = (ButtonView) rowView.findViewById(R.id.btn_logic_xor);
        if (btnXor != null) {
            // Xor is passed by name, while its SHIFT and ALPHA entries are the operators from
            // createEqual and createNotEqual.
            btnXor.addCommands(host.createDescriptor(ButtonMode.NORMAL, "Xor"));
            btnXor.addCommands(host.createDescriptor(ButtonMode.SHIFT, OperatorFactory.createEqual()));
            btnXor.addCommands(host.createDescriptor(ButtonMode.ALPHA, OperatorFactory.createNotEqual()));
            attachButton(btnXor);
        }
        ButtonView btnNot = (ButtonView) rowView.findViewById(R.id.btn_logic_not);
        if (btnNot != null) {
            // NOT uses a factory operator for NORMAL but the plain names Max and Min for its other
            // two layers.
            btnNot.addCommands(host.createDescriptor(ButtonMode.NORMAL, OperatorFactory.createLogicNot()));
            btnNot.addCommands(host.createDescriptor(ButtonMode.SHIFT, "Max"));
            btnNot.addCommands(host.createDescriptor(ButtonMode.ALPHA, "Min"));
            attachButton(btnNot);
        }

        // TRUE / FALSE
        ButtonView bTrue = (ButtonView) rowView.findViewById(R.id.btn_logic_true);
        if (bTrue != null) {
            // TRUE and FALSE take their NORMAL values from ConstantFactory and bind only NORMAL
            // and SHIFT, with no ALPHA entry.
            bTrue.addCommands(host.createDescriptor(ButtonMode.NORMAL, ConstantFactory.createTrue()));
            bTrue.addCommands(host.createDescriptor(ButtonMode.SHIFT, "Positive"));
            attachButton(bTrue);
        }
        ButtonView bFalse = (ButtonView) rowView.findViewById(R.id.btn_logic_false);
        if (bFalse != null) {
            bFalse.addCommands(host.createDescriptor(ButtonMode.NORMAL, ConstantFactory.createFalse()));
            bFalse.addCommands(host.createDescriptor(ButtonMode.SHIFT, "Negative"));
            attachButton(bFalse);
        }
        return false;
    }

    @Override
    public Object invoke(Object context, View rowView) {
        return perform(context, rowView);
    }
}
