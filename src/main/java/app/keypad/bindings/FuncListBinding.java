/*
 * Binds a row's single function-list button so that a NORMAL press calls showFuncList on the
 * host's CalcActions.
 */
package app.keypad.bindings;

import android.view.View;

import com.tool.calculator.casio.programmable.R;

import java.io.CharArrayWriter;

import stubs.KeyAction;
import calculator.keyboard.KeyboardHost;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonMode;
import app.ui.button.ButtonView;

public class FuncListBinding extends BaseKeyBinding implements KeyAction {
    public FuncListBinding(KeyboardHost host) { super(host); }

    protected Throwable failure;

    public CharArrayWriter writer;

    /**
     * Does nothing when the row lacks the button, and the inner action returns false after showing
     * the list.
     */
    private void bindFuncList(View v) {
        ButtonView btn = (ButtonView) v.findViewById(R.id.btn_func_list);
        if (btn != null) {
            btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new KeyAction() { public Boolean perform(Object ctx, View view){ getActions().showFuncList(); return false; } @Override public Object invoke(Object ctx, View view){ return perform(ctx, view); } }));
            attachButton(btn);
        }
    }

    /**
     * Returns true even when no button was found. rowView is not null-checked, so a null row
     * throws inside bindFuncList.
     */
    public Boolean perform(Object context, View rowView) {
        bindFuncList(rowView);
        return true;
    }

    @Override
    public Object invoke(Object context, View rowView) {
        return perform(context, rowView);
    }
}
