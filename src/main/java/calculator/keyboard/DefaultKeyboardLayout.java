/*
 * Supplies the standard keypad layout resource to the keypad fragment that inflates it, with the
 * same id on every call.
 */
package calculator.keyboard;

import android.content.Context;

import com.tool.calculator.casio.programmable.R;

/**
 * The standard keypad.
 */
public class DefaultKeyboardLayout implements KeyboardLayout {
    private final Context context;

    public DefaultKeyboardLayout(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.keyboard_standard;
    }
}
