/*
 * Holds the KeyboardHost that every binding shares. Action lookups and button registration go
 * through this base to that host, so subclasses never need their own copy.
 */
package app.keypad.bindings;

import calculator.keyboard.CalcActions;
import calculator.keyboard.KeyboardHost;
import app.ui.button.ButtonView;

public class BaseKeyBinding {
    final KeyboardHost host;
    public BaseKeyBinding(KeyboardHost host) {
        this.host = host;
    }
    public CalcActions getActions() { return host.getActions(); }
    public void attachButton(ButtonView btn) { host.registerButton(btn); }
    protected Long defaultValue() { return null; }
}
