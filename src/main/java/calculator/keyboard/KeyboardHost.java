package calculator.keyboard;

import android.app.Activity;
import android.content.Context;

import app.ui.button.ButtonView;

/**
 * The screen that holds a keypad: it gives the keypad its context, the controller and actions
 * the keys call, and takes each key that is set up.
 */
public interface KeyboardHost {
    Context getContext();

    KeyboardController getController();

    CalcActions getActions();

    void registerButton(ButtonView button);

    /**
     * The activity the keypad is shown in.
     */
    Activity getHostActivity();

    /**
     * The user turned an upgrade offer down.
     */
    void onUpgradeCancelled();
}
